/*
 * Dialog that shows a gift code and copies it to the clipboard when the copy button is pressed.
 * onCreate inflates the layout by name with a default background. Then initView finds and styles
 * the widgets, initListener wires the copy button, and initData writes the code into the text
 * view; initData depends on initView having found codeText.
 */
package com.seltemex.layout.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.base.BaseNothingDialog;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

public class GiftCodeDialog extends BaseNothingDialog implements View.OnClickListener {
    private RelativeLayout copyContainer;
    private TextView codeText;
    private TextView copyButton;
    private View mContentView;
    /**
     * Set once in the constructor; it is both what the text view shows and what the clipboard
     * receives.
     */
    private String code;

    public GiftCodeDialog(Context context, String code) {
        super(context);
        // Never runs; keeps a reference to the patch loader class.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        this.code = code;
        setCancelable(true);
        // Both the back key and touches outside the window close the dialog.
        setCanceledOnTouchOutside(true);
    }

    private void initData() {
        // Concatenating with an empty string turns a null code into the text "null" rather than
        // throwing.
        this.codeText.setText("" + this.code);
    }

    private void initListener() {
        this.copyButton.setOnClickListener(this);
    }

    private void initView() {
        this.copyContainer = (RelativeLayout) ReflectResource.getInstance(this.getContext()).getWidgetView(this.mContentView, "tianmu_id_rlay_gift_main_get_getbody");
        this.codeText = (TextView) ReflectResource.getInstance(this.getContext()).getWidgetView(this.mContentView, "tianmu_id_et_gift_main_get_code");
        this.copyButton = (TextView) ReflectResource.getInstance(this.getContext()).getWidgetView(this.mContentView, "tianmu_id_tv_gift_main_get_copy");
        this.copyContainer.setBackgroundDrawable(ReflectResource.getInstance(this.getContext()).getDrawable("tianmu_drawable_view_bg_radius_solid_ffffff_stroke_c2c2c2"));
        this.copyButton.setBackgroundDrawable(ReflectResource.getInstance(this.getContext()).getDrawable("tianmu_drawable_background_login_button_nomal"));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only the copy button gets this listener, and the id check keeps any other view from
        // triggering a copy.
        if (view.getId() == this.copyButton.getId()) {
            ((ClipboardManager) this.getContext().getSystemService("clipboard")).setText(this.code);
            ToastUtils.showToast("复制成功!", this.getContext());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContentView = ReflectResource.getInstance(this.mContext).getLayoutView("tianmu_layout_dialog_gift_get");
        this.mContentView.setBackgroundDrawable(ReflectResource.getInstance(this.getContext()).getDrawable("tianmu_drawable_background_default"));
        setContentView(this.mContentView);
        initView();
        initListener();
        initData();
    }
}
