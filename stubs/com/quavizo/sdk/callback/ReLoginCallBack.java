/*
 * Stand-in for the channel SDK's ReLoginCallBack (its service side is not rebuilt here).
 */
package com.quavizo.sdk.callback;

public interface ReLoginCallBack {
    void onReLogin();
}
