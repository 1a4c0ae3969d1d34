/*
 * Collects a password for the account and invite code given to the constructor, then registers
 * with them. Submit validates the trimmed password, shows a progress message and runs one of two
 * register tasks chosen by SwitchConstants.enabled. RegSetPwdActionCallBack then closes the
 * message and, on result 1, this dialog. The back arrow and a cancel both close this dialog and
 * reopen the phone register dialog with the same account and invite code. onCreate wires
 * everything itself, in the order layout, views, callback, listeners.
 */
package com.seltemex.layout.dialog3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.account.RegisterTask;
import com.seltemex.layout.account.RegisterTask2;
import com.seltemex.layout.base.BaseNothingDialog;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.constant.SwitchConstants;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.util.NetworkUtils;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 设置密码
 */
@SuppressLint("ValidFragment")
public class RegSetPwdDialog extends BaseNothingDialog implements View.OnClickListener {

    /**
     * Package-visible so RegSetPwdCancelListener can pass them back to the phone register dialog.
     */
    String account;
    String inviteCode;

    private View contentView;

    private ImageView backButton;
    private EditText passwordEdit;
    private Button submitButton;

    private ActionCallBack registerCallback;
    private RegisterTask registerTaskV2;
    private RegisterTask2 registerTaskV1;

    public RegSetPwdDialog(Context context, String account, String inviteCode) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        this.account = account;
        this.inviteCode = inviteCode;
    }

    private void initCallback() {
        // 注册结果
        registerCallback = new RegSetPwdActionCallBack(this);
    }

    /**
     * Only the password is checked here, and account and inviteCode are used as given. Unlike
     * LoginBackdoorDialog, this passes false as the fourth register argument.
     */
    private void submitRegister() {
        String password = this.passwordEdit.getText().toString().trim();

        String errorMsg = NetworkUtils.checkPassword(password);
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.show(errorMsg, mContext);
            return;
        }

        DialogManager2.getInstance().showMessageDialog(mContext, "注册中，请稍候...");

        // 执行注册
        if (SwitchConstants.enabled) {
            if (registerTaskV2 != null) {
                registerTaskV2.cancelTask();
            }

            registerTaskV2 = new RegisterTask(mContext);
            registerTaskV2.register(account, password, inviteCode, false, registerCallback);
        } else {
            if (registerTaskV1 != null) {
                registerTaskV1.cancelTask();
            }

            registerTaskV1 = new RegisterTask2(mContext);
            registerTaskV1.register(account, password, inviteCode, false, registerCallback);
        }
    }

    /**
     * Only the password field gets the NetworkUtils setup.
     */
    private void initView() {
        backButton = (ImageView) ReflectResource.getInstance(mContext).getWidgetView(contentView, "tianmu_id_iv_back");
        passwordEdit = (EditText) ReflectResource.getInstance(mContext).getWidgetView(contentView, "tianmu_id_loginpassword2");
        submitButton = (Button) ReflectResource.getInstance(mContext).getWidgetView(contentView, "tianmu_id_login2");
        NetworkUtils.initEditText(passwordEdit);
    }

    /**
     * Also makes the dialog cancelable and installs RegSetPwdCancelListener, so a cancel reopens
     * the phone register dialog just as the back arrow does.
     */
    public void initListener() {
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        setCancelable(true);
        setOnCancelListener(new RegSetPwdCancelListener(this));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == backButton.getId()) {
            DialogManager2.getInstance().dismissRegSetPwdDialog();
            DialogManager2.getInstance().showPhoneRegisterDialog(mContext, String.valueOf(account), String.valueOf(inviteCode));
        } else if (id == submitButton.getId()) {
            submitRegister();
        }
    }

    /**
     * initView must run after setContentView, and initListener after initView, because the
     * listeners are set on the views found there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentView = ReflectResource.getInstance(mContext).getLayoutView("tianmu_layout_dialog_reg_set_pwd");
        setContentView(contentView);

        initView();
        initCallback();
        initListener();
    }

    /**
     * Checks only the task field that the current value of SwitchConstants.enabled selects.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (SwitchConstants.enabled) {
            if (registerTaskV2 != null) {
                registerTaskV2.cancelTask();
            }
        } else {
            if (registerTaskV1 != null) {
                registerTaskV1.cancelTask();
            }
        }
    }

}
