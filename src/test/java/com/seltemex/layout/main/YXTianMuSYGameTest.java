package com.seltemex.layout.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.seltemex.gamesdk.api.TMSDK;
import com.seltemex.start.AppHost;
import com.seltemex.supersdkdemo.R;

import java.util.Map;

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
 * Channel 1's login jobs through TMSDK as MainActivity calls it (bridge and channel joined as in the app):
 * one-key register, account login, auto login with the saved account, submit role, logout.
 * The app keeps its state in statics (singletons, session, dialogs, timers) and files, so each test starts it
 * in a fresh Robolectric sandbox, as on a new process: the distinct instrumentedPackages value gives each its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YXTianMuSYGameTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Before
    public void reset() {
        StandInServer.reset();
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

    /** The game page has loaded with the token the game got. */
    private static void assertGameLoaded(AppHost phone) {
        WebView page = phone.topActivity().findViewById(R.id.root_web_view);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("?token=" + TMSDK.getToken() + "&"));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.onekeyregister")
    public void oneKeyRegisterLogsIn() throws Exception {
        AppHost phone = loginDialog();
        String account = registerOneKey(phone);
        assertTrue(TMSDK.isLogin());
        assertEquals(account, TMSDK.getUserName());
        assertGameLoaded(phone);
        assertTrue(shown(phone, "tianmu_id_tv_float_view"));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.accountlogin")
    public void accountLoginRefusesAWrongPasswordAndTakesTheRightOne() throws Exception {
        AppHost phone = loginDialog();
        // Auto login off: the next login shows the login dialog with the saved account.
        phone.perform("check tianmu_id_cb_login_auto");
        String account = registerOneKey(phone);
        logout(phone);
        assertEquals(account, text(phone, "tianmu_id_loginaccount"));

        phone.perform("type tianmu_id_loginpassword wrong123");
        phone.perform("click tianmu_id_login");
        phone.perform("wait 3");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(TMSDK.isLogin());
        assertEquals(account, text(phone, "tianmu_id_loginaccount"));

        phone.perform("type tianmu_id_loginpassword secret123");
        phone.perform("click tianmu_id_login");
        phone.perform("wait 5");
        assertTrue(TMSDK.isLogin());
        assertEquals(account, TMSDK.getUserName());
        assertGameLoaded(phone);
    }

    @Test
    @Config(instrumentedPackages = "sandbox.autologin")
    public void nextLoginUsesTheSavedAccount() throws Exception {
        AppHost phone = loginDialog();
        String account = registerOneKey(phone);
        String firstToken = TMSDK.getToken();
        logout(phone);
        assertEquals(account, text(phone, "tianmu_id_tv_login_account"));
        phone.perform("wait 5");
        assertTrue(TMSDK.isLogin());
        assertEquals(account, TMSDK.getUserName());
        assertNotEquals(firstToken, TMSDK.getToken());
        assertGameLoaded(phone);
    }

    @Test
    @Config(instrumentedPackages = "sandbox.submitrole")
    public void submitRoleReachesTheServer() throws Exception {
        AppHost phone = loginDialog();
        String account = registerOneKey(phone);
        phone.perform("js upload 12 r7 roleA s3");
        phone.perform("wait 1");
        Map<String, String> role = StandInServer.lastRole(account);
        assertEquals("12", role.get("level"));
        assertEquals("r7", role.get("roleid"));
        assertEquals("roleA", role.get("rolename"));
        assertEquals("s3", role.get("serverNum"));
        assertEquals("s3", role.get("serverName"));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.logout")
    public void logoutEndsTheSessionAndTheGameLogsInAgain() throws Exception {
        AppHost phone = loginDialog();
        registerOneKey(phone);
        logout(phone);
        assertFalse(TMSDK.isLogin());
        assertFalse(shown(phone, "tianmu_id_tv_float_view"));
        // onLogoutSuccess: the game asked for a login again, which starts with the saved account.
        assertTrue(shown(phone, "tianmu_id_tv_login_account"));
    }
}
