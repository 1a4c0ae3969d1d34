/*
 * Mutable string-to-string settings map; values are read with getString, and contains tells
 * whether a key is present.
 */
package com.seltemex.gamesdk.model;

import java.util.HashMap;
import java.util.Map;

/**
 * assets/seltemex_config.info 的键值，值都按字符串保存（JSONHelper 把布尔、数字转成文本）
 */
public class SDKConfigData {
    private Map<String, String> configs = new HashMap<>();

    /**
     * Replaces the whole map rather than merging into it, and keeps the caller's map itself, so
     * later changes the caller makes to that map show up here.
     */
    public void setConfigs(Map<String, String> configs) {
        this.configs = configs;
    }

    public boolean contains(String key) {
        return configs.containsKey(key);
    }

    public String getString(String key) {
        // Returns null both for a missing key and for a stored null, so use contains to tell the
        // two apart.
        return configs.get(key);
    }

    public void remove(String key) {
        configs.remove(key);
    }

    public void put(String key, String value) {
        configs.put(key, value);
    }
}
