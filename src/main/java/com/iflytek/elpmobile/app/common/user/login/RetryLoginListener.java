/*
 * Dialog button listener that calls login again with the email, password and remember flag read
 * from the EmailLogin at click time.
 */
package com.iflytek.elpmobile.app.common.user.login;

import android.content.DialogInterface;

/**
 * 网络错误对话框的“重试”：用同样的账号再登录一次
 */
class RetryLoginListener implements DialogInterface.OnClickListener {

    final EmailLogin login;

    RetryLoginListener(EmailLogin emailLogin) {
        this.login = emailLogin;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        login.login(login.email, login.password, login.rememberMe);
    }
}
