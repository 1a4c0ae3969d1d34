/*
 * Decides where links clicked in the notice WebView go. URLs ending with "?wbtype=1" or ".apk" are
 * handed to an external VIEW activity, and every other URL is loaded into the dialog's own
 * WebView. Every path returns true, so the WebView never loads a clicked URL on its own.
 */
package com.seltemex.layout.dialog2;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seltemex.layout.user.UserSession;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

class NoticeWebViewClient extends WebViewClient {

    final NoticeDialog dialog;

    NoticeWebViewClient(NoticeDialog noticeDialog) {
        this.dialog = noticeDialog;
        // Never runs; keeps a reference to the patch loader class.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        try {
            if (url.endsWith("?wbtype=1")) {
                // The user token is appended only when the current page shares a host, ignoring
                // case, with the first page in history; for example "a.com/x?wbtype=1" becomes
                // "a.com/x?wbtype=1&token=" followed by the token.
                String target = isFromNoticePage(webView)
                        ? url + "&token=" + UserSession.getUserInfo().getToken()
                        : url;
                Uri uri = Uri.parse(target);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                this.dialog.mContext.startActivity(intent);
                return true;
            }
            if (url.endsWith(".apk")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                this.dialog.mContext.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            ToastUtils.showToast("请先安装一款网页浏览器", this.dialog.mContext);
            return true;
        }
        this.dialog.mWebView.loadUrl(url);
        return true;
    }

    /**
     * Returns false when history is empty or its first entry is missing; a null URL becomes "null"
     * through String.valueOf, whose parsed host is null and so compares as false.
     */
    private static boolean isFromNoticePage(WebView webView) {
        WebBackForwardList history = webView.copyBackForwardList();
        if (history == null || history.getSize() == 0 || history.getItemAtIndex(0) == null) {
            return false;
        }
        String noticeHost = Uri.parse(String.valueOf(history.getItemAtIndex(0).getUrl())).getHost();
        String currentHost = Uri.parse(String.valueOf(webView.getUrl())).getHost();
        return noticeHost != null && noticeHost.equalsIgnoreCase(currentHost);
    }
}
