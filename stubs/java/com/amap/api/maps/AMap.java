// Stand-in for the AMap SDK (com.amap.api), which is not served: the map's model. It keeps the markers and hands each text to
// TextureMapView as a tappable label; a tap reports the marker at that text's position.
package com.amap.api.maps;

import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.TextOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final TextureMapView mView;
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private OnMarkerClickListener mMarkerClickListener;
    OnMapLoadedListener mapLoadedListener;
    CameraUpdate camera;

    AMap(TextureMapView view) {
        mView = view;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    /**
     * Only keeps the marker for tap lookups and draws nothing, whereas the AMap SDK shows the
     * marker on the map.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition());
        mMarkers.add(marker);
        return marker;
    }

    public void addText(final TextOptions options) {
        TextView label = new TextView(mView.getContext());
        label.setText(options.getText());
        label.setTag(options.getPosition());
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMarkerClickListener != null) mMarkerClickListener.onMarkerClick(markerAt(options.getPosition()));
            }
        });
        mView.addView(label, new android.widget.FrameLayout.LayoutParams(-2, -2));
    }

    private Marker markerAt(LatLng position) {
        for (Marker marker : mMarkers) {
            if (marker.getPosition().equals(position)) return marker;
        }
        return new Marker(position);
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        mView.requestLayout();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }
}
