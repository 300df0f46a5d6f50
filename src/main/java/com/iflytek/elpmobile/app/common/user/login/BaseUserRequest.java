/*
 * Base for user requests over AsyncHttpClient: subclasses fill url, params and method, and send
 * drives one request. send asks isReady, which in subclasses may also fire listener callbacks,
 * then calls prepareRequest. It then issues a GET or POST whose ResponseHandler reports back to
 * this object as both the HTTP callback and the parse callback.
 */
package com.iflytek.elpmobile.app.common.user.login;

import com.iflytek.elpmobile.app.common.user.account.common.UserRequestListener;
import com.iflytek.elpmobile.utils.http.HttpCallback;
import com.iflytek.elpmobile.utils.http.ParseCallback;
import com.iflytek.elpmobile.utils.http.ResponseDispatcher;
import com.iflytek.elpmobile.utils.http.ResponseHandler;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public abstract class BaseUserRequest implements HttpCallback, ParseCallback {

    protected String url = "";
    protected UserRequestListener listener = null;
    protected RequestParams params = null;

    private RequestMethod method = null;
    private ResponseDispatcher requestSender = null;
    private AsyncHttpClient httpClient = null;

    public BaseUserRequest(UserRequestListener listener) {
        requestSender = new ResponseDispatcher();
        httpClient = new AsyncHttpClient();
        requestSender.setClient(httpClient);
        this.listener = listener;
    }

    public void setParams(RequestParams params) {
        this.params = params;
    }

    public void setMethod(RequestMethod method) {
        this.method = method;
    }

    /**
     * A GET carries no form params, so all request data must already be in url. The underlying
     * client is also set to allow circular redirects.
     */
    public void executeGet(ResponseHandler request) {
        httpClient.getHttpClient().getParams()
                .setParameter("http.protocol.allow-circular-redirects", true);
        httpClient.get(url, null, request);
    }

    public abstract boolean isReady();

    public abstract void prepareRequest();

    public void executePost(ResponseHandler request) {
        httpClient.post(url, params, request);
    }

    public void send() {
        if (this.isReady()) {
            this.prepareRequest();

            requestSender.setCallback(this);
            ResponseHandler request = new ResponseHandler(url, requestSender);
            request.setCallback(this);

            // prepareRequest must set method first, because switching on a null enum throws
            // NullPointerException.
            switch (method) {
            case GET:
                this.executeGet(request);
                break;
            case POST:
                this.executePost(request);
                break;
            }
        }
    }
}
