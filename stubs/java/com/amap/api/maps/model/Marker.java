// Stand-in for the AMap SDK (com.amap.api), which is not served: a marker at a position.
package com.amap.api.maps.model;

public class Marker {
    private final LatLng mPosition;

    public Marker(LatLng position) {
        mPosition = position;
    }

    public LatLng getPosition() {
        return mPosition;
    }
}
