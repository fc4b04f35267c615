/*
 * Keeps the images picked across screens in one process-wide list, and encodes a Bitmap as JPEG
 * text at quality 80 in Base64 for upload.
 */
package com.veldabex.consumer.util;

import android.graphics.Bitmap;
import android.util.Base64;

import com.veldabex.consumer.domain.ImageItem;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class PictureUtil {

	/**
	 * 已选的图片
	 */
	public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();

	/**
	 * 图片压缩成 JPEG 后 Base64 编码（无换行），用于上传
	 */
	public static String bitmapToString(Bitmap bitmap) {
		if (bitmap == null) {
			// A null Bitmap gives an empty string instead of failing.
			return "";
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}
}
