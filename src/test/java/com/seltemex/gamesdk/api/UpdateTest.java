package com.seltemex.gamesdk.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;
import android.widget.TextView;

import com.raldanor.fixcore.DroidFix;
import com.seltemex.gamesdk.utils.TMFixSharedPreferences;
import com.seltemex.start.AppHost;
import com.seltemex.start.PhoneTest;
import com.seltemex.supersdkdemo.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

/** Job 8: the update checks the guide screen runs during auth: a forced APK update; a patch, installed on the next start. */
public class UpdateTest extends PhoneTest {

    @Test
    public void aForcedUpdateShowsTheDialogAndDownloadsTheApk() throws Exception {
        byte[] apk = new byte[50000];
        Arrays.fill(apk, (byte) 7);
        StandInServer.offerApkUpdate(apk, "新版本 1.1");
        AppHost phone = new AppHost();
        phone.launch();
        guide(phone);
        assertEquals("新版本 1.1", ((TextView) phone.view("seltemex_updata_content")).getText().toString());

        phone.perform("click seltemex_updata_download");
        // on the mobile network the app asks first: 下载
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            phone.perform("click button1");
            phone.perform("wait 2");
        } finally {
            System.setOut(out);
        }
        File[] downloaded = new File(Environment.getExternalStorageDirectory(), "TMSDK/TMApkTemp").listFiles();
        assertEquals(1, downloaded.length);
        assertArrayEquals(apk, Files.readAllBytes(downloaded[0].toPath()));
        // the system installer is asked to install it (not on this phone: the host leaves it at once)
        String host = printed.toString("UTF-8");
        assertTrue(host, host.contains("[outside the app: Intent { act=android.intent.action.VIEW dat=content://com.seltemex.supersdkdemo.fileprovider/"));
        assertTrue(host, host.contains("typ=application/vnd.android.package-archive"));
        // a forced update does not let the game in
        assertFalse(phone.topActivity() instanceof MainActivity);
    }

    @Test
    public void aPatchDownloadsAndTheNextStartInstallsIt() throws Exception {
        byte[] patch = "patch dex".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("TMFixPatch.apk"));
            out.write(patch);
        }
        StandInServer.offerPatch(zip.toByteArray(), "1", false);
        AppHost phone = new AppHost();
        phone.launch();
        guide(phone);
        phone.perform("wait 3");
        // not mandatory: auth goes on to the login dialog
        assertNotNull(phone.view("tianmu_id_tv_register_one"));
        // closed: a login dialog left open would take the next test's with it (Robolectric keeps the SDK's dialog manager)
        phone.perform("back");
        Application app = RuntimeEnvironment.getApplication();
        String dir = TMFixSharedPreferences.getInstance(app).loadKey("patch_path_now");
        assertTrue(dir, dir.startsWith(app.getFilesDir().getPath()));
        File patchFile = new File(dir, "TMFixPatch.apk");
        assertArrayEquals(patch, Files.readAllBytes(patchFile.toPath()));
        assertFalse(new File(dir, "TMFixPackage.zip").exists());

        // The next start: the system makes the Application and attaches it (the hot-fix engine stand-in records the patch it installs).
        ReflectionHelpers.setStaticField(DroidFix.class, "mPatchFile", null);
        new TMApplication().attachBaseContext(app.getBaseContext());
        assertEquals(patchFile, ReflectionHelpers.getStaticField(DroidFix.class, "mPatchFile"));
    }
}
