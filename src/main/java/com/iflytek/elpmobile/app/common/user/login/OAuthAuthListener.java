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
    public void onError(int status, String reason) {

    }

    @Override
    public void onComplete(Object oauthSession) {
        login.oauthSession = (LoginResult) oauthSession;
        login.startAuthorize();
    }

}
