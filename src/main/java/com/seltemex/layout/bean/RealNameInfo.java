/*
 * Holds a real name and an identity card number as strings, readable only through getters; nothing
 * here checks their format.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 实名认证信息
 */
public class RealNameInfo {
    private String realName;
    private String identityCard;

    public RealNameInfo() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public String getRealName() {
        return realName;
    }

    public String getIdentityCard() {
        return identityCard;
    }
}
