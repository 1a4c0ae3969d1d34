package com.seltemex.bridgeyidezl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.seltemex.gamesdk.api.TMSDK;
import com.seltemex.start.AppHost;
import com.seltemex.start.PhoneTest;
import com.seltemex.supersdkdemo.MainActivity;
import com.seltemex.supersdkdemo.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Channel 2 (bridgeyidezl → MainSDK → the wancms stand-in) through TMSDK as MainActivity calls it:
 * auth, login in the wancms dialog, pay, submit role, logout, exit, and a login the server refuses.
 */
public class DKPSDKTest extends PhoneTest {

    /** The app started, past the guide screen, at the wancms login dialog (channel 2 takes longer to get there). */
    private static AppHost wancmsLoginDialog() throws Exception {
        AppHost phone = loginDialog();
        phone.perform("wait 2");
        return phone;
    }

    /** The account typed in the wancms login dialog and confirmed. */
    private static void login(AppHost phone, String account) throws Exception {
        phone.perform("type edit " + account);
        phone.perform("click button1");
        phone.perform("wait 1");
    }

    private static String gameUrl(AppHost phone) {
        WebView page = (WebView) phone.topActivity().findViewById(R.id.root_web_view);
        return Shadows.shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void authShowsTheWancmsLogin() throws Exception {
        AppHost phone = wancmsLoginDialog();
        assertTrue(TMSDK.isAuth());
        assertTrue(phone.topActivity() instanceof MainActivity);
        assertEquals("确定", ((TextView) phone.view("button1")).getText().toString());
        assertNotNull(phone.view("edit"));
    }

    @Test
    public void loginGivesTheGameTheServersUserAndToken() throws Exception {
        AppHost phone = wancmsLoginDialog();
        login(phone, "alice");
        assertTrue(TMSDK.isLogin());
        assertEquals("alice", TMSDK.getUserName());
        assertFalse(TMSDK.getToken().isEmpty());
        assertTrue(gameUrl(phone).contains("token=" + TMSDK.getToken() + "&pid=2&username=alice&"));
    }

    @Test
    public void serverRefusingTheLoginFailsIt() throws Exception {
        AppHost phone = wancmsLoginDialog();
        login(phone, "bad name!");
        assertEquals("error:账号格式错误", ShadowToast.getTextOfLatestToast());
        assertNotEquals("bad name!", TMSDK.getUserName());
        assertNull(gameUrl(phone));
    }

    @Test
    public void payMakesAServerOrderAndTheUnpaidAnswerFailsIt() throws Exception {
        AppHost phone = wancmsLoginDialog();
        login(phone, "alice");
        phone.perform("js pay 元宝 6 order1 r1 roleA s1 10");
        phone.perform("wait 1");
        Map<String, String> order = StandInServer.lastDeepOrder("alice");
        assertEquals("order1", order.get("order"));
        assertEquals("6", order.get("amount"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void submitRoleSendsServerIdAndNameAsGiven() throws Exception {
        AppHost phone = wancmsLoginDialog();
        login(phone, "alice");
        Activity game = phone.topActivity();
        game.runOnUiThread(() -> TMSDK.setUserGameRole(game, "alice", "s1", "一区", "roleA", "r1", 12));
        phone.perform("wait 1");
        Map<String, String> role = StandInServer.lastRole("alice");
        assertEquals("s1", role.get("serverNum"));
        assertEquals("一区", role.get("serverName"));
        assertEquals("roleA", role.get("rolename"));
        assertEquals("12", role.get("level"));
    }

    @Test
    public void logoutEndsTheSessionAndLoginStartsAgain() throws Exception {
        AppHost phone = wancmsLoginDialog();
        login(phone, "alice");
        phone.topActivity().runOnUiThread(TMSDK::logoutAccount);
        phone.perform("wait 1");
        assertFalse(TMSDK.isLogin());
        // The game's onLogoutSuccess asked for a login again: the wancms dialog is back.
        assertNotNull(phone.view("edit"));
    }

    @Test
    public void exitDialogFromBackEndsWithOnExit() throws Exception {
        AppHost phone = wancmsLoginDialog();
        login(phone, "alice");
        // Back on the game page: the exit dialog; cancel keeps the game.
        phone.perform("back");
        assertEquals("确认退出吗？", ((TextView) phone.view("message")).getText().toString());
        phone.perform("click button2");
        assertTrue(TMSDK.isLogin());
        // MainActivity's onExit ends the process, so the game's call is made here with a callback of the test's own.
        boolean[] exited = {false};
        Activity game = phone.topActivity();
        game.runOnUiThread(() -> TMSDK.exit(game, () -> exited[0] = true));
        phone.perform("wait 0.1");
        phone.perform("click button1");
        assertTrue(exited[0]);
        assertFalse(TMSDK.isLogin());
    }
}
