/*
 * Single-method contract with the same shape as onActivityResult: request code, result code and
 * Intent.
 */
package com.seltemex.layout.callback;

import android.content.Intent;

public interface ChangeHeadCallBack {
	
	void onActivityResult(int requestCode,int resultCode, Intent data);

}
