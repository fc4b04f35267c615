/*
 * One shared instance holds three sets of display options. Each load method turns the server path
 * into a full URL and hands it to the global Universal-Image-Loader. initImageLoader must run once
 * first, because it records the image host and initialises the loader; until then, relative paths
 * are passed through unprefixed.
 */
package com.veldabex.consumer.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.veldabex.consumer.R;

/**
 * 图片加载（Universal-Image-Loader）。
 * 服务器给的图片地址是绝对地址（http://...）或相对路径（如 uploadFiles/xx.png）；相对路径接在图片服务器
 * 根地址后面，即 baseurl 的主机："http://api.example/" + "uploadFiles/xx.png"。
 * "drawable://" 等带协议的地址原样交给加载器。
 */
public class ImageLoaderUtils {

	private static ImageLoaderUtils instance;

	/** baseurl 的协议加主机，以 "/" 结尾 */
	private static String imageHost = "";

	private DisplayImageOptions options;

	private DisplayImageOptions heightOptions;

	/**
	 * Same as options, but images are also cached on disk, so they are kept across process
	 * restarts.
	 */
	private DisplayImageOptions cacheOptions;

	private ImageLoaderUtils() {
		options = new DisplayImageOptions.Builder().cacheInMemory(true).build();
		// 长图按原尺寸解码，不按控件大小缩小
		heightOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.imageScaleType(ImageScaleType.NONE).build();
		cacheOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	}

	public static synchronized ImageLoaderUtils newInstance() {
		if (instance == null) {
			instance = new ImageLoaderUtils();
		}
		return instance;
	}

	public static void initImageLoader(Context context) {
		Uri base = Uri.parse(context.getResources().getString(R.string.baseurl));
		imageHost = base.getScheme() + "://" + base.getAuthority() + "/";
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
	}

	private static String getFullUrl(String uri) {
		// Null and empty URIs pass through unchanged, as does any URI that already has a scheme.
		if (uri == null || uri.length() == 0 || uri.contains("://")) {
			return uri;
		}
		// A leading slash is dropped so the host's trailing slash is not doubled:
		// "/uploadFiles/a.png" becomes the host followed by "uploadFiles/a.png".
		return imageHost + (uri.startsWith("/") ? uri.substring(1) : uri);
	}

	public void loadImage(String uri, ImageView imageView) {
		ImageLoader.getInstance().displayImage(getFullUrl(uri), imageView, options);
	}

	public void loadHeightImage(String uri, ImageView imageView) {
		ImageLoader.getInstance().displayImage(getFullUrl(uri), imageView, heightOptions);
	}

	public void loadCacheImage(String uri, ImageView imageView) {
		ImageLoader.getInstance().displayImage(getFullUrl(uri), imageView, cacheOptions);
	}
}
