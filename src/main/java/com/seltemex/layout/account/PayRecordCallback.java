/*
 * Fetches one page of an account's recharge records off the main thread and reports it to the
 * presenter's callback. PayRecordPresenter creates one instance per request with the account and
 * page values. doInBackground parses the ApiClient response with the type from PayRecordTypeToken.
 * onResponse gives code 1 with the data, or code 2 with a non-empty message.
 */
package com.seltemex.layout.account;

import android.text.TextUtils;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

import java.lang.reflect.Type;

class PayRecordCallback implements RequestCallBack {

    final PayRecordPresenter presenter;
    /**
     * Holds the userName passed to loadPayRecords; it, pageIndex and pageSize reach
     * ApiClient.fetchPayRecords without checks.
     */
    final String account;
    final int pageIndex;
    final int pageSize;

    PayRecordCallback(PayRecordPresenter presenter, String account, int pageIndex, int pageSize) {
        this.presenter = presenter;
        this.account = account;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        // never executed; only keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public Object doInBackground() throws ErrorCodeException {
        try {
            Type type = new PayRecordTypeToken(this).getType();
            return ApiClient.fetchPayRecords(type, account, pageIndex, pageSize);
        } catch (Exception e) {
            // Any exception, parsing included, is replaced by this fixed-message
            // ErrorCodeException.
            throw new ErrorCodeException("获取充值记录失败，请稍后重试！");
        }
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onResponse(int flag, String msg, Object object) {
        if (flag == 1) {
            ResultWrapper resultWrapper = (ResultWrapper) object;
            // Default failure text, replaced only by a non-empty msg: msg null gives this default,
            // and msg "expired" gives "expired".
            String message = "获取充值记录数据失败，请稍候再试";
            if (resultWrapper != null && resultWrapper.getState().equals("1")) {
                if (presenter.callback != null) {
                    presenter.callback.onActionResult(1, resultWrapper.getData());
                }
            } else {
                if (!TextUtils.isEmpty(msg)) {
                    message = msg;
                }
                if (presenter.callback != null) {
                    presenter.callback.onActionResult(2, message);
                }
            }
        } else {
            // A flag other than 1 reports the same way as a state other than "1", so code 2 always
            // carries a string.
            String message = "获取充值记录数据失败，请稍候再试";
            if (!TextUtils.isEmpty(msg)) {
                message = msg;
            }
            if (presenter.callback != null) {
                presenter.callback.onActionResult(2, message);
            }
        }
    }
}
