package com.iflytek.elpmobile.app.common.user.login;

import com.iflytek.elpmobile.app.common.user.account.common.UserRequestListener;
import com.iflytek.elpmobile.utils.http.HttpCallback;
import com.iflytek.elpmobile.utils.http.ParseCallback;
import com.iflytek.elpmobile.utils.http.ResponseDispatcher;
import com.iflytek.elpmobile.utils.http.ResponseHandler;

public abstract class BaseUserRequest implements HttpCallback, ParseCallback {

    protected String url = "";
    protected UserRequestListener listener = null;
    protected com.a.a.a.j params = null;

    private RequestMethod method = null;
    private ResponseDispatcher requestSender = null;
    private com.a.a.a.a httpClient = null;

    public BaseUserRequest(UserRequestListener listener) {
        requestSender = new ResponseDispatcher();
        httpClient = new com.a.a.a.a();
        requestSender.setClient(httpClient);
        this.listener = listener;
    }

    public void setParams(com.a.a.a.j params) {
        this.params = params;
    }

    public void setMethod(RequestMethod method) {
        this.method = method;
    }

    public void executeGet(ResponseHandler request) {
        httpClient.a().getParams()
                .setParameter("http.protocol.allow-circular-redirects", true);
        httpClient.a(url, null, request);
    }

    public abstract boolean isReady();

    public abstract void prepareRequest();

    public void executePost(ResponseHandler request) {
        httpClient.b(url, params, request);
    }

    public void send() {
        if (this.isReady()) {
            this.prepareRequest();

            requestSender.setCallback(this);
            ResponseHandler request = new ResponseHandler(url, requestSender);
            request.setCallback(this);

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
