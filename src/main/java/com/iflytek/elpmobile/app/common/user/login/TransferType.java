/*
 * Names the two transfer directions, DOWNLOAD and UPLOAD.
 */
package com.iflytek.elpmobile.app.common.user.login;

public enum TransferType {
    DOWNLOAD, UPLOAD
}
