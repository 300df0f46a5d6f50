/*
 * Holds the logged-in account and token in one lazily created shared instance; both stay null
 * until set.
 */
package com.iflytek.elpmobile.app.common.user.account.session;

/**
 * 当前登录用户的账号和票据
 */
public class UserSession {

    private static UserSession instance;

    private String account;
    private String token;

    /**
     * Synchronized so that concurrent first calls still get one instance.
     */
    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
