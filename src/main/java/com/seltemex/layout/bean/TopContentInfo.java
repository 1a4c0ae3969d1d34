/*
 * Holds pinned notice text and a long id. The id stays 0 when it is unset, and per the class
 * comment that means no detail view.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 置顶公告（跑马灯），id大于0时可点开消息详情
 */
public class TopContentInfo {
    private long id;
    private String topContent;

    public TopContentInfo() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public long getId() {
        return id;
    }

    public String getTopContent() {
        return topContent;
    }
}
