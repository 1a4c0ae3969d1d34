/*
 * Shows the H5 page given at construction in a YLWebView, with swipe-to-refresh, a back button and
 * a loading GIF. In onCreateView, initView finds the views and sets up the web view, then
 * initListener attaches the helper classes and loads the page. Each helper is given this fragment
 * and reaches its package-private fields. The web view follows the fragment's pause, resume and
 * destroy.
 */
package com.seltemex.layout.fragment.hd;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.activity.UserCenter$TransPluginActivity;
import com.seltemex.layout.util.DisplayUtils;
import com.seltemex.layout.util.WebSettingsUtil;
import com.seltemex.layout.widget.gif.GifView;
import com.seltemex.layout.widget.plugin.YLWebView;

@SuppressLint("ValidFragment")
public class ActivityWebFragment extends Fragment implements View.OnClickListener {

    private ImageView backButton;
    YLWebView webView;
    SwipeRefreshLayout refreshLayout;
    private RelativeLayout layoutContent;
    private LinearLayout webContainer;

    private View mContentView;

    /**
     * Address that WebHandler loads on message 2; initialUrl is used only for the first load.
     */
    String url;

    private String initialUrl;

    GifView mGifViewLoading;


    protected Handler handler;

    /**
     * Takes the page address as a constructor parameter, for which the ValidFragment lint check is
     * suppressed; the handler is created here, before any view exists.
     */
    @SuppressLint("ValidFragment")
    public ActivityWebFragment(String initialUrl){
        handler = new WebHandler(this);
        this.initialUrl = initialUrl;
    }

    private void initListener() {
        backButton.setOnClickListener(this);
        refreshLayout.setColorSchemeColors(ReflectResource.getInstance(getActivity()).getColor("tianmu_color_yellow_FFCD16"));
        refreshLayout.setOnRefreshListener(new WebRefreshListener(this));
        // The bridge is exposed to page scripts under the name obj.
        webView.addJavascriptInterface(new WebJsBridge(this), "obj");
        webView.setWebChromeClient(new WebChromeCallback(this));
        webView.setWebViewClient(new WebViewClientCallback(this));
        // The page loads only after the clients and bridge are set, so the first navigation
        // already goes through them.
        webView.loadUrl(initialUrl);

    }

    private void initView() {
        backButton = (ImageView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_img_back");

        webView = (YLWebView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_webview_huodong");
        webContainer = (LinearLayout) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_huodong_detail_layout_content");
        refreshLayout = (SwipeRefreshLayout) ReflectResource.getInstance(getContext()).getWidgetView(mContentView,"tianmu_id_huodong_detail_swipe");

        layoutContent = (RelativeLayout)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_ll_dynamic_web");

        mGifViewLoading = (GifView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_gifview_loading");
        // The loading GIF is shown as an 80 dp square, converted to pixels for the screen's
        // density.
        int w = DisplayUtils.dip2px(getContext(), 80.0F);
        mGifViewLoading.setShowDimension(w, w);
        mGifViewLoading.setGifImage("tianmu_raw_ic_web_loading");

        WebSettingsUtil.initSettings(webView.getSettings());
        webView.requestFocus();
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Lets the web view switch swipe-to-refresh on and off through WebEnabledListener.
        webView.setEnabledLinstener(new WebEnabledListener(this));
    }

    /**
     * Only the back button uses this listener, so any click goes back through the host activity.
     */
    @Override
    public void onClick(View arg0) {
            ((UserCenter$TransPluginActivity)getActivity()).goChildFragmentBack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        mContentView = ReflectResource.getInstance(getActivity()).getLayoutView("tianmu_layout_fragment_huodong_detail");
        initView();
        initListener();
        return mContentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.clearFormData();
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearView();
        // The web view is cleared of form data, cached files and history, then taken out of its
        // container before it is destroyed.
        webContainer.removeView(webView);
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }
}
