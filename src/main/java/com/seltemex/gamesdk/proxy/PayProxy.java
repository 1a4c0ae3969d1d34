/*
 * Single proxy, created on first use, that starts payments through an IPay component built by
 * init. pay rejects a call made within 2 seconds of the last accepted one and validates the
 * parameters. It then marks a payment as running in StatusHelper and gives IPay a wrapped
 * callback, which clears the mark and the throttle before forwarding the result. When the next
 * channel is not TMSDK the wrapper is cancelled at once, so the caller still receives onPayCancel.
 */
package com.seltemex.gamesdk.proxy;

import android.app.Activity;
import android.text.TextUtils;

import com.seltemex.gamesdk.api.TMSDK;
import com.seltemex.gamesdk.callback.TMPayCallBack;
import com.seltemex.gamesdk.face.IPay;
import com.seltemex.gamesdk.manager.ComponentFactory2;
import com.seltemex.gamesdk.model.params.TMPayParams;
import com.seltemex.gamesdk.utils.CheckUtil;
import com.seltemex.gamesdk.utils.StatusHelper;
import com.seltemex.gamesdk.utils.TMToastUtil;
import com.ylwl.fixpatch.AntilazyLoad;
import com.seltemex.gamesdk.constants.TMConstants;

public class PayProxy {
    private IPay pay;
    private static PayProxy instance;

    public PayProxy() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public static PayProxy getInstance() {
        if (instance == null) {
            instance = new PayProxy();
        }
        return instance;
    }

    /**
     * Time in milliseconds of the last accepted pay call, shared by all calls. A value of -1 means
     * no payment is pending and turns off the 2 second check.
     */
    private static long lastPayTime = -1;

    public void pay(final Activity activity, TMPayParams payParams, final TMPayCallBack callBack) {
        // Returns without calling any callback when init has not run or no activity is given.
        if (pay == null || activity == null) {
            return;
        }
        // Example: an accepted call at 10000 ms and another at 11500 ms differ by 1500, which is
        // below 2000, so the second call is refused with a toast and onPayCancel.
        if (lastPayTime != -1 && System.currentTimeMillis() - lastPayTime < 2000) {
            TMToastUtil.showToast("2秒内只能产生一笔订单!", activity);
            if (callBack != null) {
                callBack.onPayCancel();
            }
            return;
        }
        // 记录本次调用支付的时间
        lastPayTime = System.currentTimeMillis();
        /**
         * 如果支付参数无效,则直接取消回调
         */
        String errorMsg = CheckUtil.checkPayParamsVaild(payParams);
        // The throttle time is already set, so a call rejected here for invalid parameters still
        // blocks another call for 2 seconds. An empty error message means the parameters passed.
        if (!TextUtils.isEmpty(errorMsg)) {
            TMToastUtil.showToast(errorMsg, activity);
            if (callBack != null) {
                callBack.onPayCancel();
            }
            return;
        }

        // Set only after both checks pass; each of the four results in the wrapper sets it back to
        // false.
        StatusHelper.getInstance(activity).saveBooleanKey("pay_interface_status", true);

        TMPayCallBack payCallBack = new TMPayCallBack() {
            {
                if (Boolean.FALSE) {
                    System.out.println(AntilazyLoad.class);
                }
            }

            @Override
            public void onPaySuccess() {
                StatusHelper.getInstance(activity).saveBooleanKey("pay_interface_status", false);
                // Resetting to -1 lets the next payment start at once after a result arrives.
                lastPayTime = -1;
                if (callBack != null) {
                    callBack.onPaySuccess();
                }
            }

            @Override
            public void onPayFailed() {
                StatusHelper.getInstance(activity).saveBooleanKey("pay_interface_status", false);
                lastPayTime = -1;
                if (callBack != null) {
                    callBack.onPayFailed();
                }
            }

            @Override
            public void onPayCancel() {
                StatusHelper.getInstance(activity).saveBooleanKey("pay_interface_status", false);
                lastPayTime = -1;
                if (callBack != null) {
                    callBack.onPayCancel();
                }
            }

            @Override
            public void onPayChecking() {
                StatusHelper.getInstance(activity).saveBooleanKey("pay_interface_status", false);
                lastPayTime = -1;
                if (callBack != null) {
                    callBack.onPayChecking();
                }
            }
        };

        if (TMSDK.getNextChannel().equals("TMSDK")) {
            pay.Pay(activity, payParams, payCallBack);
        } else {
            // Goes through the wrapper so the status flag and the throttle are reset just as for a
            // real cancel.
            payCallBack.onPayCancel();
        }
    }

    public void init() {
        pay = (IPay) ComponentFactory2.getInstance().createComponent(TMConstants.TYPE_PAY);
    }
}
