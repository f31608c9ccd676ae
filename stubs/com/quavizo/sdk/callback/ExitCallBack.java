/*
 * Stand-in for the channel SDK's ExitCallBack (its service side is not rebuilt here).
 */
package com.quavizo.sdk.callback;

public interface ExitCallBack {
    void onExit();
    void onContinueGame();
    void onCancel();
}
