package com.seltemex.layout.account2;

import static org.junit.Assert.assertEquals;

import com.seltemex.layout.main.YXTianMuSYGameTest;
import com.seltemex.start.AppHost;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * The user centre the float logo opens, on its account page, for a new account (one-key register).
 * Each test runs in its own sandbox (the app keeps its state in statics).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserCentreScreenTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Before
    public void reset() {
        StandInServer.reset();
    }

    /** A new account logged in, the user centre open on its account page. */
    public static AppHost accountPage() throws Exception {
        AppHost phone = YXTianMuSYGameTest.loginDialog();
        YXTianMuSYGameTest.registerOneKey(phone);
        phone.perform("click tianmu_id_tv_float_view");
        phone.perform("wait 1");
        phone.perform("click tianmu_id_layout_tab_account");
        phone.perform("wait 1");
        return phone;
    }

    private static String text(AppHost phone, String id) {
        return YXTianMuSYGameTest.text(phone, id);
    }

    @Test
    @Config(instrumentedPackages = "sandbox.editprofile")
    public void editProfileSavesNicknameAndBirthday() throws Exception {
        AppHost phone = accountPage();
        phone.perform("click tianmu_id_iv_account_main_more");
        phone.perform("wait 1");
        phone.perform("type tianmu_id_et_account_main_edit_ninkname Neo");
        phone.perform("click tianmu_id_tv_account_main_edit_commit");
        assertEquals("您还未设置生日信息！", ShadowToast.getTextOfLatestToast());

        // The picker opens on 1960-1-1; its 确定 takes that date and closes it.
        phone.perform("click tianmu_id_tv_account_main_edit_birthday");
        phone.perform("wait 1");
        phone.perform("click tianmu_id_btn_confirm");
        phone.perform("wait 1");
        phone.perform("click tianmu_id_tv_account_main_edit_commit");
        phone.perform("wait 2");
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("Neo", text(phone, "tianmu_id_tv_account_main_nickname"));

        // The edit page, opened again, shows what the server now holds.
        phone.perform("click tianmu_id_iv_account_main_more");
        phone.perform("wait 1");
        assertEquals("Neo", text(phone, "tianmu_id_et_account_main_edit_ninkname"));
        assertEquals("1960-1-1", text(phone, "tianmu_id_tv_account_main_edit_birthday"));
    }
}
