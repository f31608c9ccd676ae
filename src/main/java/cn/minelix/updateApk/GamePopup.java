/*
 * Decides how a new APK is fetched and guards against storage that disappears between runs. On
 * first run, the constructor records in the activity's private preferences whether external
 * storage was writable. On later runs, it blocks with an exit-only dialog if storage was writable
 * then but is not now. doUpdate then downloads in-app through SDKUpdateRunner, which takes the
 * activity and preferences from this object, or hands the URL to another app.
 */
package cn.minelix.updateApk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import cn.minelix.updateApk.utils.GameDialog;
import cn.minelix.updateApk.utils.SDKUpdateRunner;
import cn.minelix.updateApk.utils.Utils;

public class GamePopup implements GameDialog.OnButtonClickListener {
    public static Boolean if30MPatch;
    public static int platformVersion;
    public static int commonVersion;
    public static String addressCommon;
    public static String addressPlatform;
    public static String dataFordor;
    public static String address;
    public Activity context;

    public SharedPreferences preferences;

    public OnUpdateFinishListener listener;


    public GamePopup(Activity context, OnUpdateFinishListener listener) {
        this.context = context;
        this.listener = listener;
        preferences = context.getPreferences(Context.MODE_PRIVATE);
        checkStorage();
    }

    private void checkStorage() {
        if (preferences.contains("external_storage")) {
            if (preferences.getBoolean("external_storage", true)) {
                if (!Utils.isExternalStorageWritable()) {
                    // Code 0 reaches the default branch of onButtonClick, so the single button
                    // ends the process.
                    new GameDialog(context, 0).setText("SD卡暫時不可用，請檢查後再來！").setButton("退出").setOnButtonClickListener(this).show();
                }
            }
        } else {
            // Only the first construction writes this; later ones take the other branch and
            // compare against the stored value.
            preferences.edit().putBoolean("external_storage", Utils.isExternalStorageWritable()).commit();
        }
    }

    public void doUpdate(String url, int newVersionCode) {
        if (Utils.isExternalStorageWritable()) {
            new SDKUpdateRunner(this, newVersionCode, url).execute();
        } else {
            // Without writable storage there is nowhere to save the APK, so the URL goes to
            // whatever app handles ACTION_VIEW.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /**
     * Codes 9 and 30 leave the app running. Every other code, including the storage dialog's 0,
     * ends the process whichever button was pressed.
     */
    public void onButtonClick(int code, int result) {
        switch (code) {
            case 9:
            case 30:
                break;
            default:
                System.exit(0);
        }

    }

    public interface OnUpdateFinishListener {
        public void onUpdateFinished(String url);
    }

}
