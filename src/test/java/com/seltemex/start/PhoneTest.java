package com.seltemex.start;

import android.app.AlertDialog;
import android.widget.TextView;

import com.seltemex.gamesdk.api.TMSDK;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

/**
 * The tests that drive the app on its phone (the start's host, AppHost) with the server stand-in: Robolectric SDK 35
 * with native graphics, the stand-in started once and emptied before each test, and the steps the tests share.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class PhoneTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Before
    public void reset() {
        StandInServer.reset();
    }

    /** The guide screen's dots run, then the permission notice, which the app shows on its first start only. */
    protected static void guide(AppHost phone) throws Exception {
        phone.perform("wait 2");
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        if (notice != null && notice.isShowing()) {
            phone.perform("click button1");
        }
        phone.perform("wait 1");
    }

    /** The app started, past the guide screen and its permission notice, at the login dialog. */
    public static AppHost loginDialog() throws Exception {
        AppHost phone = new AppHost();
        phone.launch();
        phone.perform("wait 3");
        phone.perform("click button1");
        phone.perform("wait 4");
        return phone;
    }

    /** One-key register from the login dialog with password secret123, then the notice closed; returns the account. */
    public static String registerOneKey(AppHost phone) throws Exception {
        phone.perform("click tianmu_id_tv_register_one");
        String account = text(phone, "tianmu_id_loginaccount2");
        phone.perform("type tianmu_id_loginpassword2 secret123");
        phone.perform("click tianmu_id_login2");
        phone.perform("wait 4");
        phone.perform("click tianmu_id_cancel");
        return account;
    }

    /** As MainActivity's sdkLogout. */
    public static void logout(AppHost phone) throws Exception {
        phone.topActivity().runOnUiThread(TMSDK::logoutAccount);
        phone.perform("wait 1");
    }

    public static String text(AppHost phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    public static boolean shown(AppHost phone, String id) {
        try {
            return phone.view(id) != null;
        } catch (RuntimeException notShown) {
            return false;
        }
    }
}
