/*
 * Holds one hot-update control and one forced-update control. Each new request first cancels the
 * previous control's task through cancelTask, then creates a fresh control bound to the given
 * context and starts the check on it.
 */
package com.seltemex.gamesdk.manager;

import android.content.Context;

import com.seltemex.gamesdk.callback.TMActionCallBack;
import com.seltemex.gamesdk.control.UpdataApkControl;
import com.seltemex.gamesdk.control.UpdataPatchControl;

public class ControlManager {

    private static ControlManager mControlManager;
    private UpdataPatchControl updataPatchControl;
    private UpdataApkControl updataApkControl;

    public static ControlManager getInstance() {
        if (mControlManager == null) {
            mControlManager = new ControlManager();
        }
        return mControlManager;
    }

    private ControlManager() {
    }

    /**
     * 检测热更新
     *
     * @param callBack
     * @param superVersion 当前消耗版本
     * @param jarVersion   当前SdkjarPrivate版本
     * @param uSuperVersion 当前U消耗版本
     * @param uJarVersion   当前USdkjarPrivate版本
     */
    public void updataPatch(Context context, TMActionCallBack callBack, String superVersion, String jarVersion, String uSuperVersion, String uJarVersion, String deepChannel) {
        // The old control is cancelled before its field is overwritten, because afterwards nothing
        // here would still reference it.
        if (updataPatchControl != null) {
            updataPatchControl.cancelTask();
        }
        updataPatchControl = new UpdataPatchControl(context);
        updataPatchControl.updataPatch(callBack, superVersion, jarVersion, uSuperVersion, uJarVersion, deepChannel);
    }

    /**
     * 检测强制更新
     *
     * @param version     当前版本
     * @param callBack
     * @param channel     渠道
     */
    public void updataApk(Context context, TMActionCallBack callBack, String version, String channel) {
        if (updataApkControl != null) {
            updataApkControl.cancelTask();
        }
        updataApkControl = new UpdataApkControl(context);
        // The forced-update control's check starts through its updataPatch method and takes only
        // version and channel.
        updataApkControl.updataPatch(callBack, version, channel);
    }
}
