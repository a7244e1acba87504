/*
 * Fills the home_item layout for each news row with text from a NewsBean and a picture loaded by
 * Picasso. The picture URLs come from a separate list set through setUrl and are matched to rows
 * by position alone. The time and description views that the layout also holds stay hidden.
 */
package com.example.administrator.haicangtiaojie.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.model.NewsBean;
import com.squareup.picasso.Picasso;
import com.xu.xiong.publiclibrary.adapter.BaseRecycAdapter;
import com.xu.xiong.publiclibrary.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists NewsBean rows with their title and unit; the image of row i is mUrl's item i.
 */
public class NewAdapter extends BaseRecycAdapter {
    /**
     * Starts empty, so until setUrl is called every row shows the placeholder picture.
     */
    private List<String> mUrl = new ArrayList<>();

    public NewAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the list by reference and notifies nothing, so rows already bound keep their old
     * picture until they are bound again.
     */
    public void setUrl(List<String> url) {
        mUrl = url;
    }

    @Override
    public int getContentView(int viewType) {
        return R.layout.home_item;
    }

    @Override
    public void onInitView(ViewHolder holder, int position) {
        NewsBean bean = getItem(position);
        ((TextView) holder.findViewHoderId(R.id.tv_title)).setText(bean.getArticletitle());
        ((TextView) holder.findViewHoderId(R.id.tv_author)).setText(bean.getNewsUnit());
        // News rows fill neither the time view nor the description view of the shared layout, so
        // both are hidden.
        holder.findViewHoderId(R.id.tv_time).setVisibility(View.GONE);
        holder.findViewHoderId(R.id.tv_description).setVisibility(View.GONE);
        ImageView image = holder.findViewHoderId(R.id.im_image);
        // A row past the end of the URL list gets the placeholder directly, with no load. For
        // example, row 5 does when three URLs are set.
        if (position < mUrl.size()) {
            Picasso.with(context).load(mUrl.get(position)).placeholder(R.drawable.pictures_no).into(image);
        } else {
            image.setImageResource(R.drawable.pictures_no);
        }
    }
}
