/*
 * Fetches the FAQ list for a search keyword off the main thread and reports it to the presenter's
 * callback. FaqPresenter builds one instance per load. doInBackground parses the ApiClient
 * response with the type from FaqTypeToken. onResponse yields code 1 with the data, or code 2 with
 * an error string the UI can show.
 */
package com.seltemex.layout.account;

import android.text.TextUtils;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

import java.lang.reflect.Type;

class FaqCallback implements RequestCallBack {

    final FaqPresenter presenter;
    /**
     * The keyword given to loadFaq, sent unchanged to ApiClient.fetchCustomerService.
     */
    final String query;

    FaqCallback(FaqPresenter presenter, String keyword) {
        this.presenter = presenter;
        this.query = keyword;
        // never executed; only keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public Object doInBackground() throws ErrorCodeException {
        try {
            Type type = new FaqTypeToken(this).getType();
            return ApiClient.fetchCustomerService(type, query);
        } catch (Exception e) {
            // Wraps every exception into one ErrorCodeException with a fixed message; the cause is
            // not kept.
            throw new ErrorCodeException("获取FAQ列表失败，请稍后重试！");
        }
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onResponse(int flag, String msg, Object object) {
        if (flag == 1) {
            ResultWrapper resultWrapper = (ResultWrapper) object;
            // Fallback text for the failure payload: a null or empty msg keeps this default, while
            // msg "no data" would be passed through as is.
            String message = "获取FAQ列表失败，请稍候再试";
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
            // A flag other than 1 gets the same fallback rule as a state other than "1", so code 2
            // always carries a non-empty string.
            String message = "获取FAQ列表失败，请稍候再试";
            if (!TextUtils.isEmpty(msg)) {
                message = msg;
            }
            if (presenter.callback != null) {
                presenter.callback.onActionResult(2, message);
            }
        }
    }
}
