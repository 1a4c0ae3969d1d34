package com.seltemex.layout.dialog3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.seltemex.gamesdk.api.TMSDK;
import com.seltemex.start.AppHost;
import com.seltemex.start.PhoneTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Phone register (login dialog "手机注册" → SMS code → set password) through the screens, and the checks it rests on:
 * a bad phone, code or password only shows a message and sends nothing; a wrong code is refused by the server.
 * Each test runs in its own sandbox (distinct instrumentedPackages): the app keeps its state in statics.
 */
public class PhoneRegisterScreenTest extends PhoneTest {
    private static final String PHONE = "13800000001";

    /** The app started, past the guide screen, at the phone register dialog. */
    private static AppHost phoneRegister() throws Exception {
        AppHost phone = loginDialog();
        phone.perform("click tianmu_id_tv_register_tel");
        return phone;
    }

    @Test
    @Config(instrumentedPackages = "sandbox.phoneregister")
    public void registersWithTheSmsCodeAndLogsIn() throws Exception {
        AppHost phone = phoneRegister();
        phone.perform("type tianmu_id_et_label_phone " + PHONE);
        phone.perform("click tianmu_id_getPhoneCode");
        phone.perform("wait 1");
        assertEquals("(示例)已将验证码发送到您的手机!", ShadowToast.getTextOfLatestToast());
        phone.perform("type tianmu_id_et_phone_code " + StandInServer.lastSmsCode(PHONE));
        phone.perform("click tianmu_id_sendPhoneCode");
        phone.perform("type tianmu_id_loginpassword2 secret123");
        phone.perform("click tianmu_id_login2");
        phone.perform("wait 4");
        assertTrue(TMSDK.isLogin());
        assertEquals(PHONE, TMSDK.getUserName());
        assertNotNull(phone.view("tianmu_id_tv_float_view"));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.phoneregisterchecks")
    public void badFieldsShowAMessageAndSendNothingAndAWrongCodeIsRefused() throws Exception {
        AppHost phone = phoneRegister();
        int sent = StandInServer.requestCount();
        phone.perform("click tianmu_id_getPhoneCode");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.perform("type tianmu_id_et_label_phone 1380000000");
        phone.perform("click tianmu_id_sendPhoneCode");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.perform("type tianmu_id_et_label_phone " + PHONE);
        phone.perform("click tianmu_id_sendPhoneCode");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        phone.perform("type tianmu_id_et_phone_code 12ab");
        phone.perform("click tianmu_id_sendPhoneCode");
        assertEquals("验证码格式有误", ShadowToast.getTextOfLatestToast());
        // A well-formed code is only checked by the server, when the account is made.
        phone.perform("type tianmu_id_et_phone_code 000000");
        phone.perform("click tianmu_id_sendPhoneCode");
        phone.perform("click tianmu_id_login2");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        phone.perform("type tianmu_id_loginpassword2 12345");
        phone.perform("click tianmu_id_login2");
        assertEquals("密码为6-20位字符，不能包含空格", ShadowToast.getTextOfLatestToast());
        phone.perform("wait 1");
        assertEquals(sent, StandInServer.requestCount());

        phone.perform("type tianmu_id_loginpassword2 secret123");
        phone.perform("click tianmu_id_login2");
        phone.perform("wait 2");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(TMSDK.isLogin());
        assertNotNull(phone.view("tianmu_id_loginpassword2"));
    }
}
