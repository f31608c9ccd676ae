/*
 * Stand-in for the plug-in host's SDKManager (the host program is not rebuilt here). It reads the
 * SDK params from the app's assets, creates the channel plug-in with the activity, runs the
 * activity callback the plug-in sets, and logs the results the plug-in hands back.
 */
package com.cydator.sdk;

import android.app.Activity;

import java.io.IOException;
import java.io.InputStream;

public class SDKManager {
    private static final String TAG = "SDKManager";
    private static SDKManager instance;
    private Activity context;
    private SDKParams sdkParams;
    private UserAdapter user;
    private ActivityCallbackAdapter activityCallback;

    public static SDKManager getInstance() {
        if (instance == null) {
            instance = new SDKManager();
        }
        return instance;
    }

    public void init(Activity context) {
        this.context = context;
        try (InputStream in = context.getAssets().open("sdk_params.properties")) {
            sdkParams = new SDKParams(in);
        } catch (IOException e) {
            throw new IllegalStateException("sdk_params.properties is missing from the assets", e);
        }
        user = new BTGameOverSeaUser(context);
    }

    public Activity getContext() {
        return context;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    /** The plug-in the game's calls go to. */
    public UserAdapter getUser() {
        return user;
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        activityCallback = callback;
    }

    public void onResume() {
        if (activityCallback != null) {
            activityCallback.onResume();
        }
    }

    public void onStop() {
        if (activityCallback != null) {
            activityCallback.onStop();
        }
    }

    public void onDestroy() {
        if (activityCallback != null) {
            activityCallback.onDestroy();
        }
    }

    public void onResult(int code, String msg) {
        android.util.Log.i(TAG, "onResult " + code + " " + msg);
    }

    public void onLoginResult(String result) {
        android.util.Log.i(TAG, "onLoginResult " + result);
    }
}
