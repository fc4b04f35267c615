/*
 * Decodes its file path on first use and keeps the result, sampling large images down by powers of
 * two until the longer side is at most MAX_SIZE.
 */
package com.veldabex.consumer.domain;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 选择的图片：拍照得到的 Bitmap，或相册中的图片路径（用到时再缩小解码）
 */
public class ImageItem {

	private static final int MAX_SIZE = 480;

	public String imagePath;
	private Bitmap bitmap;

	public Bitmap getBitmap() {
		if (bitmap == null && imagePath != null) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, opts);
			int sample = 1;
			// A 3000 x 2000 photo needs a sample of 8: 3000, 1500 and 750 are over 480 but 375 is
			// not, which gives about 375 x 250.
			while (Math.max(opts.outWidth, opts.outHeight) / sample > MAX_SIZE) {
				sample *= 2;
			}
			opts.inJustDecodeBounds = false;
			opts.inSampleSize = sample;
			bitmap = BitmapFactory.decodeFile(imagePath, opts);
		}
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
