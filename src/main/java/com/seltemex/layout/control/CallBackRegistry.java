/*
 * Holds one slot for each of six callback types, written by the setters, read by the getters and
 * cleared together by reset. The registry is a single instance built lazily by getInstance, so a
 * callback set through one getInstance() result is seen through every other. Setting a type again
 * replaces the earlier callback rather than adding a second one.
 */
package com.seltemex.layout.control;

import com.seltemex.layout.callback.AuthCallBack;
import com.seltemex.layout.callback.ExitCallBack;
import com.seltemex.layout.callback.LoginCallBack;
import com.seltemex.layout.callback.LogoutAccountCallBack;
import com.seltemex.layout.callback.PayCallBack;
import com.seltemex.layout.callback.RegisterCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

public class CallBackRegistry {

    private static CallBackRegistry instance;
    private AuthCallBack authCallBack;
    private RegisterCallBack registerCallBack;
    private LoginCallBack loginCallBack;
    private LogoutAccountCallBack logoutAccountCallBack;
    private ExitCallBack exitCallBack;
    private PayCallBack payCallBack;

    private CallBackRegistry() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public static CallBackRegistry getInstance() {
        // Built on first use and returned unchanged on every later call.
        if (instance == null) {
            instance = new CallBackRegistry();
        }
        return instance;
    }

    /**
     * Passing null clears just this one slot, while reset clears all six.
     */
    public void setAuthCallBack(AuthCallBack authCallBack) {
        this.authCallBack = authCallBack;
    }

    public void setExitCallBack(ExitCallBack exitCallBack) {
        this.exitCallBack = exitCallBack;
    }

    public void setLoginCallBack(LoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    public void setLogoutAccountCallBack(LogoutAccountCallBack accountCallBack) {
        this.logoutAccountCallBack = accountCallBack;
    }

    public void setPayCallBack(PayCallBack payCallBack) {
        this.payCallBack = payCallBack;
    }

    public void setRegisterCallBack(RegisterCallBack registerCallBack) {
        this.registerCallBack = registerCallBack;
    }

    /**
     * Each getter returns null before its matching setter runs or after reset, so callers get null
     * rather than an exception.
     */
    public LoginCallBack getLoginCallBack() {
        return loginCallBack;
    }

    public RegisterCallBack getRegisterCallBack() {
        return registerCallBack;
    }

    public LogoutAccountCallBack getLogoutAccountCallBack() {
        return logoutAccountCallBack;
    }

    public ExitCallBack getExitCallBack() {
        return exitCallBack;
    }

    public PayCallBack getPayCallBack() {
        return payCallBack;
    }

    public AuthCallBack getAuthCallBack() {
        return authCallBack;
    }

    /**
     * After this call every getter returns null until its setter is called again.
     */
    public void reset() {
        authCallBack = null;
        loginCallBack = null;
        registerCallBack = null;
        logoutAccountCallBack = null;
        exitCallBack = null;
        payCallBack = null;
    }
}
