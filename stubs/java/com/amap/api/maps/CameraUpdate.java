// Stand-in for the AMap map SDK (com.amap.api.maps.CameraUpdate): a camera move, here only a zoom level.
package com.amap.api.maps;

public class CameraUpdate {

	final float zoom;

	CameraUpdate(float zoom) {
		this.zoom = zoom;
	}
}
