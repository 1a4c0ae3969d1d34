/*
 * Pairs a username with a selection flag that is held as a String.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

public class UserName {

    private String username;
    /**
     * Holds "0" until setIsSelect is called. Any String is accepted without a check.
     */
    private String isSelect="0";

    public UserName() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public String getIsSelect() {
        return isSelect;
    }

    public String getUsername() {
        return username;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
