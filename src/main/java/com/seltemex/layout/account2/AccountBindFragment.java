/*
 * Shows a form that binds a phone number to the signed-in account, or rebinds one that is already
 * bound, by first sending an SMS code and then submitting the phone and the code. onCreateView
 * builds the views and wires the listeners, then reads UserSession to choose the mode kept in
 * bindState and to fill in the phone field. onClick runs both requests. boundPhone is shared by
 * the two click paths and holds the real number whenever the field shows a masked one.
 */
package com.seltemex.layout.account2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.account.BindPhoneTask;
import com.seltemex.layout.account.PhoneCodePresenter;
import com.seltemex.layout.activity.UserCenter$TransPluginActivity;
import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.user.UserSession;
import com.seltemex.layout.util.NetworkUtils;
import com.seltemex.layout.util.ToastUtils;
import com.seltemex.layout.widget.TimeTextView;

/**
 * 账号绑定手机界面
 */

public class AccountBindFragment extends Fragment implements View.OnClickListener {
    private ImageView backButton;
    TextView commitButton;
    EditText phoneInput;
    EditText codeInput;
    TimeTextView getCodeButton;
    //关联自身布局对象
    private View mContentView;
    //绑定手机的方法实现类
    private BindPhoneTask bindTask;
    //短信验证码发送方法实现类
    private PhoneCodePresenter sendCodeTask;
    /**
     * Result handlers passed to BindPhoneTask and PhoneCodePresenter; initListener builds them
     * once and every later click reuses them.
     */
    private ActionCallBack bindCallback;
    private ActionCallBack sendCodeCallback;
    //已绑定手机号
    String boundPhone = null;
    private RelativeLayout titleBar;
    TextView titleText;
    //未绑定手机1，已绑定手机2
    int bindState;

    private RelativeLayout phoneLayout, codeLayout;
    /**
     * Marker placed inside the masked phone text; onClick treats any field text that contains it
     * as meaning the stored boundPhone.
     */
    private String maskSeparator = "^_^";

    public AccountBindFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = ReflectResource.getInstance(getActivity()).getLayoutView("tianmu_layout_fragment_account_bind");
        // initView must run first, because initListener and initData both use the widgets it looks
        // up by resource name.
        initView();
        initListener();
        initData();
        return mContentView;
    }

    private void initData() {
        UserInfo userInfo = UserSession.getUserInfo();
        // A stored phone that is non-null and not blank selects rebind mode (2); a null or blank
        // one selects fresh binding (1).
        if (userInfo.getBindingPhone() != null && userInfo.getBindingPhone().trim().length() > 0) {
            titleText.setText("手机换绑");
            bindState = 2;
            boundPhone = userInfo.getBindingPhone();
            // Shows the first three and last four characters with the marker between them, e.g.
            // 12345678901 becomes 123^_^8901. The field is then disabled so the masked text cannot
            // be edited.
            phoneInput.setText(boundPhone.substring(0, 3) + maskSeparator + boundPhone.substring(boundPhone.length() - 4, boundPhone.length()));
            phoneInput.setEnabled(false);
            commitButton.setText("下一步");
        } else {
            titleText.setText("手机绑定");
            bindState = 1;
            // boundPhone is cleared here because onClick fills it from the typed number only while
            // it is empty.
            phoneInput.setText("");
            boundPhone = null;
            commitButton.setText("确定");
        }
        codeInput.setText("");
    }

    private void initListener() {
        backButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        bindCallback = new BindPhoneCallback(this);
        sendCodeCallback = new EmptyActionCallback(this);
    }

    private void initView() {
        backButton = (ImageView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_iv_account_main_bind_back");
        titleText = (TextView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_tv_account_main_bind_title");
        titleBar = (RelativeLayout) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_rlay_account_main_bind_titlebody");
        phoneLayout = (RelativeLayout) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_rlay_account_main_bind_phonebody");
        phoneInput = (EditText) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_et_account_main_bind_phone");
        codeLayout = (RelativeLayout) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_rlay_account_main_bind_codebody");
        codeInput = (EditText) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_et_account_main_bind_code");
        getCodeButton = (TimeTextView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_ttv_account_main_bind_getcode");
        commitButton = (TextView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_tv_account_main_bind_commit");

        backButton.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_background_user_center_back"));
        titleBar.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_background_user_center_title"));
        getCodeButton.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_background_login_button_nomal"));
        phoneLayout.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_view_bg_radius_solid_ffffff_stroke_c2c2c2"));
        codeLayout.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_view_bg_radius_solid_ffffff_stroke_c2c2c2"));
        commitButton.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_background_login_button_nomal"));
        backButton.setImageDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_ic_back"));
    }

    @Override
    public void onClick(View view) {
        // Back asks the host activity to pop this child fragment; the cast requires the host to be
        // UserCenter$TransPluginActivity.
        if (view.getId() == backButton.getId()) {
            ((UserCenter$TransPluginActivity) getActivity()).goChildFragmentBack();
        } else if (view.getId() == commitButton.getId()) {
            String phone = phoneInput.getText().toString();
            // A masked field stands for the stored number, so the real number is what gets
            // validated and sent.
            if (phone.contains(maskSeparator)) {
                phone = boundPhone;
            }
            if (!NetworkUtils.isPhoneNumber(phone)) {
                ToastUtils.showToast("手机格式有误！", getActivity());
            } else {
                String code = codeInput.getText().toString();
                if (code == null || code.trim().length() == 0) {
                    ToastUtils.showToast("请输入验证码！", getActivity());
                    return;
                }
                //未记录已绑定手机时，使用输入的手机号
                if (boundPhone == null || boundPhone.trim().length() == 0) {
                    // boundPhone is replaced only while it is empty. Once a code request has set
                    // it, the commit sends that number even if the field was edited later.
                    boundPhone = phone;
                }
                // The task is created on the first submit and reused for later ones.
                if (bindTask == null) {
                    bindTask = new BindPhoneTask(getContext());
                }
                // Rebind mode sends "1" and fresh binding sends "0" as the third argument; any
                // other bindState value sends no request at all.
                if (bindState == 1) {
                    bindTask.submitBindPhone(boundPhone, code, "0", bindCallback);
                } else if (bindState == 2) {
                    bindTask.submitBindPhone(boundPhone, code, "1", bindCallback);
                }
            }
        } else if (view.getId() == getCodeButton.getId()) {
            String phone = phoneInput.getText().toString();
            if (phone.contains(maskSeparator)) {
                phone = boundPhone;
            }
            if (!NetworkUtils.isPhoneNumber(phone)) {
                ToastUtils.showToast("手机格式有误！", getActivity());
            } else {
                //更改已绑定手机
                boundPhone = phone;
                if (sendCodeTask == null) {
                    sendCodeTask = new PhoneCodePresenter(getContext());
                }
                // The code request also stores the number in boundPhone, so the later commit sends
                // the same phone the code went to; the button's countdown starts right after the
                // request.
                sendCodeTask.requestPhoneCode(boundPhone, sendCodeCallback);
                //开始倒计时
                getCodeButton.starRun();
            }
        }
    }
}
