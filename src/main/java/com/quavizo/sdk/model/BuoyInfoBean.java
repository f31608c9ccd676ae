/*
 * Holds the floating-window account info parsed from a JSON string. parse copies eleven string
 * keys into fields, the plain getters return them as stored, and the link getters put
 * ServerConfig.baseUrl in front of the stored path. A missing key becomes an empty string, so its
 * link getter returns the base URL alone.
 */
package com.quavizo.sdk.model;

import android.text.TextUtils;

import com.quavizo.sdk.ServerConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class BuoyInfoBean {
    private String username;
    private String ptb;
    private String mobile;
    private String payment_url;
    private String gift_url;
    private String service_url;
    private String msg_url;
    private String mobile_url;
    private String mpwd_url;
    private String paylist_url;
    private String aboutus_url;

    /**
     * Never returns null. Null or empty input, or text that is not a JSON object, gives a bean
     * whose fields all stay null, because the JSONObject constructor throws before any setter
     * runs.
     */
    public static BuoyInfoBean parse(String s) {
        BuoyInfoBean buoyInfoBean = new BuoyInfoBean();
        try {
            if (!TextUtils.isEmpty(s)) {
                JSONObject jsonObject = new JSONObject(s);
                // optString turns a missing key into an empty string rather than null.
                buoyInfoBean.setUsername(jsonObject.optString("username"));
                buoyInfoBean.setPtb(jsonObject.optString("ptb"));
                buoyInfoBean.setMobile(jsonObject.optString("mobile"));
                buoyInfoBean.setPayment_url(jsonObject.optString("payment_url"));
                buoyInfoBean.setGift_url(jsonObject.optString("gift_url"));
                buoyInfoBean.setService_url(jsonObject.optString("service_url"));
                buoyInfoBean.setMsg_url(jsonObject.optString("msg_url"));
                buoyInfoBean.setMobile_url(jsonObject.optString("mobile_url"));
                buoyInfoBean.setMpwd_url(jsonObject.optString("mpwd_url"));
                buoyInfoBean.setPaylist_url(jsonObject.optString("paylist_url"));
                buoyInfoBean.setAboutus_url(jsonObject.optString("aboutus_url"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return buoyInfoBean;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPtb() {
        return ptb;
    }

    public void setPtb(String ptb) {
        this.ptb = ptb;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPayment_url() {
        // String concatenation accepts null, so on a bean parsed from empty input this returns the
        // base URL followed by the text null.
        return ServerConfig.baseUrl + payment_url;
    }

    public void setPayment_url(String payment_url) {
        this.payment_url = payment_url;
    }

    public String getGift_url() {
        // Same prefixing as getPayment_url; the remaining link getters below follow the same rule.
        return ServerConfig.baseUrl + gift_url;
    }

    public void setGift_url(String gift_url) {
        this.gift_url = gift_url;
    }

    public String getService_url() {
        return ServerConfig.baseUrl + service_url;
    }

    public void setService_url(String service_url) {
        this.service_url = service_url;
    }

    public String getMsg_url() {
        return ServerConfig.baseUrl + msg_url;
    }

    public void setMsg_url(String msg_url) {
        this.msg_url = msg_url;
    }

    public String getMobile_url() {
        return ServerConfig.baseUrl + mobile_url;
    }

    public void setMobile_url(String mobile_url) {
        this.mobile_url = mobile_url;
    }

    public String getMpwd_url() {
        return ServerConfig.baseUrl + mpwd_url;
    }

    public void setMpwd_url(String mpwd_url) {
        this.mpwd_url = mpwd_url;
    }

    public String getPaylist_url() {
        return ServerConfig.baseUrl + paylist_url;
    }

    public void setPaylist_url(String paylist_url) {
        this.paylist_url = paylist_url;
    }

    public String getAboutus_url() {
        return ServerConfig.baseUrl + aboutus_url;
    }

    public void setAboutus_url(String aboutus_url) {
        this.aboutus_url = aboutus_url;
    }
}
