/*
 * Receives the outcome of the user-info fetch started by startAuthorize. Success submits the
 * registration request, cancel posts message 3, and failure posts message 4 with the error text to
 * OAuthLogin's handler.
 */
package com.iflytek.elpmobile.app.common.user.login;

import com.iflytek.elpmobile.socialoauth.core.LoginListener;

class OAuthSessionListener implements LoginListener {

    OAuthSessionListener(OAuthLogin oAuthLogin) {
        this.login = oAuthLogin;
    }

    final OAuthLogin login;

    @Override
    public void onCancel() {
        login.handler.sendEmptyMessage(3);
    }

    @Override
    public void onFail(int statusCode, String message) {
        login.message = login.handler.obtainMessage();
        login.message.what = 4;
        login.message.obj = message;
        login.handler.sendMessage(login.message);
    }

    @Override
    public void onSuccess(Object response) {
        login.submitOAuthRegistration();
    }

}
