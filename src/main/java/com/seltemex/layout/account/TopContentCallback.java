/*
 * Fetches the top-content text after login and shows it as a scrolling marquee. doInBackground
 * parses the ApiClient.fetchBanner response with the type from TopContentTypeToken. onResponse
 * acts only while YXTianMuSYGame reports a login. NoticeCallback also starts this load, with a
 * null callback, when it has no notice to show.
 */
package com.seltemex.layout.account;

import android.text.TextUtils;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.bean.TopContentInfo;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.seltemex.layout.control.FloatWindowManager;
import com.seltemex.layout.main.YXTianMuSYGame;
import com.ylwl.fixpatch.AntilazyLoad;

import java.lang.reflect.Type;

class TopContentCallback implements RequestCallBack {

    final TopContentPresenter presenter;

    TopContentCallback(TopContentPresenter presenter) {
        this.presenter = presenter;
        // never executed; only keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public Object doInBackground() throws ErrorCodeException {
        try {
            Type type = new TopContentTypeToken(this).getType();
            return ApiClient.fetchBanner(type);
        } catch (Exception e) {
            // Every failure is turned into this single fixed-message ErrorCodeException.
            throw new ErrorCodeException("获取系统消息失败！");
        }
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onResponse(int flag, String msg, Object object) {
        // Logged-out users get nothing: no marquee and no callback.
        if (YXTianMuSYGame.isLogin()) {
            if (flag == 1) {
                ResultWrapper resultWrapper = (ResultWrapper) object;
                if (resultWrapper != null && resultWrapper.getState().equals("1")) {
                    // The marquee needs non-null data with non-empty top content; success with
                    // empty content shows nothing and reports nothing, since code 1 is never sent.
                    if (resultWrapper.getData() != null && !TextUtils.isEmpty(((TopContentInfo) resultWrapper.getData()).getTopContent())) {
                        FloatWindowManager.getInstance().showMarquee(presenter.mContext, (TopContentInfo) resultWrapper.getData());
                    }
                } else {
                    if (presenter.callback != null) {
                        presenter.callback.onActionResult(2, null);
                    }
                }
            } else {
                // A flag other than 1 reports code 2 with null; when NoticeCallback started the
                // load the callback is null, so nothing is reported.
                if (presenter.callback != null) {
                    presenter.callback.onActionResult(2, null);
                }
            }
        }
    }
}
