// Stand-in for the Weibo sign-in SDK: the listener of a sign-in.
package com.weibo.sdk.android;

import android.os.Bundle;

public interface WeiboAuthListener {

	/** 取消 */
	void onCancel();

	/** 完成，带 access_token、uid、expires_in */
	void onComplete(Bundle values);

	void onWeiboException(WeiboException error);

	void onError(WeiboDialogError error);
}
