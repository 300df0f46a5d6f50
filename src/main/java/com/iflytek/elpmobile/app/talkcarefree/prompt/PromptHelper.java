/*
 * Shows confirm prompts that lead the user to the full version of the app. If a launch intent
 * exists for that package, the positive button starts it; otherwise the button triggers a download
 * listener.
 */
package com.iflytek.elpmobile.app.talkcarefree.prompt;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.iflytek.elpmobile.app.widget.dialog.AlertDialogBuilder;

public class PromptHelper {
	
	/**
     * Show prompt about ranking module
     * @param context
     */
    public static void showRankingPrompt(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Returns null when no launchable activity for that package is installed, which selects
        // the download branch.
        Intent intent = packageManager.getLaunchIntentForPackage("com.iflytek.elpmobile.app.talkcarefree");

        AlertDialogBuilder builder = new AlertDialogBuilder(context);

        if (intent == null) {
            builder.setMessage("下载正式版才能查看排行榜哦，而且内容每日更新，排词组句，词汇闯关都能体验哦~是否下载正式版？");
            builder.setPositiveButton("下载", new RankingDownloadListener(context));
        }else {
            builder.setMessage("只有正式版才能查看排行榜哦，是否运行正式版？");
            builder.setPositiveButton("运行", new LaunchAppListener(context, intent));
        }
        // The title and the cancel button are set the same way for both branches, and cancel has
        // no listener of its own.
        builder.setTitle("提示").setNegativeButton("取消", null).create().show();
    }
    
    public static void showSpeechEvalPrompt(Context context) {
    	PackageManager packageManager = context.getPackageManager();
        // Makes the same installed-or-not check as showRankingPrompt, but with speech-evaluation
        // text and listeners.
        Intent intent = packageManager.getLaunchIntentForPackage("com.iflytek.elpmobile.app.talkcarefree");

        AlertDialogBuilder builder = new AlertDialogBuilder(context);

        if (intent == null) {
            builder.setMessage("下载听说无忧正式版才能使用Top News的语音评测哦，是否下载正式版？");
            builder.setPositiveButton("下载", new SpeechEvalDownloadListener(context));
        }else {
            builder.setMessage("听说无忧正式版可以使用Top News的语音评测功能，是否启动正式版？");
            builder.setPositiveButton("运行", new LaunchIntentListener(context, intent));
        }
        builder.setTitle("提示").setNegativeButton("取消", null).create().show();
    }
}
