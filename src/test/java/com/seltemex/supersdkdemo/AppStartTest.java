package com.seltemex.supersdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.ApkAssets;
import android.content.res.AssetManager;

import com.seltemex.gamesdk.api.TMApplication;
import com.seltemex.gamesdk.api.TMSDK;
import com.seltemex.gamesdk.callback.TMPayCallBack;
import com.seltemex.gamesdk.manager.ComponentFactory2;
import com.seltemex.gamesdk.model.params.TMPayParams;
import com.seltemex.gamesdk.view.activity.TMInitActivity;
import com.seltemex.layout.activity.PayCenterScreenTest;
import com.seltemex.start.AppHost;
import com.seltemex.start.PhoneTest;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

/**
 * Job 1: the app starts through its manifest, the guide screen runs the update checks, auth succeeds.
 * Then the rules auth and pay rest on: the module list, the ChannelKey, the pay user name.
 */
public class AppStartTest extends PhoneTest {
    private ApkAssets[] mBuilt;

    @After
    public void asBuilt() {
        if (mBuilt != null) {
            RuntimeEnvironment.getApplication().getAssets().setApkAssets(mBuilt, true);
        }
    }

    @Test
    public void startsThroughTheGuideScreenToTheLoginDialog() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TMApplication);
        AppHost phone = new AppHost();
        phone.launch();
        assertTrue(phone.topActivity() instanceof TMInitActivity);
        guide(phone);
        phone.perform("wait 3");
        assertTrue(TMSDK.isAuth());
        assertTrue(phone.topActivity() instanceof MainActivity);
        assertNotNull(phone.view("tianmu_id_tv_register_one"));
        // closed: a login dialog left open would take the next test's with it (Robolectric keeps the SDK's dialog manager)
        phone.perform("back");
    }

    @Test
    public void aBuildWithoutTheModuleListFailsAuth() throws Exception {
        buildWith("seltemex_module.info", null);
        AppHost phone = new AppHost();
        phone.launch();
        guide(phone);
        assertTrue(ShadowToast.showedToast("找不到 assets/seltemex_module.info,请检查后重试"));
        assertAuthFailed(phone);
    }

    @Test
    public void aMalformedModuleListFailsAuth() throws Exception {
        buildWith("seltemex_module.info", "[{\"type\":1,\"plugnName\":".getBytes(StandardCharsets.UTF_8));
        AppHost phone = new AppHost();
        phone.launch();
        guide(phone);
        assertTrue(ShadowToast.showedToast("assets/seltemex_module.info 文件内容格式不正确，请检查后重试"));
        assertAuthFailed(phone);
    }

    @Test
    public void aChannelKeyOtherThanTMSDKFailsAuth() throws Exception {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        byte[] file = assets.open("seltemex_config.info").readAllBytes();
        JSONObject config = new JSONObject(new String(file, StandardCharsets.UTF_8)).put("ChannelKey", "TMSDK2");
        buildWith("seltemex_config.info", config.toString().getBytes(StandardCharsets.UTF_8));
        AppHost phone = new AppHost();
        phone.launch();
        guide(phone);
        assertEquals("TMSDK2", TMSDK.getNextChannel());
        assertAuthFailed(phone);
    }

    @Test
    public void payRefusesParamsOfAnotherUser() throws Exception {
        AppHost phone = new AppHost();
        phone.launch();
        guide(phone);
        phone.perform("wait 3");
        phone.perform("click tianmu_id_tv_register_one");
        phone.perform("type tianmu_id_loginpassword2 secret123");
        phone.perform("click tianmu_id_login2");
        phone.perform("wait 3");
        assertTrue(TMSDK.isLogin());

        // The game's pay call (as MainActivity's JS bridge makes it) with an order built for another user.
        TMPayParams params = new TMPayParams();
        params.setUsername(TMSDK.getUserName() + "x");
        params.setAmount(6);
        params.setOrderid("order1");
        params.setRolename("roleA");
        params.setRolenid("r1");
        params.setProductname("元宝");
        params.setProductDesc("元宝");
        params.setGameServerId("s1");
        params.setGameServerName("s1");
        final List<String> results = new ArrayList<>();
        TMSDK.pay(phone.topActivity(), params, new TMPayCallBack() {
            @Override
            public void onPaySuccess() {
                results.add("success");
            }

            @Override
            public void onPayFailed() {
                results.add("failed");
            }

            @Override
            public void onPayCancel() {
                results.add("cancel");
            }

            @Override
            public void onPayChecking() {
                results.add("checking");
            }
        });
        phone.perform("wait 1");
        assertEquals("田木-支付用户名错误，请联系客服", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), results);
        assertTrue(phone.topActivity() instanceof MainActivity);
    }

    /** A build with DeepChannel deep192: login, submit role and the pre-order also go to the juhe host. */
    @Test
    @Config(instrumentedPackages = "sandbox.login.deep192")
    public void deepChannel192AlsoReachesTheJuheHost() throws Exception {
        byte[] file = RuntimeEnvironment.getApplication().getAssets().open("seltemex_config.info").readAllBytes();
        JSONObject config = new JSONObject(new String(file, StandardCharsets.UTF_8)).put("DeepChannel", "deep192");
        buildWith("seltemex_config.info", config.toString().getBytes(StandardCharsets.UTF_8));
        AppHost phone = PayCenterScreenTest.payCentre();
        phone.perform("js upload 12 r7 roleA s3");
        phone.perform("wait 1");
        assertEquals(List.of("/Api/login", "/Api/buildOrder", "/Api/getRole"),
                StandInServer.paths("api.juhe.gameplatform.example"));
    }

    /** The game page's logout, called on the bridge's own thread, shows the game's notice that ends it. */
    @Test
    @Config(instrumentedPackages = "sandbox.game.logout")
    public void theGamePagesLogoutShowsItsNotice() throws Exception {
        AppHost phone = loginDialog();
        registerOneKey(phone);
        phone.perform("js logout");
        phone.perform("wait 1");
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        assertEquals("您的账号在其他设备上登录,点击确定退出游戏", shadowOf(notice).getMessage().toString());
    }

    /** The game is told (MainActivity's toast), the guide screen is gone, no login dialog comes. */
    private static void assertAuthFailed(AppHost phone) throws Exception {
        assertEquals("初始化失败", ShadowToast.getTextOfLatestToast());
        phone.perform("wait 2");
        assertTrue(phone.topActivity() instanceof MainActivity);
        Dialog latest = ShadowDialog.getLatestDialog();
        assertFalse(latest != null && latest.isShowing());
    }

    /**
     * The app as a build with one asset file changed (null: left out): its APK copied so and put in
     * place of the one the phone runs. A build without a good module list never had one in its process;
     * Robolectric keeps the SDK's singletons between tests, so the list this test's Application start
     * read from the first build is dropped, as a new process would not have it.
     */
    private void buildWith(String asset, byte[] content) throws Exception {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        mBuilt = assets.getApkAssets();
        ApkAssets[] build = mBuilt.clone();
        File apk = File.createTempFile("build", ".apk");
        apk.deleteOnExit();
        try (ZipFile in = new ZipFile(build[build.length - 1].getAssetPath());
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                if (!e.getName().equals("assets/" + asset)) {
                    ZipEntry copy = new ZipEntry(e);
                    copy.setCompressedSize(-1);
                    out.putNextEntry(copy);
                    in.getInputStream(e).transferTo(out);
                }
            }
            if (content != null) {
                out.putNextEntry(new ZipEntry("assets/" + asset));
                out.write(content);
            }
        }
        build[build.length - 1] = ApkAssets.loadFromPath(apk.getPath());
        assets.setApkAssets(build, true);
        if (asset.equals("seltemex_module.info")) {
            ReflectionHelpers.setStaticField(ComponentFactory2.class, "instance", null);
        }
    }
}
