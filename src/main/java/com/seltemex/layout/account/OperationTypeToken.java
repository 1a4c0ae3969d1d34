/*
 * A Gson TypeToken subclass that captures ResultWrapper<String> as a runtime Type for
 * OperationCallBack's request. It also keeps a reference to that callback.
 */
package com.seltemex.layout.account;

import com.google.gson.reflect.TypeToken;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

class OperationTypeToken extends TypeToken<ResultWrapper<String>> {

    final OperationCallBack callBack;

    OperationTypeToken(OperationCallBack paramCity) {
        this.callBack = paramCity;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
