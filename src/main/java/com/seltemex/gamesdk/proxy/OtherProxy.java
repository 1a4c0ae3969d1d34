/*
 * Single proxy, created on first use, over an IOther component built by init. It forwards the exit
 * request and reads the game id, SDK versions, user name and token from the component. Before
 * init, exit does nothing and every getter returns null, so callers must handle null.
 */
package com.seltemex.gamesdk.proxy;

import android.content.Context;

import com.seltemex.gamesdk.callback.TMExitCallBack;
import com.seltemex.gamesdk.face.IOther;
import com.seltemex.gamesdk.manager.ComponentFactory2;
import com.ylwl.fixpatch.AntilazyLoad;
import com.seltemex.gamesdk.constants.TMConstants;

public class OtherProxy {
    private IOther other;
    private static OtherProxy instance;

    public OtherProxy() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public static OtherProxy getInstance() {
        if (instance == null) {
            instance = new OtherProxy();
        }
        return instance;
    }

    public void exit(Context context, TMExitCallBack exitCallBack) {
        if (other != null) {
            // The exit callback is never invoked while other is null.
            other.exit(context, exitCallBack);
        }
    }

    public void init() {
        other = (IOther) ComponentFactory2.getInstance().createComponent(TMConstants.TYPE_OTHER);
    }

    public String getGameId() {
        return other == null ? null : other.getGameId();
    }

    public String getSDKVersion() {
        return other == null ? null : other.getSDKVersion();
    }

    public String getFixSDKVersion() {
        return other == null ? null : other.getFixSDKVersion();
    }


    public String getUserName() {
        return other == null ? null : other.getUserName();
    }

    public String getToken() {
        return other == null ? null : other.getToken();
    }
}
