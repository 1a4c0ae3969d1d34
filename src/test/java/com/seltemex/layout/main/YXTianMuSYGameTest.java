package com.seltemex.layout.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.ListView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.gamesdk.api.TMSDK;
import com.seltemex.layout.account2.UserCentreScreenTest;
import com.seltemex.layout.dialog2.NoticeDialog;
import com.seltemex.start.AppHost;
import com.seltemex.start.PhoneTest;
import com.seltemex.supersdkdemo.MainActivity;
import com.seltemex.supersdkdemo.R;

import java.security.Permission;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Channel 1's login jobs through TMSDK as MainActivity calls it (bridge and channel joined as in the app):
 * one-key register, account login, auto login with the saved account, submit role, logout, the saved accounts,
 * the agreement, the back door, switching account while logging in, the notice and the exit dialog.
 * The app keeps its state in statics (singletons, session, dialogs, timers) and files, so each test starts it
 * in a fresh Robolectric sandbox, as on a new process: the distinct instrumentedPackages value gives each its own.
 */
public class YXTianMuSYGameTest extends PhoneTest {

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

    /** Both accounts that logged in are offered, newest first; a row fills the form (its password cleared first). */
    @Test
    @Config(instrumentedPackages = "sandbox.login.saved")
    public void savedAccountsAreListedNewestFirstAndFillTheForm() throws Exception {
        AppHost phone = loginDialog();
        phone.perform("check tianmu_id_cb_login_auto");
        String first = registerOneKey(phone);
        logout(phone);
        String second = registerOneKey(phone);
        logout(phone);
        phone.perform("click tianmu_id_btn_delete_passwd");
        phone.perform("click tianmu_id_btn_select");
        assertEquals(2, ((ListView) phone.view("tianmu_id_list")).getCount());
        assertEquals(second, text(phone, "tianmu_id_item_text#0"));
        assertEquals(first, text(phone, "tianmu_id_item_text#1"));
        phone.perform("click tianmu_id_list#1");
        assertEquals(first, text(phone, "tianmu_id_loginaccount"));
        assertEquals("secret123", text(phone, "tianmu_id_loginpassword"));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.login.agreement")
    public void agreementLinkOpensTheAgreementAndBackClosesIt() throws Exception {
        AppHost phone = loginDialog();
        phone.perform("click tianmu_id_tv_register_one");
        phone.perform("click tianmu_id_tv_agreement_text");
        assertTrue(text(phone, "tianmu_id_agreement_text").startsWith("用户协议\n\n欢迎使用本游戏平台提供的账号服务。"));
        phone.perform("back");
        assertFalse(shown(phone, "tianmu_id_agreement_text"));
        assertTrue(shown(phone, "tianmu_id_login2"));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.login.backdoor")
    public void backDoorRefusesAnEmptyAccountAndRegisterLogsIn() throws Exception {
        AppHost phone = loginDialog();
        phone.perform("click tianmu_id_button_back_door");
        phone.perform("type tianmu_id_loginpassword secret123");
        phone.perform("click tianmu_id_register");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(phone, "tianmu_id_register"));

        phone.perform("type tianmu_id_loginaccount door001");
        phone.perform("click tianmu_id_register");
        phone.perform("wait 2");
        assertTrue(TMSDK.isLogin());
        assertEquals("door001", TMSDK.getUserName());
        assertGameLoaded(phone);
    }

    /** Logged out from the user centre, the auto login starts; 切换账号 (within its 2 s delay) stops it. */
    @Test
    @Config(instrumentedPackages = "sandbox.login.switch")
    public void switchAccountStopsTheAutoLogin() throws Exception {
        AppHost phone = UserCentreScreenTest.accountPage();
        String account = TMSDK.getUserName();
        phone.perform("click tianmu_id_tv_account_main_logout");
        phone.perform("click tianmu_id_positiveButton");
        assertEquals(account, text(phone, "tianmu_id_tv_login_account"));
        int sent = StandInServer.requestCount();
        phone.perform("click tianmu_id_img_switch_account");
        phone.perform("wait 3");
        assertEquals(sent, StandInServer.requestCount());
        assertFalse(TMSDK.isLogin());
        assertEquals(account, text(phone, "tianmu_id_loginaccount"));
        assertEquals("secret123", text(phone, "tianmu_id_loginpassword"));
    }

    /**
     * The notice shown after login (registerOneKey closed it) had the server's page; 继续游戏 keeps the game and
     * 退出游戏 ends it through onExit (its System.exit is trapped, so the test's JVM goes on).
     */
    @Test
    @Config(instrumentedPackages = "sandbox.login.notice")
    public void noticeShowsTheServersPageAndTheExitDialogKeepsOrEndsTheGame() throws Exception {
        AppHost phone = loginDialog();
        registerOneKey(phone);
        Dialog notice = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof NoticeDialog).findFirst().get();
        WebView page = (WebView) ReflectResource.getInstance(notice.getContext())
                .getWidgetView(notice.getWindow().getDecorView(), "tianmu_id_webview_notice");
        assertEquals("http://api.user.gameplatform.example/page/notice", shadowOf(page).getLastLoadedUrl());

        phone.perform("back");
        assertEquals("继续游戏", text(phone, "tianmu_id_btn_cancel"));
        phone.perform("click tianmu_id_btn_cancel");
        assertFalse(shown(phone, "tianmu_id_btn_exit"));
        assertTrue(phone.topActivity() instanceof MainActivity);
        assertTrue(TMSDK.isLogin());
        assertTrue(shown(phone, "tianmu_id_tv_float_view"));

        phone.perform("back");
        Activity game = phone.topActivity();
        SecurityManager none = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            phone.perform("click tianmu_id_btn_exit");
            fail("the app did not exit");
        } catch (SecurityException exited) {
            assertEquals("exit 0", exited.getMessage());
        } finally {
            System.setSecurityManager(none);
        }
        assertTrue(game.isFinishing());
    }
}
