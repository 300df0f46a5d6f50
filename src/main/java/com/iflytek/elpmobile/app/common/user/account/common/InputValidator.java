/*
 * Checks an email or a password and, when the input fails, shows a short toast with the reason and
 * returns false; each check stops at its first failed rule.
 */
package com.iflytek.elpmobile.app.common.user.account.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

/**
 * 校验邮箱和密码输入，不合格时提示原因
 */
public class InputValidator {

    private Context context;

    public InputValidator(Context context) {
        this.context = context;
    }

    public boolean isValidEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            showToast("请输入邮箱");
            return false;
        }
        // The platform email pattern must match the whole string.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showToast("邮箱格式不正确");
            return false;
        }
        return true;
    }

    public boolean isValidPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return false;
        }
        // Length bounds are inclusive: 6 and 16 characters pass, 5 or 17 fail.
        if (password.length() < 6 || password.length() > 16) {
            showToast("密码长度应为6-16位");
            return false;
        }
        return true;
    }

    private void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
