/*
 * Uploads the stored head image and reports the outcome through a UserRequestListener. upload
 * packs the username and image file into form params, puts the target URL in a Bundle and calls
 * the inherited send. send runs isReady, then prepareRequest, then a POST. The ready flag blocks
 * another request until onSuccess or onFailure resets it, and requestType tells onParseObject
 * which handler reads the reply.
 */
package com.iflytek.elpmobile.app.common.user.login;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.iflytek.elpmobile.app.common.user.account.common.HeadImageStore;
import com.iflytek.elpmobile.app.common.user.account.common.UserRequestListener;
import com.iflytek.elpmobile.utils.TextUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONArray;
import org.json.JSONObject;

public class AvatarUploader extends BaseUserRequest {
    
    private static final String[] allowedImageTypes = new String[]{
        "image/png",
        "image/jpeg",
        "image/jpg"
    };
    
    private String mimeHint = "";
    private boolean ready = true;
    private Bundle paramBundle = null;
    private AsyncHttpClient httpClient = new AsyncHttpClient();
    private Context context = null;
    
    private final HeadImageStore imageStore = HeadImageStore.getInstance();
    private TransferType requestType = null;
    
    public AvatarUploader(Context context, UserRequestListener listener) {
        super(listener);
        this.context = context;
    }

    /**
     * Only the literal string "true" in result counts as success. A missing field yields "" from
     * optString and so goes to onFail together with msg.
     */
    private void handleDownloadResult(JSONObject json) {
        String resultToken = json.optString("result");
        String message = json.optString("msg");
        
        if(TextUtil.isEqual(resultToken, "true")) {
            if(listener != null) {
                listener.onSuccess(message);
            }
        } else {
            if(listener != null) {
                listener.onFail(message);
            }
        }
    }

    private void handleUploadResult(JSONObject json) {
        String resultToken = json.optString("result");
        String message = json.optString("msg");
        
        if(TextUtil.isEqual(resultToken, "true")) {
            if(listener != null) {
                listener.onSuccess(message);
            }
        } else {
            if(listener != null) {
                listener.onFail(message);
            }
        }
    }

    public void setParams(Bundle params) {
        this.paramBundle = params;
    }

    public void upload(String url, String username) {
        File file = new File(imageStore.getImagePath());
        RequestParams params = new RequestParams();

        // RequestParams.put with a File throws FileNotFoundException when the file is absent. The
        // method then shows a toast and returns before requestType or any params change, so
        // nothing is sent.
        try {
            params.put("username", username);
            params.put("file", file);
        } catch (FileNotFoundException e) {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }

        requestType = TransferType.UPLOAD;
        // This call passes RequestParams, so it resolves to the inherited setParams that fills the
        // form body. The Bundle overload below only sets paramBundle, where prepareRequest looks
        // for the URL.
        this.setParams(params);

        Bundle operation = new Bundle();
        operation.putString("url", url);
        this.setParams(operation);
        send();
    }

    @Override
    public boolean isReady() {
        // Only the ready flag gates the request. The first call clears it and fires onStart; later
        // calls return false until a response resets it.
        if(ready) {
            ready = false;
            if(listener != null) {
                listener.onStart();
            }
            
            return true;
        }
        
        return false;
    }

    @Override
    public void prepareRequest() {
        // A missing or empty url in paramBundle falls back to the built-in upload endpoint.
        if(paramBundle != null && !TextUtil.isEmpty(paramBundle.getString("url")) ) {
            url = paramBundle.getString("url");
        } else {
            url = "http://service.site.example:8010/news/user/user.php?action=upload_headimage";
        }
        this.setMethod(RequestMethod.POST);
    }

    @Override
    public void onFailure(String contentType, int errno, String desc) {
        ready = true;
        if(listener != null) {
            listener.onError(desc);
        }
    }

    @Override
    public void onParseArray(AsyncHttpResponseHandler response, JSONArray array) {
    }

    @Override
    public void onParseObject(AsyncHttpResponseHandler response, JSONObject json) {
        switch(requestType) {
        case DOWNLOAD:
            handleDownloadResult(json);
            break;
        case UPLOAD:
            handleUploadResult(json);
            break;
        default:
            break;
        }
    }

    @Override
    public void onSuccess(String content) {
        ready = true;
    }
}
