/*
 * Callbacks through which a user request reports its start, its outcome with a message, and its
 * finish.
 */
package com.iflytek.elpmobile.app.common.user.account.common;

/**
 * 用户请求（登录、上传头像等）的过程回调
 */
public interface UserRequestListener {

    void onStart();

    void onSuccess(String message);

    void onFail(String message);

    void onError(String message);

    void onFinish();
}
