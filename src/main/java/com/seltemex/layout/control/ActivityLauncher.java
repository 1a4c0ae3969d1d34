/*
 * Starts the SDK's screens from a caller Activity. Each static method builds an explicit Intent
 * for one target Activity class, attaches its input as extras and calls startActivity on the
 * caller. The target screens must read back the keys written here, "pre_order_info" and "html".
 */
package com.seltemex.layout.control;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.seltemex.layout.activity.CardPayWeb$GenPluginActivity;
import com.seltemex.layout.activity.PayCenter$DialogPluginActivity;
import com.seltemex.layout.activity.UserCenter$TransPluginActivity;
import com.seltemex.layout.activity.WXGFWeb$GenPluginActivity;
import com.seltemex.layout.bean.PreOrderInfo;

public class ActivityLauncher {
    public static void startUserCenterTrans(Activity activity, Bundle bundle) {
        Intent _intent = new Intent(activity, UserCenter$TransPluginActivity.class);
        if (bundle != null) {
            _intent.putExtras(bundle);
        }
        activity.startActivity(_intent);
        // Both animation ids are looked up by name in the framework's resources. getIdentifier
        // returns 0 for a missing name, and 0 tells overridePendingTransition to use no animation
        // on that side. The call must follow startActivity to apply to this transition.
        activity.overridePendingTransition(Resources.getSystem().getIdentifier("slide_in_left", "anim", "android"),
                Resources.getSystem().getIdentifier("slide_out_left", "anim", "android"));
    }

    public static void startPayDialog(Activity activity, PreOrderInfo orderInfo) {
        Intent intent = new Intent(activity, PayCenter$DialogPluginActivity.class);
        Bundle bundle = new Bundle();
        // putSerializable requires PreOrderInfo to implement Serializable.
        bundle.putSerializable("pre_order_info", orderInfo);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static void startCardPayWeb(Activity activity, String html) {
        Intent _intent = new Intent(activity, CardPayWeb$GenPluginActivity.class);
        // The raw HTML travels inside the Intent, and Intents are limited by the binder
        // transaction buffer, so a very large page can fail to start the screen.
        _intent.putExtra("html", html);
        activity.startActivity(_intent);
    }

    public static void startWXGFWeb(Activity activity, String html) {
        Intent _intent = new Intent(activity, WXGFWeb$GenPluginActivity.class);
        _intent.putExtra("html", html);
        activity.startActivity(_intent);
    }
}
