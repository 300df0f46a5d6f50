/*
 * Lazily creates one shared instance and builds the absolute path of a fixed PNG file in the
 * application's private files directory.
 */
package com.iflytek.elpmobile.app.common.user.account.common;

import com.iflytek.elpmobile.app.talkcarefree.TalkCareApplication;

import java.io.File;

/**
 * 用户头像图片的存放位置
 */
public class HeadImageStore {

    private static HeadImageStore instance;

    public static synchronized HeadImageStore getInstance() {
        if (instance == null) {
            instance = new HeadImageStore();
        }
        return instance;
    }

    /**
     * Only the path is built; nothing here creates or checks the file.
     */
    public String getImagePath() {
        return new File(TalkCareApplication.getAppContext().getFilesDir(), "head_image.png").getAbsolutePath();
    }
}
