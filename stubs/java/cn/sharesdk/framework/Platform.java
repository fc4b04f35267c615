// Stand-in for ShareSDK (cn.sharesdk.framework.Platform): share() records the share in ShareSDK and reports it done.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {

	public static final int SHARE_WEBPAGE = 4;
	private static final int ACTION_SHARE = 9;

	public static class ShareParams {
		public int shareType;
		public String text;
		public String title;
		public String url;
		public String imageUrl;

		public void setShareType(int shareType) {
			this.shareType = shareType;
		}

		public void setText(String text) {
			this.text = text;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}
	}

	private final String name;
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Reports onComplete at once on the caller's thread; ShareSDK reports later, and may report
	 * onError or onCancel.
	 */
	public void share(ShareParams params) {
		ShareSDK.lastPlatform = this;
		ShareSDK.lastShareParams = params;
		if (listener != null) {
			listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
		}
	}
}
