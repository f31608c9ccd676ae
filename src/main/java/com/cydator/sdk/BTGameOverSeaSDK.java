/*
 * Bridges the host's SDKManager to the BTGameTWSDKApi singleton. initSDK(SDKParams) reads PID,
 * APPKEY and orientation into static fields, starts the platform, and installs lifecycle hooks
 * that show, hide and destroy the floating window. login stores the returned username and token,
 * and pay and submitUserInfo later copy them into their requests, so init and then login must run
 * before those calls. Every outcome goes back to the host through SDKManager.onResult or
 * onLoginResult.
 */
package com.cydator.sdk;

import android.app.Activity;

import com.cydator.sdk.log.Log;
import com.quavizo.sdk.callback.ExitCallBack;
import com.quavizo.sdk.callback.GameDataReFreshCallBack;
import com.quavizo.sdk.callback.InitCallBack;
import com.quavizo.sdk.callback.LoginCallBack;
import com.quavizo.sdk.callback.PayCallBack;
import com.quavizo.sdk.callback.ReLoginCallBack;
import com.quavizo.sdk.model.GameDataParams;
import com.quavizo.sdk.ui.FloatWindowManager;

import org.json.JSONObject;

public class BTGameOverSeaSDK {
	 /**
	  * Created lazily by getInstance on first use, so every adapter call reaches the same object
	  * and shares its login fields.
	  */
	 private static BTGameOverSeaSDK instance = null;
	 private static int PID;
	 private static String APPKEY;
	 private static int ORIENTATION;
	 /**
	  * Taken from SDKManager in initSDK; every later platform call and the exit path use it, so
	  * nothing here works until initSDK has run.
	  */
	 private Activity u8Context;
	 /**
	  * Set only by a successful login and null before that; pay and submitUserInfo send whatever
	  * it holds at the time.
	  */
	 private String strUsername;
	 private String strToken;
    public static BTGameOverSeaSDK getInstance() {
		if(instance == null){
			instance = new BTGameOverSeaSDK();
		}
        return instance;
    }
    public void initSDK(SDKParams params) {
                parseSDKParams(params);
                initSDK();
    }
    /**
     * Runs outside initSDK's try block, so an exception thrown while reading the params reaches
     * the caller instead of being reported as initFail.
     */
    private void parseSDKParams(SDKParams params){
                PID = params.getInt("PID");
                APPKEY = params.getString("APPKEY");
                // Only the exact value landscape gives 0, and any other value, such as portrait,
                // gives 1; the number is passed to the platform's exit dialog.
                ORIENTATION = params.getString("ORIENTATION").equals("landscape")?0:1;
    }
    public void initSDK() {
    	   
                try {
                	 u8Context = SDKManager.getInstance().getContext();
                	 com.quavizo.sdk.platform.BTGameTWSDKApi.getInstance().setLogger(true);
                	 com.quavizo.sdk.platform.BTGameTWSDKApi.getInstance().init(u8Context, PID, APPKEY, new InitCallBack() {
						
						@Override
						public void onInitSuccess() {
							Log.e("BTGameSDK", "initSuccess: ");
							
							 // Relogin handling is registered only after init succeeds; the
							 // callback is an instance field, so it already exists by this point.
							 com.quavizo.sdk.platform.BTGameTWSDKApi.getInstance().registerReLoginCallBack(reLoginCallBack);
				             SDKManager.getInstance().onResult(1, "initSuccess");
						}
						
						@Override
						public void onInitFailure(String message) {
							 Log.e("BTGameSDK", "initFail: "+message);
							 SDKManager.getInstance().onResult(2, "initFail");
						}
					});
                	 
                	 // Ties the floating window to the activity lifecycle. The hooks are installed
                	 // as soon as the init call returns, whatever the init callback later reports.
                	 SDKManager.getInstance().setActivityCallback(new ActivityCallbackAdapter(){
             			@Override
             			public void onResume() {
             				super.onResume();
             				FloatWindowManager.getInstance(u8Context).showFloat();
             			}
             			
             			@Override
             			public void onStop() {
             				super.onStop();
             				FloatWindowManager.getInstance(u8Context).hideFloat();
             			}
             			@Override
             			public void onDestroy() {
             				super.onDestroy();
             				FloatWindowManager.getInstance(u8Context).destroyFloat();
             			}
             		});
                	 
                	 
                } catch (Exception e) {
                	  // A synchronous exception is reported with the same code and message as a
                	  // failure callback, so the host cannot tell the two apart.
                	  SDKManager.getInstance().onResult(2, "initFail");
                	e.printStackTrace();
                }

    }
    public void login() {
                try {
                	 Log.e("login", "-------点击login--------");
                	 com.quavizo.sdk.platform.BTGameTWSDKApi.getInstance().login(u8Context, new LoginCallBack() {
                		 
     					
     					@Override
     					public void onLoginSuccess(String username, String token) {
     						// Both values are stored before the JSON is built, so pay and
     						// submitUserInfo can use them even if building the result fails.
     						strUsername = username;
                            strToken = token;
                            
                         try{
                    	    // The host receives a JSON object with the keys username and token,
                    	    // for example {"username":"u1","token":"t1"}.
                    	    JSONObject json = new JSONObject();
                 			json.put("username",strUsername);
                            json.put("token",strToken);
                            SDKManager.getInstance().onLoginResult(json.toString());
                            Log.e("login", "-------login success--------");
                         	}catch(Exception e){
                         		e.printStackTrace();
                         	}
     					}
     					
     					@Override
     					public void onLoginFailure(String message) {
     						SDKManager.getInstance().onResult(5, "loginfail");
     						Log.e("login", "-------login fail--------");
     					}
     					
     					@Override
     					public void onLoginCancel() {
     						// A cancel is reported exactly like a failure.
     						SDKManager.getInstance().onResult(5, "loginfail");
     					}
     				});
					} catch (Exception e) {
					// Exceptions here are only printed, and no result is sent to the host.
					e.printStackTrace();
				}
    }
    public void pay(PayParams params) {
                try {
                	 com.quavizo.sdk.model.PayParams payParams=new com.quavizo.sdk.model.PayParams();
         			 // The host's order ID is carried in extendsinfo.
         			 payParams.extendsinfo = params.getOrderID();
         			 payParams.username = strUsername;
         			 payParams.token = strToken;
         			 payParams.serverid = params.getServerId();
         			 payParams.amount = params.getPrice();
         			 // A missing role ID falls back to 1. Otherwise every run of characters
         			 // outside digits, ASCII letters, the CJK range and the listed punctuation is
         			 // removed, so ab_12! becomes ab12.
         			 payParams.role_id = SDKTools.isNullOrEmpty(params.getRoleId())?"1":params.getRoleId().replaceAll("[^0-9a-zA-Z\u4e00-\u9fa5.，,。？“”]+","");
         			 // Only the two bracket characters are stripped. A null role name throws here
         			 // and ends in the payFail catch below.
         			 payParams.role_name = params.getRoleName().replaceAll("【", "").replaceAll("】", "");
         			 // The product description is used when the product name is empty.
         			 payParams.product_name = SDKTools.isNullOrEmpty(params.getProductName())?params.getProductDesc():params.getProductName();
         			 // An empty server name uses a fixed default; otherwise 1 is appended, so S
         			 // becomes S1.
         			 payParams.servername = SDKTools.isNullOrEmpty(params.getServerName())?"1区":params.getServerName()+"1";
         			 Log.e("payParams", "payParams:");
         			 Log.e("payParams", "extendsinfo:"+payParams.getExtendsinfo());
         			 Log.e("payParams", "username:"+payParams.getUsername());
         			 Log.e("payParams", "serverid:"+payParams.getServerid());
         			 Log.e("payParams", "amount:"+payParams.getAmount());
         			 Log.e("payParams", "role_id:"+payParams.getRole_id());
         			 Log.e("payParams", "role_name:"+payParams.getRole_name());
         			 Log.e("payParams", "product_name:"+payParams.getProduct_name());
         			 Log.e("payParams", "servername:"+payParams.getServername());
         			 com.quavizo.sdk.platform.BTGameTWSDKApi.getInstance().pay(u8Context, payParams, 
         					new PayCallBack() {
         						
         		 						@Override
         		 						public void onPaySuccess(String message) {
         		 							SDKManager.getInstance().onResult(10, "paySuccess");
         		 						}
         		 						@Override
         		 						public void onPayFailure(String message) {
         		 							SDKManager.getInstance().onResult(11, "payFail");
         		 						}
         		 						@Override
         		 						public void onPayCancel() {
         		 							// A cancel has its own code but the same payFail
         		 							// message as a failure.
         		 							SDKManager.getInstance().onResult(33, "payFail");
         		 						}
         		 					});
                	
                } catch (Exception e) {
                	SDKManager.getInstance().onResult(11, "payFail");
                	e.printStackTrace();
                }
    }
    public void submitUserInfo(UserExtraData datas){
    	
    	try {
		
    	GameDataParams gdp=new GameDataParams();
		gdp.setUsername(strUsername);
		gdp.setToken(strToken);
		gdp.setServerid(datas.getServerID());
		gdp.setServername(datas.getServerName());
		gdp.setRole_id(datas.getRoleID());
		gdp.setRole_name(datas.getRoleName());
		gdp.setOp(1);
		// An empty level counts as 1. A non-numeric level makes parseInt throw, the outer catch
		// prints the error, and no refresh is sent.
		gdp.setGame_level(SDKTools.isNullOrEmpty(datas.getRoleLevel())?1:Integer.parseInt(datas.getRoleLevel()));
		com.quavizo.sdk.platform.BTGameTWSDKApi.getInstance().reFreshGameData(u8Context, gdp, new GameDataReFreshCallBack() {
				    @Override
				    public void reFreshOk() {
					   Log.e("BTGameSDK", "submitSuccess!");
				    }
					@Override
					public void reFreshFailure(String message) {
						Log.e("BTGameSDK", "submitfail:"+message);
						
					}
				});
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    public void exit(){
    	
    	try {
    		
    		// Passes the ORIENTATION set by parseSDKParams; the trailing null argument goes to the
    		// platform as is.
    		com.quavizo.sdk.platform.BTGameTWSDKApi.getInstance().exit(u8Context, ORIENTATION, new ExitCallBack() {
				
				@Override
				public void onExit() {
					// Ends the activity and then ends the process twice over. onContinueGame and
					// onCancel leave the game running.
					u8Context.finish();
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);
				}
				
				@Override
				public void onContinueGame() {
				}
				
				@Override
				public void onCancel() {
				}
			},null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
    }
    /**
     * A relogin request only produces a log line; the stored username and token are not cleared.
     */
    ReLoginCallBack reLoginCallBack=new ReLoginCallBack() {
		
		@Override
		public void onReLogin() {
			Log.e("RELOGIN", "------RELOGIN------");
		}
	};
   
}
