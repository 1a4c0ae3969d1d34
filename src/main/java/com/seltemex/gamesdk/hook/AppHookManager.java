/*
 * Lazily created singleton: getInstance builds it on the first call and returns the same instance
 * afterwards, and each init call replaces the stored context.
 */
package com.seltemex.gamesdk.hook;

import android.content.Context;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * TMSDK.appOnCreate 在非调试时调用 init。代码中看不出它要挂接（hook）什么，也没有功能依赖它：
 * 这里只保存 context，不做别的。
 */
public class AppHookManager {
    private static AppHookManager instance;
    private Context mContext;

    private AppHookManager() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public static AppHookManager getInstance() {
        if (instance == null) {
            instance = new AppHookManager();
        }
        return instance;
    }

    public void init(Context context) {
        mContext = context;
    }
}
