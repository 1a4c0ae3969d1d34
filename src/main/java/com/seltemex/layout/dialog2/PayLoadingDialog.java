/*
 * Loading dialog that drives a three-step payment chain while it is shown. onCreate inflates the
 * layout, builds the callbacks, then starts the first request with TopContentTask, whose result
 * goes to PayVerifyCallBack. checkPay runs CreateOrderTask with DeepCreateCallBack, which fills
 * payOrder's order id and user name and calls startPay. startPay runs PayOrderTask with
 * PreOrderCallBack. The outcome reaches the caller through resultCallBack, where 1 marks success
 * and 3 marks failure or cancellation.
 */
package com.seltemex.layout.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.account.TopContentTask;
import com.seltemex.layout.order.CreateOrderTask;
import com.seltemex.layout.pay.PayOrderTask;
import com.seltemex.layout.base.BaseNothingDialog;
import com.seltemex.layout.bean.PayOrderInfo;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.control.FloatWindowManager;
import com.seltemex.layout.util.DisplayUtils;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

public class PayLoadingDialog extends BaseNothingDialog implements DialogInterface.OnCancelListener {
    private ActionCallBack checkCallBack;
    private CreateOrderTask payChecker;
    private ActionCallBack createOrderCallBack;
    private ActionCallBack payCallBack;
    private PayOrderTask payRequester;
    private TopContentTask orderCreator;
    private View contentView;
    /**
     * Package-private so the callback classes can show toasts and launch activities with it.
     */
    Context mContext;
    private TextView messageText;
    private final int dialogWidth = 285;
    private final int dialogHeight = 80;
    /**
     * Built from the caller's order through the PayOrderInfo constructor; DeepCreateCallBack
     * writes the order id and user name into it before startPay.
     */
    PayOrderInfo payOrder;
    ActionCallBack resultCallBack;

    /**
     * Must run before createOrder, since createOrderCallBack is passed to the first request.
     */
    private void initCallBacks() {
        this.checkCallBack = new DeepCreateCallBack(this);
        this.payCallBack = new PreOrderCallBack(this);
        this.createOrderCallBack = new PayVerifyCallBack(this);
    }

    private void createOrder() {
        this.orderCreator = new TopContentTask(this.mContext);
        this.orderCreator.load(this.createOrderCallBack);
    }

    final void startPay() {
        this.payRequester = new PayOrderTask(this.mContext);
        this.payRequester.payOrder(this.payOrder, this.payCallBack);
    }

    final void checkPay() {
        this.payChecker = new CreateOrderTask(this.mContext);
        this.payChecker.createOrder(this.payOrder, this.checkCallBack);
    }

    private void initView() {
        this.messageText = (TextView) ReflectResource.getInstance(this.mContext).getWidgetView(this.contentView, "tianmu_id_loading_tv_hint");
        this.messageText.setText("正在跳转安全支付...");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialogInterface) {
        // Cancelling stops only the first request, then dismisses the dialog, restores the float
        // window and reports 3 to the caller.
        this.orderCreator.cancelRequest();
        DialogManager2.getInstance().dismissPayLoadingDialog();
        FloatWindowManager.getInstance().resumeFloat(mContext);
        ToastUtils.showToast(this.mContext, "(云游)取消支付", 0);
        this.resultCallBack.onActionResult(3, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.contentView = ReflectResource.getInstance(this.mContext).getLayoutView("tianmu_layout_dialog_loading");
        setContentView(this.contentView);
        setCancelable(true);
        // The back key cancels and goes through onCancel, but touches outside do not.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(this);
        initView();
        initCallBacks();
        // The first request starts as soon as the dialog is created, so showing the dialog is what
        // begins the payment.
        createOrder();
    }

    @Override
    public void setMessage(CharSequence message) {
        this.messageText.setText(message);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The fixed 285 by 80 dp size is converted to pixels, so at density 2.0 it is 570 by 160
        // pixels; gravity 17 is Gravity.CENTER.
        layoutParams.width = DisplayUtils.dip2px(this.mContext, 285.0f);
        layoutParams.height = DisplayUtils.dip2px(this.mContext, 80.0f);
        layoutParams.gravity = 17;
        window.setAttributes(layoutParams);
    }

    public PayLoadingDialog(Context context, PayOrderInfo out, ActionCallBack callBack) {
        super(context);
        // Never runs; keeps a reference to the patch loader class.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        mContext = context;
        payOrder = new PayOrderInfo(out);
        resultCallBack = callBack;
    }
}
