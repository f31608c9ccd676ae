/*
 * Stand-in for the plug-in host's ActivityCallbackAdapter: the activity lifecycle calls that a
 * plug-in may follow. Each does nothing until a plug-in overrides it.
 */
package com.cydator.sdk;

public class ActivityCallbackAdapter {
    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
