package com.seltemex.layout.account2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.seltemex.gamesdk.api.TMSDK;
import com.seltemex.layout.activity.PayCenterScreenTest;
import com.seltemex.start.AppHost;
import com.seltemex.start.PhoneTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * The user centre the float logo opens, on its account page, for a new account (one-key register).
 * Each test runs in its own sandbox (the app keeps its state in statics).
 */
public class UserCentreScreenTest extends PhoneTest {

    /** A new account logged in, the user centre open on its account page. */
    public static AppHost accountPage() throws Exception {
        AppHost phone = loginDialog();
        registerOneKey(phone);
        openAccountPage(phone);
        return phone;
    }

    /** The float logo tapped: the user centre opens (reloading the user info), then its account tab. */
    public static void openAccountPage(AppHost phone) throws Exception {
        phone.perform("click tianmu_id_tv_float_view");
        phone.perform("wait 1");
        phone.perform("click tianmu_id_layout_tab_account");
        phone.perform("wait 1");
    }

    private static String url(AppHost phone, String id) {
        return shadowOf((WebView) phone.view(id)).getLastLoadedUrl();
    }

    @Test
    @Config(instrumentedPackages = "sandbox.editprofile")
    public void editProfileSavesNicknameAndBirthday() throws Exception {
        AppHost phone = accountPage();
        phone.perform("click tianmu_id_iv_account_main_more");
        phone.perform("wait 1");
        // A nickname at the 20-letter limit, all selected and typed over, takes the new one.
        phone.perform("type tianmu_id_et_account_main_edit_ninkname abcdefghijklmnopqrst");
        EditText nickname = (EditText) phone.view("tianmu_id_et_account_main_edit_ninkname");
        nickname.getText().replace(0, nickname.length(), "Neo");
        assertEquals("Neo", nickname.getText().toString());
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

    /** Bind a phone with its SMS code (a wrong code refused), then unbind it with a new code. */
    @Test
    @Config(instrumentedPackages = "sandbox.uc.bindphone")
    public void bindPhoneTakesTheSmsCodeAndUnbindTakesANewOne() throws Exception {
        AppHost phone = accountPage();
        phone.perform("click tianmu_id_tv_account_main_bind");
        phone.perform("type tianmu_id_et_account_main_bind_phone 13800138000");
        phone.perform("click tianmu_id_ttv_account_main_bind_getcode");
        phone.perform("wait 1");
        phone.perform("type tianmu_id_et_account_main_bind_code 000000");
        phone.perform("click tianmu_id_tv_account_main_bind_commit");
        phone.perform("wait 1");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        phone.perform("type tianmu_id_et_account_main_bind_code " + StandInServer.lastSmsCode("13800138000"));
        phone.perform("click tianmu_id_tv_account_main_bind_commit");
        phone.perform("wait 1");
        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast());

        // Opened again, the page shows the bound number masked and unbinds it with a new code.
        phone.perform("click tianmu_id_tv_account_main_bind");
        assertEquals("手机换绑", text(phone, "tianmu_id_tv_account_main_bind_title"));
        assertEquals("138^_^8000", text(phone, "tianmu_id_et_account_main_bind_phone"));
        phone.perform("click tianmu_id_ttv_account_main_bind_getcode");
        phone.perform("wait 1");
        phone.perform("type tianmu_id_et_account_main_bind_code " + StandInServer.lastSmsCode("13800138000"));
        phone.perform("click tianmu_id_tv_account_main_bind_commit");
        phone.perform("wait 1");
        assertEquals("解绑成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("手机绑定", text(phone, "tianmu_id_tv_account_main_bind_title"));
    }

    /** A wrong old password is refused; the right one changes it, and the new one logs in. */
    @Test
    @Config(instrumentedPackages = "sandbox.uc.password")
    public void changePasswordNeedsTheOldOneAndTheNewOneLogsIn() throws Exception {
        AppHost phone = accountPage();
        String account = TMSDK.getUserName();
        phone.perform("click tianmu_id_tv_account_main_pasd");
        phone.perform("type tianmu_id_et_account_main_uppassword_oldpassword wrong123");
        phone.perform("type tianmu_id_et_account_main_uppassword_newpassword newpass1");
        phone.perform("type tianmu_id_et_account_main_uppassword_new2password newpass1");
        phone.perform("click tianmu_id_tv_account_main_uppassword_commit");
        phone.perform("wait 1");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());

        phone.perform("type tianmu_id_et_account_main_uppassword_oldpassword secret123");
        phone.perform("click tianmu_id_tv_account_main_uppassword_commit");
        phone.perform("wait 1");
        assertEquals("密码修改成功！", ShadowToast.getTextOfLatestToast());

        // The 登录开关 turns auto login off, so logging out shows the login dialog.
        phone.perform("click tianmu_id_sw_account_main_loginswitch");
        logout(phone);
        assertEquals(account, text(phone, "tianmu_id_loginaccount"));
        phone.perform("type tianmu_id_loginpassword newpass1");
        phone.perform("click tianmu_id_login");
        phone.perform("wait 2");
        assertTrue(TMSDK.isLogin());
        assertEquals(account, TMSDK.getUserName());
    }

