/*
 * Shows a recharge web page inside a swipe-to-refresh layout with a centered loading GIF, finding
 * every view by resource name through ReflectResource. onCreateView inflates the layout and then
 * calls three steps in order. initView finds the widgets and builds the GIF view, initListener
 * wires the refresh, JavaScript, chrome and page clients, and initData loads the constructor's
 * URL. The order matters because each step uses fields the one before set. The helper classes in
 * this package use the package-visible fields webView, refreshLayout, mGifViewLoading, reloadURL
 * and Referer directly.
 */
package com.seltemex.layout.account2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.activity.UserCenter$TransPluginActivity;
import com.seltemex.layout.util.DisplayUtils;
import com.seltemex.layout.util.WebSettingsUtil;
import com.seltemex.layout.widget.gif.GifView;
import com.seltemex.layout.widget.plugin.YLWebView;
import com.ylwl.fixpatch.AntilazyLoad;

import java.net.URL;

@SuppressLint("ValidFragment")
public class RechargeWebFragment extends Fragment implements View.OnClickListener {

    private View mContentView;
    YLWebView webView;
    SwipeRefreshLayout refreshLayout;
    GifView mGifViewLoading;
    private RelativeLayout layoutContent;
    private RelativeLayout titleBar;
    private TextView titleText;
    private ImageView backButton;
    private String url;
    /**
     * URL of the last page that failed to load; written by RechargeWebViewClient.onReceivedError
     * and loaded again by RechargeReloadHandler on message 2.
     */
    String reloadURL;
    /**
     * Scheme plus host of the first URL seen by shouldOverrideUrlLoading, sent as the Referer
     * header on later loads; null until that first navigation.
     */
    String Referer;

    /**
     * The page URL comes only through this constructor rather than an arguments Bundle, which is
     * what the suppressed ValidFragment lint check concerns.
     */
    public RechargeWebFragment(String url) {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        this.url = url;
    }

    private void initData() {
        webView.loadUrl(url);
    }

    private void initView() {

        backButton = (ImageView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,
                "tianmu_id_iv_account_main_cz_back");
        titleText = (TextView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,
                "tianmu_id_tv_account_main_cz_title");
        titleBar = (RelativeLayout) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,
                "tianmu_id_rlay_account_main_cz_titlebody");
        webView = (YLWebView) ReflectResource.getInstance(getContext()).getWidgetView(mContentView,
                "tianmu_id_wb_account_main_cz_web");
        refreshLayout = (SwipeRefreshLayout) ReflectResource.getInstance(getContext()).getWidgetView(mContentView,
                "tianmu_id_srlay_account_main_cz_swipe");
        layoutContent = (RelativeLayout) ReflectResource.getInstance(getActivity()).getWidgetView( mContentView, "tianmu_id_ll_dynamic_web");

        // The loading GIF is built in code as an 80 dp square converted to pixels and centered in
        // layoutContent. It starts GONE, and RechargeWebViewClient shows it while a page loads.
        mGifViewLoading = new GifView(getActivity());

        int gifSize = DisplayUtils.dip2px(getContext(), 80.0F);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(gifSize,
                gifSize);

        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        mGifViewLoading.setLayoutParams(lp);
        mGifViewLoading.setVisibility(View.GONE);
        layoutContent.addView(mGifViewLoading);
        mGifViewLoading.setShowDimension(gifSize, gifSize);
        mGifViewLoading.setGifImage("tianmu_raw_ic_web_loading");

        backButton.setBackgroundDrawable(ReflectResource.getInstance(getContext()).
                getDrawable("tianmu_drawable_background_user_center_back"));
        titleBar.setBackgroundDrawable(ReflectResource.getInstance(getContext()).
                getDrawable("tianmu_drawable_background_user_center_title"));
        backButton.setImageDrawable(ReflectResource.getInstance(getContext()).
                getDrawable("tianmu_drawable_ic_back"));

        WebSettingsUtil.initSettings(webView.getSettings());
        // Lets the web view turn the refresh gesture on or off through RechargeWebEnabledListener.
        webView.setEnabledLinstener(new RechargeWebEnabledListener(this));
    }

    private void initListener() {
        backButton.setOnClickListener(this);
        refreshLayout.setColorSchemeColors(ReflectResource.getInstance(getActivity()).getColor("tianmu_color_yellow_FFCD16"));
        refreshLayout.setOnRefreshListener(new RechargeRefreshListener(this));
        // Page scripts reach RechargeJsInterface under the global name obj.
        webView.addJavascriptInterface(new RechargeJsInterface(this), "obj");
        webView.setWebChromeClient(new WebChromeClient());
        // Page start, finish, error, SSL and navigation handling all live in
        // RechargeWebViewClient.
        webView.setWebViewClient(new RechargeWebViewClient(this));
    }

    /**
     * Case-insensitive test for an app-launch payment URL. Since && binds tighter than ||, any URL
     * containing platformapi/startapp matches on every SDK. Above M (23), platformapi and startapp
     * also match when apart. For example, a URL with PLATFORMAPI/x/startApp matches on SDK 24 but
     * not on 23.
     */
    final boolean isPayAppUrl(String url) {
        return url.toLowerCase().contains("platformapi/startapp") ||
                Build.VERSION.SDK_INT > Build.VERSION_CODES.M &&
                        url.toLowerCase().contains("platformapi") && url.toLowerCase().contains("startapp");
    }

    public String getHostName(String url) {
        String hostName = url;
        try {
            URL aURL = new URL(url);
            hostName = aURL.getHost();
            int pos = url.indexOf("://");
            if (pos != -1) {
                String protocol = url.substring(0, pos + 3);
                hostName = protocol + hostName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hostName;
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; the cast requires the host activity to be a
        // UserCenter$TransPluginActivity.
        if (v.getId() == backButton.getId()) {
            ((UserCenter$TransPluginActivity) getActivity()).goChildFragmentBack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout comes from ReflectResource by name; the inflater and container passed in are
        // not used.
        mContentView = ReflectResource.getInstance(getActivity()).getLayoutView("tianmu_layout_fragment_cz");
        initView();
        initListener();
        initData();
        return mContentView;
    }

    /**
     * Made as a field initializer, so it exists before onCreateView. Handler's no-argument
     * constructor binds it to the Looper of the thread that builds the fragment.
     */
    protected Handler handler = new RechargeReloadHandler(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses webView and layoutContent without null checks, so onCreateView must have run first.
        // Form data, cache including disk files, and history are cleared. The view is then removed
        // from layoutContent before destroy is called.
        webView.clearFormData();
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearView();
        layoutContent.removeView(webView);
        webView.removeAllViews();
        webView.destroy();
    }
}
