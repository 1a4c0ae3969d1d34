/*
 * Confirmation dialog with a fixed title, message and two buttons, whose layout and widgets are
 * looked up by name through ReflectResource. onCreate inflates the layout, then initView finds the
 * widgets and sets their texts, then initListener wires them. That order matters because the
 * listeners are attached to widgets found in initView. The positive button runs the listener
 * supplied by the caller, while the negative button dismisses through NegativeClickListener.
 */
package com.seltemex.layout.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.base.BaseNothingDialog;
import com.ylwl.fixpatch.AntilazyLoad;

public class NormalDialog extends BaseNothingDialog {
    private View contentView;
    private TextView negativeButton;
    private View.OnClickListener positiveListener;
    private TextView positiveButton;
    private TextView messageView;
    private TextView titleView;
    /**
     * Hides the base class's mContext inside this class; set from the constructor argument and
     * used for every resource lookup here.
     */
    private Context mContext;

    public NormalDialog(Context context, View.OnClickListener listener) {
        super(context);
        // Never runs; keeps a reference to the patch loader class.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        this.mContext = context;
        // Attached in initListener; a null listener leaves the positive button without a click
        // handler.
        this.positiveListener = listener;
    }

    private void initListener() {
        this.negativeButton.setOnClickListener(new NegativeClickListener(this));
        this.positiveButton.setOnClickListener(this.positiveListener);
    }

    private void initView() {
        this.titleView = (TextView) ReflectResource.getInstance(this.mContext).getWidgetView(this.contentView, "tianmu_id_title");
        this.messageView = (TextView) ReflectResource.getInstance(this.mContext).getWidgetView(this.contentView, "tianmu_id_message");
        this.negativeButton = (TextView) ReflectResource.getInstance(this.mContext).getWidgetView(this.contentView, "tianmu_id_negativeButton");
        this.positiveButton = (TextView) ReflectResource.getInstance(this.mContext).getWidgetView(this.contentView, "tianmu_id_positiveButton");
        this.titleView.setText("温馨提示");
        this.messageView.setText("确定切换账号？");
        this.positiveButton.setText("确定");
        this.negativeButton.setText("取消");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.contentView = ReflectResource.getInstance(this.mContext).getLayoutView("tianmu_layout_dialog_normal");
        setContentView(this.contentView);
        initView();
        initListener();
    }
}
