/*
 * Confirm button handler: it reports the wheel's current time to the dialog's callback when one is
 * set, then closes the picker through DialogManager2.
 */
package com.seltemex.layout.dialog2;

import android.view.View;

import com.seltemex.layout.control.DialogManager2;
import com.ylwl.fixpatch.AntilazyLoad;

class TimePickerConfirmListener implements View.OnClickListener{
	
	final SelectTimePickerDialog dialog;
	
	TimePickerConfirmListener(SelectTimePickerDialog dialog){
		this.dialog = dialog;
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	@Override
	public void onClick(View v) {
		// The time is read before dismissal starts.
		if(dialog.callback != null)dialog.callback.onSelectDataResult(dialog.wheelMain.getTime());
		DialogManager2.getInstance().dismissSelectDataDialog();
	}

}
