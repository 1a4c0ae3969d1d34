/*
 * Shows an account and password form with separate login and register buttons. Both buttons
 * validate the trimmed account and password through NetworkUtils and stop at the first error with
 * a toast. Login closes this dialog and hands the credentials to the logging-in dialog. Register
 * shows a progress message and runs one of two register tasks, chosen by SwitchConstants.enabled,
 * which report to LoginBackdoorRegisterCallback. Backing out or cancelling tells the registered
 * login callback, if any, through onLoginCancel.
 */
package com.seltemex.layout.dialog3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.account.RegisterTask;
import com.seltemex.layout.account.RegisterTask2;
import com.seltemex.layout.base.BaseAnimationDialog;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.constant.SwitchConstants;
import com.seltemex.layout.control.CallBackRegistry;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.util.NetworkUtils;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 登录也后门页面
 */
@SuppressLint("ValidFragment")
public class LoginBackdoorDialog extends BaseAnimationDialog implements View.OnClickListener {

    private View contentView;

    private ImageView backButton;

    private EditText accountEdit;
    private EditText passwordEdit;

    private Button loginButton;
    private Button registerButton;

    private ActionCallBack loginCallback;
    private ActionCallBack registerCallback;

    /**
     * Only one of these is used per submit, picked by SwitchConstants.enabled, and each is
     * cancelled before being replaced.
     */
    private RegisterTask registerTaskV2;
    private RegisterTask2 registerTaskV1;

    public LoginBackdoorDialog(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * This dialog is dismissed before the logging-in dialog opens, so the two are never shown
     * together from here.
     */
    private void submitLogin() {
        String account = this.accountEdit.getText().toString().trim();

        String errorMsg = NetworkUtils.checkAccount(account);
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.show(errorMsg, activity);
            return;
        }

        String password = this.passwordEdit.getText().toString().trim();
        String pwdError = NetworkUtils.checkPassword(password);
        if (!TextUtils.isEmpty(pwdError)) {
            ToastUtils.show(pwdError, activity);
            return;
        }
        DialogManager2.getInstance().dismissLoginBackdoorDialog();
        DialogManager2.getInstance().showLoggingInDialog(activity, account, password, true);
    }

    private void submitRegister() {
        String account = accountEdit.getText().toString().trim();

        String errorMsg = NetworkUtils.checkAccount(account);
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.show(errorMsg, activity);
            return;
        }

        String password = passwordEdit.getText().toString().trim();
        String pwdError = NetworkUtils.checkPassword(password);
        if (!TextUtils.isEmpty(pwdError)) {
            ToastUtils.show(pwdError, activity);
            return;
        }

        // LoginBackdoorRegisterCallback closes this progress message for every result.
        DialogManager2.getInstance().showMessageDialog(activity, "注册中，请稍候...");

        // 执行注册
        if (SwitchConstants.enabled) {
            if (registerTaskV2 != null) {
                registerTaskV2.cancelTask();
            }
            registerTaskV2 = new RegisterTask(activity);
            registerTaskV2.register(account, password, "", true, registerCallback);
        } else {
            if (registerTaskV1 != null) {
                registerTaskV1.cancelTask();
            }
            registerTaskV1 = new RegisterTask2(activity);
            registerTaskV1.register(account, password, "", true, registerCallback);
        }
    }

    /**
     * Called from onCreateView after initView. registerCallback is what submitRegister passes to
     * either task.
     */
    private void initData() {
        // 后门登录结果
        loginCallback = new LoginBackdoorLoginCallback(this);

        // 后门注册结果
        registerCallback = new LoginBackdoorRegisterCallback(this);
    }

    /**
     * Both edit fields get the same rounded background and the same NetworkUtils setup before use.
     */
    private void initView() {
        backButton = (ImageView) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_iv_back");
        accountEdit = (EditText) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_loginaccount");
        passwordEdit = (EditText) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_loginpassword");
        loginButton = (Button) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_login");
        registerButton = (Button) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_register");
        accountEdit.setBackgroundDrawable(ReflectResource.getInstance(activity).getDrawable("tianmu_drawable_background_corners_edit"));
        passwordEdit.setBackgroundDrawable(ReflectResource.getInstance(activity).getDrawable("tianmu_drawable_background_corners_edit"));

        NetworkUtils.initEditText(accountEdit);
        NetworkUtils.initEditText(passwordEdit);
    }

    /**
     * Clears the login and register listeners set in initListener.
     */
    @Override
    public void onBeforeDismiss() {
        loginButton.setOnClickListener(null);
        registerButton.setOnClickListener(null);
    }

    @Override
    public void initListener() {
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * setCancelable(true) in onCreateView lets this run. The registered login callback, when
     * present, gets onLoginCancel, the same notice the back arrow sends.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        if (CallBackRegistry.getInstance().getLoginCallBack() != null) {
            CallBackRegistry.getInstance().getLoginCallBack().onLoginCancel();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == loginButton.getId()) {
            // 登录
            submitLogin();
        } else if (id == registerButton.getId()) {
            // 注册
            submitRegister();
        } else if (id == backButton.getId()) {
            // The back arrow closes through the manager first and then notifies the login
            // callback. Nothing is sent when no callback is registered.
            DialogManager2.getInstance().dismissLoginBackdoorDialog();
            if (CallBackRegistry.getInstance().getLoginCallBack() != null) {
                CallBackRegistry.getInstance().getLoginCallBack().onLoginCancel();
            }
        }
    }

    /**
     * The layout comes from ReflectResource rather than the inflater. The views are looked up
     * before the callbacks are built, and the dialog is made cancelable so that onCancel can fire.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = ReflectResource.getInstance(activity).getLayoutView("tianmu_layout_dialog_login_backdoor");
        initView();
        initData();
        setCancelable(true);

        return contentView;
    }

    /**
     * Whatever closes the dialog, the manager's dismissLoginBackdoorDialog is called as well.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        DialogManager2.getInstance().dismissLoginBackdoorDialog();
    }
}
