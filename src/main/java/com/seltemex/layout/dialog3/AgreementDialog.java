/*
 * Shows agreement text in a full-screen dialog. onCreate picks a layout by device maker, reads the
 * text from a raw resource into the text view, and gives the back arrow an
 * AgreementBackClickListener. That listener and the back key both close the page with
 * dismissAgreementDialog on the manager.
 */
package com.seltemex.layout.dialog3;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.base.BaseFullScreenDialog;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.util.AssetTextReader;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

import java.io.InputStream;

/**
 * Full-screen page showing agreement text read from a raw resource. The back arrow and the back
 * key both close it through dismissAgreementDialog.
 */
public class AgreementDialog extends BaseFullScreenDialog {

    private View contentView;

    public AgreementDialog(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Samsung devices get their own layout. Both layouts must contain the text view and back
        // arrow looked up below, because the casts and calls there assume those views exist.
        if (DeviceUtil.isSamsung()) {
            contentView = ReflectResource.getInstance(mContext).getLayoutView("tianmu_layout_dialog_agreement_samsung");
        } else {
            contentView = ReflectResource.getInstance(mContext).getLayoutView("tianmu_layout_dialog_agreement");
        }
        setContentView(contentView);

        // AssetTextReader turns the raw resource stream into one string, which becomes the text
        // view's content.
        InputStream in = ReflectResource.getInstance(mContext).openRawResource("tianmu_raw_agreement");
        String contentText = AssetTextReader.readString(in);
        TextView textView = (TextView) ReflectResource.getInstance(mContext).getWidgetView(contentView, "tianmu_id_agreement_text");
        textView.setText(contentText);

        ImageView imageView = (ImageView) ReflectResource.getInstance(mContext).getWidgetView(contentView, "tianmu_id_iv_back");
        imageView.setOnClickListener(new AgreementBackClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes through the manager and returns true, so the key counts as handled.
        // Any other key returns false without calling super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                DialogManager2.getInstance().dismissAgreementDialog();
                return true;
            default:
                return false;
        }
    }
}
