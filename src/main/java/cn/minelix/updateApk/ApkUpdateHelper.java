/*
 * Static entry points for the update flow. downloadApk builds a GamePopup on the activity's UI
 * thread and hands it the URL and the target version code. getVersionCode reports the installed
 * package's version code, which lets a caller compare it with a newer one.
 */
package cn.minelix.updateApk;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import org.cocos2dx.javascript.AppActivity;

public class ApkUpdateHelper {
    public static void downloadApk(final String url, final int newVersionCode) {
        Log.d("updateApk", "url::" + url + " newApkCode::"+newVersionCode);
        try {
            // Posted to the UI thread because GamePopup may show dialogs and starts
            // SDKUpdateRunner, an AsyncTask.
            AppActivity.app.runOnUiThread(new Runnable() {
                public void run() {
                    GamePopup entry = new GamePopup(AppActivity.app, new GamePopup.OnUpdateFinishListener() {
                        // The finish callback does nothing.
                        public void onUpdateFinished(String url) {
                        }
                    });
                    entry.doUpdate(url, newVersionCode);

                }

            });
        } catch (Exception e) {
            Log.e("updateApk", "error:", e);
        }
    }

    public static int getVersionCode() {
        // Stays -1 when the package lookup throws.
        int versionCode = -1;
        try {
            PackageManager manager = AppActivity.context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(AppActivity.context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            Log.e("updateApk", "error:", e);
        }

        return versionCode;
    }

}
