// Stand-in for the Weibo sign-in SDK: the listener of a sign-in.
package com.weibo.sdk.android;

import android.os.Bundle;

public interface f {

	/** 取消 */
	void a();

	/** 完成，带 access_token、uid、expires_in */
	void a(Bundle values);

	void a(i error);

	void a(j error);
}
