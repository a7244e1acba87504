// Stand-in for the AMap SDK (com.amap.api), which is not served: map controls; this map has none.
package com.amap.api.maps;

public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setLogoBottomMargin(int margin) {
    }
}
