package com.seltemex.layout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.seltemex.layout.account2.UserCentreScreenTest;
import com.seltemex.start.AppHost;
import com.seltemex.start.PhoneTest;
import com.seltemex.supersdkdemo.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Channel 1's pay centre as the game's pay (the page's JS bridge, as MainActivity passes it on) opens it, after the
 * real-name gate; Alipay, WeChat pay, coin pay and vouchers from it, and closing it. Each test runs in its own
 * sandbox (the app keeps its state in statics).
 */
public class PayCenterScreenTest extends PhoneTest {

    /** A new account (one-key register) pays 6 for order1 from the game page and passes the real-name gate. */
    public static AppHost payCentre() throws Exception {
        AppHost phone = loginDialog();
        registerOneKey(phone);
        phone.perform("js pay 元宝 6 order1 r1 roleA s1 10");
        phone.perform("wait 1");
        phone.perform("type tianmu_id_yl_idcard_tv_account 张三");
        phone.perform("type tianmu_id_yl_idcard_tv_id_card 110101199003074514");
        phone.perform("click tianmu_id_yl_idcard_bt_commit");
        phone.perform("wait 2");
        return phone;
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

    /** Confirms the pay centre's exit question: the game hears the pay was cancelled. */
    private static void confirmExit(AppHost phone) throws Exception {
        phone.perform("click tianmu_id_negativeButton");
        assertEquals("退出支付", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.topActivity() instanceof MainActivity);
    }

    /** The Alipay stand-in answers unpaid (6001), which the pay centre reports to the game as a failure. */
    @Test
    @Config(instrumentedPackages = "sandbox.pay.alipay")
    public void alipayUnpaidTellsTheGameItFailed() throws Exception {
        AppHost phone = payCentre();
        phone.perform("click tianmu_id_grid_recharge#0");
        phone.perform("wait 1");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.topActivity() instanceof MainActivity);
    }

    @Test
    @Config(instrumentedPackages = "sandbox.pay.wechat")
    public void wechatPayOpensTheOrdersH5PageAndBackCancels() throws Exception {
        AppHost phone = payCentre();
        phone.perform("click tianmu_id_grid_recharge#1");
        phone.perform("wait 1");
        assertTrue(phone.topActivity() instanceof WXGFWeb$GenPluginActivity);
        WebView page = (WebView) phone.view("tianmu_id_mywebView");
        assertEquals("http://api.pay.gameplatform.example/h5pay?order=order1&amount=6.0",
                shadowOf(page).getLastLoadedUrl());
        phone.perform("back");
        assertEquals("是否结束支付?", text(phone, "tianmu_id_message"));
        confirmExit(phone);
    }

    /**
     * Vouchers redeemed in the user centre: the pay centre picks the 5 (6 - 5 = 1.0 to pay); the 100 covers it all,
     * so 确认支付 alone pays.
     */
    @Test
    @Config(instrumentedPackages = "sandbox.pay.voucher")
    public void redeemedVouchersLowerThePayAndOneCoveringItPaysAlone() throws Exception {
        AppHost phone = payCentre();
        assertEquals("暂无可用代金券", text(phone, "tianmu_id_tv_voucher_null"));
        phone.perform("back");
        phone.perform("click tianmu_id_negativeButton");
        phone.perform("wait 1");
        UserCentreScreenTest.openAccountPage(phone);
        phone.perform("click tianmu_id_tv_account_main_djq");
        for (String code : new String[] {"VOUCHER5", "VOUCHER100"}) {
            phone.perform("type tianmu_id_et_vou_code " + code);
            phone.perform("click tianmu_id_tv_convert");
            phone.perform("wait 1");
        }
        phone.perform("back");
        phone.perform("js pay 元宝 6 order1 r1 roleA s1 10");
        phone.perform("wait 1");
        assertEquals("-5", text(phone, "tianmu_id_tv_voucher_amount"));
        assertEquals("1.0", text(phone, "tianmu_id_tv_payamount"));

        phone.perform("click tianmu_id_tv_voucher_select");
        phone.perform("click tianmu_id_lv_voucher#2");
        assertEquals("0", text(phone, "tianmu_id_tv_payamount"));
        assertEquals("确认支付", text(phone, "tianmu_id_bt_pay"));
        phone.perform("click tianmu_id_bt_pay");
        phone.perform("wait 1");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.topActivity() instanceof MainActivity);
    }

    /** Closing asks first; confirming cancels the pay without a request to the servers (no order built). */
    @Test
    @Config(instrumentedPackages = "sandbox.pay.close")
    public void closingAsksThenCancelsWithoutAnOrder() throws Exception {
        AppHost phone = payCentre();
        int requests = StandInServer.requestCount();
        phone.perform("click tianmu_id_img_close");
        assertEquals("交易未完成，是否结束支付?", text(phone, "tianmu_id_message"));
        confirmExit(phone);
        phone.perform("wait 1");
        assertEquals(requests, StandInServer.requestCount());
    }
}
