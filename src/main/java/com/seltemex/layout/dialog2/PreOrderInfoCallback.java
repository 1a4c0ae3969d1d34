/*
 * Copies the coin data from a user info result into the balance dialog's pre-order info, then has
 * the dialog refresh through initData. The message dialog is closed on every outcome.
 */
package com.seltemex.layout.dialog2;

import com.seltemex.layout.bean.PreOrderCoinInfo;
import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.DialogManager2;
import com.ylwl.fixpatch.AntilazyLoad;

class PreOrderInfoCallback implements ActionCallBack {
	
	final PayBalanceDialog dialog;
	
	PreOrderInfoCallback(PayBalanceDialog dialog){
		this.dialog = dialog;
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	@Override
	public void onActionResult(int action, Object obj) {
		DialogManager2.getInstance().dismissMessageDialog();
		// Only action 1 with a non-null result goes on, and obj must then be a UserInfo or the
		// cast throws.
		if(action == 1 && obj != null){
			UserInfo userInfo = (UserInfo)obj;
			PreOrderCoinInfo preCoin = new PreOrderCoinInfo();
			// Each missing part falls back to count 0 and state "1". With no coin data, both kinds
			// get that default; with coin data but no ZS coin, only that kind does.
			if (userInfo.getCoinData() != null) {
				if (userInfo.getCoinData().getCoin() != null) {
					preCoin.setCoinNum(userInfo.getCoinData().getCoin().getCoinNum());
					preCoin.setCoinState(userInfo.getCoinData().getCoin().getCoinState());
				} else {
					preCoin.setCoinNum(0);
					preCoin.setCoinState("1");
				}
				if (userInfo.getCoinData().getZSCoin() != null) {
					preCoin.setZSCoinNum(userInfo.getCoinData().getZSCoin().getCoinNum());
					preCoin.setZSCoinState(userInfo.getCoinData().getZSCoin().getCoinState());
				} else {
					preCoin.setZSCoinNum(0);
					preCoin.setZSCoinState("1");
				}
			} else {
				preCoin.setCoinNum(0);
				preCoin.setCoinState("1");
				preCoin.setZSCoinNum(0);
				preCoin.setZSCoinState("1");
			}			
			// Set before initData so the refresh reads the new coin data.
			dialog.mPreOrderInfo.setCoinData(preCoin);
			dialog.initData();			
		}
	}
}
