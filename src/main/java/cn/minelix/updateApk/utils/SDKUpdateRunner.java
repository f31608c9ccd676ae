/*
 * Downloads the update APK into the external cache, then verifies it and starts installation. It
 * resumes a partial file left by an earlier attempt at the same version code. The constructor
 * prepares the progress dialog and the resume offset. doInBackground streams bytes and reports
 * progress through onProgressUpdate, and onPostExecute maps its result code to install, a retry
 * dialog or nothing. Cancelling the progress dialog raises a continue-or-quit prompt, and that
 * prompt and the failure dialogs both report back to onButtonClick.
 */
package cn.minelix.updateApk.utils;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.AsyncTask;
import android.os.Build;

import cn.minelix.updateApk.GamePopup;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

public class SDKUpdateRunner extends
        AsyncTask<Void, Boolean, Integer> implements DialogInterface.OnCancelListener,
        GameDialog.OnButtonClickListener {

    private GamePopup entry;
    private int newVersion;
    private String updateUrl;
    private GameProgressDialog progressDialog;
    /**
     * Set on the UI thread by onButtonClick and polled by the download loop after each chunk.
     */
    private boolean stop;
    /**
     * Expected final size in bytes: the resume offset plus the reply's content length.
     */
    private long totalLength;
    private File downloadFile;
    /**
     * Byte offset already on disk. It serves as the Range start, the seek position and, as it
     * grows, the progress value.
     */
    private long downloadedLength;

    public SDKUpdateRunner(GamePopup entry, int newVersion, String updateUrl) {
        this.entry = entry;
        this.newVersion = newVersion;
        this.updateUrl = updateUrl;
        progressDialog = new GameProgressDialog(entry.context, null);
        progressDialog.setMessage("正在更新新版本  …");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(this);
        progressDialog.setIndeterminate(true);
        // The file name is fixed, so every version is written to the same path. The stored version
        // code decides whether the file's contents are reused.
        downloadFile = new File(entry.context.getExternalCacheDir(), "syguaji.apk");
        int downloadingVersion = entry.preferences.getInt("downloading_platform_version", 0);
        if (downloadingVersion == newVersion) {
            // resume a partial download of the same version, re-fetching the last 1 KB
            if (downloadFile.exists()) {
                // Example: a 5000-byte leftover resumes at 3976, while a file under 1024 bytes
                // resumes at its full length.
                downloadedLength = downloadFile.length();
                if (downloadedLength >= 1024) {
                    downloadedLength -= 1024;
                }
            }
        } else {
            if (downloadFile.exists()) {
                downloadFile.delete();
            }
            // Recorded before any byte is written, so a later runner for this version resumes
            // whatever this one leaves behind.
            entry.preferences.edit().putInt("downloading_platform_version", newVersion).commit();
        }
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // Result codes: 0 means verified and ready, -1 a server, I/O or verification failure, -2
        // no network, and -3 stopped by the user.
        int result;
        if (Utils.isNetworkAvailable(entry.context)) {
            HttpURLConnection connection = null;
            RandomAccessFile outputFile = null;
            InputStream inputStream = null;
            try {
                connection = (HttpURLConnection) new URL(updateUrl).openConnection();
                connection.setConnectTimeout(10000);
                connection.setRequestMethod("GET");
                // Requests bytes from downloadedLength onward. A 206 reply carries the rest; a 200
                // reply, from a server that ignores Range, carries the whole file.
                connection.setRequestProperty("Range", "bytes=" + downloadedLength + "-");
                connection.connect();
                if (connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL
                        || connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // A full reply restarts at offset 0, so the file is written again from its
                        // beginning.
                        downloadedLength = 0;
                    }
                    // Example: resuming at 3976 with a content length of 6024 gives a total of
                    // 10000.
                    totalLength = downloadedLength + connection.getContentLength();
                    // The true flag tells onProgressUpdate to set the maximum and leave
                    // indeterminate mode.
                    publishProgress(true);
                    // Mode rwd writes content to storage synchronously, so bytes counted in
                    // downloadedLength are on disk if the process ends.
                    outputFile = new RandomAccessFile(downloadFile, "rwd");
                    // Seeking lets the re-fetched final kilobyte overwrite its old copy instead of
                    // being appended twice.
                    outputFile.seek(downloadedLength);
                    inputStream = connection.getInputStream();
                    byte[] bytes = new byte[1024 * 4];
                    int len;
                    while ((len = inputStream.read(bytes)) != -1) {
                        outputFile.write(bytes, 0, len);
                        downloadedLength += len;
                        publishProgress(false);
                        if (stop) {
                            // Returning here still runs the finally block, which closes the
                            // stream, file and connection.
                            return -3;
                        }
                    }
                    // Only a file that passes the check is kept; deleting a failed one makes the
                    // next run start from zero.
                    if (hasInstalledAppSignature(downloadFile)) {
                        result = 0;
                    } else {
                        downloadFile.delete();
                        result = -1;
                    }
                } else {
                    // Any other status, such as 416 for an offset past the end, counts as failure
                    // and leaves the partial file in place.
                    result = -1;
                }
            } catch (Exception e) {
                // This also covers NameNotFoundException thrown by the signature check.
                result = -1;
                GameLog.e(this.getClass(), e);
            } finally {
                try {
                    if (inputStream != null) inputStream.close();
                    if (outputFile != null) outputFile.close();
                    if (connection != null) connection.disconnect();
                } catch (Exception e) {
                    GameLog.e(this.getClass(), e);
                }
            }
        } else {
            result = -2;
        }
        return result;
    }

    /**
     * Accepts the archive only if it parses, names this app's package and carries a signature set
     * equal to the installed package's. The set comparison ignores order and duplicates.
     */
    private boolean hasInstalledAppSignature(File apk) throws PackageManager.NameNotFoundException {
        PackageManager manager = entry.context.getPackageManager();
        String packageName = entry.context.getPackageName();
        PackageInfo archive = manager.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !packageName.equals(archive.packageName)
                || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        PackageInfo installed = manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        return installed.signatures != null
                && new HashSet<Signature>(Arrays.asList(archive.signatures))
                .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
    }

    /**
     * A negative code comes from the failure dialogs and starts a fresh runner to retry. Code 0
     * comes from the cancel prompt, where the positive button reshows the progress dialog while
     * this download keeps running. Any other button sets stop and exits.
     */
    public void onButtonClick(int code, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (code < 0) {
                // The new runner finds the same stored version code and resumes from whatever file
                // survived.
                new SDKUpdateRunner(entry, newVersion, updateUrl).execute();
            } else {
                progressDialog.show();
            }
        } else {
            stop = true;
            System.exit(0);
        }
    }

    public void onCancel(DialogInterface dialog) {
        // Runs when the progress dialog is cancelled. Code 0 sends the positive answer to the
        // reshow branch of onButtonClick.
        new GameDialog(entry.context, 0).setText(
                "確定取消更新嗎？（下次登錄時會自動繼續當前更新進度）").setButton("繼續", "退出")
                .setOnButtonClickListener(this).show();
    }

    @Override
    protected void onPostExecute(Integer result) {
        progressDialog.dismiss();
        // -3 has no case, so a stopped download only dismisses the progress dialog.
        switch (result) {
            case 0:
                // The process exits right after the file is handed to Utils.installApp.
                Utils.installApp(entry.context, downloadFile);
                System.exit(0);
                break;
            case -1:
                // Failure dialogs use code -1, so their positive button starts a retry in
                // onButtonClick.
                new GameDialog(entry.context, -1).setText("更新版本失敗，請重連！")
                        .setButton("重連", "退出").setOnButtonClickListener(this)
                        .show();
                break;
            case -2:
                new GameDialog(entry.context, -1).setText("連接失敗，請檢查手機網絡後重連！").
                        setButton("重連", "退出")
                        .setOnButtonClickListener(this).show();
                break;
        }
    }

    @Override
    protected void onPreExecute() {
        GameLog.i(getClass(), "正在更新新版本…");
        // Shown on the UI thread before doInBackground starts, and indeterminate until the first
        // progress call.
        progressDialog.show();
    }

    @Override
    protected void onProgressUpdate(Boolean... values) {
        // true arrives once, when the size is known; false arrives after each written chunk.
        if (values[0]) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // On Honeycomb and later, the first chunk replaces this placeholder maximum of 100
                // with the byte total, and progress is counted in bytes.
                progressDialog.setMax(100);
            } else {
                // Older versions count in kilobytes: a 10000-byte total gives a maximum of 9, and
                // 3976 bytes done shows as 3.
                progressDialog.setMax((int) totalLength / 1024);
            }
            progressDialog.setIndeterminate(false);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                progressDialog.setMax((int) totalLength);
                progressDialog.setProgress((int) downloadedLength);
            } else {
                progressDialog.setProgress((int) downloadedLength / 1024);
            }
        }
    }
}
