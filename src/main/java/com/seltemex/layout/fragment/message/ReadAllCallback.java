/*
 * After a successful read-all request, sets is_no_view to 1 on every loaded message and hands the
 * list back to the adapter so the rows redraw. A failure changes nothing.
 */
package com.seltemex.layout.fragment.message;

import com.seltemex.layout.bean.MessageInfoBean;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

class ReadAllCallback implements ActionCallBack {

	final MessageFragment fragment;
	ReadAllCallback(MessageFragment fragment) {
		this.fragment=fragment;
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	@Override
	public void onActionResult(int resultCode, Object result) {
		if(resultCode == 1){
			for(MessageInfoBean bean:fragment.messages){
				bean.setIs_no_view(1);
			}
			fragment.adapter.setMessages(fragment.messages);
		}
	}
}
