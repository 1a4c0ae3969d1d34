/*
 * A Gson TypeToken subclass that captures ResultWrapper<MessageDataBean> as a runtime Type for the
 * message-list request. It also keeps a reference to the callback that created it.
 */
package com.seltemex.layout.account;

import com.google.gson.reflect.TypeToken;
import com.seltemex.layout.bean.MessageDataBean;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

class MessageListTypeToken extends TypeToken<ResultWrapper<MessageDataBean>> {
    final MessageListCallBack callBack;

    MessageListTypeToken(MessageListCallBack paramCity) {
        this.callBack = paramCity;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
