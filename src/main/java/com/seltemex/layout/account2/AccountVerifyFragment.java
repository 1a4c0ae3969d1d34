/*
 * Shows a real-name verification form with a name field and an ID number field, prefilled from the
 * session's stored verification data. onCreateView inflates the layout through ReflectResource,
 * then binds widgets, wires listeners and fills data in that order, since each later step uses
 * widgets the earlier one looked up. Submitting validates both fields and sends them through
 * AuthTask, whose result goes to AccountVerifyCallback. A stored ID number is shown masked, and
 * the full value is kept in identityCard so an untouched masked field can still be submitted.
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
import com.seltemex.layout.account.AuthTask;
import com.seltemex.layout.activity.UserCenter$TransPluginActivity;
import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.NetworkUtils;
import com.seltemex.layout.util.ToastUtils;
import com.seltemex.layout.user.UserSession;
import com.ylwl.fixpatch.AntilazyLoad;

public class AccountVerifyFragment extends Fragment implements View.OnClickListener{

    private View mContentView;

    private ActionCallBack verifyCallback;
    private AuthTask verifyRequest;

    private ImageView backButton;
    private RelativeLayout titleLayout;
    private EditText nameInput;
    private EditText numberInput;
    private RelativeLayout nameLayout;
    private RelativeLayout numberLayout;
    private TextView commitButton;

    /**
     * Full ID number from the stored verification data. It stays null until fillVerifiedData finds
     * one, and it is substituted for the masked text on submit.
     */
    private String identityCard=null;
    /**
     * Marker placed between the shown prefix and suffix of a stored ID number. onClick treats any
     * input still containing it as the unchanged stored number.
     */
    private String maskSeparator="(๑˙ー˙๑)";

    public AccountVerifyFragment(){
        // 从不执行，仅引用 AntilazyLoad 类
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * Prefills only when the stored ID number is longer than 15 characters, which also keeps both
     * substrings in range. Example: an 18-character number shows its first 6 characters, the
     * marker, then its last 4.
     */
    private void fillVerifiedData(){
        UserInfo userInfo= UserSession.getUserInfo();
        if(userInfo.getVerifiedData()!=null&&userInfo.getVerifiedData().getIdentityCard().length()>15){
            nameInput.setText(userInfo.getVerifiedData().getRealName());
            identityCard=userInfo.getVerifiedData().getIdentityCard();
            numberInput.setText(identityCard.substring(0,6)+maskSeparator
                            +identityCard.substring(identityCard.length()-4,identityCard.length()));
        }
    }

    private void initListener(){
        backButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        // One callback instance is created here and reused for every submit.
        verifyCallback =new AccountVerifyCallback(this);
    }

    /**
     * Widgets are found by resource name through ReflectResource, so each name must exist in the
     * layout that onCreateView loaded.
     */
    private void initView(){

        backButton= (ImageView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_iv_account_main_verify_back");
        titleLayout= (RelativeLayout)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_rlay_account_main_verify_titlebody");
        nameLayout= (RelativeLayout)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_rlay_account_main_verify_namebody");
        numberLayout= (RelativeLayout)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_rlay_account_main_verify_numbody");
        nameInput= (EditText)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_et_account_main_verify_name");
        numberInput= (EditText)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_et_account_main_verify_num");
        commitButton= (TextView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_tv_account_main_verify_commit");

        backButton.setBackgroundDrawable(ReflectResource.getInstance(getContext())
                .getDrawable("tianmu_drawable_background_user_center_back"));
        titleLayout.setBackgroundDrawable(ReflectResource.getInstance(getContext())
                .getDrawable("tianmu_drawable_background_user_center_title"));
        nameLayout.setBackgroundDrawable(ReflectResource.getInstance(getContext())
            .getDrawable("tianmu_drawable_view_bg_radius_solid_ffffff_stroke_c2c2c2"));
        numberLayout.setBackgroundDrawable(ReflectResource.getInstance(getContext())
                .getDrawable("tianmu_drawable_view_bg_radius_solid_ffffff_stroke_c2c2c2"));
        commitButton.setBackgroundDrawable(ReflectResource.getInstance(getContext())
                .getDrawable("tianmu_drawable_background_login_button_nomal"));

        backButton.setImageDrawable(ReflectResource.getInstance(getContext()).
                getDrawable("tianmu_drawable_ic_back"));
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==backButton.getId()){
            ((UserCenter$TransPluginActivity)getActivity()).goChildFragmentBack();
        }else if(view.getId()==commitButton.getId()){
            String name= nameInput.getText().toString();
            String number=numberInput.getText().toString();
            // While the marker is present, the user has not retyped the number, so the stored full
            // value replaces the masked text. Any edit that leaves the marker in place is replaced
            // the same way.
            if(number.contains(maskSeparator)){
                number=identityCard;
            }
            // The name is checked before the number, so only the first failing field is reported.
            if(!NetworkUtils.isValidName(name)){
                ToastUtils.showToast("姓名格式有误！",getActivity());
            }else if(!NetworkUtils.isValidIdCard(number)){
                ToastUtils.showToast("身份证格式有误！",getActivity());
            }else {
                // A new AuthTask is created for each submit that passes both checks.
                verifyRequest=new AuthTask(getContext());
                verifyRequest.authenticate(verifyCallback,name,number);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance){
        mContentView= ReflectResource.getInstance(getActivity()).getLayoutView("tianmu_layout_fragment_account_verify");
        initView();
        initListener();
        fillVerifiedData();
        return mContentView;
    }

}
