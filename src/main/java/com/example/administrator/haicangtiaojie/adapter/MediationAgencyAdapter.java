/*
 * Shows mediation agencies in a recycler list, one row per ListBean, built from the agency_item
 * layout with only the agency name filled in.
 */
package com.example.administrator.haicangtiaojie.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.model.ListBean;
import com.xu.xiong.publiclibrary.adapter.BaseRecycAdapter;
import com.xu.xiong.publiclibrary.adapter.ViewHolder;

public class MediationAgencyAdapter extends BaseRecycAdapter {
    public MediationAgencyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getContentView(int viewType) {
        return R.layout.agency_item;
    }

    @Override
    public void onInitView(ViewHolder holder, int position) {
        // The base adapter supplies the bean at this position; only its agency name is bound, so
        // the row shows nothing else.
        ListBean bean = getItem(position);
        ((TextView) holder.findViewHoderId(R.id.tv_name)).setText(bean.getAgencyName());
    }
}
