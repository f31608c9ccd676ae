/*
 * Mutable holder of one role report, made of public string and int fields with plain setters that
 * do no checks, so the ints stay 0 until set.
 */
package com.quavizo.sdk.model;

/**
 * The role data that the SDK's reFreshGameData reports.
 */
public class GameDataParams {
    /**
     * The fields are public, so callers may fill them directly as well as through the setters.
     */
    public String username;
    public String token;
    public String serverid;
    public String servername;
    public String role_id;
    public String role_name;
    public int op;
    public int game_level;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public void setServername(String servername) {
        this.servername = servername;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setOp(int op) {
        this.op = op;
    }

    public void setGame_level(int game_level) {
        this.game_level = game_level;
    }
}
