/*
 * Run for a TopContentTask. doInBackground fetches the user's info as a ResultWrapper<UserInfo>.
 * When the state is "1", onResponse updates PointCallbackManager's visibility flags from the data
 * and passes the data to owner.callback with code 1. Any other outcome shows the message as a
 * toast, or a fixed load-failed text when it is empty, and sends code 2 with null.
 */
package com.seltemex.layout.account;

import android.text.TextUtils;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.seltemex.layout.control.PointCallbackManager;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

class UserInfoRequest implements RequestCallBack {
    final TopContentTask owner;

    UserInfoRequest(TopContentTask topContentTask) {
        this.owner = topContentTask;
        // never true; keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public Object doInBackground() throws ErrorCodeException {
        Object resultWrapper = null;

        try {
            // UserInfoTypeToken supplies the generic type used to parse the response.
            resultWrapper = ApiClient.fetchUserInfo(new UserInfoTypeToken(this).getType());
            return resultWrapper;
        } catch (Exception e) {
            // The stack trace is printed, then the exception is replaced by an ErrorCodeException
            // with a fixed load-failed text.
            e.printStackTrace();
            throw new ErrorCodeException("数据加载失败");
        }
    }

    public void onPreExecute() {
    }

    public void onResponse(int code, String message, Object result) {
        if(code == 1) {
            ResultWrapper _info = (ResultWrapper)result;
            if(_info != null && _info.getState().equals("1")) {
                if(_info.getData() != null) {
                    // Each flag is true only when its field equals "1"; for example, hasGift "1",
                    // hasActivity "0" and hasMessage "1" give true, false and true.
                    PointCallbackManager.getInstance().updateVisibility(((UserInfo)_info.getData()).getHasGift().equals("1"), ((UserInfo)_info.getData()).getHasActivity().equals("1"), ((UserInfo)_info.getData()).getHasMessage().equals("1"));
                }

                // The callback still receives code 1 when the data is null; only the visibility
                // update is skipped.
                if(this.owner.callback != null) {
                    this.owner.callback.onActionResult(1, _info.getData());
                }
            } else {
                if(TextUtils.isEmpty(message)) {
                    ToastUtils.show(this.owner.mContext, "(示例)数据加载失败， 请重试！", 0);
                } else {
                    ToastUtils.show(this.owner.mContext, message, 0);
                }

                if(this.owner.callback != null) {
                    this.owner.callback.onActionResult(2, (Object)null);
                }
            }
        } else {
            if(TextUtils.isEmpty(message)) {
                ToastUtils.show(this.owner.mContext, "(示例)数据加载失败， 请重试！", 0);
            } else {
                ToastUtils.show(this.owner.mContext, message, 0);
            }

            if(this.owner.callback != null) {
                this.owner.callback.onActionResult(2, (Object)null);
            }
        }
    }
}
