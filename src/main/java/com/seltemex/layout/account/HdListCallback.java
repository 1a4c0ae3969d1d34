/*
 * Fetches one page of the activity list off the main thread and reports it to the presenter's
 * callback. HdListPresenter creates one instance per page request. doInBackground parses the
 * response with the type from HdListTypeToken. onResponse gives code 1 with the page data, or code
 * 2 with a message that is never empty.
 */
package com.seltemex.layout.account;

import android.text.TextUtils;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

import java.lang.reflect.Type;

class HdListCallback implements RequestCallBack {

    final HdListPresenter presenter;
    /**
     * pageIndex and pageSize go to ApiClient.fetchActivityList unchanged; no range check happens
     * here.
     */
    final int pageIndex;
    final int pageSize;

    HdListCallback(HdListPresenter presenter, int pageIndex, int pageSize) {
        this.presenter = presenter;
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
            Type type = new HdListTypeToken(this).getType();
            return ApiClient.fetchActivityList(type, pageIndex, pageSize);
        } catch (Exception e) {
            // Every exception, network or parsing, collapses into this one fixed-message
            // ErrorCodeException.
            throw new ErrorCodeException("加载失败,请稍候再试");
        }
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onResponse(int flag, String msg, Object object) {
        if (flag == 1) {
            ResultWrapper resultWrapper = (ResultWrapper) object;
            // Default failure text: an empty or null msg leaves it in place, while a non-empty msg
            // such as "busy" replaces it in the code-2 payload.
            String message = "加载失败,请稍候再试";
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
            // A flag other than 1 follows the same fallback as a state other than "1", so the
            // caller sees a single failure shape.
            String message = "加载失败,请稍候再试";
            if (!TextUtils.isEmpty(msg)) {
                message = msg;
            }
            if (presenter.callback != null) {
                presenter.callback.onActionResult(2, message);
            }
        }
    }
}
