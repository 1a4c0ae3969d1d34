/*
 * Receives the result of a message-detail request and, on resultCode 1, shows the returned
 * message's content in the owning detail fragment's text view; any other code leaves the view
 * unchanged.
 */
package com.seltemex.layout.fragment.message;

import com.seltemex.layout.bean.MessageInfoBean;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

class MessageDetailCallback implements ActionCallBack {

	final MessageDetailFragment fragment;
	MessageDetailCallback(MessageDetailFragment fragment) {
		this.fragment=fragment;
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	@Override
	public void onActionResult(int resultCode, Object result) {
		if(resultCode == 1){
			// The cast expects a success result to be a MessageInfoBean; any other type would
			// throw ClassCastException.
			MessageInfoBean info=(MessageInfoBean) result;
			fragment.contentView.setText(info.getContent());
		}
	}
}
