package com.iflytek.elpmobile.app.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Builder of the app's alert dialogs.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {

    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
