// Stand-in for the AMap map SDK (com.amap.api.maps.model.Marker): a marker on the map and its open info window.
package com.amap.api.maps.model;

import android.view.View;

public class Marker {

	private final LatLng position;
	private final String title;
	private final String snippet;
	private BitmapDescriptor icon;
	private View infoWindow;

	public Marker(MarkerOptions options) {
		position = options.position;
		title = options.title;
		snippet = options.snippet;
		icon = options.icon;
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public void setIcon(BitmapDescriptor icon) {
		this.icon = icon;
	}

	/**
	 * AMap's showInfoWindow takes no view; here the caller passes the one getInfoWindow returns.
	 */
	public void showInfoWindow(View infoWindow) {
		this.infoWindow = infoWindow;
	}

	public void hideInfoWindow() {
		infoWindow = null;
	}

	/** The open info window's view, or null when it is closed. */
	public View getInfoWindow() {
		return infoWindow;
	}
}
