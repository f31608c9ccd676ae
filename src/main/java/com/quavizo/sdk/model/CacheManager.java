/*
 * Saves logged-in users to external storage through ACache. One index entry lists the usernames,
 * each ending in &, and each UserBean is stored under its own username as key. cacheUsers updates
 * both, and getCacheUsers reads the index back and returns the stored beans newest first. The
 * directory helpers build folders under zq_sdk and create them when missing; the user cache is
 * split per platform tag taken from SDKModle.
 */
package com.quavizo.sdk.model;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.quavizo.sdk.db.UserBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CacheManager {
    private final static String USERNAMES_KEY = "asia_data_cache_username";
    /**
     * volatile works with the double check in getInstance, so threads can share one instance
     * without taking the lock after it is created.
     */
    private volatile static CacheManager mInstance = null;


    private CacheManager() {

    }

    public static CacheManager getInstance() {
        if (mInstance == null) {
            synchronized (CacheManager.class) {
                if (mInstance == null) {
                    mInstance = new CacheManager();
                }
            }
        }
        return mInstance;
    }

    // 存储用户名字
    public void cacheUsers(UserBean userBean) {
        String user_name = ACache.get(getDataCacheFileDir()).getAsString(USERNAMES_KEY);

        // A missing index starts as an empty string, so the builder and the membership test below
        // work on first use.
        if (TextUtils.isEmpty(user_name)) {
            user_name = "";
        }

        StringBuilder stringBuilder = new StringBuilder(user_name);
        // 按完整名字匹配，避免一个名字是另一个名字的子串
        if (!("&" + user_name).contains("&" + userBean.getUsername() + "&")) {
            // A new name is appended with its trailing &, so amy& becomes amy&bob&. The bean keeps
            // the addTime it arrived with.
            stringBuilder.append(userBean.getUsername() + "&");
        } else {
            // A known name gets addTime set to now, which moves it to the front of getCacheUsers.
            userBean.setAddTime(System.currentTimeMillis());
        }
        ACache.get(getDataCacheFileDir()).put(USERNAMES_KEY, stringBuilder.toString());


        // The bean is written in both branches, so the latest bean replaces any earlier one stored
        // under that name.
        ACache.get(getDataCacheFileDir()).put(userBean.getUsername(), userBean);
    }

    // 删除指定的缓存
    public void deleteUser(String username) {
        // Only the stored bean is removed; the name stays in the index string, so getCacheUsers
        // still looks it up.
        ACache.get(getDataCacheFileDir()).remove(username);
    }

    public UserBean getCacheUser(String username) {
        return (UserBean) ACache.get(getDataCacheFileDir()).getAsObject(username);
    }


    public List<UserBean> getCacheUsers() {
        List<UserBean> userbeans = new ArrayList<>();
        String user_name = ACache.get(getDataCacheFileDir()).getAsString(USERNAMES_KEY);

        if (!TextUtils.isEmpty(user_name)) {

            // Limit -1 keeps the empty piece after the last &, so amy&bob& gives amy, bob and an
            // empty name. Lookups that return null are dropped.
            String[] name = user_name.split("&", -1);
            for (int i = 0; i < name.length; i++) {

                UserBean user = getCacheUser(name[i]);
                if (user != null) {
                    userbeans.add(user);
                }
            }

            // Sorts by addTime in descending order, so with times 5 and 9 the bean with 9 comes
            // first. Collections.sort is stable, so equal times keep their index order.
            Collections.sort(userbeans, new Comparator<UserBean>() {

                @Override
                public int compare(UserBean bean, UserBean t1) {

                    if (bean.getAddTime() < t1.getAddTime()) {
                        return 1;
                    } else if (bean.getAddTime() == t1.getAddTime()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
        }

        return userbeans;
    }


    // SD卡本地路径
    public String getInnerSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    //数据缓存路径
    public File getDataCacheFileDir() {
        // Reads the platform tag on every call, so reads and writes follow whatever tag is
        // current.
        return getDataCacheFileDir(SDKModle.getInstance().getSdkPlatformTag());
    }

    //数据缓存路径
    public File getDataCacheFileDir(String sdkPlatformTag) {
        // The resulting path is external storage, then zq_sdk/userCache, then the tag; it is
        // created with mkdirs when missing.
        File userCacheDir = new File(getInnerSDCardPath(), "zq_sdk");
        File mDataCacheDir = new File(userCacheDir, "userCache");
        File mUserCacheDir = new File(mDataCacheDir, sdkPlatformTag);
        if (!mUserCacheDir.exists()) {
            mUserCacheDir.mkdirs();
        }
        return mUserCacheDir;
    }

    //apk保存路径
    public File getApkDir() {
        // The APK and screenshot folders share the zq_sdk root but are not split by platform tag.
        File saveApkDir = new File(new File(getInnerSDCardPath(), "zq_sdk"), "saveApk");
        if (!saveApkDir.exists()) {
            saveApkDir.mkdirs();
        }
        return saveApkDir;
    }

    //屏幕截图保存路径
    public File getScreenshotsDir() {
        File mScreenShortDir = new File(new File(getInnerSDCardPath(), "zq_sdk"), "Screenshots");
        if (!mScreenShortDir.exists()) {
            mScreenShortDir.mkdirs();
        }
        return mScreenShortDir;
    }

    public void isWPSFileCache(Context mContext, String fileName) {

    }


    public void isVideoFileCache(Context mContext, String apkFileUrl) {

    }
}