    @Test
    @Config(instrumentedPackages = "sandbox.uc.verify")
    public void realNameVerifyFromTheAccountPage() throws Exception {
        AppHost phone = accountPage();
        assertEquals("未认证", text(phone, "tianmu_id_tv_account_main_verify"));
        phone.perform("click tianmu_id_tv_account_main_verify");
        phone.perform("type tianmu_id_et_account_main_verify_name 张三");
        phone.perform("type tianmu_id_et_account_main_verify_num 110101199003074514");
        phone.perform("click tianmu_id_tv_account_main_verify_commit");
        phone.perform("wait 1");
        assertEquals("认证成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("已认证", text(phone, "tianmu_id_tv_account_main_verify"));
    }

    /** A coin pay of 6 from the pay centre is listed in 充值记录 as spent. */
    @Test
    @Config(instrumentedPackages = "sandbox.uc.payrecords")
    public void payRecordsListACoinPay() throws Exception {
        AppHost phone = PayCenterScreenTest.payCentre();
        phone.perform("click tianmu_id_grid_recharge#2");
        phone.perform("click tianmu_id_bt_pay");
        phone.perform("wait 1");
        openAccountPage(phone);
        phone.perform("click tianmu_id_tv_account_main_czjl");
        phone.perform("wait 1");
        assertEquals("消费", text(phone, "tianmu_id_tv_order_type"));
        assertEquals("-6.0", text(phone, "tianmu_id_tv_order_amount"));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.uc.service")
    public void customerServiceShowsContactsAndAnswers() throws Exception {
        AppHost phone = accountPage();
        phone.perform("click tianmu_id_tv_account_main_server");
        phone.perform("wait 1");
        assertEquals("每天 9:00-22:00", text(phone, "tianmu_id_tv_vou_work_time"));
        assertEquals("客服QQ", text(phone, "tianmu_id_tv_cus_link_type#0"));
        assertEquals("800000000", text(phone, "tianmu_id_tv_cus_link_value#0"));
        assertEquals("4000000000", text(phone, "tianmu_id_tv_cus_link_value#1"));
        // A question opens its answer.
        assertEquals("充值未到账怎么办？", text(phone, "tianmu_id_tv_qa_title#1"));
        phone.perform("click tianmu_id_layout_qa_title#1");
        assertEquals("请稍候刷新，仍未到账请联系客服。", text(phone, "tianmu_id_tv_qa_content"));
    }

    /** 代金券: an empty and an unknown code are refused with their messages; VOUCHER5 is redeemed and listed. */
    @Test
    @Config(instrumentedPackages = "sandbox.uc.vouchers")
    public void vouchersRedeemAGoodCode() throws Exception {
        AppHost phone = accountPage();
        phone.perform("click tianmu_id_tv_account_main_djq");
        phone.perform("wait 1");
        phone.perform("click tianmu_id_tv_convert");
        assertEquals("请输入代金券兑换码！", ShadowToast.getTextOfLatestToast());
        phone.perform("type tianmu_id_et_vou_code NOPE");
        phone.perform("click tianmu_id_tv_convert");
        phone.perform("wait 1");
        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());

        phone.perform("type tianmu_id_et_vou_code VOUCHER5");
        phone.perform("click tianmu_id_tv_convert");
        phone.perform("wait 1");
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5元代金券", text(phone, "tianmu_id_tv_vou_name"));
        assertEquals("未使用", text(phone, "tianmu_id_tv_vou_type"));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.uc.activities")
    public void activitiesListOpensARowsPage() throws Exception {
        AppHost phone = accountPage();
        phone.perform("click tianmu_id_layout_tab_huodong");
        phone.perform("wait 1");
        assertEquals("开服狂欢活动", text(phone, "tianmu_id_tv_hd_title"));
        phone.perform("click tianmu_id_lv_hd#1");
        phone.perform("wait 1");
        assertEquals("http://api.user.gameplatform.example/page/hd2", url(phone, "tianmu_id_webview_huodong"));
    }

    /** A message opens its detail; after 全部已读 the user centre, opened again, shows no messages dot. */
    @Test
    @Config(instrumentedPackages = "sandbox.uc.messages")
    public void messagesOpenAndAllGetRead() throws Exception {
        AppHost phone = accountPage();
        assertTrue(shown(phone, "tianmu_id_img_point_msg"));
        phone.perform("click tianmu_id_layout_tab_msg");
        phone.perform("wait 1");
        phone.perform("click tianmu_id_lv_account_main_message_list#1");
        phone.perform("wait 1");
        assertEquals("请绑定手机号，保护您的账号安全。", text(phone, "tianmu_id_tv_message_main_info_content"));

        phone.perform("click tianmu_id_iv_message_main_info_back");
        phone.perform("click tianmu_id_tv_account_main_message_readall");
        phone.perform("wait 1");
        phone.perform("back");
        phone.perform("wait 1");
        openAccountPage(phone);
        assertFalse(shown(phone, "tianmu_id_img_point_msg"));
    }

    /** 充值 opens the recharge page for the account; APP下载 asks the phone to view the download page. */
    @Test
    @Config(instrumentedPackages = "sandbox.uc.rechargeapp")
    public void rechargeAndAppDownload() throws Exception {
        AppHost phone = accountPage();
        phone.perform("click tianmu_id_tv_account_main_cz");
        assertEquals("http://pay.gameplatform.example/mobile?username=" + TMSDK.getUserName(),
                url(phone, "tianmu_id_wb_account_main_cz_web"));

        phone.perform("click tianmu_id_iv_account_main_cz_back");
        phone.perform("click tianmu_id_tv_account_main_app");
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://api.user.gameplatform.example/page/app", view.getDataString());
    }
}
