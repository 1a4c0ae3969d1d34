/*
 * Drives the recharge page's loading state and navigation. Page start and finish show and hide
 * both the swipe spinner and the loading GIF. A load error stores the failing URL in
 * fragment.reloadURL and shows a bundled error page, and any SSL error cancels the load.
 * shouldOverrideUrlLoading first records the Referer. It then sends weixin pay URLs and URLs
 * matched by isPayAppUrl to other apps through intents. Otherwise it reloads the URL in the same
 * view with the Referer header.
 */
package com.seltemex.layout.account2;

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
import com.seltemex.layout.util.DeviceUtil;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.HashMap;

class RechargeWebViewClient extends WebViewClient {
   final RechargeWebFragment fragment;

   RechargeWebViewClient(RechargeWebFragment fragment) {
      this.fragment = fragment;
      if (Boolean.FALSE) {
         System.out.println(AntilazyLoad.class);
      }
   }

   public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      this.fragment.refreshLayout.setRefreshing(false);
      this.fragment.mGifViewLoading.setVisibility(View.GONE);
   }

   public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      this.fragment.refreshLayout.setRefreshing(true);
      this.fragment.mGifViewLoading.setVisibility(View.VISIBLE);
      Logger.d("onPageStarted url为：" + url);
   }

   public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
      Logger.i("onReceivedError url为：" + failingUrl);
      // Saved before the error page replaces the content, so RechargeReloadHandler can load the
      // real page again later.
      this.fragment.reloadURL = failingUrl;
      view.loadUrl(ReflectResource.getInstance(fragment.getActivity()).
              getAssetsFilePath("yltianmuerror.html"));
   }

   public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      // Every certificate error cancels the request, so such pages never load.
      handler.cancel();
   }

   public boolean shouldOverrideUrlLoading(WebView view, String url) {

      // Referer is set once, from the first URL routed here, and kept for the fragment's life;
      // later navigation to other hosts still sends this first value.
      if (TextUtils.isEmpty(this.fragment.Referer)) {
         this.fragment.Referer = this.fragment.getHostName(url);
         Logger.i("Referer:" + this.fragment.getHostName(url));
      }

      Logger.i("即将跳转url为：" + url);
      // weixin pay URLs go to whichever app handles the VIEW intent. If none is installed,
      // startActivity throws, and the catch shows an install prompt. Returning true keeps the web
      // view from loading the URL itself.
      if (url.contains("weixin://wap/pay?")) {
         Logger.d("即将跳转微信支付url为：" + url);
         try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            this.fragment.getActivity().startActivity(intent);
         } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("请先安装微信", this.fragment.getActivity());
         }

         return true;
      } else if (this.fragment.isPayAppUrl(url)) {
         try {
            // URI_INTENT_SCHEME parses intent: URIs with their extras and flags. A malformed URI
            // throws URISyntaxException, which takes the same toast path as a missing app.
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            // BROWSABLE is added and the component and selector cleared, so a parsed intent
            // cannot name a specific component to start.
            intent.setComponent(null);
            intent.setSelector(null);
            this.fragment.getActivity().startActivity(intent);
         } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("请先安装支付宝", this.fragment.getActivity());
         }

         return true;
      } else if (DeviceUtil.getSdkVersion() == 19) {
         return false;
      } else {
         // On other SDK levels the URL is loaded again with the Referer header, and true cancels
         // the original navigation.
         HashMap<String, String> extraHeaders = new HashMap<String, String>();
         extraHeaders.put("Referer", this.fragment.Referer);
         this.fragment.webView.loadUrl(url, extraHeaders);
         return true;
      }
   }
}
