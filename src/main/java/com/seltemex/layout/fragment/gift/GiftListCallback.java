/*
 * Merges one page of gift-list results into GiftListFragment and ends the pull gesture that asked
 * for it. When the refresh layout's state is 2, the list is cleared first and the result is
 * finished with refreshFinish. Otherwise it is finished as a load-more. On success it advances
 * pageNum, appends the page and turns off load-more once the list reaches the reported total. On
 * failure it only ends the gesture, and for state 2 it also shows the error view.
 */
package com.seltemex.layout.fragment.gift;

import com.seltemex.layout.bean.GameGift;
import com.seltemex.layout.bean.GameGiftList;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.PointCallbackManager;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;

@SuppressWarnings("all")
class GiftListCallback implements ActionCallBack {

    final GiftListFragment giftListFragment;

    GiftListCallback(GiftListFragment giftListFragment) {
        this.giftListFragment = giftListFragment;
        // 从不执行，仅引用 AntilazyLoad 类
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }


    @Override
    public void onActionResult(int resultStatus, Object data) {
        //清除数据
        if(giftListFragment.refreshLayout.getState() ==2){
            giftListFragment.gifts.clear();
            giftListFragment.giftAdapter.setGifts(giftListFragment.gifts);
        }
        //填入数据
        if(resultStatus== 1){
            // pageNum advances on every success, even an empty page, so the next load asks for the
            // following page.
            giftListFragment.pageNum++;
            GameGiftList gameGiftList=(GameGiftList)data;
            ArrayList<GameGift> giftsTemp=gameGiftList.getData();
            if(giftsTemp!=null&&giftsTemp.size()>0){
                // Example: 30 shown, 30 received, total 55. Since 60 >= 55, load-more is switched
                // off before the page is appended.
                if((giftListFragment.gifts.size()+giftsTemp.size())>=gameGiftList.getTotal()){
                    giftListFragment.hasMore=false;
                    giftListFragment.listView.setCanLoadMore(false);
                }
                giftListFragment.gifts.addAll(giftsTemp);
                giftListFragment.giftAdapter.setGifts(giftListFragment.gifts);
            }else {
                // An empty page stops paging only if what is already shown reaches the total;
                // otherwise hasMore stays true.
                if(giftListFragment.gifts.size()>=gameGiftList.getTotal()){
                    giftListFragment.hasMore=false;
                    giftListFragment.listView.setCanLoadMore(false);
                }
            }
            //页面状态
            if(giftListFragment.refreshLayout.getState() ==2){
                giftListFragment.refreshLayout.refreshFinish(0);
                PointCallbackManager.getInstance().updateFirst(false);
            }else {
                giftListFragment.refreshLayout.loadmoreFinish(0);
            }
            // The empty view is chosen after merging, so a refresh that returns nothing shows the
            // no-data view.
            if(giftListFragment.gifts ==null||giftListFragment.gifts.size()==0)
                giftListFragment.stateLayout.showNoDataView();
            else
                giftListFragment.stateLayout.showDataView();
        }else {
            if(giftListFragment.refreshLayout.getState() ==2){
                giftListFragment.refreshLayout.refreshFinish(1,(String)data);
                giftListFragment.stateLayout.showErrDataView();
            }else {
                giftListFragment.refreshLayout.loadmoreFinish(1);
            }
        }
    }
}
