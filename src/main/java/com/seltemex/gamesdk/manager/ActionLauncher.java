/*
 * Lazily created singleton that starts basic and extended actions through helper objects, keeping
 * at most one live helper of each kind. Starting an action releases the previous helper of that
 * kind, then builds a new one and launches it with the caller's callback and parameters.
 */
package com.seltemex.gamesdk.manager;

import android.content.Context;

import com.seltemex.gamesdk.callback.TMActionCallBack;
import com.seltemex.gamesdk.helper.BasicActionLauncher;
import com.seltemex.gamesdk.helper.ExtendedActionLauncher;
import com.ylwl.fixpatch.AntilazyLoad;

public class ActionLauncher {

    private static ActionLauncher instance;
    private ExtendedActionLauncher extendedHelper;
    private BasicActionLauncher basicHelper;

    private ActionLauncher() {
        // never runs; only references AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public static ActionLauncher getInstance() {
        if (instance == null) {
            instance = new ActionLauncher();
        }
        return instance;
    }

    public void startBasicAction(Context context, TMActionCallBack tmActionCallBack, String tag, String type) {
        // Releasing first means a new call replaces any basic action still held;
        // startExtendedAction follows the same order for its own helper.
        if (basicHelper != null) {
            basicHelper.release();
        }
        basicHelper = new BasicActionLauncher(context);
        basicHelper.launch(tmActionCallBack,tag,type);
    }

    public void startExtendedAction(Context context, TMActionCallBack tmActionCallBack, String time, String status, String price, String level, String role) {
        if (extendedHelper != null) {
            extendedHelper.release();
        }
        extendedHelper = new ExtendedActionLauncher(context);
        extendedHelper.launch(tmActionCallBack,time,status,price,level,role);
    }

}
