/*
 * Result handler for the pay loading dialog opened after ID verification. It always closes that
 * loading dialog, and for any action except 1 it tells the registered pay callback, if one exists,
 * that payment was cancelled.
 */
package com.seltemex.layout.dialog2;

import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.CallBackRegistry;
import com.seltemex.layout.control.DialogManager2;
import com.ylwl.fixpatch.AntilazyLoad;

class PayCancelCallback implements ActionCallBack{
	
	final VerifyResultCallback verifyCallback;
	
	PayCancelCallback(VerifyResultCallback verifyCallback){
		this.verifyCallback = verifyCallback;
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	@Override
	public void onActionResult(int action, Object obj) {
		DialogManager2.getInstance().dismissPayLoadingDialog();
		// Example: action 1 only closes the dialog; action 3 also calls onPayCancel.
		if(action != 1 && CallBackRegistry.getInstance().getPayCallBack() != null)CallBackRegistry.getInstance().getPayCallBack().onPayCancel();
	}

}
