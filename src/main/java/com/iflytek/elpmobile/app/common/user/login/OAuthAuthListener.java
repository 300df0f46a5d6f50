/*
 * Receives the social login outcome for OAuthLogin: on success it stores the result as
 * oauthSession and calls startAuthorize to fetch user info. Cancel and failure do nothing.
 */
package com.iflytek.elpmobile.app.common.user.login;

import com.iflytek.elpmobile.socialoauth.core.LoginListener;
import com.iflytek.elpmobile.socialoauth.core.LoginResult;

class OAuthAuthListener implements LoginListener {

    OAuthAuthListener(OAuthLogin oAuthLogin) {
        this.login = oAuthLogin;
    }

    final OAuthLogin login;

    @Override
    public void onCancel() {
    }

    @Override
    public void onFail(int status, String reason) {

    }

    @Override
    public void onSuccess(Object oauthSession) {
        login.oauthSession = (LoginResult) oauthSession;
        login.startAuthorize();
    }

}
