/*
 * Logs a user in with email and password. login stores both in a Bundle and calls send; isReady
 * accepts only a valid email and password while no request is pending. prepareRequest then posts
 * the login JSON. A "true" result notifies the listener, saves the account and token, and opens
 * page 1006 when rememberMe is set, otherwise page 1001. A network failure shows a dialog offering
 * retry or network settings.
 */
package com.iflytek.elpmobile.app.common.user.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.iflytek.elpmobile.app.common.user.account.common.InputValidator;
import com.iflytek.elpmobile.app.common.user.account.common.UserRequestListener;
import com.iflytek.elpmobile.app.common.user.account.session.UserSession;
import com.iflytek.elpmobile.app.widget.dialog.AlertDialogBuilder;
import com.iflytek.elpmobile.framework.ui.entity.PageRouter;
import com.iflytek.elpmobile.utils.CodecUtil;
import com.iflytek.elpmobile.utils.DeviceInfo;
import com.iflytek.elpmobile.utils.SharedPrefs;
import com.iflytek.elpmobile.utils.TextUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmailLogin extends BaseUserRequest {

    private Bundle paramBundle = null;
    Context context = null;
    private InputValidator validator = null;
    private boolean ready = true;
    boolean rememberMe = false;
    String email, password = null;

    public EmailLogin(Context context, UserRequestListener listener) {
        super(listener);
        this.context = context;
        validator = new InputValidator(context);
    }

    /**
     * When a bundle is present, the email becomes the session account and the credentials are
     * saved. The token is stored in either case.
     */
    private void onLoginSuccess(String token) {
        if (paramBundle != null) {
            UserSession.getInstance().setAccount(paramBundle.getString("email"));
            saveCredentials();
        }

        UserSession.getInstance().setToken(token);

        if (rememberMe) {
            PageRouter.getInstance().openPage(context, 1006, null);
        } else {
            PageRouter.getInstance().openPage(context, 1001, null);
        }
    }

    /**
     * Returns "" when no bundle is set or a JSONException occurs. Otherwise it returns a JSON
     * string with the email, the password, a fixed channel value and the device IMEI and IMSI.
     */
    private String buildLoginJson() {
        if (paramBundle == null) {
            return "";
        }

        JSONObject req = new JSONObject();
        try {
            req.put("email", paramBundle.getString("email"));
            req.put("password", paramBundle.getString("password"));
            req.put("channel", "vendor");
            req.put("imei", DeviceInfo.getImei());
            req.put("imsi", DeviceInfo.getImsi());
            return req.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    private void saveCredentials() {
        // Both values pass through CodecUtil.encrypt before they reach shared preferences.
        SharedPrefs.put("user_name", CodecUtil.encrypt(paramBundle.getString("email")));
        SharedPrefs.put("user_password", CodecUtil.encrypt(paramBundle.getString("password")));
        // 0: email account
        SharedPrefs.put("user_type", 0);
    }

    public void setParams(Bundle params) {
        this.paramBundle = params;
    }

    public void login(String email, String password, boolean rememberMe) {
        this.rememberMe = rememberMe;
        this.email = email;
        this.password = password;

        Bundle params = new Bundle();
        params.putString("email", email);
        params.putString("password", password);
        this.setParams(params);
        send();

    }

    @Override
    public boolean isReady() {
        if (paramBundle != null) {
            String email = paramBundle.getString("email");
            String password = paramBundle.getString("password");

            // Bad input fails silently: an invalid email, an invalid password or a pending request
            // returns false with no listener callback. ready is cleared only when all three checks
            // pass.
            if (validator.isValidEmail(email) && validator.isValidPassword(password) && ready) {
                ready = false;
                if (listener != null) {
                    listener.onStart();
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public void prepareRequest() {
        String request = this.buildLoginJson();
        url = "http://service.site.example:8010/news/user/user.php?action=login";
        // The whole JSON goes into a single form field named "get", sent as the POST body.
        this.setParams(new RequestParams("get", request));
        this.setMethod(RequestMethod.POST);
    }

    @Override
    public void onFailure(String contentType, int errno, String desc) {
        // ready is reset first so a later login can pass isReady again. The dialog cannot be
        // dismissed by touching outside it.
        ready = true;
        final Dialog dialog = new AlertDialogBuilder(
                context).setMessage("网络错误，请检查手机网络设置或尝试重启手机").setTitle("设置网络")
                .setPositiveButton("重试", new RetryLoginListener(this))
                .setNegativeButton("设置网络", new OpenNetworkSettingsListener(this)).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onParseArray(AsyncHttpResponseHandler response, JSONArray array) {
    }

    @Override
    public void onParseObject(AsyncHttpResponseHandler response, JSONObject json) {
        // The listener hears onSuccess before the session is stored and the next page opens.
        // optString gives "" for missing fields, so only a literal "true" result counts as
        // success.
        String resultToken = json.optString("result");
        String message = json.optString("msg");
        String token = json.optString("token");

        if (TextUtil.isEqual(resultToken, "true")) {
            if (listener != null) {
                listener.onSuccess(message);
            }

            this.onLoginSuccess(token);
        } else {
            if (listener != null) {
                listener.onFail(message);
            }
        }
    }

    @Override
    public void onSuccess(String content) {
        ready = true;
    }
}
