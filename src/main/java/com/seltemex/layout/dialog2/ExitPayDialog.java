/*
 * A two-button confirmation dialog shown when the user tries to leave a payment. onCreate inflates
 * the layout, initView fills the title, message and button texts, and initListener routes both
 * buttons to onClick. The negative button, labelled "确定退出", closes the dialog through the dialog
 * manager and reports 1 to the ActionCallBack. The positive button, labelled "继续支付", only closes
 * the dialog. The constructor chosen decides which of two message texts appears.
 */
package com.seltemex.layout.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.base.BaseNothingDialog;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.DialogManager2;
import com.ylwl.fixpatch.AntilazyLoad;

public class ExitPayDialog extends BaseNothingDialog implements View.OnClickListener {
    private ActionCallBack callBack;
    private View contentView;
    /**
     * Selects the message text. The two-argument constructor leaves it false, and the
     * three-argument constructor sets it to true.
     */
    private boolean confirmExit = false;
    private TextView messageView;
    private TextView negativeButton;
    private TextView positiveButton;
    private TextView titleView;

    public ExitPayDialog(Context context, ActionCallBack actionCallBack) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        this.confirmExit = false;
        this.callBack = actionCallBack;
        this.confirmExit = false;
    }

    public ExitPayDialog(Context context, ActionCallBack actionCallBack, boolean updateDialog) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        this.confirmExit = false;
        this.callBack = actionCallBack;
        // confirmExit becomes true whatever updateDialog holds, so this form always shows the
        // shorter message.
        this.confirmExit = true;
    }

    private void initListener() {
        this.negativeButton.setOnClickListener(this);
        this.positiveButton.setOnClickListener(this);
    }

    private void initView() {
        this.titleView = (TextView) ReflectResource.getInstance(this.mContext).getWidgetView(this.contentView, "tianmu_id_title");
        this.messageView = (TextView) ReflectResource.getInstance(this.mContext).getWidgetView(this.contentView, "tianmu_id_message");
        this.negativeButton = (TextView) ReflectResource.getInstance(this.mContext).getWidgetView(this.contentView, "tianmu_id_negativeButton");
        this.positiveButton = (TextView) ReflectResource.getInstance(this.mContext).getWidgetView(this.contentView, "tianmu_id_positiveButton");
        // Both branches use the same title and button labels and differ only in the message. The
        // default message adds that the transaction is unfinished.
        if (this.confirmExit) {
            this.titleView.setText("退出支付");
            this.messageView.setText("是否结束支付?");
            this.negativeButton.setText("确定退出");
            this.positiveButton.setText("继续支付");
            return;
        }
        this.titleView.setText("退出支付");
        this.messageView.setText("交易未完成，是否结束支付?");
        this.negativeButton.setText("确定退出");
        this.positiveButton.setText("继续支付");
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        // Buttons are matched by view id. The dialog is dismissed before the callback hears 1, and
        // the positive button sends nothing to the callback.
        if (id == this.negativeButton.getId()) {
            DialogManager2.getInstance().dismissExitPayDialog();
            if (this.callBack != null) {
                this.callBack.onActionResult(1, null);
            }
        } else if (id == this.positiveButton.getId()) {
            DialogManager2.getInstance().dismissExitPayDialog();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The views are looked up and wired on the inflated contentView before setContentView
        // attaches it.
        this.contentView = ReflectResource.getInstance(this.mContext).getLayoutView("tianmu_layout_dialog_normal");
        initView();
        initListener();
        setContentView(this.contentView);
    }
}
