/*
 * Checks pay parameters and whether a network connection is up, as static methods that keep no
 * state.
 */
package com.seltemex.gamesdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.seltemex.gamesdk.model.params.TMPayParams;

/**
 * 参数及网络检查
 */
public class CheckUtil {

    /**
     * 检查支付参数
     *
     * @return 错误提示，参数有效时为 null
     */
    public static String checkPayParamsVaild(TMPayParams payParams) {
        // The checks run in order and the first failure is returned, so an order with neither an
        // id nor a product name reports only the missing id. TextUtils.isEmpty treats null and ""
        // the same.
        if (TextUtils.isEmpty(payParams.getOrderid())) {
            return "订单号不能为空";
        }
        if (TextUtils.isEmpty(payParams.getProductname())) {
            return "商品名称不能为空";
        }
        // Zero and negative amounts are both rejected.
        if (payParams.getAmount() <= 0) {
            return "支付金额必须大于0";
        }
        return null;
    }

    /**
     * 网络是否已连接
     */
    @SuppressWarnings("deprecation")
    public static boolean checkNetworkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null ConnectivityManager and having no active network both give false instead of
        // throwing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
