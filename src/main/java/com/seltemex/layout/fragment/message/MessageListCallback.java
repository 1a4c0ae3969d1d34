/*
 * Applies a page of messages from MessageListLoader to MessageFragment. It reads the refresh
 * layout's state to tell a refresh (state 2) from a load-more, and clears the list on refresh. It
 * then appends the new items, advances pageNum and ends paging when the total is reached. Finally
 * it finishes the matching pull animation and shows the data, empty or error view.
 */
package com.seltemex.layout.fragment.message;

import android.view.View;

import com.seltemex.layout.bean.MessageDataBean;
import com.seltemex.layout.bean.MessageInfoBean;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.PointCallbackManager;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;

class MessageListCallback implements ActionCallBack {

	final MessageFragment fragment;
	MessageListCallback(MessageFragment fragment) {
		this.fragment=fragment;
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	@Override
	public void onActionResult(int resultCode, Object result) {
		// state 2: the list is being refreshed from the first page
		if(fragment.refreshLayout.getState() == 2){
			// The clear also happens when the refresh fails, so a failed refresh leaves the list
			// empty behind the error view.
			fragment.messages.clear();
			fragment.adapter.setMessages(fragment.messages);
		}
		if(resultCode == 1){
			fragment.pageNum++;
			MessageDataBean messageDataBean=(MessageDataBean) result;
			ArrayList<MessageInfoBean> list=messageDataBean.getData();
			if(list!=null && list.size()>0){
				// Example: 30 items already shown, 20 arriving and a total of 50 gives 50 >= 50,
				// so paging stops after these are added.
				if((fragment.messages.size()+list.size())>=messageDataBean.getTotal()){
					fragment.hasMore=false;
					fragment.listView.setCanLoadMore(false);
				}
				fragment.messages.addAll(list);
				fragment.adapter.setMessages(fragment.messages);
			}else if(fragment.messages.size()>=messageDataBean.getTotal()){
				fragment.hasMore=false;
				fragment.listView.setCanLoadMore(false);
			}
			if(fragment.refreshLayout.getState() == 2){
				fragment.refreshLayout.refreshFinish(0);
				PointCallbackManager.getInstance().updateThird(false);
			}else{
				fragment.refreshLayout.loadmoreFinish(0);
			}
			// An empty list hides the read-all action, since there is nothing to mark.
			if(fragment.messages==null||fragment.messages.size()==0){
				fragment.contentLayout.showNoDataView();
				fragment.readAllView.setVisibility(View.GONE);
			}else{
				fragment.contentLayout.showDataView();
				fragment.readAllView.setVisibility(View.VISIBLE);
			}
		}else{
			if(fragment.refreshLayout.getState() == 2){
				// On failure, the result is expected to be an error message string shown by the
				// refresh layout.
				fragment.refreshLayout.refreshFinish(1, (String)result);
				fragment.contentLayout.showErrDataView();
			}else{
				fragment.refreshLayout.loadmoreFinish(1);
			}
		}
	}
}
