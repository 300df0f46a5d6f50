/*
 * Signs a user in through a social platform, then registers or logs in with the user service.
 * authorize configures the platform and starts the SDK login. OAuthAuthListener stores the result
 * and calls startAuthorize, which fetches user info. OAuthSessionListener then calls
 * submitOAuthRegistration, which sends a GET carrying encoded JSON in the URL. Outcomes reach
 * OAuthHandler as messages: 0 when the fetch starts, 1 on an accepted reply, 3 on cancel, 4 on
 * failure. isLogin picks the URL action, the JSON fields and the next page.
 */
package com.iflytek.elpmobile.app.common.user.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

import com.iflytek.elpmobile.app.common.user.account.common.UserRequestListener;
import com.iflytek.elpmobile.app.common.user.account.session.UserSession;
import com.iflytek.elpmobile.framework.ui.entity.PageRouter;
import com.iflytek.elpmobile.socialoauth.core.LoginResult;
import com.iflytek.elpmobile.socialoauth.core.Platform;
import com.iflytek.elpmobile.socialoauth.exception.MissingAppIdException;
import com.iflytek.elpmobile.socialoauth.exception.NoLoginInfoException;
import com.iflytek.elpmobile.socialoauth.exception.NullContextException;
import com.iflytek.elpmobile.socialoauth.framework.LoginInfoBuilder;
import com.iflytek.elpmobile.socialoauth.framework.SocialOAuthManager;
import com.iflytek.elpmobile.utils.CodecUtil;
import com.iflytek.elpmobile.utils.DeviceInfo;
import com.iflytek.elpmobile.utils.SharedPrefs;
import com.iflytek.elpmobile.utils.TextUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OAuthLogin extends BaseUserRequest {

    /**
     * Set by OAuthAuthListener when the SDK login succeeds. startAuthorize and
     * submitOAuthRegistration read the token and user info from it.
     */
    LoginResult oauthSession;
    private LoginInfoBuilder oauthRequest;
    private SocialOAuthManager oauthManager;
    private Platform platform;

    public OAuthLogin(Activity activity, UserRequestListener listener) {
        super(listener);
        this.activity = activity;
        handler = new OAuthHandler(this);
        message = new Message();
    }

    /**
     * The openid becomes the session account. Credentials are saved only on the register path,
     * while the token is stored on both paths.
     */
    private void onAuthSuccess(String token) {
        if (paramBundle != null) {
            String openId = paramBundle.getString("openid");
            UserSession.getInstance().setAccount(openId);
            if (!isLogin) {
                saveUserSession();
            }
        }

        UserSession.getInstance().setToken(token);
    }

    /**
     * The register path sends openid, email, name, head image and a flag taken from the platform.
     * The login path sends openid and the int flag from the bundle, which Bundle.getInt returns as
     * 0 when absent. Both add a fixed channel plus IMEI and IMSI, and a JSONException yields "".
     */
    private String buildOAuthJson() {
        if (paramBundle == null) {
            return "";
        }
        JSONObject req = new JSONObject();

        try {
            req.put("openid", paramBundle.getString("openid"));
            if (!isLogin) {
                req.put("email", paramBundle.getString("email"));
                req.put("name", paramBundle.getString("name"));
                req.put("headimage", paramBundle.getString("headimage"));
                // flag: 2 for Tencent, 1 for Sina
                switch (platform) {
                case Tencent:
                    req.put("flag", 2);
                    break;
                case Sina:
                    req.put("flag", 1);
                    break;
                }
            } else {
                req.put("flag", paramBundle.getInt("flag"));
            }
            req.put("channel", "vendor");
            req.put("imei", DeviceInfo.getImei());
            req.put("imsi", DeviceInfo.getImsi());
            return req.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Message 0 reaches the handler before the fetch begins. Nothing happens if no SDK session has
     * been stored yet.
     */
    final void startAuthorize() {
        if (oauthSession != null) {
            handler.sendEmptyMessage(0);
            oauthSession.fetchUserInfo(new OAuthSessionListener(this));
        }
    }

    /**
     * The saved user_type equals the flag sent in the register JSON (2 or 1 per platform).
     * platform must already be set by authorize, because a switch on null throws.
     */
    private void saveUserSession() {
        SharedPrefs.put("user_name", CodecUtil.encrypt(paramBundle.getString("openid")));
        switch (platform) {
        case Tencent:
            SharedPrefs.put("user_type", 2);
            break;
        case Sina:
            SharedPrefs.put("user_type", 1);
            break;
        }
    }

    /**
     * Copies token and user-info fields from oauthSession into a new Bundle, clears isLogin to
     * force the register path, then sends. oauthSession must be non-null here.
     */
    final void submitOAuthRegistration() {
        Bundle params = new Bundle();
        params.putString("openid", oauthSession.getToken().getUserId());
        params.putString("appid", oauthSession.getToken().getAppId());
        params.putString("tokenvalue", oauthSession.getToken().getAccessToken());
        params.putString("tokenexpire", oauthSession.getToken().getExpiresIn());
        params.putString("email", oauthSession.getUserInfo().getEmail());
        params.putString("name", oauthSession.getUserInfo().getName());
        params.putString("headimage", oauthSession.getUserInfo().getHeadImage());

        isLogin = false;
        this.setParams(params);
        send();
    }

    public void setParams(Bundle params) {
        this.paramBundle = params;
    }

    /**
     * Each platform case sets its own app values on the builder before the SDK login. The SDK's
     * checked exceptions are only printed, so a failed start produces no callback and no listener
     * notice.
     */
    public void authorize(Platform platform) {
        oauthRequest = new LoginInfoBuilder(platform);
        this.platform = platform;
        switch (platform) {
        case Tencent:
            oauthRequest.setAppId("YOUR_QQ_APP_ID");
            oauthRequest
                    .setAppSecret("get_user_info,get_user_profile,add_share,add_topic,list_album,upload_pic,add_album");
            break;
        case Sina:
            oauthRequest.setAppId("YOUR_WEIBO_APP_KEY");
            oauthRequest.setNickName("http://www.site.example");
            break;
        }

        try {
            oauthManager = SocialOAuthManager.getInstance();
            oauthManager.login(activity, oauthRequest.getLoginInfo(),
                    new OAuthAuthListener(this));
        } catch (NullContextException e) {
            e.printStackTrace();
        } catch (NoLoginInfoException e) {
            e.printStackTrace();
        } catch (MissingAppIdException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the token to the listener, then opens page 1006 on the login path and 1003 on the
     * register path.
     */
    public void onLoginToken(String token) {
        if (listener != null) {
            listener.onSuccess(token);
        }

        if (isLogin) {
            PageRouter.getInstance().openPage(activity, 1006, null);
        } else {
            PageRouter.getInstance().openPage(activity, 1003, null);
        }

    }

    @Override
    public boolean isReady() {
        // Only the presence of a bundle gates sending. There is no in-flight flag here, so each
        // call with a bundle starts a new request.
        if (paramBundle != null) {
            return true;
        }

        return false;
    }

    @Override
    public void prepareRequest() {
        StringBuilder sb = new StringBuilder();
        if (isLogin) {
            sb.append("http://service.site.example:8010/news/user/user.php?action=oauthlogin").append("&get=");
        } else {
            sb.append("http://service.site.example:8010/news/user/user.php?action=oauthregister").append(
                    "&get=");
        }

        String request = this.buildOAuthJson();
        // The JSON goes through CodecUtil.encode and is appended after "&get=", since executeGet
        // sends no form body.
        url = sb.append(CodecUtil.encode(request)).toString();
        this.setMethod(RequestMethod.GET);
    }

    public void notifyLoginFailed(String message) {
        if (listener != null) {
            listener.onFail(message);
        }
    }

    public void cancelAuth() {
        if (oauthManager != null) {
            oauthManager.logout();
        }
    }

    public void notifyError(String message) {
        if (listener != null) {
            listener.onError(message);
        }
    }

    public void notifyStart() {
        if (listener != null) {
            listener.onStart();
        }
    }

    public void notifyFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    public void onFailure(String contentType, int errno, String desc) {
        // A fresh Message is obtained because Android will not enqueue a Message that is already
        // in use.
        message = handler.obtainMessage();
        message.what = 4;
        message.obj = desc;
        handler.sendMessage(message);
    }

    @Override
    public void onParseArray(AsyncHttpResponseHandler response, JSONArray array) {
    }

    @Override
    public void onParseObject(AsyncHttpResponseHandler response, JSONObject json) {
        String resultToken = json.optString("result");
        String msg = json.optString("msg");
        String token = json.optString("token");

        message = handler.obtainMessage();
        message.obj = msg;
        if (TextUtil.isEqual(resultToken, "true")) {
            message.what = 1;
            this.onAuthSuccess(token);
        } else {
            // On a rejected reply, what becomes 2 only when a listener exists. Otherwise it keeps
            // 0, the default from obtainMessage.
            if (listener != null) {
                message.what = 2;
            }
        }

        handler.sendMessage(message);
    }

    @Override
    public void onSuccess(String content) {
    }

    private Bundle paramBundle = null;
    private Activity activity = null;
    /**
     * Package-private so OAuthSessionListener can post through handler and message directly.
     */
    OAuthHandler handler = null;
    Message message = null;
    private boolean isLogin = false;
}
