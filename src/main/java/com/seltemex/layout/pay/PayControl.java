/*
 * Drives a payment. startPay picks the response class for the chosen pay method and starts a
 * PayInfoTask, whose replies come back through PayControlCallback into onPayFinished,
 * handlePayResult, handlePayError or handlePayNotice. handlePayResult then branches by method to
 * Alipay, an HTML page, a WeChat H5 URL or a direct result, and outcomes reach the caller's
 * callback as codes 3, 5 or 6. The payInfo and callback fields are set on each startPay call and
 * read later by these handlers.
 */
package com.seltemex.layout.pay;

import android.content.Context;

import com.raldanor.log.Logger;
import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.bean.PayInfoWrapper;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.bean.response.pay.AliPayParamsResponse;
import com.seltemex.layout.bean.response.pay.PayParamsResponse;
import com.seltemex.layout.bean.response.pay.WXGFH5PayParamsResponse;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

public class PayControl extends BaseControl2 {
    /**
     * Set by startPay; PayControlForwarder also reads it to relay Alipay outcomes to the caller.
     */
    ActionCallBack callback;
    private PayInfoWrapper payInfo;
    private PayInfoTask payInfoTask;
    private ActionCallBack innerCallback;

    public PayControl(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        // One inner callback is created per instance and reused for every PayInfoTask.
        innerCallback = new PayControlCallback(this);
    }

    private void payByAlipay(AliPayParamsResponse payParams) {
        new AlipayTask(mContext, payParams, new PayControlForwarder(this)).startPay();
    }

    private void payByWxH5(WXGFH5PayParamsResponse payParams) {
        new PayUrlOpener(mContext, payParams.getPayUrl()).openPayUrl();
    }

    final void onPayFinished() {
        if (callback != null) {
            callback.onActionResult(5, null);
        }
    }

    final void handlePayResult(Object mPayResult) {
        // Uses the payInfo from the last startPay call, so this must only run after startPay.
        int payMethod = payInfo.getPayMethod();
        Logger.i("PayControl--Method:payToWXGF--paySuccess=" + payMethod);
        if (payMethod == 1) {
            payByAlipay((AliPayParamsResponse) mPayResult);
        } else if (payMethod == 3) {
            ResultWrapper result = (ResultWrapper) mPayResult;
            // Method 3 reports directly: a non-null wrapper with state "1" gives 5, and anything
            // else gives 6.
            if (result == null || !result.getState().equals("1")) {
                callback.onActionResult(6, null);
            } else {
                callback.onActionResult(5, null);
            }
        } else if (payMethod == 13) {
            onPayFinished();
        } else if (payMethod == 4) {
            payByHtml((String) mPayResult);
        } else if (payMethod == 12) {
            payByWxH5((WXGFH5PayParamsResponse) mPayResult);
        }
    }

    final void handlePayError(Object errMsg) {
        if (errMsg instanceof String) {
            ToastUtils.showToast((String) errMsg, mContext);
        } else if (errMsg instanceof ResultWrapper) {
            ToastUtils.showToast(((ResultWrapper) errMsg).getErrcMsg(), mContext);
        }
        if (callback != null) {
            callback.onActionResult(6, null);
        }
    }

    final void handlePayNotice(Object msg) {
        if (msg instanceof String) {
            ToastUtils.showToast((String) msg, mContext);
        }
        if (callback != null) {
            callback.onActionResult(3, null);
        }
    }

    private void payByHtml(String payHtml) {
        // Spaces are stripped only for the check, so "< html >" still matches; the unmodified
        // payHtml is what gets submitted.
        String html = payHtml.replaceAll(" ", "");
        if (!html.contains("<html>") || !html.contains("</html>")) {
            ToastUtils.showToast("支付失败，请稍后重试", mContext);
            callback.onActionResult(6, null);
        } else {
            new WebPayTask(mContext, payHtml).submitHtml();
        }
    }

    public void cancelRequest() {
        if (payInfoTask != null) {
            payInfoTask.cancelRequest();
        }
    }

    public void startPay(PayInfoWrapper payInfoWrapper, ActionCallBack actionCallBack) {
        Class clas;
        payInfo = payInfoWrapper;
        callback = actionCallBack;
        // Any request from an earlier startPay call is cancelled before the new one starts.
        cancelRequest();
        Logger.i("mPayInfoWrapper.getPayMethod():" + payInfo.getPayMethod());
        if (payInfo.getPayMethod() == 1) {
            clas = AliPayParamsResponse.class;
        } else if (payInfo.getPayMethod() == 4) {
            clas = String.class;
        } else if (payInfo.getPayMethod() == 12) {
            clas = WXGFH5PayParamsResponse.class;
        } else {
            // Methods 3 and 13 share PayParamsResponse; any method other than 1, 3, 4, 12 or 13
            // shows a toast and returns with no request and no callback.
            if (payInfo.getPayMethod() != 3) {
                if (payInfo.getPayMethod() != 13) {
                    ToastUtils.showToast("(示例)当前充值方式未开通，请尝试其他充值方式", mContext);
                    return;
                }
            }
            clas = PayParamsResponse.class;
        }
        // A new PayInfoTask is created each time, so cancelRequest only reaches the most recent
        // one.
        payInfoTask = new PayInfoTask(mContext);
        payInfoTask.startPay(payInfo, clas, innerCallback);
    }
}
