package com.seltemex.supersdkdemo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.seltemex.gamesdk.api.TMSDK;
import com.seltemex.start.AppHost;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** Job 1: the app starts through its manifest, the guide screen runs the update checks, auth succeeds. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Before
    public void reset() {
        StandInServer.reset();
    }

    @Test
    public void startsThroughTheGuideScreenToTheLoginDialog() throws Exception {
        AppHost phone = new AppHost();
        phone.launch();
        phone.perform("wait 3");
        phone.perform("click button1");
        phone.perform("wait 6");
        assertTrue(TMSDK.isAuth());
        assertTrue(phone.topActivity() instanceof MainActivity);
        assertNotNull(phone.view("tianmu_id_tv_register_one"));
    }
}
