/*
 * Robolectric tests that drive ApkUpdateHelper against a loopback TestServer serving a 10000-byte
 * body. Each test starts downloadApk, then idles the main looper until a dialog appears or until
 * the trapped process exit ends the run. It then checks the dialogs shown, the Range header the
 * server saw, the bytes written to the cache file and the installer intent. signArchive decides
 * whether the downloaded file passes the package and signature check, and the saved version
 * preference decides whether a partial file is resumed.
 */
package cn.minelix.updateApk;

import static cn.minelix.updateApk.TestServer.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.minelix.updateApk.utils.GameDialog;
import cn.minelix.updateApk.utils.GameProgressDialog;
import cn.minelix.updateApk.utils.Utils;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.ExitTrap;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApkUpdateHelperTest {
    private final byte[] apk = new byte[10000];
    private TestServer server;
    private String url;
    private AppActivity activity;
    private File apkFile;

    @Before
    public void setUp() throws Exception {
        // The pattern shifts every 256 bytes, so a file stitched together at the wrong offset no
        // longer matches apk.
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i * 31 + i / 256);
        }
        server = new TestServer();
        url = server.serve("/btos.apk", apk);
        // Mounted storage makes the helper download the file. With storage removed it hands the
        // URL to ACTION_VIEW instead, as the last test shows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.setupActivity(AppActivity.class);
        apkFile = new File(activity.getExternalCacheDir(), "syguaji.apk");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private View view(Dialog dialog, String id) {
        return dialog.findViewById(Utils.findResId(activity, "id", id));
    }

    private String message(Dialog dialog) {
        return ((TextView) view(dialog, "zdialog_msg")).getText().toString();
    }

    private void click(Dialog dialog, String id) {
        view(dialog, id).performClick();
    }

    private static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Gives the installed app and the archive at apkFile the same signature under the given
     * package name. A different package name makes the helper reject the file.
     */
    private void signArchive(String packageName) {
        Signature signature = new Signature("30820122");
        shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).signatures = new Signature[]{signature};
        PackageInfo archive = new PackageInfo();
        archive.packageName = packageName;
        archive.signatures = new Signature[]{signature};
        shadowOf(activity.getPackageManager()).setPackageArchiveInfo(apkFile.getAbsolutePath(), archive);
    }

    private void assertInstallerStarted() throws Exception {
        assertArrayEquals(apk, Files.readAllBytes(apkFile.toPath()));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.fromFile(apkFile), intent.getData());
        assertEquals("application/vnd.android.package-archive", intent.getType());
    }

    /**
     * The condition never holds, so the loop ends only when the helper's process exit, caught by
     * ExitTrap, stops it, or when the ten-second timeout fails the test.
     */
    private void downloadToExit(int newVersionCode) {
        ExitTrap.run(() -> {
            ApkUpdateHelper.downloadApk(url, newVersionCode);
            idleUntil(() -> false);
        });
    }

    @Test
    public void versionCodeIsTheManifests() {
        assertEquals(1, ApkUpdateHelper.getVersionCode());
    }

    @Test
    public void downloadShowsProgressThenInstallsAndExits() throws Exception {
        signArchive(activity.getPackageName());
        ApkUpdateHelper.downloadApk(url, 2);
        Dialog progress = latest();
        assertTrue(progress instanceof GameProgressDialog);
        assertTrue(progress.isShowing());
        assertEquals("正在更新新版本  …", ((TextView) view(progress, "progress_message")).getText().toString());
        // No length is known yet, so the bar starts out indeterminate.
        assertTrue(((ProgressBar) view(progress, "progress")).isIndeterminate());

        // Runs until the helper exits after handing over the installer. By then the bar shows the
        // whole 10000 bytes as 100%.
        assertEquals(Integer.valueOf(0), ExitTrap.run(() -> idleUntil(() -> false)));
        assertFalse(((ProgressBar) view(progress, "progress")).isIndeterminate());
        assertEquals("10000/10000", ((TextView) view(progress, "progress_number")).getText().toString());
        assertEquals("100%", ((TextView) view(progress, "progress_percent")).getText().toString());
        assertEquals("bytes=0-", server.lastRange);
        assertInstallerStarted();
    }

    @Test
    public void rejectedFileIsDeletedAndItsDialogRetriesOrExits() {
        // The archive claims another package, so the helper deletes it and shows the retry dialog.
        signArchive("other.package");
        ApkUpdateHelper.downloadApk(url, 2);
        idleUntil(() -> latest() instanceof GameDialog);
        assertEquals("更新版本失敗，請重連！", message(latest()));
        assertFalse(apkFile.exists());
        assertEquals("重連", ((Button) view(latest(), "zdialog_btn_ok")).getText().toString());

        // Cleared so that the assertion below sees the retry's own request rather than the first
        // one.
        server.lastRange = null;
        click(latest(), "zdialog_btn_ok");
        assertTrue(latest() instanceof GameProgressDialog);
        idleUntil(() -> latest() instanceof GameDialog);
        assertEquals("bytes=0-", server.lastRange);

        assertEquals(Integer.valueOf(0), ExitTrap.run(() -> click(latest(), "zdialog_btn_cancle")));
    }

    @Test
    public void noNetworkShowsConnectFailureAndCancelAsksToContinue() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the helper fails before sending any request, so lastRange stays
        // null.
        shadowOf(manager).setActiveNetworkInfo(null);
        ApkUpdateHelper.downloadApk(url, 2);
        Dialog progress = latest();
        idleUntil(() -> latest() instanceof GameDialog);
        assertEquals("連接失敗，請檢查手機網絡後重連！", message(latest()));
        assertNull(server.lastRange);

        // Cancelling the progress dialog asks for confirmation, and OK on that prompt keeps the
        // progress dialog showing.
        progress.cancel();
        idleUntil(() -> latest() != null && message(latest()).startsWith("確定取消更新嗎"));
        click(latest(), "zdialog_btn_ok");
        assertTrue(progress.isShowing());
    }

    @Test
    public void sameVersionResumesLessOneKilobyteAndAnotherOrAWholeReplyStartsAtZero() throws Exception {
        signArchive(activity.getPackageName());
        // The saved version equals the requested 2, so the 5000-byte partial file is resumed from
        // 5000 - 1024 = 3976 rather than from its end.
        activity.getPreferences(Context.MODE_PRIVATE).edit().putInt("downloading_platform_version", 2).commit();
        Files.write(apkFile.toPath(), Arrays.copyOf(apk, 5000));
        downloadToExit(2);
        assertEquals("bytes=3976-", server.lastRange);
        assertInstallerStarted();

        Files.write(apkFile.toPath(), Arrays.copyOf(apk, 5000));
        // A different version discards the partial file, and the download starts at zero.
        downloadToExit(3);
        assertEquals("bytes=0-", server.lastRange);
        assertInstallerStarted();

        // The Range is still bytes=3976-, but the server now answers 200 with the whole body. The
        // file must still equal apk, so a full reply is written from byte zero.
        server.ignoreRange = true;
        Files.write(apkFile.toPath(), Arrays.copyOf(apk, 5000));
        downloadToExit(3);
        assertEquals("bytes=3976-", server.lastRange);
        assertInstallerStarted();
    }

    @Test
    public void storageGoneAfterTheFirstRunShowsTheExitDialog() {
        // A first run with storage mounted records external_storage as true and shows no dialog.
        new GamePopup(activity, null);
        assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("external_storage", false));
        assertNull(latest());

        // Once storage has been seen, losing it shows a dialog whose OK exits the process.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        new GamePopup(activity, null);
        assertEquals("SD卡暫時不可用，請檢查後再來！", message(latest()));
        assertEquals(Integer.valueOf(0), ExitTrap.run(() -> click(latest(), "zdialog_btn_ok")));
    }

    @Test
    public void withoutWritableStorageTheUrlGoesToActionView() {
        // Without storage the flag is saved as false, and the URL itself is started with
        // ACTION_VIEW without any request reaching the server.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        ApkUpdateHelper.downloadApk(url, 2);
        assertFalse(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("external_storage", true));
        assertNull(latest());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(url), intent.getData());
        assertNull(server.lastRange);
    }
}
