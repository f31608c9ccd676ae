/*
 * Stand-in for the channel SDK's InitCallBack (its service side is not rebuilt here).
 */
package com.quavizo.sdk.callback;

public interface InitCallBack {
    void onInitSuccess();
    void onInitFailure(String message);
}
