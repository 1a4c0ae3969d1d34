/*
 * Describes one gift owned by the user as a set of String fields with getters and setters. Because
 * it extends the raw ResultWrapper, it also inherits the error code, state, message strings and
 * untyped data field of a result. One instance can therefore carry both the gift details and a
 * result status.
 */
package com.seltemex.layout.bean;

import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * ResultWrapper is used without a type argument, so the inherited getData returns Object here.
 */
public class UserOwnGift extends ResultWrapper {

    /**
     * Every field is a String and stays null until its setter runs. Nothing here parses, checks or
     * converts any value, including the ones that look like times or keys.
     */
    private String game_log;
    private String gift_content;
    private String gift_etime;
    private String gift_game;
    private String gift_get;
    private String gift_get_time;
    private String gift_id;
    private String gift_key;
    private String gift_name;

    public UserOwnGift() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public String getGame_log() {
        return game_log;
    }

    public String getGift_content() {
        return gift_content;
    }

    public String getGift_etime() {
        return gift_etime;
    }

    public String getGift_game() {
        return gift_game;
    }

    public String getGift_get() {
        return gift_get;
    }

    public String getGift_get_time() {
        return gift_get_time;
    }

    public String getGift_id() {
        return gift_id;
    }

    public String getGift_key() {
        return gift_key;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGame_log(String game_log) {
        this.game_log = game_log;
    }

    public void setGift_content(String gift_content) {
        this.gift_content = gift_content;
    }

    public void setGift_etime(String gift_etime) {
        this.gift_etime = gift_etime;
    }

    public void setGift_game(String gift_game) {
        this.gift_game = gift_game;
    }

    public void setGift_get(String gift_get) {
        this.gift_get = gift_get;
    }

    public void setGift_get_time(String gift_get_time) {
        this.gift_get_time = gift_get_time;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public void setGift_key(String gift_key) {
        this.gift_key = gift_key;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }
}
