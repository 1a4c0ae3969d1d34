/*
 * Converts a payment action code into the result reported through the PayBalanceDialog's
 * actionCallback, after always closing the message dialog.
 */
package com.seltemex.layout.dialog2;

import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.DialogManager2;
import com.ylwl.fixpatch.AntilazyLoad;

class PaymentResultCallback implements ActionCallBack {
	
	final PayBalanceDialog dialog;
	
	PaymentResultCallback(PayBalanceDialog dialog){
		this.dialog = dialog;
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	@Override
	public void onActionResult(int action, Object obj) {
		DialogManager2.getInstance().dismissMessageDialog();
		// 1 and 5 report 1, 3 reports -1, and 6 reports 0, each after closing the balance dialog;
		// any other code leaves the balance dialog open and reports nothing.
		switch(action){
		case 1:
		case 5:
			DialogManager2.getInstance().dismissPayBalanceDialog();
			dialog.actionCallback.onActionResult(1, null);
			break;
		case 3:
			DialogManager2.getInstance().dismissPayBalanceDialog();
			dialog.actionCallback.onActionResult(-1, null);
			break;
		case 6:
			DialogManager2.getInstance().dismissPayBalanceDialog();
			dialog.actionCallback.onActionResult(0, null);
			break;
		default:
			break;
		}
	}
}
