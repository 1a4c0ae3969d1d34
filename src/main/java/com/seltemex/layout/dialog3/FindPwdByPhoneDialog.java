/*
 * Lets a user reset a forgotten password with a phone number and an SMS code. Clicks are routed
 * through onClick. The get-code view runs requestCode, which starts the countdown and reports the
 * code request to FindPwdCodeCallback. The commit button runs next, which validates the form,
 * shows a progress message and reports the change to FindPwdCommitCallback. Leaving through the
 * back arrow or a cancel closes the dialog and calls loginWithStoredAccount.
 */
package com.seltemex.layout.dialog3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.account.ChangePasswordTask2;
import com.seltemex.layout.account.PhoneCodePresenter;
import com.seltemex.layout.base.BaseAnimationDialog;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.util.NetworkUtils;
import com.seltemex.layout.util.ToastUtils;
import com.seltemex.layout.user.UserSession;
import com.seltemex.layout.widget.TimeTextView;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * APP 修改密码 忘记旧密码
 */
@SuppressLint("ValidFragment")
public class FindPwdByPhoneDialog extends BaseAnimationDialog implements View.OnClickListener {

    /**
     * Package-visible so the two callbacks can read the entered phone, the new password and the
     * countdown view.
     */
    EditText phoneEdit;
    TimeTextView getCodeView;
    EditText passwordEdit;

    private View contentView;
    private ImageView backButton;
    private EditText codeEdit;
    private Button commitButton;
    private TextView servicePhoneView;

    // 发送验证码
    private ActionCallBack sendCodeCallback;
    /**
     * Holds the latest code request so that a repeated tap or onDestroy can cancel it.
     */
    private PhoneCodePresenter sendCodeTask;

    // 修改密码提交
    private ActionCallBack resetCallback;
    private ChangePasswordTask2 resetPwdTask;

    public FindPwdByPhoneDialog(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * Called from onCreateView after initView. Both callbacks keep a reference to this dialog.
     */
    private void initCallbacks() {
        // 短信验证码请求结果
        sendCodeCallback = new FindPwdCodeCallback(this);

        // 修改密码结果
        resetCallback = new FindPwdCommitCallback(this);
    }

    private void initView() {
        backButton = (ImageView) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_iv_back");
        phoneEdit = (EditText) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_et_find_passwd_tel");
        codeEdit = (EditText) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_et_find_passwd_code");
        passwordEdit = (EditText) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_et_find_passwd_passwd");

        getCodeView = (TimeTextView) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_et_find_passwd_get_code");
        commitButton = (Button) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_et_find_passwd_commit");
        servicePhoneView = (TextView) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_tv_service_phone");

        getCodeView.setBackgroundDrawable(ReflectResource.getInstance(activity).getDrawable("tianmu_drawable_background_login_button_nomal"));
    }

    /**
     * Checks phone, code and password in that order and stops at the first failure with a toast.
     * Each check returns an error text, and an empty one means the value passed. Only the password
     * is trimmed here.
     */
    private void next() {
        String phone = phoneEdit.getText().toString();
        if (!NetworkUtils.isPhoneNumber(phone)) {
            ToastUtils.show("请输入正确的手机号", activity);
            return;
        }

        String code = codeEdit.getText().toString();
        String errorMsg = NetworkUtils.checkCode(code);
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.show(errorMsg, activity);
            return;
        }

        String newPwd = passwordEdit.getText().toString().trim();
        String pwdError = NetworkUtils.checkPassword(newPwd);
        if (!TextUtils.isEmpty(pwdError)) {
            ToastUtils.show(pwdError, activity);
            return;
        }

        // The progress message stays up until FindPwdCommitCallback dismisses it, which it does
        // for every result.
        DialogManager2.getInstance().showMessageDialog(activity, "正在修改密码...");

        // A previous submit is cancelled before its reference is replaced, so the field only ever
        // tracks the newest task.
        if (resetPwdTask != null) {
            resetPwdTask.cancelTask();
        }
        resetPwdTask = new ChangePasswordTask2(activity);
        resetPwdTask.changePassword(phone, newPwd, code, resetCallback);
    }

    /**
     * An invalid phone shows the same toast as next and leaves the countdown untouched. For a
     * valid phone the countdown starts before the request is sent, and FindPwdCodeCallback stops
     * it when the result is not 1.
     */
    private void requestCode(String phone) {
        if (!NetworkUtils.isPhoneNumber(phone)) {
            ToastUtils.show("请输入正确的手机号", activity);
            return;
        }

        getCodeView.starRun();

        // 发送获取短信验证码请求
        if (sendCodeTask != null) {
            sendCodeTask.cancelTask();
        }
        sendCodeTask = new PhoneCodePresenter(activity);
        sendCodeTask.requestPhoneCode(phone, sendCodeCallback);
    }

    /**
     * Clears the four click listeners that initListener set.
     */
    @Override
    public void onBeforeDismiss() {
        backButton.setOnClickListener(null);
        getCodeView.setOnClickListener(null);
        commitButton.setOnClickListener(null);
        servicePhoneView.setOnClickListener(null);
    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(this);
        getCodeView.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        servicePhoneView.setOnClickListener(this);
    }

    /**
     * A cancel takes the same path as the back arrow: the dialog closes through the manager and
     * login with the stored account starts.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        DialogManager2.getInstance().dismissFindPwdDialog();
        UserSession.loginWithStoredAccount(activity);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == backButton.getId()) {
            DialogManager2.getInstance().dismissFindPwdDialog();
            UserSession.loginWithStoredAccount(activity);
        } else if (id == getCodeView.getId()) {
            requestCode(phoneEdit.getText().toString());
        } else if (id == commitButton.getId()) {
            next();
        } else if (id == servicePhoneView.getId()) {
            // ACTION_DIAL opens the dialer with the number filled in, so view text 123 becomes
            // tel:123. If no app takes the intent, startActivity throws and the toast says the
            // phone cannot place calls.
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicePhoneView.getText().toString()));
                startActivity(intent);
            } catch (Exception e) {
                ToastUtils.show("当前手机无拨打电话功能", activity);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from ReflectResource rather than the given inflater, and initView must
        // run before anything touches the widget fields.
        contentView = ReflectResource.getInstance(activity).getLayoutView("tianmu_layout_dialog_find_pwd_by_phone");

        initView();
        initCallbacks();

        return contentView;
    }

    /**
     * Cancels a code request still running when the dialog is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sendCodeTask != null) {
            sendCodeTask.cancelTask();
        }
    }

    /**
     * Makes every close path, including system dismissal, go through dismissFindPwdDialog on the
     * manager.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        DialogManager2.getInstance().dismissFindPwdDialog();
    }
}
