/*
 * Launcher activity that publishes itself through two statics. It hands its creation and its
 * resume, stop and destroy events to the SDKManager singleton.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.cydator.sdk.SDKManager;

/**
 * The game's launcher. The scripts reach the updater through the statics set here, and the
 * plug-in host gets this activity and its lifecycle.
 */
public class AppActivity extends Activity {
    public static Activity app;
    public static Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the SDK is initialized, so code reached from init already sees this activity.
        // Nothing here clears them on destroy.
        app = this;
        context = this;
        SDKManager.getInstance().init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKManager.getInstance().onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKManager.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKManager.getInstance().onDestroy();
    }
}
