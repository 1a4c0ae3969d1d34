/*
 * Applies one fixed WebView configuration to the given WebSettings: JavaScript and DOM storage
 * enabled, wide viewport with overview-mode loading so pages open zoomed out to the view's width,
 * and UTF-8 as the default text encoding.
 */
package com.seltemex.layout.util;

import android.webkit.WebSettings;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * WebView通用设置
 */
public class WebSettingsUtil {

    public WebSettingsUtil() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public static void initSettings(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
    }
}
