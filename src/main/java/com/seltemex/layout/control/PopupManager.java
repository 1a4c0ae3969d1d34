/*
 * Keeps at most one of each of three loaders, a NoticePresenter, a TopContentTask and a
 * TopContentPresenter, in a single instance built lazily by getInstance. Each show method cancels
 * and drops the earlier loader of its kind, then builds a new one from the Context and starts it.
 * Each dismiss method cancels the stored loader and nulls its field, and cancelAll runs all three
 * dismiss methods.
 */
package com.seltemex.layout.control;

import android.content.Context;

import com.seltemex.layout.account.TopContentTask;
import com.seltemex.layout.account.NoticePresenter;
import com.seltemex.layout.account.TopContentPresenter;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

public class PopupManager {

    private NoticePresenter actionPopup;

    private TopContentTask tipPopup;

    private TopContentPresenter floatPopup;

    private static PopupManager instance;

    private PopupManager() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public static PopupManager getInstance() {
        if (instance == null) {
            instance = new PopupManager();
        }
        return instance;
    }

    public void showFloatPopup(Context context) {
        if (floatPopup != null) {
            dismissFloatPopup();
        }
        floatPopup = new TopContentPresenter(context);
        // Started with a null argument; only showActionPopup passes the caller's callback on to
        // its loader.
        floatPopup.loadTopContent(null);
    }

    public void showTipPopup(Context context) {
        if (tipPopup != null) {
            dismissTipPopup();
        }
        tipPopup = new TopContentTask(context);
        tipPopup.load(null);
    }

    public void showActionPopup(Context context,ActionCallBack callBack) {
        if (actionPopup != null) {
            dismissActionPopup();
        }
        actionPopup = new NoticePresenter(context);
        actionPopup.loadNotice(callBack);
    }

    public void dismissActionPopup() {
        if (actionPopup != null) {
            actionPopup.cancelTask();
            actionPopup = null;
        }
    }

    public void dismissFloatPopup() {
        if (floatPopup != null) {
            floatPopup.cancelTask();
            floatPopup = null;
        }
    }

    public void dismissTipPopup() {
        if (tipPopup != null) {
            tipPopup.cancelRequest();
            tipPopup = null;
        }
    }

    public void cancelAll() {
        // Each step is null-checked, so this works whether none, some or all three loaders are
        // active.
        dismissActionPopup();
        dismissTipPopup();
        dismissFloatPopup();
    }
}
