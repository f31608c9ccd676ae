/*
 * Stand-in for the channel SDK's GameDataReFreshCallBack (its service side is not rebuilt here).
 */
package com.quavizo.sdk.callback;

public interface GameDataReFreshCallBack {
    void reFreshOk();
    void reFreshFailure(String message);
}
