package com.iflytek.elpmobile.app.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A small dialog that shows one message.
 */
public class MessageDialog extends AlertDialog {

    public MessageDialog(Context context, String message) {
        super(context);
        setMessage(message);
    }
}
