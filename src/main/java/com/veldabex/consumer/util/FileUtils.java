/*
 * Writes a Bitmap as a JPEG at quality 90 into a fixed folder on external storage, creating the
 * folder first. Errors are printed, never thrown.
 */
package com.veldabex.consumer.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class FileUtils {

	private static final String SDPATH = Environment.getExternalStorageDirectory() + "/comm/photo/";

	/**
	 * 把图片保存为 SDPATH 下的 name.JPEG
	 */
	public static void saveBitmap(Bitmap bm, String name) {
		try {
			File dir = new File(SDPATH);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// An existing file with the same name is overwritten.
			FileOutputStream out = new FileOutputStream(new File(dir, name + ".JPEG"));
			bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
