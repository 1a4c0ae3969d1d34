/*
 * Read-only pair of a module type number, 1 to 6 as the face interfaces label themselves, and the
 * class name in plugnName.
 */
package com.seltemex.gamesdk.model;

/**
 * assets/seltemex_module.info 的一项：模块类型及其实现类
 */
public class PluginConfig {
    private int type;
    private String plugnName;

    public int getType() {
        return type;
    }

    public String getPlugnName() {
        return plugnName;
    }
}
