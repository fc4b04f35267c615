// Stand-in for the AMap map SDK (com.amap.api.maps.UiSettings): on-map controls, only remembered.
package com.amap.api.maps;

public class UiSettings {

	private boolean zoomControlsEnabled;
	private boolean myLocationButtonEnabled;

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControlsEnabled = enabled;
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
		myLocationButtonEnabled = enabled;
	}
}
