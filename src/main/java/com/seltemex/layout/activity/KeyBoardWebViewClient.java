/*
 * Handles navigation for the payment web page. It shows the activity's loading spinner while a
 * page loads and hides it when loading finishes. A failed load is replaced by a bundled error
 * page, and the failed address is remembered for a later reload. Payment-scheme URLs go to an
 * external app. Two fixed result URLs close the activity and report an outcome to the registered
 * pay-center activity. Other URLs are loaded again with a Referer header built from the first host
 * seen.
 */
package com.seltemex.layout.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raldanor.log.Logger;
import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.control.ActivityRegistry;
import com.seltemex.layout.util.DeviceUtil;
import com.seltemex.layout.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

class KeyBoardWebViewClient extends WebViewClient {
    final WXGFWeb$GenPluginActivity activity;

    KeyBoardWebViewClient(WXGFWeb$GenPluginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Pairs with onPageStarted: the spinner is visible only between the start and finish
        // callbacks of a load.
        activity.mGifViewLoading.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Logger.d("onPageStarted url为：" + url);
        activity.mGifViewLoading.setVisibility(View.VISIBLE);

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Logger.d("onReceivedError url为：" + failingUrl);
        // Kept so the error page's script can call obj.reloadURL(), which makes the activity's
        // handler load this address again.
        activity.reloadURL = failingUrl;
        // The error page is loaded into the same view, so its own start and finish callbacks show
        // and hide the spinner again.
        view.loadUrl(ReflectResource.getInstance(activity).getAssetsFilePath("yltianmuerror.html"));
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load, so a page with a bad certificate is never shown.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // onCreate normally fills Referer from the start URL; this fills it from the first
        // navigated URL only if it is still empty, and never overwrites it.
        if (TextUtils.isEmpty(activity.Referer)) {
            activity.Referer = activity.getHostName(url);
        }
        Logger.d("即将跳转url为：" + url);
        if (url.contains("weixin://wap/pay?")) {
            Logger.i("即将跳转微信支付url为：" + url);
            // Records that payment was handed to an external app, so a later back press reports
            // paying instead of cancel.
            activity.isPayed = true;
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri contentUrl = Uri.parse(url);
                intent.setData(contentUrl);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast("请先安装微信", activity);
            }
        } else if (url.equals("http://pay.payhost.example/paySuccess")) {
            // Both result URLs finish this activity first, then look up the pay-center activity in
            // the registry by class name and pass it a status string. This requires that activity
            // to be registered.
            activity.finish();
            PayCenter$DialogPluginActivity chargeActivity = (PayCenter$DialogPluginActivity) ActivityRegistry.getInstance()
                    .getActivity(PayCenter$DialogPluginActivity.class.getName());
            chargeActivity.wxgfPayOver("wxgfh5_success");
        } else if (url.equals("http://pay.payhost.example/payClose")) {
            activity.finish();
            PayCenter$DialogPluginActivity chargeActivity = (PayCenter$DialogPluginActivity) ActivityRegistry.getInstance()
                    .getActivity(PayCenter$DialogPluginActivity.class.getName());
            chargeActivity.wxgfPayOver("wxgfh5_paying");
        } else {
            // On API level 19 returning false lets the WebView load the URL itself, so no Referer
            // header is added there.
            if (DeviceUtil.getSdkVersion() == 19) {
                return false;
            }
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", activity.Referer);
            activity.mWebView.loadUrl(url, extraHeaders);
            return true;
        }
        // The special cases also return true, so the WebView never loads a payment-scheme URL or a
        // result URL itself.
        return true;
    }
}
