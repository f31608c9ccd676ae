/*
 * Stand-in for the plug-in host's UserAdapter: the user calls that a channel plug-in answers.
 */
package com.cydator.sdk;

public abstract class UserAdapter {
    public abstract boolean isSupportMethod(String methodName);

    public abstract void login();

    public abstract void exit();

    public abstract void submitExtraData(UserExtraData extraData);
}
