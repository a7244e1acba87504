// Stand-in for the AMap SDK (com.amap.api), which is not served: a marker icon.
package com.amap.api.maps.model;

public class BitmapDescriptor {
}
