/*
 * Mutable order holder whose public fields are read through getters. There are no setters, so an
 * order is filled by assigning the fields directly.
 */
package com.quavizo.sdk.model;

/**
 * One order as the SDK's billing takes it.
 */
public class PayParams {
    public String extendsinfo;
    public String username;
    /**
     * Only token has no getter, so it is read from the field.
     */
    public String token;
    public String serverid;
    public int amount;
    public String role_id;
    public String role_name;
    public String product_name;
    public String servername;

    public String getExtendsinfo() {
        return extendsinfo;
    }

    public String getUsername() {
        return username;
    }

    public String getServerid() {
        return serverid;
    }

    public int getAmount() {
        return amount;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getServername() {
        return servername;
    }
}
