/*
 * Decodes a raw resource image as RGB_565, which uses two bytes per pixel and has no alpha, so it
 * takes half the memory of an ARGB_8888 decode.
 */
package com.veldabex.consumer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitMapUtils {

	/**
	 * 以省内存的方式读取资源图片
	 */
	public static Bitmap readBitMap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		return BitmapFactory.decodeStream(context.getResources().openRawResource(resId), null, opt);
	}
}
