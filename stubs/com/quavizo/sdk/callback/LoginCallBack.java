/*
 * Stand-in for the channel SDK's LoginCallBack (its service side is not rebuilt here).
 */
package com.quavizo.sdk.callback;

public interface LoginCallBack {
    void onLoginSuccess(String username, String token);
    void onLoginFailure(String message);
    void onLoginCancel();
}
