/*
 * Holds a single permission string, readable only through its getter.
 */
package com.seltemex.gamesdk.model;

/**
 * assets/seltemex_permission.info 的一项
 */
public class PermissionInfo {
    private String permission;

    public String getPermission() {
        return permission;
    }
}
