/*
 * Stores a payment URL at construction and later opens it through ActivityLauncher.startWXGFWeb,
 * using the context kept by BaseControl2.
 */
package com.seltemex.layout.pay;

import android.content.Context;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.control.ActivityLauncher;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class PayUrlOpener extends BaseControl2 {

    private String payUrl;

    public PayUrlOpener (Context context, String url) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        payUrl = url;
    }

    /**
     * 打开支付url
     */
    public void openPayUrl() {
    	// DeviceUtil.getActivity turns mContext into the activity handed to the launcher together
    	// with the stored URL.
    	ActivityLauncher.startWXGFWeb(DeviceUtil.getActivity(mContext), payUrl);
    }

}
