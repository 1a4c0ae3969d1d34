/*
 * Receives the final outcome of a Permissioner run: success or failure.
 */
package com.raldanor.permission;

/**
 * 权限申请结果回调
 */
public interface PUDOnRequestPermissionsResultCallback {
    void onSuccess();

    void onFail();
}
