package com.seltemex.layout.dialog3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seltemex.gamesdk.api.TMSDK;
import com.seltemex.start.AppHost;
import com.seltemex.start.PhoneTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Find password (login dialog "忘记密码": phone, SMS code, new password) through the screens, and its checks:
 * a bad field only shows a message and sends nothing. Each test runs in its own sandbox (the app keeps statics).
 */
public class FindPasswordScreenTest extends PhoneTest {
    private static final String PHONE = "13800000002";

    private static void typeSmsCode(AppHost phone, String getCodeId, String codeId) throws Exception {
        phone.perform("click " + getCodeId);
        phone.perform("wait 1");
        phone.perform("type " + codeId + " " + StandInServer.lastSmsCode(PHONE));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.findpassword")
    public void aNewPasswordSetByPhoneLogsIn() throws Exception {
        AppHost phone = loginDialog();
        // An account on the phone (auto login off, so the next login shows the login dialog), then logged out.
        phone.perform("check tianmu_id_cb_login_auto");
        phone.perform("click tianmu_id_tv_register_tel");
        phone.perform("type tianmu_id_et_label_phone " + PHONE);
        typeSmsCode(phone, "tianmu_id_getPhoneCode", "tianmu_id_et_phone_code");
        phone.perform("click tianmu_id_sendPhoneCode");
        phone.perform("type tianmu_id_loginpassword2 secret123");
        phone.perform("click tianmu_id_login2");
        phone.perform("wait 4");
        phone.perform("click tianmu_id_cancel");
        // The logout runs on the top activity's UI thread, and the wait after it lets the queued
        // work finish before isLogin is checked.
        phone.topActivity().runOnUiThread(TMSDK::logoutAccount);
        phone.perform("wait 1");
        assertFalse(TMSDK.isLogin());

        phone.perform("click tianmu_id_tv_find_pwd");
        phone.perform("type tianmu_id_et_find_passwd_tel " + PHONE);
        typeSmsCode(phone, "tianmu_id_et_find_passwd_get_code", "tianmu_id_et_find_passwd_code");
        phone.perform("type tianmu_id_et_find_passwd_passwd newpass456");
        phone.perform("click tianmu_id_et_find_passwd_commit");
        phone.perform("wait 1");
        assertTrue(ShadowToast.showedToast("密码修改成功"));
        // Back at the login dialog with the phone and the new password filled in.
        assertEquals(PHONE, text(phone, "tianmu_id_loginaccount"));
        assertEquals("newpass456", text(phone, "tianmu_id_loginpassword"));
        phone.perform("click tianmu_id_login");
        phone.perform("wait 4");
        assertTrue(TMSDK.isLogin());
        assertEquals(PHONE, TMSDK.getUserName());
    }

    @Test
    @Config(instrumentedPackages = "sandbox.findpasswordchecks")
    public void badFieldsShowAMessageAndSendNothing() throws Exception {
        AppHost phone = loginDialog();
        phone.perform("click tianmu_id_tv_find_pwd");
        // The count is taken after the find-password page opens, so only requests set off by the
        // checks below can change it.
        int sent = StandInServer.requestCount();
        phone.perform("click tianmu_id_et_find_passwd_get_code");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Committing with no phone fails on the phone first, with the same message as get-code,
        // before the code or password is looked at.
        phone.perform("click tianmu_id_et_find_passwd_commit");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.perform("type tianmu_id_et_find_passwd_tel " + PHONE);
        phone.perform("click tianmu_id_et_find_passwd_commit");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // A three-digit code passes the presence check but fails the format check; 123456 at the
        // next step gets past it to the password check.
        phone.perform("type tianmu_id_et_find_passwd_code 123");
        phone.perform("click tianmu_id_et_find_passwd_commit");
        assertEquals("验证码格式有误", ShadowToast.getTextOfLatestToast());
        phone.perform("type tianmu_id_et_find_passwd_code 123456");
        phone.perform("click tianmu_id_et_find_passwd_commit");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // The wait lets any request a click may have queued reach the server before the count is
        // compared.
        phone.perform("wait 1");
        assertEquals(sent, StandInServer.requestCount());
    }
}
