/*
 * Delivers request results to the listener on the main thread. A poster sends MSG_SUCCESS with the
 * text in obj, or MSG_FAILURE with the error number in arg1 and the error and parameter strings in
 * the message data.
 */
package com.iflytek.elpmobile.utils.request;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 在主线程把请求结果交给监听器。
 * MSG_SUCCESS: obj is the param. MSG_FAILURE: arg1 is errno, data holds KEY_ERROR and KEY_PARAM.
 */
public class RequestHandler extends Handler {

	public static final int MSG_SUCCESS = 1;
	public static final int MSG_FAILURE = 2;
	public static final String KEY_ERROR = "err";
	public static final String KEY_PARAM = "param";

	private RequestListener listener = null;

	public RequestHandler() {
		super(Looper.getMainLooper());
	}

	public void setListener(RequestListener listener) {
		this.listener = listener;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other message code is ignored.
		switch (msg.what) {
		case MSG_SUCCESS:
			listener.onSuccess((String) msg.obj);
			break;
		case MSG_FAILURE:
			listener.onFailure(msg.getData().getString(KEY_ERROR), msg.arg1, msg.getData().getString(KEY_PARAM));
			break;
		}
	}
}
