/*
 * Cancel button handler for the time picker: it closes the picker through DialogManager2 and does
 * not call the dialog's callback, so no date is reported.
 */
package com.seltemex.layout.dialog2;

import android.view.View;

import com.seltemex.layout.control.DialogManager2;
import com.ylwl.fixpatch.AntilazyLoad;

class TimePickerCancelListener implements View.OnClickListener{
	
	final SelectTimePickerDialog dialog;
	
	TimePickerCancelListener(SelectTimePickerDialog dialog){
		this.dialog = dialog;
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}
	
	@Override
	public void onClick(View v) {
		DialogManager2.getInstance().dismissSelectDataDialog();
	}

}
