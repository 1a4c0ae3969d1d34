/*
 * Holds a single notice URL. There is no setter, so the field is filled only by reflection.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 登录后的公告，url为空表示没有公告
 */
public class NoticeInfo {
    private String url;

    public NoticeInfo() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public String getUrl() {
        return url;
    }
}
