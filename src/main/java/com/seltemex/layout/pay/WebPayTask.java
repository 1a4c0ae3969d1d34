/*
 * Hands a payment HTML page to ActivityLauncher.startCardPayWeb, using the Activity that
 * DeviceUtil derives from the context; PayControl only calls it after the page passes its html-tag
 * check.
 */
package com.seltemex.layout.pay;

import android.content.Context;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.control.ActivityLauncher;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class WebPayTask extends BaseControl2 {
    private String payHtml;

    public WebPayTask(Context context, String param) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        payHtml = param;
    }

    public void submitHtml() {
        ActivityLauncher.startCardPayWeb(DeviceUtil.getActivity(mContext), payHtml);
    }
}
