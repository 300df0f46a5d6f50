/*
 * Dialog button listener that opens the given intent with the given context when its button is
 * pressed.
 */
package com.iflytek.elpmobile.app.talkcarefree.prompt;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

class LaunchIntentListener implements DialogInterface.OnClickListener {
    private final Context context;
    private final Intent intent;

    LaunchIntentListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Neither the dialog nor the button index is used.
        context.startActivity(intent);
    }
}
