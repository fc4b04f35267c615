// Stand-in for the AMap location SDK (com.amap.api.location.AMapLocation): a fix taken from Android's LocationManager.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

	/**
	 * Always code 0; AMap sets other codes when locating fails.
	 */
	private final AMapLocException exception = new AMapLocException(0);

	public AMapLocation(Location location) {
		super(location);
	}

	public AMapLocException getAMapException() {
		return exception;
	}
}
