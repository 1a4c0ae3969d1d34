/*
 * Handles page-load events for the web fragment's WebView. Page start and finish drive the
 * fragment's refresh spinner and loading animation. A load error saves the failed URL in the
 * fragment's url field and shows a bundled error page. Payment-app links are sent out as Intents
 * instead of loading in place. All state lives in the fragment passed in, so its views must exist
 * before any page loads.
 */
package com.seltemex.layout.fragment.hd;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raldanor.log.Logger;
import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.util.ToastUtils;

class WebViewClientCallback extends WebViewClient {

    final ActivityWebFragment myigm;

    WebViewClientCallback(ActivityWebFragment b) {
        myigm = b;
    }

    /**
     * Both indicators shown in onPageStarted are hidden here.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        myigm.refreshLayout.setRefreshing(false);
        myigm.mGifViewLoading.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        myigm.refreshLayout.setRefreshing(true);
        myigm.mGifViewLoading.setVisibility(View.VISIBLE);
        Logger.d("onPageStarted url为：" + url);
    }

    /**
     * The failing URL is kept in myigm.url and the bundled error page is loaded; WebHandler message
     * 2 loads myigm.url again.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Logger.i("onReceivedError url为：" + failingUrl);
        myigm.url = failingUrl;
        view.loadUrl(ReflectResource.getInstance(myigm.getActivity()).getAssetsFilePath("yltianmuerror.html"));
    }

    /**
     * Any certificate error cancels the load.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    /**
     * WeChat and Alipay links go to their apps by Intent; every other link loads in the WebView.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.i("即将跳转url为：" + url);
        // The lowercase copy is used only for the second test; the first test is case-sensitive on
        // the original URL.
        String lowerUrl = url.toLowerCase();
        if (url.contains("weixin://wap/pay?")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                myigm.getActivity().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast("请先安装微信", myigm.getActivity());
            }
            // Returning true stops the WebView from loading the link itself, even when no app
            // could take it.
            return true;
        } else if (lowerUrl.contains("platformapi") && lowerUrl.contains("startapp")) {
            try {
                // URI_INTENT_SCHEME parses the whole URL, including intent: syntax with extras,
                // into an Intent.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector leaves only action, data and categories to
                // pick the target, and BROWSABLE limits it to activities that accept links.
                intent.setComponent(null);
                intent.setSelector(null);
                myigm.getActivity().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast("请先安装支付宝", myigm.getActivity());
            }
            return true;
        }
        // False lets the WebView load every other URL normally.
        return false;
    }
}
