/*
 * A Gson TypeToken subclass that captures ResultWrapper<MessageInfoBean> as a runtime Type for the
 * message-detail request. It also keeps a reference to the MessageDetailCallBack that created it.
 */
package com.seltemex.layout.account;

import com.google.gson.reflect.TypeToken;
import com.seltemex.layout.bean.MessageInfoBean;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

class MessageDetailTypeToken extends TypeToken<ResultWrapper<MessageInfoBean>> {
    final MessageDetailCallBack callBack;

    MessageDetailTypeToken(MessageDetailCallBack paramCity) {
        this.callBack = paramCity;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
