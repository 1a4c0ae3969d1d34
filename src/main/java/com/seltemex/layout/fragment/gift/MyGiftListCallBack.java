/*
 * Applies the result of a GiftListLoader page request to MyGiftFragment, updating the shared gifts
 * list, the paging fields, the load-more switch, the refresh layout and the content state view.
 */
package com.seltemex.layout.fragment.gift;

import com.seltemex.layout.bean.GameGift;
import com.seltemex.layout.bean.GameGiftList;
import com.seltemex.layout.callback.function.ActionCallBack;

import java.util.ArrayList;

class MyGiftListCallBack implements ActionCallBack {
    final MyGiftFragment myigm;

    MyGiftListCallBack(MyGiftFragment b) {
        myigm = b;
    }

    @Override
    public void onActionResult(int resultCode, Object object) {
        // In state 2 the list is emptied before anything else, so any result, of any code,
        // replaces the earlier items instead of adding to them.
        if (myigm.refreshLayout.getState() == 2) {
            myigm.gifts.clear();
            myigm.adapter.setGifts(myigm.gifts);
        }
        if (resultCode == 1) {
            // pageIndex advances on every code 1 result, including one with an empty page.
            myigm.pageIndex++;
            GameGiftList abc = new GameGiftList();
            @SuppressWarnings("unchecked")
            ArrayList<GameGift> gifts = (ArrayList<GameGift>) object;
            abc.setData(gifts);
            // The loader gives no total, so one is made up: a non-empty page sets it to
            // Integer.MAX_VALUE, which keeps paging going, and an empty page sets it to the
            // current count. With 30 gifts shown and an empty page back, the total is 30, 30 >=
            // 30, and load-more stops.
            abc.setTotal(gifts.size() > 0 ? Integer.MAX_VALUE : myigm.gifts.size());
            ArrayList<GameGift> gameGifts = abc.getData();
            if (gameGifts != null && gameGifts.size() > 0) {
                if (myigm.gifts.size() + gameGifts.size() >= abc.getTotal()) {
                    // 已经加载完所有数据了
                    myigm.hasMore = false;
                    myigm.listView.setCanLoadMore(false);
                }
                myigm.gifts.addAll(gameGifts);
                myigm.adapter.setGifts(myigm.gifts);
            } else if (myigm.gifts.size() >= abc.getTotal()) {
                // 已经加载完所有数据了
                myigm.hasMore = false;
                myigm.listView.setCanLoadMore(false);
            }

            if (myigm.refreshLayout.getState() == 2) {
                myigm.refreshLayout.refreshFinish(0);
            } else {
                myigm.refreshLayout.loadmoreFinish(0);
            }

            if (myigm.gifts == null || myigm.gifts.size() == 0) {
                myigm.contentLayout.showNoDataView();
            } else {
                myigm.contentLayout.showDataView();
            }

        } else {
            if (myigm.refreshLayout.getState() == 2) {
                myigm.refreshLayout.refreshFinish(1,(String)object);
                myigm.contentLayout.showErrDataView();
            } else {
                myigm.refreshLayout.loadmoreFinish(1);
            }
        }
    }
}
