// Stand-in for the AMap map SDK (com.amap.api.maps.LocationSource): supplies fixes to the map's "my location" layer.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

	interface OnLocationChangedListener {
		void onLocationChanged(Location location);
	}

	void activate(OnLocationChangedListener listener);

	void deactivate();
}
