/*
 * Holds one support contact entry of title, content and type code. It has no setters, so the
 * fields can only be filled by reflection, as JSONHelper does.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 客服联系方式，type："1"QQ "2"电话
 */
public class CusContactWay {
    private String title;
    private String content;
    private String type;

    public CusContactWay() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }
}
