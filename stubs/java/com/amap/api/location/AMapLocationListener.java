// Stand-in for the AMap SDK (com.amap.api), which is not served: receives each location.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
