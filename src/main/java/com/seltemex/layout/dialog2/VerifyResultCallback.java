/*
 * Handles the ID verification result for IdCardVerifyDialog. On action 1 it closes that dialog and
 * opens the pay loading dialog with the dialog's order info; otherwise it shows obj as the error
 * message.
 */
package com.seltemex.layout.dialog2;

import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

class VerifyResultCallback implements ActionCallBack {
	
	final IdCardVerifyDialog dialog;
	
	VerifyResultCallback(IdCardVerifyDialog dialog){
		this.dialog = dialog;
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}
	
	@Override
	public void onActionResult(int action, Object obj) {
		if (action == 1) {
			ToastUtils.showToast("认证成功！", dialog.mContext);
			DialogManager2.getInstance().dismissIdCardVerifyDialog();			
			DialogManager2.getInstance().showPayLoadingDialog(dialog.mContext,dialog.orderInfo, new PayCancelCallback(this));
		} else {
			// A failed result must carry a String in obj, or the cast throws.
			ToastUtils.showToast((String) obj, dialog.mContext);
		}
	}
	
}
