/*
 * Stand-in for the channel SDK's PayCallBack (its service side is not rebuilt here).
 */
package com.quavizo.sdk.callback;

public interface PayCallBack {
    void onPaySuccess(String message);
    void onPayFailure(String message);
    void onPayCancel();
}
