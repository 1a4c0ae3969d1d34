/*
 * Fetches the notice after login and either shows it or falls back to the top-content marquee.
 * doInBackground parses the ApiClient response with the type from NoticeTypeToken. onResponse acts
 * only while YXTianMuSYGame reports a login. A non-empty notice URL opens a dialog through
 * DialogManager2. Any other outcome reports code 2 to the presenter's callback and then starts a
 * new TopContentPresenter load.
 */
package com.seltemex.layout.account;

import android.text.TextUtils;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.bean.NoticeInfo;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.main.YXTianMuSYGame;
import com.ylwl.fixpatch.AntilazyLoad;

import java.lang.reflect.Type;

class NoticeCallback implements RequestCallBack {

    final NoticePresenter presenter;

    NoticeCallback(NoticePresenter presenter) {
        this.presenter = presenter;
        // never executed; only keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public Object doInBackground() throws ErrorCodeException {
        try {
            Type type = new NoticeTypeToken(this).getType();
            return ApiClient.fetchNotice(type);
        } catch (Exception e) {
            // Every failure becomes one fixed-message ErrorCodeException.
            throw new ErrorCodeException("数据加载失败");
        }
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onResponse(int flag, String msg, Object object) {
        // When logged out, the response is ignored completely: no dialog, no callback and no
        // top-content request.
        if (YXTianMuSYGame.isLogin()) {
            if (flag == 1) {
                ResultWrapper resultWrapper = (ResultWrapper) object;
                if (resultWrapper != null && resultWrapper.getState().equals("1")) {
                    // The cast relies on NoticeTypeToken having parsed the data as NoticeInfo.
                    NoticeInfo info = (NoticeInfo) resultWrapper.getData();
                    // Showing the dialog does not call the callback; code 1 is never reported.
                    if (!TextUtils.isEmpty(info.getUrl())) {
                        DialogManager2.getInstance().showNoticeDialog(presenter.mContext, info.getUrl());
                    } else {
                        if (presenter.callback != null) {
                            presenter.callback.onActionResult(2, null);
                        }
                        // With nothing to show, the marquee is loaded instead with a null
                        // callback, so its own failures are not reported to anyone.
                        new TopContentPresenter(presenter.mContext).loadTopContent(null);
                    }
                } else {
                    if (presenter.callback != null) {
                        presenter.callback.onActionResult(2, null);
                    }
                    new TopContentPresenter(presenter.mContext).loadTopContent(null);
                }
            } else {
                // A flag other than 1 also falls back to the marquee load after reporting code 2.
                if (presenter.callback != null) {
                    presenter.callback.onActionResult(2, null);
                }
                new TopContentPresenter(presenter.mContext).loadTopContent(null);
            }
        }
    }
}
