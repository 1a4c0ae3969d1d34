/*
 * Checks network connectivity and validates form input with regular expressions. The check methods
 * test rules in a fixed order and return the message for the first one that fails, so one message
 * is shown at a time. The is methods return plain booleans and treat null as invalid.
 * String.matches must cover the whole string.
 */
package com.seltemex.layout.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.EditText;

import com.seltemex.layout.bean.PayOrderInfo;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 网络状态与输入校验工具类。check开头的方法返回要提示的文字，校验通过时返回空串
 */
public class NetworkUtils {

    public NetworkUtils() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, which counts as disconnected; a network that is still
        // connecting also gives false.
        return info != null && info.isConnected();
    }

    /**
     * 校验支付订单信息
     */
    public static String checkPayOrderInfo(PayOrderInfo info) {
        if (info == null) {
            return "订单信息不能为空";
        }
        if (TextUtils.isEmpty(info.getOrder())) {
            return "订单号不能为空";
        }
        if (info.getAmount() <= 0) {
            return "支付金额必须大于0";
        }
        if (TextUtils.isEmpty(info.getProductName())) {
            return "商品名称不能为空";
        }
        // Missing either part gives the same message, here for the server pair and below for the
        // player pair.
        if (TextUtils.isEmpty(info.getServerNum()) || TextUtils.isEmpty(info.getServerName())) {
            return "区服信息不能为空";
        }
        if (TextUtils.isEmpty(info.getPlayerId()) || TextUtils.isEmpty(info.getPlayerName())) {
            return "角色信息不能为空";
        }
        return "";
    }

    /**
     * 账号：6-20位字母、数字或下划线（手机号也可）
     */
    public static String checkAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return "请输入账号";
        }
        // Example: "abc_12" passes, "abc" is too short, and a hyphen or any non-ASCII letter
        // fails.
        if (!account.matches("[A-Za-z0-9_]{6,20}")) {
            return "账号为6-20位字母、数字或下划线";
        }
        return "";
    }

    /**
     * 密码：6-20位，不含空格
     */
    public static String checkPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return "请输入密码";
        }
        // \S rules out every whitespace character, not just the space, and the length counts
        // chars.
        if (!password.matches("\\S{6,20}")) {
            return "密码为6-20位字符，不能包含空格";
        }
        return "";
    }

    /**
     * 短信验证码
     */
    public static String checkCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return "请输入验证码";
        }
        // \d matches only ASCII digits by default, so full-width digits fail.
        if (!code.matches("\\d{4,8}")) {
            return "验证码格式有误";
        }
        return "";
    }

    /**
     * 11位手机号
     */
    public static boolean isPhoneNumber(String phone) {
        // A leading 1 and ten more digits, eleven in all; a plus sign, country code or separators
        // fail.
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 2-15个汉字的姓名（可含间隔号）
     */
    public static boolean isValidName(String name) {
        // The range covers the common CJK ideographs; the middle dot may appear anywhere and
        // counts toward the length.
        return name != null && name.matches("[\\u4e00-\\u9fa5·]{2,15}");
    }

    /**
     * 15位或18位身份证号
     */
    public static boolean isValidIdCard(String idCard) {
        // Either 15 digits, or 17 digits followed by a digit or an X in either case.
        return idCard != null && idCard.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    /**
     * 禁用输入框的长按复制粘贴菜单
     */
    public static void initEditText(EditText editText) {
        editText.setLongClickable(false);
    }
}
