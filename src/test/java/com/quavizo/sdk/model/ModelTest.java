/*
 * Checks, under Robolectric, how the model beans read server JSON and how CacheManager keeps
 * cached users on external storage. The parse tests compare every getter and expect bad or missing
 * input to give a bean with null fields rather than an exception. The cache tests mark storage as
 * mounted before using the CacheManager singleton, then read users back through cachedNames,
 * through ACache directly and through the folders it reports.
 */
package com.quavizo.sdk.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.quavizo.sdk.ServerConfig;
import com.quavizo.sdk.db.UserBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {

    @Test
    public void buoyInfoParsesFieldsAndPrefixesUrls() {
        BuoyInfoBean bean = BuoyInfoBean.parse("{\"username\":\"u\",\"ptb\":\"9\",\"mobile\":\"m\","
                + "\"payment_url\":\"pay\",\"gift_url\":\"gift\",\"service_url\":\"svc\",\"msg_url\":\"msg\","
                + "\"mobile_url\":\"mob\",\"mpwd_url\":\"pwd\",\"paylist_url\":\"list\",\"aboutus_url\":\"about\"}");
        String base = ServerConfig.baseUrl;
        // Username, ptb and mobile come back as given, while each of the eight URL fields gains
        // the base URL: "pay" becomes base + "pay".
        assertEquals(Arrays.asList("u", "9", "m", base + "pay", base + "gift", base + "svc", base + "msg",
                base + "mob", base + "pwd", base + "list", base + "about"),
                Arrays.asList(bean.getUsername(), bean.getPtb(), bean.getMobile(), bean.getPayment_url(),
                        bean.getGift_url(), bean.getService_url(), bean.getMsg_url(), bean.getMobile_url(),
                        bean.getMpwd_url(), bean.getPaylist_url(), bean.getAboutus_url()));

        // Empty text and broken JSON both still yield a bean, with a null username.
        assertNull(BuoyInfoBean.parse("").getUsername());
        assertNull(BuoyInfoBean.parse("{not json").getUsername());
    }

    @Test
    public void sdkInfoParsesFieldsAndAppPackages() throws Exception {
        // andspackagename holds a JSON array written as a string, hence the doubled escapes, while
        // andsvscode is a JSON number.
        SDKInfoBean bean = SDKInfoBean.parse(new JSONObject("{\"is_show_buoy\":\"1\",\"gameid\":\"g\","
                + "\"andsvscode\":5,\"login_url\":\"login\",\"buoy_url\":\"b\","
                + "\"andspackagename\":\"[\\\"a.b\\\",\\\"c.d\\\"]\"}"));
        assertTrue(bean.is_show_buoy());
        assertEquals("g", bean.getGameid());
        assertEquals(5, bean.getAndsvscode());
        // Only login_url gets the base URL; buoy_url on the next line comes back unchanged.
        assertEquals(ServerConfig.baseUrl + "login", bean.getLogin_url());
        assertEquals("b", bean.getBuoy_url());
        assertEquals(Arrays.asList("a.b", "c.d"), bean.getAppPackages());

        // A package value that is not array text gives an empty list rather than null.
        SDKInfoBean other = SDKInfoBean.parse(new JSONObject("{\"is_show_buoy\":\"0\",\"andspackagename\":\"a.b\"}"));
        assertFalse(other.is_show_buoy());
        assertTrue(other.getAppPackages().isEmpty());
        assertNull(SDKInfoBean.parse(null).getGameid());
    }

    /**
     * Usernames in the order getCacheUsers returns them, which the tests expect to be newest
     * first.
     */
    private static List<String> cachedNames() {
        List<String> names = new ArrayList<>();
        for (UserBean user : CacheManager.getInstance().getCacheUsers()) {
            names.add(user.getUsername());
        }
        return names;
    }

    @Test
    public void cacheManagerKeepsUsersNewestFirst() throws Exception {
        // The cache writes to external storage, so the storage state is set to mounted before the
        // singleton is used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CacheManager cache = CacheManager.getInstance();
        UserBean abc = new UserBean("abc");
        cache.cacheUsers(abc);
        // Keeps the two cacheUsers calls apart in time, so the newest-first order checked next
        // cannot come down to a tie.
        Thread.sleep(5);
        cache.cacheUsers(new UserBean("ab"));
        assertEquals(Arrays.asList("ab", "abc"), cachedNames());

        Thread.sleep(5);
        // Caching abc again moves it back ahead of ab, and the stored copy keeps the add time of
        // the bean passed in.
        cache.cacheUsers(abc);
        assertEquals(Arrays.asList("abc", "ab"), cachedNames());
        assertEquals(abc.getAddTime(), cache.getCacheUser("abc").getAddTime());
        assertNull(cache.getCacheUser("nobody"));

        cache.deleteUser("ab");
        assertEquals(Arrays.asList("abc"), cachedNames());
        // After ab is deleted, abc is still readable straight from ACache under the data cache
        // folder, keyed by its username.
        assertEquals("abc", ((UserBean) ACache.get(cache.getDataCacheFileDir()).getAsObject("abc")).getUsername());
    }

    @Test
    public void cacheManagerMakesItsFoldersUnderZqSdk() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Every folder sits under zq_sdk at the external storage root; the user cache goes one
        // level deeper, in a folder named after SDKModle's platform tag.
        File root = new File(Environment.getExternalStorageDirectory(), "zq_sdk");
        CacheManager cache = CacheManager.getInstance();
        assertEquals(new File(root, "userCache/" + SDKModle.getInstance().getSdkPlatformTag()), cache.getDataCacheFileDir());
        assertEquals(new File(root, "saveApk"), cache.getApkDir());
        assertEquals(new File(root, "Screenshots"), cache.getScreenshotsDir());
        // Asking for the folders is enough to create them; the test makes none itself.
        assertTrue(cache.getDataCacheFileDir().isDirectory());
        assertTrue(cache.getApkDir().isDirectory());
        assertTrue(cache.getScreenshotsDir().isDirectory());
    }
}
