package com.seltemex.layout.fragment.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seltemex.start.AppHost;
import com.seltemex.start.PhoneTest;
import com.seltemex.supersdkdemo.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The user centre's gift page: the list loads from the server, a gift's detail opens, its code is claimed, and back leaves. */
public class GiftScreenTest extends PhoneTest {

    @Test
    @Config(instrumentedPackages = "sandbox.gift")
    public void theGiftListLoadsAndAGiftIsClaimed() throws Exception {
        AppHost phone = loginDialog();
        registerOneKey(phone);
        // A new account has gifts to claim: the float logo opens the user centre at the gift page.
        phone.perform("click tianmu_id_tv_float_view");
        phone.perform("wait 1");
        assertEquals("新手礼包", text(phone, "tianmu_id_iv_gift_main_info_name#0"));
        assertEquals("每日礼包", text(phone, "tianmu_id_iv_gift_main_info_name#1"));
        assertEquals("限量礼包", text(phone, "tianmu_id_iv_gift_main_info_name#2"));

        phone.perform("click tianmu_id_lv_gift_main_list_list#0");
        phone.perform("wait 1");
        assertEquals("新手礼包", text(phone, "tianmu_id_tv_gift_main_info_name"));
        phone.perform("click tianmu_id_tv_gift_main_info_getcode");
        phone.perform("wait 1");
        String code = text(phone, "tianmu_id_et_gift_main_get_code");
        assertTrue(code, code.startsWith("G1-"));
        // The detail, loaded again behind the code dialog, shows the code too.
        phone.perform("back");
        assertEquals(code, text(phone, "tianmu_id_et_gift_main_info_code"));

        // The detail's back leads to the list, and the list's back closes the user centre.
        phone.perform("click tianmu_id_iv_gift_main_info_back");
        phone.perform("wait 1");
        phone.perform("click tianmu_id_iv_gift_main_list_back");
        phone.perform("wait 1");
        assertTrue(phone.topActivity() instanceof MainActivity);
    }
}
