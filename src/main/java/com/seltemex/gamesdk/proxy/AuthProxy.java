/*
 * Single proxy, created on first use, that runs authorization through an IAuth component built by
 * init. startAuth saves the caller's callback in InitCallBackHolder. It then asks ControlManager
 * to check for an app update, passing the app version and deep channel, and afterwards runs auth.
 * Auth results are relayed to whatever callback the holder has at that moment. With no component,
 * or with a channel other than TMSDK, authorization fails at once.
 */
package com.seltemex.gamesdk.proxy;

import android.content.Context;

import com.seltemex.gamesdk.api.TMSDK;
import com.seltemex.gamesdk.callback.TMActionCallBack;
import com.seltemex.gamesdk.callback.TMInitCallBack;
import com.seltemex.gamesdk.face.IAuth;
import com.seltemex.gamesdk.manager.ComponentFactory2;
import com.seltemex.gamesdk.manager.ControlManager;
import com.seltemex.gamesdk.manager.InitCallBackHolder;
import com.ylwl.fixpatch.AntilazyLoad;
import com.seltemex.gamesdk.constants.TMConstants;

public class AuthProxy {
    private IAuth auth;
    private static AuthProxy instance;

    public AuthProxy() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public static AuthProxy getInstance() {
        if (instance == null) {
            instance = new AuthProxy();
        }
        return instance;
    }

    public void startAuth(final Context context, final TMInitCallBack back) {
        if (auth == null) {
            // Before init the caller's callback is called directly and the holder is left
            // unchanged.
            back.onAuthFailed();
        } else {
            // Stored before the update check, so a later startAuth call replaces the callback that
            // receives this run's result.
            InitCallBackHolder.getInstance().setInitCallBack(back);
            if (TMSDK.getNextChannel().equals("TMSDK")) {
                ControlManager.getInstance().updataApk(context, new TMActionCallBack() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(AntilazyLoad.class);
                        }
                    }

                    @Override
                    public void onActionResult(int resultCode, Object o) {
                        TMInitCallBack authCallBack = new TMInitCallBack() {
                            {
                                if (Boolean.FALSE) {
                                    System.out.println(AntilazyLoad.class);
                                }
                            }

                            @Override
                            public void onAuthFailed() {
                                InitCallBackHolder.getInstance().getInitCallBack().onAuthFailed();
                            }

                            @Override
                            public void onAuthSuccess() {
                                InitCallBackHolder.getInstance().getInitCallBack().onAuthSuccess();
                            }
                        };
                        auth.auth(context, authCallBack);
                    }
                }, TMSDK.getAppVersion(), TMSDK.getDeepChannel());
            } else {
                // The failure goes through the holder, which was just set to back.
                InitCallBackHolder.getInstance().getInitCallBack().onAuthFailed();
            }
        }
    }

    public void init() {
        auth = (IAuth) ComponentFactory2.getInstance().createComponent(TMConstants.TYPE_AUTH);
    }

    public boolean isAuthed() {
        // False until init has produced a component.
        return auth == null ? false : auth.isAuthed();
    }
}
