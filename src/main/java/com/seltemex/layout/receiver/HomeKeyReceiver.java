/*
 * Broadcast receiver that removes every floating-window view when the system reports the Home key.
 * One process-wide instance lives in a static field: createInstance sets it and getInstance reads
 * it back.
 */
package com.seltemex.layout.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.seltemex.layout.control.FloatWindowManager;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * Home键监听：按下Home键时移除悬浮窗，回到游戏后由showSdkFloatWindow恢复
 */
public class HomeKeyReceiver extends BroadcastReceiver {

    private static HomeKeyReceiver instance;

    public HomeKeyReceiver() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * 尚未创建时返回null
     */
    public static HomeKeyReceiver getInstance() {
        return instance;
    }

    public static HomeKeyReceiver createInstance() {
        // Each call replaces the stored instance, so an earlier receiver is no longer what
        // getInstance returns.
        instance = new HomeKeyReceiver();
        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other reasons sent with the same action leave the windows in place.
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && "homekey".equals(intent.getStringExtra("reason"))) {
            FloatWindowManager.getInstance().removeAllViews();
        }
    }
}
