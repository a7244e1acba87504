/*
 * Binds agency rows from organization_item and shows each row's distance from a position given
 * through setLatlng. The distance comes from the great-circle formula in distance and is labelled
 * in metres or kilometres by formatDistance. Until a position is set, the distance view is left
 * blank.
 */
package com.example.administrator.haicangtiaojie.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.model.ListBean;
import com.xu.xiong.publiclibrary.adapter.BaseRecycAdapter;
import com.xu.xiong.publiclibrary.adapter.ViewHolder;

/**
 * Lists agencies with their name and address and, once a position is set, their distance from it.
 */
public class OrganizationListAdapter extends BaseRecycAdapter {
    /**
     * Boxed so that null means no position has been set yet; setLatlng always sets both fields
     * together.
     */
    private Double mLat;
    private Double mLon;

    public OrganizationListAdapter(Context context) {
        super(context);
    }

    /**
     * Notifies nothing, so rows bound before this call keep a blank distance until they are bound
     * again.
     */
    public void setLatlng(double lat, double lon) {
        mLat = lat;
        mLon = lon;
    }

    @Override
    public int getContentView(int viewType) {
        return R.layout.organization_item;
    }

    @Override
    public void onInitView(ViewHolder holder, int position) {
        ListBean bean = getItem(position);
        ((TextView) holder.findViewHoderId(R.id.tv_name)).setText(bean.getAgencyName());
        ((TextView) holder.findViewHoderId(R.id.tv_address)).setText(bean.getAddress());
        TextView distance = holder.findViewHoderId(R.id.tv_distance);
        // Testing mLat alone is enough, because mLat and mLon are only ever set together.
        distance.setText(mLat == null ? "" : formatDistance(distance(mLat, mLon, bean.getLat(), bean.getLon())));
    }

    /**
     * Metres between two positions on the earth's great circle.
     */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        // Differences are turned into radians before the sine terms. The value a is the haversine
        // of the central angle between the two points.
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // 6371000 is the earth radius in metres. For example, two points one degree of latitude
        // apart on the same meridian give about 111195 m.
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String formatDistance(double metres) {
        // Below 1000 the value is rounded to whole metres, so 456.7 gives 457m. Otherwise it shows
        // one decimal of kilometres, so 1234 gives 1.2km. Locale.US keeps the decimal sign a dot
        // on every device.
        return metres < 1000 ? Math.round(metres) + "m" : String.format(java.util.Locale.US, "%.1fkm", metres / 1000);
    }
}
