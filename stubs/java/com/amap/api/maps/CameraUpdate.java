// Stand-in for the AMap SDK (com.amap.api), which is not served: a camera move: a box to fit with padding, or a centre at a zoom level.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {
    final LatLngBounds bounds;
    final int padding;
    final LatLng center;
    final float zoom;

    CameraUpdate(LatLngBounds bounds, int padding, LatLng center, float zoom) {
        this.bounds = bounds;
        this.padding = padding;
        this.center = center;
        this.zoom = zoom;
    }
}
