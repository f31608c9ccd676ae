/*
 * Adapts the host's UserAdapter to BTGameOverSeaSDK. Building an instance initialises the platform
 * with the host's SDK params, isSupportMethod reports login, exit and submitExtraData, and each of
 * those overrides forwards straight to the singleton.
 */
package com.cydator.sdk;

import android.app.Activity;

import com.cydator.sdk.utils.Arrays;

public class BTGameOverSeaUser extends UserAdapter{
	
    private String[] supportedMethods={"login", "exit", "submitExtraData"};
    
    
    public BTGameOverSeaUser(Activity activity) {
                BTGameOverSeaSDK.getInstance().initSDK(SDKManager.getInstance().getSDKParams());
    }
    
    @Override
    public boolean isSupportMethod(String methodName){
                return Arrays.contain(supportedMethods, methodName);
    }
	@Override
	public void login() {
		BTGameOverSeaSDK.getInstance().login();
	}
	@Override
	public void exit() {
		BTGameOverSeaSDK.getInstance().exit();
	}
	@Override
	public void submitExtraData(UserExtraData extraData) {
		BTGameOverSeaSDK.getInstance().submitUserInfo(extraData);
	}
}
