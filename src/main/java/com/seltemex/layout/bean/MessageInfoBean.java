/*
 * Holds one notification as four text fields and four ints with plain accessors; Serializable so
 * it can travel inside MessageDataBean.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

import java.io.Serializable;

/**
 * 消息通知
 */
public class MessageInfoBean implements Serializable{
    private String content;
    private String title;
    private String h5link;
    /**
     * effect_time is kept as a string with no parsing, so its format is whatever the caller set.
     */
    private String effect_time;
    private int id;
    /**
     * type, is_no_view and game_id are raw ints; no allowed values are defined or checked here,
     * and each reads 0 until set.
     */
    private int type;
    /**
     * getIs_no_view returns the int itself, not a boolean, so callers compare it against a number.
     */
    private int is_no_view;
    private int game_id;


    public MessageInfoBean() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getH5link() {
        return h5link;
    }

    public void setH5link(String h5link) {
        this.h5link = h5link;
    }

    public String getEffect_time() {
        return effect_time;
    }

    public void setEffect_time(String effect_time) {
        this.effect_time = effect_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIs_no_view() {
        return is_no_view;
    }

    public void setIs_no_view(int is_no_view) {
        this.is_no_view = is_no_view;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }
}
