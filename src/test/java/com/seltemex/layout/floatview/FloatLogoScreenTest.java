package com.seltemex.layout.floatview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.seltemex.gamesdk.api.TMSDK;
import com.seltemex.layout.activity.UserCenter$TransPluginActivity;
import com.seltemex.start.AppHost;
import com.seltemex.start.PhoneTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The float logo shown after login opens the user centre: the account page, then the tab its red dot stands for. */
public class FloatLogoScreenTest extends PhoneTest {

    @Test
    @Config(instrumentedPackages = "sandbox.floatlogo")
    public void theFloatLogoOpensTheUserCentre() throws Exception {
        AppHost phone = loginDialog();
        registerOneKey(phone);
        // A new account has unclaimed gifts: the logo carries a red dot.
        assertNotNull(phone.view("tianmu_id_img_point_right"));

        phone.perform("click tianmu_id_tv_float_view");
        assertTrue(phone.topActivity() instanceof UserCenter$TransPluginActivity);
        assertEquals(TMSDK.getUserName(), text(phone, "tianmu_id_tv_account_main_id"));
        assertEquals("果币：10", text(phone, "tianmu_id_tv_account_main_nb"));
        // The red dot's page (gifts) is chosen: its tab is the selected one.
        phone.perform("wait 1");
        assertFalse(phone.view("tianmu_id_layout_tab_gift").isEnabled());
        assertNotNull(phone.view("tianmu_id_lv_gift_main_list_list"));
    }
}
