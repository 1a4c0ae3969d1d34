/*
 * Adds a username string and a token string to ResultWrapper, each with a getter and no setter.
 */
package com.seltemex.layout.bean.response;

import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 聚合登录（Api/login）的返回
 */
public class DeepLoginResponse extends ResultWrapper {
    private String username;
    private String token;

    public DeepLoginResponse() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }
}
