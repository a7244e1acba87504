// Stand-in for the AMap SDK (com.amap.api), which is not served: a camera move, a box to fit with
// padding, or (bounds null) a centre at a zoom level.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }
}
