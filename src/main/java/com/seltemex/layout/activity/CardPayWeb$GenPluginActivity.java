/*
 * Shows a card-payment page from HTML passed in the launching Intent and decides the outcome by
 * scanning each loaded page's text. After every page load, an injected script sends the page
 * markup to the JavaScript bridge. The bridge posts it to mHandler, which finishes this activity
 * and reports success or failure to the registered PayCenter$DialogPluginActivity. Load errors
 * show a local error page whose retry goes through the bridge and reloads the failed URL. The back
 * key reports cancel.
 */
package com.seltemex.layout.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.base.BaseActivity;
import com.seltemex.layout.control.ActivityRegistry;
import com.seltemex.layout.util.DisplayUtils;
import com.seltemex.layout.util.WebSettingsUtil;
import com.seltemex.layout.widget.gif.GifView;

public class CardPayWeb$GenPluginActivity extends BaseActivity {

	private View contentView;

	private RelativeLayout layoutContent;
	
	WebView webView;
	private String html;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views are looked up by resource name through ReflectResource, and later lookups search
		// contentView, so it must be set first.
		contentView = ReflectResource.getInstance(this).getLayoutView("tianmu_layout_yx_webview");
		setContentView(contentView);

		// initData must run before initView, because the page load at the end of initView reads
		// html.
		initData();
		initView();
	}

	private void initData() {
		Intent i = getIntent();
		html = i.getStringExtra("html");
	}

	private void initView() {

		webView = (WebView) ReflectResource.getInstance(this).getWidgetView(contentView, "tianmu_id_frag_card_webview");

		layoutContent = (RelativeLayout) ReflectResource.getInstance(this).getWidgetView(contentView, "tianmu_id_layout_content");
		mGifViewLoading = new GifView(this);
		// Makes an 80dp square loading spinner centred in the content layout. It stays hidden
		// until onPageStarted shows it.
		int viewWidth = DisplayUtils.dip2px(this, 80.0F);
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(viewWidth, viewWidth);
		param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		param.addRule(RelativeLayout.CENTER_VERTICAL);
		mGifViewLoading.setLayoutParams(param);
		mGifViewLoading.setVisibility(View.GONE);
		layoutContent.addView(mGifViewLoading);
		mGifViewLoading.setShowDimension(viewWidth, viewWidth);
		mGifViewLoading.setGifImage("tianmu_raw_ic_web_loading");

		webView.setWebViewClient(new MyWebViewClient());
		WebSettingsUtil.initSettings(webView.getSettings());
		// The name "obj" must match window.obj in the script injected by onPageFinished.
		webView.addJavascriptInterface(new InJavaScriptLoacalObj(), "obj");
		webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
	}

	// Exposed to the page as "obj"; forwards calls to mHandler on the UI thread.
	final class InJavaScriptLoacalObj{
		@JavascriptInterface
		public void showSource(String html) {
			// The WebView calls JavascriptInterface methods off the UI thread, so these methods
			// only post messages; finishing and view calls happen in handleMessage.
			Message msg = mHandler.obtainMessage();
			msg.what=1;
			msg.obj=html;
			mHandler.sendMessage(msg);
	    }
		
		@JavascriptInterface
		public void reloadURL(){
			Message msg = mHandler.obtainMessage();
			// This message carries no obj. Any what other than 1 is treated as a reload.
			msg.what=2;
			mHandler.sendMessage(msg);
			
		}
		
	}

	// what == 1: page source to scan for the payment result; otherwise reload the failed URL.
	Handler mHandler=new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if(msg.what==1){
				String htmlstr=(String)msg.obj;
				// Success is checked before the failure markers, so a page containing both counts
				// as success. A page matching no marker leaves this activity open. The payment
				// screen is fetched from ActivityRegistry by class name and cast.
				if(htmlstr.contains("支付成功")){
					CardPayWeb$GenPluginActivity.this.finish();
					PayCenter$DialogPluginActivity topActivity=(PayCenter$DialogPluginActivity)ActivityRegistry.getInstance().getActivity(PayCenter$DialogPluginActivity.class.getName());
					topActivity.cardPayOver("card_pay_success");
				}else if(htmlstr.contains("支付失败")||htmlstr.contains("卡密错误")||htmlstr.contains("卡密不正确")||htmlstr.contains("系统繁忙")||htmlstr.contains("过于频繁")||htmlstr.contains("卡已失效")){
					CardPayWeb$GenPluginActivity.this.finish();
					PayCenter$DialogPluginActivity topActivity=(PayCenter$DialogPluginActivity)ActivityRegistry.getInstance().getActivity(PayCenter$DialogPluginActivity.class.getName());
					topActivity.cardPayOver("card_pay_fail");
				}
			}else{
				// reloadURL holds the URL recorded by the most recent onReceivedError.
				webView.loadUrl(reloadURL);
			}
		};
	};
	
	String reloadURL;
	private class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every link opens in this WebView, so later pages also get the result scan in
			// onPageFinished.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels that load instead of proceeding.
            handler.cancel() ;
        }
		
		@Override
		public void onPageFinished(WebView view, String url) {
			// Hand the loaded page's markup back to showSource.
			view.loadUrl("javascript:window.obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
			super.onPageFinished(view, url);
			mGifViewLoading.setVisibility(View.GONE);
		}
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			mGifViewLoading.setVisibility(View.VISIBLE);
		}
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// The failing URL is saved before switching to the error page, so a retry from that
			// page can reload it.
			reloadURL=failingUrl;
			view.loadUrl(ReflectResource.getInstance(CardPayWeb$GenPluginActivity.this).getAssetsFilePath("yltianmuerror.html"));
		}
		
	}

	@Override
	protected void onDestroy() {
		// The WebView is detached from its parent before destroy() so no destroyed view remains in
		// the layout.
		super.onDestroy();
		webView.clearFormData();
		webView.clearCache(true);
		webView.clearHistory();
		webView.clearView();
		layoutContent.removeView(webView);
		webView.removeAllViews();
		webView.destroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The cancel result is reported, and the key event still goes on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			CardPayWeb$GenPluginActivity.this.finish();
			PayCenter$DialogPluginActivity topActivity=(PayCenter$DialogPluginActivity)ActivityRegistry.getInstance().getActivity(PayCenter$DialogPluginActivity.class.getName());
			topActivity.cardPayOver("card_pay_cancel");
		}

		return super.onKeyDown(keyCode, event);
	}
	
	GifView mGifViewLoading;
	
}
