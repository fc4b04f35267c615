// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK): no social network is reached; platforms record their shares.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	/** The platform and parameters of the last share, for a test to read. */
	public static Platform lastPlatform;
	public static Platform.ShareParams lastShareParams;

	/**
	 * Empty; ShareSDK's initSDK sets the SDK up.
	 */
	public static void initSDK(Context context) {
	}

	public static Platform getPlatform(String name) {
		return new Platform(name);
	}
}
