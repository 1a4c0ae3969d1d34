/*
 * Dialog that shows a notice page from a link in a WebView, sized to the screen when shown.
 * onCreate picks a Samsung-specific or standard layout, makes the dialog cancelable, finds the
 * close button and WebView, and loads the link; link clicks inside the page go through
 * NoticeWebViewClient. The close button and cancel both call closeNotice, which asks PopupManager
 * to show its float popup; the button also dismisses through DialogManager2.
 */
package com.seltemex.layout.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.base.BaseNothingDialog;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.control.PopupManager;
import com.seltemex.layout.util.DeviceUtil;
import com.seltemex.layout.util.DisplayUtils;
import com.seltemex.layout.util.WebSettingsUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class NoticeDialog extends BaseNothingDialog implements DialogInterface.OnCancelListener, View.OnClickListener {
    private View contentView;
    private ImageView closeButton;
    /**
     * Package-private so NoticeWebViewClient can load followed links into it.
     */
    WebView mWebView;
    private String url;

    public NoticeDialog(Context context, String link) {
        super(context);
        // Never runs; keeps a reference to the patch loader class.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        this.url = link;
    }

    private void closeNotice() {
        PopupManager.getInstance().showFloatPopup(this.mContext);
    }

    private void initListener() {
        this.closeButton.setOnClickListener(this);
        setOnCancelListener(this);
    }

    private void initView() {
        this.closeButton = (ImageView) ReflectResource.getInstance(this.mContext).getWidgetView(this.contentView, "tianmu_id_cancel");
        this.mWebView = (WebView) ReflectResource.getInstance(this.mContext).getWidgetView(this.contentView, "tianmu_id_webview_notice");
        // Web settings are applied before any page is loaded.
        WebSettingsUtil.initSettings(this.mWebView.getSettings());
        this.mWebView.setWebChromeClient(new WebChromeClient());
        this.mWebView.loadUrl(this.url);
        this.mWebView.setWebViewClient(new NoticeWebViewClient(this));
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialogInterface) {
        closeNotice();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        closeNotice();
        DialogManager2.getInstance().dismissNoticeDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DeviceUtil.isSamsung()) {
            this.contentView = ReflectResource.getInstance(this.mContext).getLayoutView("tianmu_layout_dialog_notice_samsung");
        } else {
            this.contentView = ReflectResource.getInstance(this.mContext).getLayoutView("tianmu_layout_dialog_notice");
        }
        setContentView(this.contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initView();
        initListener();
        this.mWebView.loadUrl(this.url);
    }

    @Override
    public void show() {
        super.show();
        // The size is set on each show as a fraction of the display: tablets get 80% of both
        // sides, others 50% of the height and 95% of the width. On a 1080x1920 phone that gives
        // 1026 by 960 pixels.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (DisplayUtils.isTablet(this.mContext)) {
            params.height = (int) (((double) display.getHeight()) * 0.8d);
            params.width = (int) (((double) display.getWidth()) * 0.8d);
        } else {
            params.height = (int) (((double) display.getHeight()) * 0.5d);
            params.width = (int) (((double) display.getWidth()) * 0.95d);
        }
        // The window is fully opaque, and whatever lies behind it is dimmed by half.
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;
        getWindow().setAttributes(params);
    }
}
