/*
 * Hosts the payment web page. onCreate reads the start URL from the intent extra "html" and
 * derives the Referer from it. It then builds the view, adds a centered loading spinner, and
 * installs the script interface, the WebView client and the chrome client before loading the page.
 * The package-private fields mWebView, mGifViewLoading, reloadURL, isPayed and Referer are state
 * shared with those helper classes. The client also finishes the activity on result URLs. A back
 * press asks through a dialog and then reports paying or cancel to the pay-center activity.
 */
package com.seltemex.layout.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.base.BaseActivity;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.ActivityRegistry;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.util.DisplayUtils;
import com.seltemex.layout.util.WebSettingsUtil;
import com.seltemex.layout.widget.gif.GifView;

import java.net.URL;

public class WXGFWeb$GenPluginActivity extends BaseActivity {

    // Message 2 reloads the page that failed, requested from the error page's script
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // reloadURL is set by the client's error callback; before any load has failed
                    // it is still null.
                    mWebView.loadUrl(reloadURL);
                    break;
                default:
                    break;
            }
        }
    };
    private View contentView;
    private RelativeLayout layoutContent;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and its widgets are found by resource name through ReflectResource rather
        // than through generated ids.
        contentView = ReflectResource.getInstance(WXGFWeb$GenPluginActivity.this).getLayoutView("tianmu_layout_activity_msf_webview");
        setContentView(contentView);
        url = getIntent().getStringExtra("html");
        // Referer must be set before the first load, because the client adds it as a header on
        // every later navigation.
        Referer = this.getHostName(url);
        // initView must run before loadUrl so the clients and the script interface are in place
        // when the first page starts.
        initView();
        mWebView.loadUrl(url);
    }

    WebView mWebView;
    String reloadURL;

    /**
     * Set by the client when a payment-scheme URL is opened; read on back press to choose between
     * the paying and cancel results.
     */
    boolean isPayed = false;
    GifView mGifViewLoading;

    private void initView() {
        layoutContent = (RelativeLayout) ReflectResource.getInstance(WXGFWeb$GenPluginActivity.this).getWidgetView(contentView, "tianmu_id_ll_dynamic_web");
        mWebView = (WebView) ReflectResource.getInstance(WXGFWeb$GenPluginActivity.this).getWidgetView(contentView, "tianmu_id_mywebView");
        mGifViewLoading = new GifView(this);
        // The spinner is an 80 dp square, converted to pixels for this screen and centered in the
        // content layout.
        int dimension = DisplayUtils.dip2px(this, 80.0F);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dimension, dimension);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mGifViewLoading.setLayoutParams(layoutParams);
        // Starts hidden; the client shows it when a page starts and hides it when the page
        // finishes.
        mGifViewLoading.setVisibility(View.GONE);
        layoutContent.addView(mGifViewLoading);
        mGifViewLoading.setShowDimension(dimension, dimension);
        mGifViewLoading.setGifImage("tianmu_raw_ic_web_loading");
        WebSettings webSettings = mWebView.getSettings();
        WebSettingsUtil.initSettings(webSettings);
        // Registered under the name "obj", so page script calls obj.reloadURL() to trigger message
        // 2.
        mWebView.addJavascriptInterface(new InJavaScriptLoacalObj(WXGFWeb$GenPluginActivity.this), "obj");
        mWebView.setWebViewClient(new KeyBoardWebViewClient(this));
        mWebView.setWebChromeClient(new MyWebChromeClient(this));
    }

    public String getHostName(String url) {
        try {
            URL netUrl = new URL(url);
            String host = netUrl.getHost();
            int index = url.indexOf("://");
            String httpStr = null;
            if (index != -1) {
                httpStr = url.substring(0, index + "://".length());
            }
            return httpStr + host;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view's data, then removes it from its parent before destroy, so the layout no
        // longer holds a destroyed view.
        mWebView.clearFormData();
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.clearView();
        layoutContent.removeView(mWebView);
        mWebView.removeAllViews();
        mWebView.destroy();
    }

    /**
     * Origin sent as the Referer header on navigations the client reloads itself.
     */
    String Referer;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consume = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is always consumed here. The activity stays open until the dialog reports a
                // result.
                DialogManager2.getInstance().showPersistentExitPayDialog(WXGFWeb$GenPluginActivity.this,
                        new ActionCallBack() {
                            @Override
                            public void onActionResult(int state, Object responseObj) {
                                // state and responseObj are ignored, so any dialog result finishes
                                // the activity and reports to the pay-center activity, which must
                                // be registered.
                                finish();
                                PayCenter$DialogPluginActivity chargeActivity = (PayCenter$DialogPluginActivity) ActivityRegistry.getInstance()
                                        .getActivity(PayCenter$DialogPluginActivity.class.getName());
                                if (isPayed) {
                                    chargeActivity.wxgfPayOver("wxgfh5_paying");
                                } else {
                                    chargeActivity.wxgfPayOver("wxgfh5_cancel");
                                }
                            }
                        }

                );
                consume = true;
                break;
            // Home is not consumed; consume stays false and the system handles it.
            case KeyEvent.KEYCODE_HOME:
                break;
            default:
                consume = false;
        }
        return consume;
    }
}
