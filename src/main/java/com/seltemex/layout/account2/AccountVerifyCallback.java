/*
 * Handles the result of an identity verification request for AccountVerifyFragment. On status 1 it
 * asks the registered user-info callback to refresh, then toasts success and pops the child
 * fragment. Any other status shows data as a String message.
 */
package com.seltemex.layout.account2;

import com.seltemex.layout.activity.UserCenter$TransPluginActivity;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.CallbackManager;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

class AccountVerifyCallback implements ActionCallBack {


    final AccountVerifyFragment accountFragment;


    AccountVerifyCallback(AccountVerifyFragment accountFragment){
        this.accountFragment=accountFragment;
        // 从不执行，仅引用 AntilazyLoad 类
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onActionResult(int resultStatus, Object data) {
        if(resultStatus== 1){

            if(CallbackManager.getInstance().getUpdateUserMsgCallback()!=null)
                CallbackManager.getInstance().getUpdateUserMsgCallback().refreshView(null);

            // Stops after the refresh when the fragment is detached, because both the toast and
            // the back navigation need the activity.
            if (accountFragment.getActivity() == null)
                return;
            ToastUtils.showToast("认证成功！",accountFragment.getActivity());
            ((UserCenter$TransPluginActivity)accountFragment.getActivity()).goChildFragmentBack();
        }else {
            ToastUtils.showToast((String)data,accountFragment.getActivity());
        }
    }
}
