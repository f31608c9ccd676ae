/*
 * Stand-in for the channel SDK's service side, a sign-in and billing service that is not rebuilt
 * here. Init succeeds unless a test's own failInit call set a message; login answers with the
 * account that a test's own signIn call set, else a failure; pay answers unpaid unless a test's
 * own setPaid(true) call marks it paid; game data and exit answer at once. What the last calls
 * received stays readable in the public fields.
 */
package com.quavizo.sdk.platform;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.quavizo.sdk.callback.ExitCallBack;
import com.quavizo.sdk.callback.GameDataReFreshCallBack;
import com.quavizo.sdk.callback.InitCallBack;
import com.quavizo.sdk.callback.LoginCallBack;
import com.quavizo.sdk.callback.PayCallBack;
import com.quavizo.sdk.callback.ReLoginCallBack;
import com.quavizo.sdk.model.GameDataParams;
import com.quavizo.sdk.model.PayParams;

public class BTGameTWSDKApi {
    private static final String TAG = "BTGameTWSDKApi";
    private static BTGameTWSDKApi instance;
    private boolean logger;
    private String username;
    private String token;
    private boolean paid;
    private String initFailure;
    public int pid;
    public String appKey;
    public ReLoginCallBack reLoginCallBack;
    public PayParams payParams;
    public GameDataParams gameDataParams;
    public int exitOrientation;

    public static BTGameTWSDKApi getInstance() {
        if (instance == null) {
            instance = new BTGameTWSDKApi();
        }
        return instance;
    }

    public void setLogger(boolean logger) {
        this.logger = logger;
    }

    /** A test's own call: the account that the next login answers with; null signs out. */
    public void signIn(String username, String token) {
        this.username = username;
        this.token = token;
    }

    /** A test's own call: whether the next payments are answered as paid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** A test's own call: the message the next inits fail with; null lets them succeed. */
    public void failInit(String message) {
        initFailure = message;
    }

    public void init(Context context, int pid, String appKey, InitCallBack callBack) {
        this.pid = pid;
        this.appKey = appKey;
        log("init pid=" + pid);
        if (initFailure != null) {
            callBack.onInitFailure(initFailure);
        } else {
            callBack.onInitSuccess();
        }
    }

    public void registerReLoginCallBack(ReLoginCallBack callBack) {
        reLoginCallBack = callBack;
    }

    public void login(Activity activity, LoginCallBack callBack) {
        if (username == null) {
            log("login: no account");
            callBack.onLoginFailure("no account signed in");
        } else {
            log("login: " + username);
            callBack.onLoginSuccess(username, token);
        }
    }

    public void pay(Activity activity, PayParams params, PayCallBack callBack) {
        payParams = params;
        log("pay " + params.extendsinfo + " paid=" + paid);
        if (paid) {
            callBack.onPaySuccess(params.extendsinfo);
        } else {
            callBack.onPayFailure("unpaid");
        }
    }

    public void reFreshGameData(Activity activity, GameDataParams params, GameDataReFreshCallBack callBack) {
        gameDataParams = params;
        callBack.reFreshOk();
    }

    public void exit(Activity activity, int orientation, ExitCallBack callBack, String tip) {
        exitOrientation = orientation;
        callBack.onExit();
    }

    private void log(String msg) {
        if (logger) {
            Log.i(TAG, msg);
        }
    }
}
