// Stand-in for the third-party sign-in and billing SDK com.wancms.sdk (served by no registry):
// its manager, with only the members MainSDK/SimpleLoginControl call. Login asks for an account in a
// small dialog (views made in code, with framework ids: edit = account, button1 = OK, button2 = Cancel)
// and answers with that account and a sign; pay always answers unpaid. Results come on the main thread.
package com.wancms.sdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.wancms.sdk.domain.LoginErrorMsg;
import com.wancms.sdk.domain.LogincallBack;
import com.wancms.sdk.domain.OnLoginListener;
import com.wancms.sdk.domain.OnLogoutListener;
import com.wancms.sdk.domain.OnPaymentListener;
import com.wancms.sdk.domain.PaymentErrorMsg;

import java.util.UUID;

/**
 * Login builds its dialog fresh on each call and cannot be cancelled by the back key, and the OK
 * button ignores a blank or spaces-only account; pay posts its error to the main looper and leaves
 * every argument unused. getInstance ignores its context and keeps one shared instance, and the
 * float-view and role calls only store what they are given.
 */
public class WancmsSDKManager {

    private static WancmsSDKManager mInstance;
    private OnLogoutListener mFloatViewListener;
    private String mRoleId, mRoleName, mRoleLevel, mServerId, mServerName;

    public static WancmsSDKManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new WancmsSDKManager();
        }
        return mInstance;
    }

    public void showLogin(Context context, boolean isSwitch, final OnLoginListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.setTitle("登录");
        dialog.setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText account = new EditText(context);
        account.setHint("账号");
        account.setSingleLine(true);
        account.setId(android.R.id.edit);
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setId(android.R.id.button1);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setId(android.R.id.button2);
        layout.addView(account);
        layout.addView(ok);
        layout.addView(cancel);
        dialog.setContentView(layout);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = account.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    return;
                }
                dialog.dismiss();
                LogincallBack result = new LogincallBack();
                result.username = name;
                result.sign = UUID.randomUUID().toString().replace("-", "");
                listener.loginSuccess(result);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.loginError(new LoginErrorMsg());
            }
        });
        dialog.show();
    }

    public void showPay(Context context, String roleId, String money, String serverId, String productName,
                        String productDesc, String attach, final OnPaymentListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PaymentErrorMsg error = new PaymentErrorMsg();
                error.msg = "未支付";
                listener.paymentError(error);
            }
        });
    }

    public void showFloatView(OnLogoutListener listener) {
        mFloatViewListener = listener;
    }

    public void removeFloatView() {
        mFloatViewListener = null;
    }

    public void recycle() {
        removeFloatView();
    }

    public void setRoleDate(Context context, String roleId, String roleName, String level, String serverId,
                            String serverName, Object extra) {
        mRoleId = roleId;
        mRoleName = roleName;
        mRoleLevel = level;
        mServerId = serverId;
        mServerName = serverName;
    }
}
