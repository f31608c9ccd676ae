/*
 * Stand-in for the channel SDK's float window (its UI is not rebuilt here): it keeps whether the
 * float shows, and a destroyed manager is replaced by a new one on the next getInstance.
 */
package com.quavizo.sdk.ui;

import android.content.Context;

public class FloatWindowManager {
    private static FloatWindowManager instance;
    private boolean showing;

    public static FloatWindowManager getInstance(Context context) {
        if (instance == null) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    public void showFloat() {
        showing = true;
    }

    public void hideFloat() {
        showing = false;
    }

    public void destroyFloat() {
        showing = false;
        instance = null;
    }

    public boolean isShowing() {
        return showing;
    }
}
