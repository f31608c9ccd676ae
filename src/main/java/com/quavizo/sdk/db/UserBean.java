/*
 * Serializable record of a cached user's name and the time that user was added.
 */
package com.quavizo.sdk.db;

import java.io.Serializable;

/**
 * A logged-in user as the SDK caches it. The add time orders the cached users.
 */
public class UserBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String username;
    /**
     * Starts as the creation time in epoch milliseconds, and setAddTime replaces it.
     */
    private long addTime = System.currentTimeMillis();

    public UserBean(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }
}
