/*
 * Relays third-party login progress, posted as messages, to OAuthLogin on the main thread.
 */
package com.iflytek.elpmobile.app.common.user.login;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 在主线程上把第三方登录的进展告诉OAuthLogin
 */
class OAuthHandler extends Handler {

    final OAuthLogin login;

    OAuthHandler(OAuthLogin oAuthLogin) {
        super(Looper.getMainLooper());
        this.login = oAuthLogin;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes 1 to 4 call notifyFinish after their action; code 0 only notifies the start, and
        // unknown codes do nothing. Codes 1, 2 and 4 expect a String in obj.
        switch (msg.what) {
        case 0:
            login.notifyStart();
            return;
        case 1:
            login.onLoginToken((String) msg.obj);
            break;
        case 2:
            login.notifyLoginFailed((String) msg.obj);
            break;
        case 3:
            login.cancelAuth();
            break;
        case 4:
            login.notifyError((String) msg.obj);
            break;
        default:
            return;
        }
        login.notifyFinish();
    }
}
