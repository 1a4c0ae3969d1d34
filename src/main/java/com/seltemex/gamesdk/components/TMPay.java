/*
 * Starts a payment through an IPay component from ComponentFactory after a throttle, parameter
 * validation and a channel check. A persisted "pay_interface_status" flag is set true when a
 * payment is handed on and cleared by any outcome. The shared lastPayTime timestamp limits new
 * orders to one per two seconds until an outcome resets it.
 */
package com.seltemex.gamesdk.components;

import android.app.Activity;
import android.text.TextUtils;

import com.seltemex.gamesdk.api.TMSDK;
import com.seltemex.gamesdk.callback.TMPayCallBack;
import com.seltemex.gamesdk.face.IPay;
import com.seltemex.gamesdk.manager.ComponentFactory;
import com.seltemex.gamesdk.model.params.TMPayParams;
import com.seltemex.gamesdk.utils.CheckUtil;
import com.seltemex.gamesdk.utils.StatusHelper;
import com.seltemex.gamesdk.utils.TMToastUtil;

/**
 *
 *   支付业务
 */

public class TMPay {

    private static TMPay instance;

    private IPay payComponent;

    /**
     * Millisecond timestamp of the last accepted attempt, where -1 means no window is open. It is
     * static, so every caller shares it.
     */
    private static long lastPayTime = -1;

    public static TMPay getInstance() {
        if (instance == null) {
            instance = new TMPay();
        }
        return instance;
    }

    public void init() {
        payComponent = (IPay) ComponentFactory.getInstance().initComponent(3);
    }


    public void Pay(final Activity activity, final TMPayParams TMPayParams, final TMPayCallBack payCallBack) {
        if (payComponent == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        // Example: with lastPayTime 10000 and now 11500, the difference is 1500, below 2000, so
        // the request is cancelled. At now 12000 the difference is 2000 and it proceeds.
        if (lastPayTime != -1 && (System.currentTimeMillis() - lastPayTime) < 2000) {
            TMToastUtil.showToast("2秒内只能产生一笔订单!", activity);
            if (payCallBack != null) {
                payCallBack.onPayCancel();
            }
            return;
        }
        // Set before validation, so a request rejected for invalid parameters still blocks another
        // attempt for two seconds.
        lastPayTime = System.currentTimeMillis();
        String toastContext = CheckUtil.checkPayParamsVaild(TMPayParams);
        if (!TextUtils.isEmpty(toastContext)) {
            TMToastUtil.showToast(toastContext, activity);
            if (payCallBack != null) {
                payCallBack.onPayCancel();
            }
            return;
        }
        // Set true before the payment is handed on. Each outcome in the wrapper below clears it
        // and sets lastPayTime to -1, so a new order can start right after any result instead of
        // waiting out the window.
        StatusHelper.getInstance(activity).saveBooleanKey("pay_interface_status", true);
        //支付状态保存回调
        TMPayCallBack insidePayCallBack = new TMPayCallBack() {
            @Override
            public void onPaySuccess() {
                StatusHelper.getInstance(activity).saveBooleanKey("pay_interface_status", false);
                lastPayTime = -1;
                if (payCallBack != null) {
                    payCallBack.onPaySuccess();
                }
            }

            @Override
            public void onPayFailed() {
                StatusHelper.getInstance(activity).saveBooleanKey("pay_interface_status", false);
                lastPayTime = -1;
                if (payCallBack != null) {
                    payCallBack.onPayFailed();
                }
            }

            @Override
            public void onPayCancel() {
                StatusHelper.getInstance(activity).saveBooleanKey("pay_interface_status", false);
                lastPayTime = -1;
                if (payCallBack != null) {
                    payCallBack.onPayCancel();
                }
            }

            @Override
            public void onPayChecking() {
                StatusHelper.getInstance(activity).saveBooleanKey("pay_interface_status", false);
                lastPayTime = -1;
                if (payCallBack != null) {
                    payCallBack.onPayChecking();
                }
            }
        };
        if (TMSDK.getNextChannel().equals("TMSDK")) {
            payComponent.Pay(activity, TMPayParams, insidePayCallBack);
        } else {
            // On any other channel, the wrapper's cancel path runs, which also clears the flag and
            // the timestamp set above.
            insidePayCallBack.onPayCancel();
        }


    }


}
