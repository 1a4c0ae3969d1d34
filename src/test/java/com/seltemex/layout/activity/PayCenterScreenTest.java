package com.seltemex.layout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.seltemex.layout.main.YXTianMuSYGameTest;
import com.seltemex.start.AppHost;
import com.seltemex.supersdkdemo.MainActivity;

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
 * Channel 1's pay centre as the game's pay (the page's JS bridge, as MainActivity passes it on) opens it, after the
 * real-name gate; and coin pay from it. Each test runs in its own sandbox (the app keeps its state in statics).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayCenterScreenTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Before
    public void reset() {
        StandInServer.reset();
    }

    /** A new account (one-key register) pays 6 for order1 from the game page and passes the real-name gate. */
    public static AppHost payCentre() throws Exception {
        AppHost phone = YXTianMuSYGameTest.loginDialog();
        YXTianMuSYGameTest.registerOneKey(phone);
        phone.perform("js pay 元宝 6 order1 r1 roleA s1 10");
        phone.perform("wait 1");
        phone.perform("type tianmu_id_yl_idcard_tv_account 张三");
        phone.perform("type tianmu_id_yl_idcard_tv_id_card 110101199003074514");
        phone.perform("click tianmu_id_yl_idcard_bt_commit");
        phone.perform("wait 2");
        return phone;
    }

    private static String text(AppHost phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    @Test
    @Config(instrumentedPackages = "sandbox.paycentre")
    public void payOpensThePayCentreWithItsPayTypes() throws Exception {
        AppHost phone = payCentre();
        assertTrue(phone.topActivity() instanceof PayCenter$DialogPluginActivity);
        assertEquals("元宝", text(phone, "tianmu_id_tv_product_info"));
        assertEquals("￥6.0", text(phone, "tianmu_id_tv_orderamount_info"));
        assertEquals("6.0", text(phone, "tianmu_id_tv_payamount"));
        assertEquals("支付宝", text(phone, "tianmu_id_tv_pay_name#0"));
        assertEquals("微信支付", text(phone, "tianmu_id_tv_pay_name#1"));
        assertEquals("果币支付", text(phone, "tianmu_id_tv_pay_name#2"));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.coinpay")
    public void coinPayPaysFromTheBalance() throws Exception {
        AppHost phone = payCentre();
        phone.perform("click tianmu_id_grid_recharge#2");
        // New accounts have 10 coins and 5 gift coins; the coins cover the 6.
        assertEquals("10", text(phone, "tianmu_id_tv_coin_balance"));
        assertEquals("5", text(phone, "tianmu_id_tv_coin_balance_zs"));
        assertEquals("支付", text(phone, "tianmu_id_bt_pay"));
        phone.perform("click tianmu_id_bt_pay");
        phone.perform("wait 1");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.topActivity() instanceof MainActivity);

        // The next order's coin pay shows what is left.
        phone.perform("js pay 元宝 6 order2 r1 roleA s1 10");
        phone.perform("wait 2");
        phone.perform("click tianmu_id_grid_recharge#2");
        assertEquals("4", text(phone, "tianmu_id_tv_coin_balance"));
    }
}
