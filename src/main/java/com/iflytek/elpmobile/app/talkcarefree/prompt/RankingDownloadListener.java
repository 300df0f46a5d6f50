package com.iflytek.elpmobile.app.talkcarefree.prompt;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * This opens the market page of the full version and ignores which dialog button was pressed.
 */
class RankingDownloadListener implements DialogInterface.OnClickListener {
    private final Context context;

    RankingDownloadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.iflytek.elpmobile.app.talkcarefree")));
    }
}
