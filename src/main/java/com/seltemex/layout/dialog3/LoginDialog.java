/*
 * Provides a login form with account and password fields, clear buttons, a drop-down of saved
 * accounts, an auto-login checkbox and links that hand over to other dialogs through
 * DialogManager2. onCreateView loads the layout by name; initView then binds the widgets and
 * initData fills the fields and the saved-account list. The dialog itself listens for clicks, list
 * items, checkbox changes and text changes. initListener attaches these listeners and
 * onBeforeDismiss detaches them. A valid submit closes this dialog and opens LoggingInDialog with
 * the trimmed credentials.
 */
package com.seltemex.layout.dialog3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.adapter.UserInfoAdapter;
import com.seltemex.layout.base.BaseAnimationDialog;
import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.control.CallBackRegistry;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.util.DisplayUtils;
import com.seltemex.layout.util.NetworkUtils;
import com.seltemex.layout.util.ToastUtils;
import com.seltemex.layout.user.PreferenceStore;
import com.seltemex.layout.user.UserInfoDao;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class LoginDialog extends BaseAnimationDialog implements
        TextWatcher, View.OnClickListener,
        AdapterView.OnItemClickListener,
        CompoundButton.OnCheckedChangeListener {

    private View contentView;
    private EditText accountEdit, passwordEdit;
    private ImageView selectAccountButton;
    private TextView findPwdText, registerTelText, registerOneText;
    private Button loginButton, backDoorButton;
    private LinearLayout loginLayout;
    private ImageView deleteAccountButton, deletePasswordButton;
    private CheckBox autoLoginBox;
    private View accountPaddingView;

    private View popupView;
    private ListView accountListView;
    private UserInfoAdapter accountAdapter;
    /**
     * Saved accounts loaded by initData. The same list backs accountAdapter, so the position in
     * onItemClick indexes it directly, and each entry's loginSelect flag marks its highlighted
     * row.
     */
    private ArrayList<UserInfo> userInfos;

    /**
     * Initial values from the constructor, copied into the EditTexts by initData. After that, the
     * EditTexts hold the live values.
     */
    private String account, password;
    /**
     * Package-private so that PopupHideListener can dismiss it. It stays null until the first
     * showAccountPopup.
     */
    PopupWindow popupWindow;

    /**
     * Only stores the credentials; no view exists until onCreateView.
     */
    public LoginDialog(Context context, String ac, String pwd) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        this.account = ac;
        this.password = pwd;
    }

    /**
     * Tells the registered login callback that the user gave up. Nothing is sent when no callback
     * is registered.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (CallBackRegistry.getInstance().getLoginCallBack() != null)
            CallBackRegistry.getInstance().getLoginCallBack().onLoginCancel();
    }

    /**
     * Both values are trimmed, so " user1 " is checked and submitted as "user1". A null or empty
     * message from NetworkUtils means the value is valid. The password is checked only after the
     * account passes, so at most one toast appears.
     */
    private void attemptLogin() {
        boolean result;
        String accountNum = accountEdit.getText().toString().trim();
        String errorMsg = NetworkUtils.checkAccount(accountNum);
        result = TextUtils.isEmpty(errorMsg);
        if (result) {
            String passwordStr = passwordEdit.getText().toString().trim();
            errorMsg = NetworkUtils.checkPassword(passwordStr);
            result = TextUtils.isEmpty(errorMsg);
            if (result) {
                // 校验通过，执行登录
                DialogManager2.getInstance().dismissLoginDialog();
                // false is the isBackDoor flag, so the switch button in LoggingInDialog leads back
                // to this normal login dialog with the same credentials.
                DialogManager2.getInstance().showLoggingInDialog(activity, accountNum, passwordStr, false);

            } else {
                ToastUtils.showToast(errorMsg, activity);
            }
        } else {
            ToastUtils.showToast(errorMsg, activity);
        }
    }

    /**
     * Builds the popup only once. Its width is loginLayout's width at the first call and its
     * height is 123 dp in pixels, so later layout changes do not resize it.
     */
    private void showAccountPopup() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView,
                    loginLayout.getWidth(), DisplayUtils.dip2px(activity, 123.0F), true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(ReflectResource.getInstance(activity).getDrawable("tianmu_drawable_background_transparent"));
            popupWindow.setFocusable(true);
        }

        // Marks only the saved entry whose account equals the field text exactly and clears all
        // others. With text "user2" and entries user1 and user2, only user2 is highlighted. An
        // empty field leaves the flags as they were.
        String account = accountEdit.getText().toString();//获得登陆框的账号
        if (!TextUtils.isEmpty(account)) {
            for (int i = 0; i < userInfos.size(); i++) {
                UserInfo userInfo = userInfos.get(i);
                if (userInfo.getAccount().equals(account)) {
                    userInfo.setLoginSelect(true);
                } else {
                    userInfo.setLoginSelect(false);
                }
            }
        }

        ((UserInfoAdapter) accountListView.getAdapter()).notifyDataSetChanged();
        // The show animation is attached before showAsDropDown, which places the popup 8 px below
        // loginLayout.
        Animation anim = ReflectResource.getInstance(activity).getAnim(activity, "tianmu_anim_pop_show");
        popupWindow.getContentView().setAnimation(anim);
        popupWindow.showAsDropDown(loginLayout, 0, 8);
        accountAdapter.notifyDataSetChanged();
    }

    /**
     * Plays the hide animation and leaves the dismiss to PopupHideListener at its end, so the
     * popup does not vanish at once. It does nothing if the popup was never created.
     */
    private void hideAccountPopup() {
        if (popupWindow != null) {
            Animation anim = ReflectResource.getInstance(activity).getAnim(activity, "tianmu_anim_pop_hide");
            anim.setAnimationListener(new PopupHideListener(this));
            popupWindow.getContentView().startAnimation(anim);
        }
    }

    /**
     * Needs initView first. TextUtils.isEmpty treats null like empty, so a null account hides the
     * clear button and its padding view.
     */
    private void initData() {
        accountEdit.setText(account);
        passwordEdit.setText(password);
        if (TextUtils.isEmpty(account)) {
            deleteAccountButton.setVisibility(View.INVISIBLE);
            accountPaddingView.setVisibility(View.INVISIBLE);
        } else {
            deleteAccountButton.setVisibility(View.VISIBLE);
            accountPaddingView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(password)) {
            deletePasswordButton.setVisibility(View.INVISIBLE);
        } else {
            deletePasswordButton.setVisibility(View.VISIBLE);
        }

        // The DAO is opened only for this query and closed right after it; from here on only the
        // in-memory list is used.
        UserInfoDao userInfoDao = new UserInfoDao(activity);
        userInfos = userInfoDao.queryAllUsers();
        userInfoDao.closeDatabases();

        // Preselects only the first saved entry matching the given account. No entry is touched
        // when the account is null or empty.
        if (account != null && !account.isEmpty()) {
            for (int i = 0; i < userInfos.size(); i++) {
                UserInfo info = userInfos.get(i);
                if (account.equals(info.getAccount())) {
                    info.setLoginSelect(true);
                    break;
                }
            }
        }

        accountAdapter = new UserInfoAdapter(activity, userInfos);
        accountListView.setAdapter(accountAdapter);
    }

    /**
     * Every widget is looked up by resource name through ReflectResource. The account list lives
     * in a separately loaded popup layout, not in contentView.
     */
    private void initView() {
        accountEdit = (EditText) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_loginaccount");
        passwordEdit = (EditText) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_loginpassword");
        selectAccountButton = (ImageView) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_btn_select");
        findPwdText = (TextView) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_tv_find_pwd");
        loginButton = (Button) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_login");
        registerTelText = (TextView) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_tv_register_tel");
        registerOneText = (TextView) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_tv_register_one");
        loginLayout = (LinearLayout) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_rl_login");
        deleteAccountButton = (ImageView) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_btn_delete_account");
        deletePasswordButton = (ImageView) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_btn_delete_passwd");
        autoLoginBox = (CheckBox) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_cb_login_auto");
        accountPaddingView = ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_view_account_padding");
        popupView = ReflectResource.getInstance(activity).getLayoutView("tianmu_layout_pop_options");
        accountListView = (ListView) ReflectResource.getInstance(activity).getWidgetView(popupView, "tianmu_id_list");
        backDoorButton = (Button) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_button_back_door");
        // Auto-login starts checked when no value has been stored yet.
        boolean autoLoginOption = PreferenceStore.getInstance(activity).loadBooleanKey(PreferenceStore.autoLoginKey, true);
        autoLoginBox.setChecked(autoLoginOption);
        NetworkUtils.initEditText(accountEdit);
        NetworkUtils.initEditText(passwordEdit);
    }

    /**
     * Exact mirror of initListener. Any listener added there must be removed here as well, or the
     * widgets keep a reference to this dialog after it closes.
     */
    @Override
    public void onBeforeDismiss() {
        selectAccountButton.setOnClickListener(null);
        findPwdText.setOnClickListener(null);
        loginButton.setOnClickListener(null);
        registerTelText.setOnClickListener(null);
        registerOneText.setOnClickListener(null);
        accountListView.setOnItemClickListener(null);
        backDoorButton.setOnClickListener(null);
        deleteAccountButton.setOnClickListener(null);
        deletePasswordButton.setOnClickListener(null);
        autoLoginBox.setOnCheckedChangeListener(null);
        accountEdit.removeTextChangedListener(this);
        passwordEdit.removeTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Registers this dialog as listener for every interaction. The one TextWatcher serves both
     * EditTexts.
     */
    @Override
    public void initListener() {
        selectAccountButton.setOnClickListener(this);
        findPwdText.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registerTelText.setOnClickListener(this);
        registerOneText.setOnClickListener(this);
        accountListView.setOnItemClickListener(this);
        backDoorButton.setOnClickListener(this);
        deleteAccountButton.setOnClickListener(this);
        deletePasswordButton.setOnClickListener(this);
        autoLoginBox.setOnCheckedChangeListener(this);
        accountEdit.addTextChangedListener(this);
        passwordEdit.addTextChangedListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Saves each toggle at once, under the same key that initView reads.
        PreferenceStore.getInstance(activity).saveBooleanKey(PreferenceStore.autoLoginKey, isChecked);
    }

    @Override
    public void onClick(View v) {
        // Dispatch works by comparing ids, so each widget needs a distinct id. Every branch that
        // opens another dialog first dismisses this one.
        int id = v.getId();
        if (id == selectAccountButton.getId()) {
            showAccountPopup();
        } else if (id == findPwdText.getId()) {
            DialogManager2.getInstance().dismissLoginDialog();
            DialogManager2.getInstance().showFindPwdDialog(activity);
        } else if (id == loginButton.getId()) {
            attemptLogin();
        } else if (id == registerTelText.getId()) {
            DialogManager2.getInstance().dismissLoginDialog();
            DialogManager2.getInstance().showPhoneRegisterDialog(activity, "", "");
        } else if (id == registerOneText.getId()) {
            DialogManager2.getInstance().dismissLoginDialog();
            DialogManager2.getInstance().showRegisterDialog(activity);
        } else if (id == deleteAccountButton.getId()) {
            // Clearing the text fires onTextChanged, which hides the clear button. The flags are
            // reset so the popup highlights no entry.
            accountEdit.setText("");
            for (int i = 0; i < userInfos.size(); i++) {
                UserInfo userInfo = userInfos.get(i);
                userInfo.setLoginSelect(false);
            }
        } else if (id == deletePasswordButton.getId()) {
            passwordEdit.setText("");
        } else if (id == backDoorButton.getId()) {
            DialogManager2.getInstance().dismissLoginDialog();
            DialogManager2.getInstance().showLoginBackdoorDialog(activity);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initView must come before initData, because initData writes into the widgets it binds.
        contentView = ReflectResource.getInstance(activity).getLayoutView("tianmu_layout_dialog_login");
        initView();
        initData();
        return contentView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Also reports the dismissal to DialogManager2, through the same call the click branches
        // use before opening another dialog.
        super.onDismiss(dialog);
        DialogManager2.getInstance().dismissLoginDialog();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The position indexes userInfos because the adapter was built on that list. Setting both
        // fields fires onTextChanged, which shows both clear buttons.
        UserInfo account = userInfos.get(position);
        accountEdit.setText(account.getAccount());
        passwordEdit.setText(account.getPassword());
        hideAccountPopup();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields are rechecked on every change, since one watcher serves both. INVISIBLE
        // keeps each button's space, so the fields do not shift as buttons appear.
        if (accountEdit.getText().toString().length() > 0) {
            deleteAccountButton.setVisibility(View.VISIBLE);
            accountPaddingView.setVisibility(View.VISIBLE);
        } else {
            deleteAccountButton.setVisibility(View.INVISIBLE);
            accountPaddingView.setVisibility(View.INVISIBLE);
        }
        if (passwordEdit.getText().toString().length() > 0) {
            deletePasswordButton.setVisibility(View.VISIBLE);
        } else {
            deletePasswordButton.setVisibility(View.INVISIBLE);
        }
    }
}
