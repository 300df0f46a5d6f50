// Stand-in for the Tencent sign-in SDK: the answer of an API call.
package com.tencent.tauth.http;

public interface Callback {

	void onCancel(int code);

	void onFail(int ret, String msg);

	void onSuccess(Object result);
}
