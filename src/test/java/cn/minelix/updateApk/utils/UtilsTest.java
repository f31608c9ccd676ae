/*
 * Robolectric tests of the updater's helpers. They cover GameDialog's buttons and click callback,
 * ApkLoadRunner's batch image download from a TestServer, Utils file and zip handling inside a
 * JUnit temporary folder, the XML parser, and the network checks against a shadowed
 * ConnectivityManager. Views are found by resource name through Utils.findResId, just as the code
 * under test does.
 */
package cn.minelix.updateApk.utils;

import static cn.minelix.updateApk.TestServer.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;

import cn.minelix.updateApk.TestServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Built per test instance, so each test gets a fresh activity for resources and dialogs.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private Button button(GameDialog dialog, String id) {
        return dialog.findViewById(Utils.findResId(activity, "id", id));
    }

    @Test
    public void dialogShowsTheButtonsForItsTexts() {
        // With no texts the dialog keeps its default OK and cancel labels and hides the update
        // button.
        GameDialog none = new GameDialog(activity, 0).setButton();
        assertEquals("確定", button(none, "zdialog_btn_ok").getText().toString());
        assertEquals("取消", button(none, "zdialog_btn_cancle").getText().toString());
        assertEquals(View.GONE, button(none, "zdialog_btn_update").getVisibility());

        // One text shows only the OK button.
        GameDialog one = new GameDialog(activity, 0).setButton("a");
        assertEquals(View.VISIBLE, button(one, "zdialog_btn_ok").getVisibility());
        assertEquals(View.GONE, button(one, "zdialog_btn_cancle").getVisibility());

        GameDialog two = new GameDialog(activity, 0).setButton("a", "b");
        assertEquals("a", button(two, "zdialog_btn_ok").getText().toString());
        assertEquals("b", button(two, "zdialog_btn_cancle").getText().toString());
        assertEquals(View.VISIBLE, button(two, "zdialog_btn_cancle").getVisibility());
    }

    @Test
    public void clickHandsCodeAndButtonToTheListenerAndDismisses() {
        List<int[]> clicks = new ArrayList<>();
        // The code given to the constructor, 7, comes back together with the clicked button's
        // DialogInterface constant.
        GameDialog dialog = new GameDialog(activity, 7).setText("m").setButton("a", "b")
                .setOnButtonClickListener((code, which) -> clicks.add(new int[]{code, which}));
        dialog.show();
        button(dialog, "zdialog_btn_cancle").performClick();
        assertArrayEquals(new int[]{7, DialogInterface.BUTTON_NEGATIVE}, clicks.get(0));
        // A click that reaches a listener also dismisses the dialog.
        assertFalse(dialog.isShowing());

        // Without a listener the click leaves the dialog showing.
        GameDialog silent = new GameDialog(activity, 7).setButton("a");
        silent.show();
        button(silent, "zdialog_btn_ok").performClick();
        assertTrue(silent.isShowing());
    }

    @Test
    public void imagesLoadInOrderAndAFailureDropsTheBatch() throws Exception {
        TestServer server = new TestServer();
        try {
            List<Bitmap[]> results = new ArrayList<>();
            // Both URLs go in one execute call. The callback fires once, with the bitmaps in
            // argument order, told apart by their heights of 3 and 5.
            new ApkLoadRunner(results::add).execute(server.serve("/a.png", png(3)), server.serve("/b.png", png(5)));
            idleUntil(() -> results.size() == 1);
            assertEquals(3, results.get(0)[0].getHeight());
            assertEquals(5, results.get(0)[1].getHeight());

            ApkLoadRunner failing = new ApkLoadRunner(results::add);
            // A null body makes TestServer answer 404 for that path, so the batch fails and the
            // callback never runs.
            failing.execute(server.serve("/c.png", png(4)), server.serve("/missing.png", null));
            // The callback never fires on failure, so the wait is on the task status instead.
            idleUntil(() -> failing.getStatus() == android.os.AsyncTask.Status.FINISHED);
            assertEquals(1, results.size());
        } finally {
            server.stop();
        }
    }

    /**
     * Encodes a 2-pixel-wide PNG whose height identifies it after decoding.
     */
    private static byte[] png(int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(2, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void unZipWritesNestedFilesAndRefusesEntriesOutsideTheTarget() throws Exception {
        File target = folder.newFolder("out");
        // Each entry's content is its own name, so reading a file back shows that it landed at the
        // right path.
        Utils.unZip(zip("nested.zip", "dir/", "dir/a.txt"), target.getPath());
        assertEquals("dir/a.txt", new String(Files.readAllBytes(new File(target, "dir/a.txt").toPath())));
        // These entries come without parent directory entries, so unZip must create x, p and p/q
        // itself.
        Utils.unZip(zip("bare.zip", "x/y/", "p/q/r.txt"), target.getPath());
        assertTrue(new File(target, "x/y").isDirectory());
        assertEquals("p/q/r.txt", new String(Files.readAllBytes(new File(target, "p/q/r.txt").toPath())));

        // An entry named ../x would resolve beside the target folder, so unZip must throw and
        // leave nothing there.
        assertThrows(Exception.class, () -> Utils.unZip(zip("evil.zip", "../x"), target.getPath()));
        assertFalse(new File(folder.getRoot(), "x").exists());
    }

    /**
     * Writes a zip whose entries are the given names, each holding its own name's bytes, including
     * names that end in a slash.
     */
    private File zip(String name, String... entries) throws Exception {
        File file = new File(folder.getRoot(), name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                out.write(entry.getBytes());
            }
        }
        return file;
    }

    @Test
    public void toDocumentParsesXmlAndRefusesADoctype() throws Exception {
        assertEquals("b", Utils.toDocument("<a><b/></a>").getDocumentElement().getFirstChild().getNodeName());
        // A document declaring an internal entity must be rejected rather than expanded.
        assertThrows(Exception.class, () -> Utils.toDocument("<!DOCTYPE a [<!ENTITY e \"x\">]><a>&e;</a>"));
    }

    @Test
    public void copyFileCopiesAndIgnoresAMissingSourceAndEmptyDirKeepsFolders() throws Exception {
        File source = folder.newFile("s.txt");
        Files.write(source.toPath(), "data".getBytes());
        File copy = new File(folder.getRoot(), "copy.txt");
        Utils.copyFile(source, copy);
        assertEquals("data", new String(Files.readAllBytes(copy.toPath())));

        File untouched = new File(folder.getRoot(), "none.txt");
        // A missing source raises nothing and creates no target.
        Utils.copyFile(new File(folder.getRoot(), "missing.txt"), untouched);
        assertFalse(untouched.exists());

        File sub = folder.newFolder("dir", "sub");
        Files.write(new File(sub, "f").toPath(), "f".getBytes());
        // emptyDir deletes the files down the tree but keeps the subfolders.
        Utils.emptyDir(new File(folder.getRoot(), "dir"));
        assertTrue(sub.isDirectory());
        assertEquals(0, sub.listFiles().length);
    }

    @Test
    public void networkChecksFollowTheActiveNetwork() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi passes both checks, mobile passes only the general one, and no active network
        // passes neither.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(Utils.isNetworkAvailable(activity));
        assertTrue(Utils.isWifiAvailable(activity));

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(Utils.isNetworkAvailable(activity));
        assertFalse(Utils.isWifiAvailable(activity));

        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(Utils.isNetworkAvailable(activity));
        assertFalse(Utils.isWifiAvailable(activity));
    }
}
