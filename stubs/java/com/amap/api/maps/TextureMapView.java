// Stand-in for the AMap SDK (com.amap.api), which is not served: a map view that draws no tiles. It lays each text label out at its
// position under the last camera move and calls the OnMapLoadedListener once it is laid out.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;

public class TextureMapView extends FrameLayout {
    private final AMap mMap = new AMap(this);
    private boolean mLoaded;

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public AMap getMap() {
        return mMap;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        removeAllViews();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left, height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View label = getChildAt(i);
            float[] point = project((LatLng) label.getTag(), width, height);
            // Centred on its point, but kept inside the view.
            int x = Math.max(0, Math.min(width - label.getMeasuredWidth(), Math.round(point[0]) - label.getMeasuredWidth() / 2));
            int y = Math.max(0, Math.min(height - label.getMeasuredHeight(), Math.round(point[1]) - label.getMeasuredHeight() / 2));
            label.layout(x, y, x + label.getMeasuredWidth(), y + label.getMeasuredHeight());
        }
        if (!mLoaded && mMap.mapLoadedListener != null) {
            mLoaded = true;
            post(new Runnable() {
                @Override
                public void run() {
                    mMap.mapLoadedListener.onMapLoaded();
                }
            });
        }
    }

    /**
     * The pixel of a position: the camera's box fills the view less its padding; a camera centred
     * on one point puts it in the middle.
     */
    private float[] project(LatLng position, int width, int height) {
        CameraUpdate camera = mMap.camera;
        if (camera == null || camera.bounds == null) return new float[]{width / 2f, height / 2f};
        double west = camera.bounds.southwest.longitude, north = camera.bounds.northeast.latitude;
        double lonSpan = camera.bounds.northeast.longitude - west, latSpan = north - camera.bounds.southwest.latitude;
        int pad = camera.padding;
        float x = lonSpan == 0 ? width / 2f : (float) (pad + (position.longitude - west) / lonSpan * (width - 2 * pad));
        float y = latSpan == 0 ? height / 2f : (float) (pad + (north - position.latitude) / latSpan * (height - 2 * pad));
        return new float[]{x, y};
    }
}
