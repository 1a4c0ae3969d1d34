/*
 * Applies the result of a phone bind or unbind request to AccountBindFragment, reading and writing
 * its package-visible fields directly. Only resultCode 1 counts as success; any other code leaves
 * the screen untouched. On success, the fragment's bindState picks the branch. With 1, a bind has
 * finished, so the user info is refreshed and the child fragment is popped. With 2, an unbind has
 * finished, so the form is reset to bind mode.
 */
package com.seltemex.layout.account2;

import com.seltemex.layout.activity.UserCenter$TransPluginActivity;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.CallbackManager;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

class BindPhoneCallback implements ActionCallBack {
   final AccountBindFragment fragment;

   BindPhoneCallback(AccountBindFragment fragment) {
      this.fragment = fragment;
      if (Boolean.FALSE) {
         System.out.println(AntilazyLoad.class);
      }
   }

   public void onActionResult(int resultCode, Object data) {
      if(resultCode == 1) {
         if(this.fragment.bindState == 1) {
            // The update callback may not be registered in CallbackManager; the null check lets
            // the toast and navigation still run without it.
            if(CallbackManager.getInstance().getUpdateUserMsgCallback() != null) {
               CallbackManager.getInstance().getUpdateUserMsgCallback().refreshView(null);
            }

            ToastUtils.showToast("绑定成功！", this.fragment.getActivity());
            ((UserCenter$TransPluginActivity)this.fragment.getActivity()).goChildFragmentBack();
         } else if(this.fragment.bindState == 2) {
            if(CallbackManager.getInstance().getUpdateUserMsgCallback() != null) {
               CallbackManager.getInstance().getUpdateUserMsgCallback().refreshView(null);
            }

            this.fragment.titleText.setText("手机绑定");
            // From here on, the next successful result on this form is handled as a bind.
            this.fragment.bindState = 1;
            this.fragment.boundPhone = null;
            this.fragment.getCodeButton.stopRun();
            this.fragment.getCodeButton.setText("验证码");
            this.fragment.phoneInput.setText("");
            this.fragment.codeInput.setText("");
            this.fragment.commitButton.setText("确定");
            ToastUtils.showToast("解绑成功！", this.fragment.getActivity());
         }

         // Runs on every success, including a bindState other than 1 or 2, so the phone field is
         // re-enabled even when neither branch matched.
         this.fragment.phoneInput.setEnabled(true);
      }

   }
}
