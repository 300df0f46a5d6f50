/*
 * Dialog button listener that opens the system wireless settings screen through the EmailLogin's
 * context.
 */
package com.iflytek.elpmobile.app.common.user.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * 网络错误对话框的“设置网络”：打开无线网络设置
 */
class OpenNetworkSettingsListener implements DialogInterface.OnClickListener {

    final EmailLogin login;

    OpenNetworkSettingsListener(EmailLogin emailLogin) {
        this.login = emailLogin;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and the pressed button are ignored, so any button bound to this listener
        // opens the settings.
        login.context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
