/*
 * Holds the game and SDK configuration parsed from a server JSON object. parse copies every known
 * key into a field, getAppPackages decodes the package list that is stored as JSON array text, and
 * the getters hand the values out. Only the close, login, pay and user-centre getters put
 * ServerConfig.baseUrl in front. Every other link, including pay_twd_url, buoy_url, request_url,
 * app_url and down_url, is returned exactly as received.
 */
package com.quavizo.sdk.model;

import com.quavizo.sdk.ServerConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKInfoBean {
    private String andsversion;
    private int andsvscode;
    private String down_url;
    private String gameid;
    private String gamename;
    private String request_url;
    private boolean is_show_buoy;
    private String buoy_url;
    private String buoy_icon_left;
    private int buoy_icon_remote;
    private String buoy_icon_right;
    private String buoy_iocn;
    private String buoy_icon_top;
    private String buoy_icon_bottom;
    private String time;
    private String close_url;
    private String login_url;
    private String pay_url;
    private String is_show_banner;
    private String is_show_help;
    private String usercenter_url;
    private String app_url;
    private String andspackagename;
    private String pay_twd_url;

    /**
     * Returned as received, unlike getPay_url, which adds the base URL.
     */
    public String getPay_twd_url() {
        return pay_twd_url;
    }

    public void setPay_twd_url(String pay_twd_url) {
        this.pay_twd_url = pay_twd_url;
    }

    /**
     * Holds raw JSON array text; getAppPackages gives the decoded list.
     */
    public String getAndspackagename() {
        return andspackagename;
    }

    public void setAndspackagename(String andspackagename) {
        this.andspackagename = andspackagename;
    }

    /**
     * Parses the string again on every call into a new list. Text that is not a JSON array, such
     * as the empty string left by a missing key, is caught and gives an empty list, while
     * ["a","b"] gives a and b.
     */
    public ArrayList<String> getAppPackages(){
        ArrayList<String> andspackagenames = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(getAndspackagename());
            int len = jsonArray.length();
            for (int i =0;i<len;i++){
                andspackagenames.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return andspackagenames;
    }

    /**
     * Never returns null. A null object leaves every String field null, every int 0 and
     * is_show_buoy false. With an object, optString turns missing keys into empty strings and
     * optInt turns them into 0.
     */
    public static SDKInfoBean parse(JSONObject data){
        SDKInfoBean sdkInfoBean = new SDKInfoBean();
        if (data != null){
            sdkInfoBean.setClose_url(data.optString("close_url"));
            sdkInfoBean.setPay_twd_url(data.optString("pay_twd_url"));
            sdkInfoBean.setGameid(data.optString("gameid"));//游戏id
            sdkInfoBean.setGamename(data.optString("gamename"));//游戏名称
            sdkInfoBean.setLogin_url(data.optString("login_url"));
            sdkInfoBean.setPay_url(data.optString("pay_url"));
            sdkInfoBean.setRequest_url(data.optString("request_url"));
            sdkInfoBean.setBuoy_url(data.optString("buoy_url"));//悬浮窗地址
            sdkInfoBean.setUsercenter_url(data.optString("usercenter_url"));//用户中心链接
            // Any value but the exact text 1, such as 0, true or a missing key, gives false.
            sdkInfoBean.setIs_show_buoy("1".equals(data.optString("is_show_buoy")));//是否显示悬浮  开关  1是
            sdkInfoBean.setBuoy_icon_left(data.optString("buoy_icon_left"));
            // optInt falls back to 0 when the key is missing or the value is not numeric.
            sdkInfoBean.setBuoy_icon_remote(data.optInt("buoy_icon_remote"));
            sdkInfoBean.setBuoy_icon_right(data.optString("buoy_icon_right"));
            sdkInfoBean.setBuoy_icon_top(data.optString("buoy_icon_top"));
            sdkInfoBean.setBuoy_icon_bottom(data.optString("buoy_icon_bottom"));
            sdkInfoBean.setBuoy_iocn(data.optString("buoy_iocn"));
            sdkInfoBean.setTime(data.optString("time"));
            sdkInfoBean.setAndsversion(data.optString("andsversion"));//版本号名称
            sdkInfoBean.setAndsvscode(data.optInt("andsvscode"));//版本号码
            sdkInfoBean.setDown_url(data.optString("down_url"));
            // The banner and help switches are kept as raw strings, unlike is_show_buoy, so
            // callers have to compare the text themselves.
            sdkInfoBean.setIs_show_banner(data.optString("is_show_banner"));
            sdkInfoBean.setIs_show_help(data.optString("is_show_help"));
            sdkInfoBean.setApp_url(data.optString("app_url"));
            sdkInfoBean.setAndspackagename(data.optString("andspackagename"));
        }
        return sdkInfoBean;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    /**
     * Puts the base URL in front of the stored path. A missing key leaves just the base URL; a
     * bean built from null data gives the base URL followed by null.
     */
    public String getClose_url() {
        return ServerConfig.baseUrl + close_url;
    }

    public void setClose_url(String close_url) {
        this.close_url = close_url;
    }

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getLogin_url() {
        return ServerConfig.baseUrl + login_url;
    }

    public void setLogin_url(String login_url) {
        this.login_url = login_url;
    }

    public String getPay_url() {
        return ServerConfig.baseUrl + pay_url;
    }

    public void setPay_url(String pay_url) {
        this.pay_url = pay_url;
    }

    /**
     * Returned without the base URL, unlike the login and pay links.
     */
    public String getRequest_url() {
        return request_url;
    }

    public void setRequest_url(String request_url) {
        this.request_url = request_url;
    }

    public boolean is_show_buoy() {
        return is_show_buoy;
    }

    public void setIs_show_buoy(boolean is_show_buoy) {
        this.is_show_buoy = is_show_buoy;
    }

    /**
     * Returned as received, with no base URL added.
     */
    public String getBuoy_url() {
        return buoy_url;
    }

    public void setBuoy_url(String buoy_url) {
        this.buoy_url = buoy_url;
    }

    public String getBuoy_icon_left() {
        return buoy_icon_left;
    }

    public void setBuoy_icon_left(String buoy_icon_left) {
        this.buoy_icon_left = buoy_icon_left;
    }

    public int getBuoy_icon_remote() {
        return buoy_icon_remote;
    }

    public void setBuoy_icon_remote(int buoy_icon_remote) {
        this.buoy_icon_remote = buoy_icon_remote;
    }

    public String getBuoy_icon_right() {
        return buoy_icon_right;
    }

    public void setBuoy_icon_right(String buoy_icon_right) {
        this.buoy_icon_right = buoy_icon_right;
    }

    public String getBuoy_iocn() {
        return buoy_iocn;
    }

    public void setBuoy_iocn(String buoy_iocn) {
        this.buoy_iocn = buoy_iocn;
    }

    public String getBuoy_icon_top() {
        return buoy_icon_top;
    }

    public void setBuoy_icon_top(String buoy_icon_top) {
        this.buoy_icon_top = buoy_icon_top;
    }

    public String getBuoy_icon_bottom() {
        return buoy_icon_bottom;
    }

    public void setBuoy_icon_bottom(String buoy_icon_bottom) {
        this.buoy_icon_bottom = buoy_icon_bottom;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAndsversion() {
        return andsversion;
    }

    public void setAndsversion(String andsversion) {
        this.andsversion = andsversion;
    }

    public int getAndsvscode() {
        return andsvscode;
    }

    public void setAndsvscode(int andsvscode) {
        this.andsvscode = andsvscode;
    }

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }

    public String getIs_show_banner() {
        return is_show_banner;
    }

    public void setIs_show_banner(String is_show_banner) {
        this.is_show_banner = is_show_banner;
    }

    public String getIs_show_help() {
        return is_show_help;
    }

    public void setIs_show_help(String is_show_help) {
        this.is_show_help = is_show_help;
    }

    /**
     * Same prefixing as getClose_url.
     */
    public String getUsercenter_url() {
        return ServerConfig.baseUrl + usercenter_url;
    }

    public void setUsercenter_url(String usercenter_url) {
        this.usercenter_url = usercenter_url;
    }
}
