/*
 * Shows agency locations as map markers with bold name labels, and opens an agency's detail screen
 * when its marker is tapped. Before the first view exists, setData only stores the list, and
 * onCreateView draws it. After that, each setData call draws its list at once. addMarkersToMap
 * records each position's agency id in agencyIds, and onMarkerClick reads it back. The camera is
 * framed on a single point or on the bounds of all points, and onMapLoaded repeats that framing
 * for the stored list.
 */
package com.example.administrator.haicangtiaojie.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.TextOptions;
import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.activity.OrganizationDetailActivity;
import com.example.administrator.haicangtiaojie.model.ListBean;

import java.util.HashMap;
import java.util.List;

public class MapFragment extends BaseFragment implements AMap.OnMarkerClickListener,AMap.OnMapLoadedListener {
    private boolean isFirst = true;
    @BindView(R.id.map)
    TextureMapView mMap;
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient;
    private AMap aMap;
    private AMapLocationClientOption mLocationOption;
    private Marker marker;

    private List<ListBean> mListBeen;
    private MarkerOptions markerOption;
    /**
     * Keys are marker positions, so a later agency at the same coordinates replaces the earlier
     * id.
     */
    private HashMap<LatLng, String> agencyIds = new HashMap<>();
    private int currentPage = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        bind = ButterKnife.bind(this, view);
        //获取地图实例
        mMap.onCreate(savedInstanceState);
        // The map instance and its listeners are set up once for each view; onDestroyView clears
        // aMap.
        if (aMap == null) {
            aMap = mMap.getMap();
            UiSettings uiSettings = aMap.getUiSettings(); //实例化UiSettings
            uiSettings.setZoomControlsEnabled(false); //隐藏掉缩放控件
            uiSettings.setLogoBottomMargin(-50);
            aMap.setOnMarkerClickListener(this);
            aMap.setOnMapLoadedListener(this);
        }
        // Only the first view draws the stored list; once isFirst is false, a recreated view adds
        // no markers here and depends on later setData calls.
        if (isFirst){
            addMarkersToMap(mListBeen);
            isFirst=false;
        }
        return view;
    }

    /**
     * The list stored here is the only one that onMapLoaded frames; lists passed after the first
     * view are drawn immediately and not kept.
     */
    public void setData(List<ListBean> listBeen) {
        if (isFirst){
            mListBeen = listBeen;
        }else {
            addMarkersToMap(listBeen);
        }
    }

    /**
     * A null list does nothing, and an empty one adds nothing and leaves the camera unchanged.
     * Each entry yields a marker, an id in agencyIds and a text label at the same point, and
     * markers and labels from earlier calls stay on the map.
     */
    private void addMarkersToMap(List<ListBean> listBeen) {
        if (listBeen!=null) {
            for (int i = 0; i < listBeen.size(); i++) {
                markerOption = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.defaultMarker(210.0F))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marker))
                        .position(new LatLng(listBeen.get(i).getLat(), listBeen.get(i).getLon()))
                        .draggable(true);
                marker = aMap.addMarker(markerOption);
                agencyIds.put(new LatLng(listBeen.get(i).getLat(), listBeen.get(i).getLon()), listBeen.get(i).getId());
                TextOptions options = new TextOptions()
                        .position(new LatLng(listBeen.get(i).getLat(), listBeen.get(i).getLon()))
                        .text(listBeen.get(i).getAgencyName())
                        .fontColor(Color.BLACK)
                        .backgroundColor(Color.TRANSPARENT)
                        .fontSize(30)
                        .align(1, 1)
                        .zIndex(1.f)
                        .typeface(Typeface.DEFAULT_BOLD);
                aMap.addText(options);
            }

            // With one point the camera centres on it at zoom 18; with two or more it fits their
            // bounds with 10 pixels of padding.
            if (listBeen.size() == 1) {
                LatLng latLng = new LatLng(listBeen.get(0).getLat(), listBeen.get(0).getLon());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f));
            } else if (listBeen.size() > 1) {
                LatLngBounds bounds = getLatLngBounds(listBeen);
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
            }
        }
    }

    @Override
    public void onResume() {
        Log.i("sys", "mf onResume");
        super.onResume();
        // The TextureMapView has to receive the host's resume, pause and saved-state calls to
        // manage its own rendering.
        mMap.onResume();
    }

    @Override
    public void onPause() {
        Log.i("sys", "mf onPause");
        super.onPause();
        mMap.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.i("sys", "mf onSaveInstanceState");
        super.onSaveInstanceState(outState);
        mMap.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        Log.i("sys", "mf onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Destroying the map view and clearing aMap lets the next onCreateView fetch and configure
        // a fresh map instance.
        mMap.onDestroy();
        aMap = null;
        super.onDestroyView();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        LatLng latLng = marker.getPosition();
        // The lookup depends on the tapped marker's position equalling a key stored in
        // addMarkersToMap; with no match, id is null and the detail screen still starts.
        String id = agencyIds.get(latLng);
        startActivity(new Intent(getActivity(), OrganizationDetailActivity.class).putExtra("id", id));
        // Returning false leaves the click unconsumed, so the map's default marker handling also
        // runs.
        return false;
    }

    @Override
    public void onMapLoaded() {
        // Nothing happens if onDestroyView has already cleared aMap or no list was stored before
        // the first view.
        if (mListBeen != null && mListBeen.size() > 0) {
            if (aMap != null) {
                if (mListBeen.size() == 1) {
                    LatLng latLng = new LatLng(mListBeen.get(0).getLat(), mListBeen.get(0).getLon());
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f));
                } else {
                    LatLngBounds bounds = getLatLngBounds(mListBeen);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
                }
            }
        }
    }

    /**
     * Grows a box to cover every point; for (24.4, 117.9) and (24.5, 118.1) it spans south-west
     * (24.4, 117.9) to north-east (24.5, 118.1). Both callers pass at least two entries.
     */
    private LatLngBounds getLatLngBounds(List<ListBean> listBeen) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < listBeen.size(); i++) {
            builder.include(new LatLng(listBeen.get(i).getLat(), listBeen.get(i).getLon()));
        }
        return builder.build();
    }
}
