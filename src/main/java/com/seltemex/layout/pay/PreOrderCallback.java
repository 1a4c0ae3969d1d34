/*
 * Runs the recharge pre-order request for PayOrderTask as a RequestCallBack: doInBackground
 * submits the PayOrderInfo fields, and onResponse turns the outcome into a call on host.callback.
 * Success passes a PreOrderInfo with five URL-decoded fields and action code 1; every other
 * outcome passes the message with action code 2.
 */
package com.seltemex.layout.pay;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.bean.PayOrderInfo;
import com.seltemex.layout.bean.PreOrderInfo;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

import java.net.URLDecoder;

class PreOrderCallback implements RequestCallBack {
	
	final PayOrderInfo orderInfo;
	
	final PayOrderTask host;
	
	PreOrderCallback(PayOrderTask host, PayOrderInfo order){
		this.host = host;
		this.orderInfo = order;
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	@Override
	public void onPreExecute() {
	}

	@Override
	public Object doInBackground() throws ErrorCodeException {
		try {
			// PreOrderResultType supplies the generic type ResultWrapper<PreOrderInfo> so the
			// response is read into that shape before the cast.
			ResultWrapper result = (ResultWrapper) ApiClient.submitRechargeOrder(new PreOrderResultType(this).getType(), 
					orderInfo.getOrder(), orderInfo.getAmount(), orderInfo.getProductName(), 
					orderInfo.getServerNum(), orderInfo.getServerName(),
					orderInfo.getPlayerId(), orderInfo.getPlayerName(), orderInfo.getExtra());
			return result;
		} catch (Exception e) {
			// Any exception, including a failed cast, becomes an ErrorCodeException with a fixed
			// message; the original exception is not attached.
			throw new ErrorCodeException("(田木)SDK下单失败！");
		}
	}

	@Override
	public void onResponse(int code, String message, Object object) {
		if (code == 1) {
			ResultWrapper result = (ResultWrapper) object;
			// Success needs both code 1 from the request layer and state "1" in the wrapper;
			// otherwise the message is reported with action code 2.
			if (result != null && result.getState().equals("1")) {
				// With no callback on host, a successful result is dropped without notice.
				if (host.callback != null) {
					PreOrderInfo preInfo = (PreOrderInfo)result.getData();
					// Each field is decoded in place before the callback sees it, e.g. "a%20b+c"
					// becomes "a b c".
					preInfo.setProductName(URLDecoder.decode(preInfo.getProductName()));
					preInfo.setServerNum(URLDecoder.decode(preInfo.getServerNum()));
					preInfo.setServerName(URLDecoder.decode(preInfo.getServerName()));
					preInfo.setPlayerId(URLDecoder.decode(preInfo.getPlayerId()));
					preInfo.setPlayerName(URLDecoder.decode(preInfo.getPlayerName()));
					host.callback.onActionResult(1, preInfo);
				}
			} else {
				if (host.callback != null) {
					host.callback.onActionResult(2, message);
				}
			}
		} else {
			if (host.callback != null) {
				host.callback.onActionResult(2, message);
			}
		}
	}
	

}
