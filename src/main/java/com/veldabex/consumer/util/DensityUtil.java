/*
 * Screen size and dp-to-pixel conversion, read from the display metrics of the given Context.
 */
package com.veldabex.consumer.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtil {

	/**
	 * 屏幕宽高（像素）：[0] 宽，[1] 高
	 */
	public static int[] ScreenWh(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new int[] { dm.widthPixels, dm.heightPixels };
	}

	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds positive values to the nearest pixel: 11dp at density 1.5 is 16.5,
		// plus 0.5 gives 17.
		return (int) (dpValue * scale + 0.5f);
	}
}
