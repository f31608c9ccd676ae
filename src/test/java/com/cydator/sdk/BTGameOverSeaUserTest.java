/*
 * Robolectric tests of the SDK adapter layer. The BTGameTWSDKApi singleton records what it was
 * handed (ids, orders, role data and exit orientation), and the results the host reports are read
 * back from the log lines SDKManager writes under its tag. Building AppActivity runs SDKManager
 * init, after which getUser returns the adapter the tests drive.
 */
package com.cydator.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import com.quavizo.sdk.model.GameDataParams;
import com.quavizo.sdk.model.PayParams;
import com.quavizo.sdk.platform.BTGameTWSDKApi;
import com.quavizo.sdk.ui.FloatWindowManager;

import java.io.ByteArrayInputStream;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.ExitTrap;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class BTGameOverSeaUserTest {
    private final BTGameTWSDKApi api = BTGameTWSDKApi.getInstance();
    private ActivityController<AppActivity> controller;
    private UserAdapter user;

    @Before
    public void setUp() {
        // The api is a shared singleton, so each test first puts it back to signed out and unpaid.
        api.signIn(null, null);
        api.setPaid(false);
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        user = SDKManager.getInstance().getUser();
    }

    /**
     * Joins every message logged under the SDKManager tag, one per line, so a check can match a
     * whole line such as onResult 1 initSuccess.
     */
    private static String hostLog() {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SDKManager")) {
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }

    @Test
    public void initUsesTheParamsAndTheFloatFollowsTheActivity() {
        // Init passes pid 1 and app key btos to the api and sets a re-login callback.
        assertEquals(1, api.pid);
        assertEquals("btos", api.appKey);
        assertTrue(api.reLoginCallBack != null);
        assertTrue(hostLog().contains("onResult 1 initSuccess\n"));

        FloatWindowManager floatWindow = FloatWindowManager.getInstance(controller.get());
        assertTrue(floatWindow.isShowing());
        // Pausing and stopping hides the float window, and after destroy getInstance builds a new
        // one.
        controller.pause().stop();
        assertFalse(floatWindow.isShowing());
        controller.destroy();
        assertNotSame(floatWindow, FloatWindowManager.getInstance(controller.get()));

        // A failing init is logged as initFail, and failInit(null) restores normal init for later
        // calls.
        api.failInit("down");
        BTGameOverSeaSDK.getInstance().initSDK();
        api.failInit(null);
        assertTrue(hostLog().contains("onResult 2 initFail\n"));
    }

    @Test
    public void loginHandsTheAccountOnOrFails() throws Exception {
        // Nobody is signed in yet, so login reports loginfail.
        user.login();
        assertTrue(hostLog().contains("onResult 5 loginfail\n"));

        api.signIn("alice", "tok");
        user.login();
        String log = hostLog();
        // The JSON follows the 14 characters of "onLoginResult " in the log.
        JSONObject result = new JSONObject(log.substring(log.indexOf("onLoginResult ") + 14).trim());
        assertEquals("alice", result.getString("username"));
        assertEquals("tok", result.getString("token"));
    }

    @Test
    public void payMapsTheOrderAndReportsTheAnswer() {
        api.signIn("alice", "tok");
        user.login();
        // Fully qualified because the imported PayParams is the api's order type, to which this
        // order is mapped.
        com.cydator.sdk.PayParams order = new com.cydator.sdk.PayParams();
        order.setOrderID("o1");
        order.setServerId("s1");
        order.setServerName("S");
        order.setPrice(600);
        order.setRoleId("r-1 2");
        order.setRoleName("【hero】");
        order.setProductDesc("gems");
        BTGameOverSeaSDK.getInstance().pay(order);
        PayParams sent = api.payParams;
        // The order id travels in extendsinfo, and the signed-in user's name and token are added
        // to the order.
        assertEquals("o1", sent.extendsinfo);
        assertEquals("alice", sent.username);
        assertEquals("tok", sent.token);
        assertEquals("s1", sent.serverid);
        assertEquals(600, sent.amount);
        // The role id loses its dash and space, and the role name loses its brackets.
        assertEquals("r12", sent.role_id);
        assertEquals("hero", sent.role_name);
        assertEquals("gems", sent.product_name);
        assertEquals("S1", sent.servername);
        // The api is unpaid, so the host hears payFail.
        assertTrue(hostLog().contains("onResult 11 payFail\n"));

        // An empty role id, a null server name and a set product name check the fallbacks asserted
        // below.
        order.setRoleId("");
        order.setServerName(null);
        order.setProductName("pack");
        api.setPaid(true);
        BTGameOverSeaSDK.getInstance().pay(order);
        assertEquals("1", api.payParams.role_id);
        assertEquals("1区", api.payParams.servername);
        assertEquals("pack", api.payParams.product_name);
        assertTrue(hostLog().contains("onResult 10 paySuccess\n"));
    }

    @Test
    public void submitExtraDataRefreshesTheRoleData() {
        api.signIn("alice", "tok");
        user.login();
        UserExtraData data = new UserExtraData();
        data.setServerID("s1");
        data.setServerName("S");
        data.setRoleID("r1");
        data.setRoleName("hero");
        data.setRoleLevel("7");
        user.submitExtraData(data);
        GameDataParams sent = api.gameDataParams;
        assertEquals("alice", sent.username);
        assertEquals("tok", sent.token);
        assertEquals("s1", sent.serverid);
        assertEquals("S", sent.servername);
        assertEquals("r1", sent.role_id);
        assertEquals("hero", sent.role_name);
        // op is 1, and the level string is parsed to an int.
        assertEquals(1, sent.op);
        assertEquals(7, sent.game_level);

        // An empty level falls back to 1.
        data.setRoleLevel("");
        user.submitExtraData(data);
        assertEquals(1, api.gameDataParams.game_level);
    }

    @Test
    public void exitFinishesTheActivityAndEndsTheProcess() throws Exception {
        // exit yields code 0, finishes the activity and kills the process. Under the default
        // params the orientation passed on is 0.
        assertEquals(Integer.valueOf(0), ExitTrap.run(user::exit));
        assertTrue(controller.get().isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(0, api.exitOrientation);

        // Re-initializing with portrait params changes the exit orientation to 1.
        BTGameOverSeaSDK.getInstance().initSDK(new SDKParams(new ByteArrayInputStream(
                "PID=2\nAPPKEY=k\nORIENTATION=portrait".getBytes())));
        ExitTrap.run(user::exit);
        assertEquals(1, api.exitOrientation);
    }

    @Test
    public void onlyLoginExitAndSubmitExtraDataAreSupported() {
        assertTrue(user.isSupportMethod("login"));
        assertTrue(user.isSupportMethod("exit"));
        assertTrue(user.isSupportMethod("submitExtraData"));
        assertFalse(user.isSupportMethod("pay"));
    }
}
