/*
 * Fills each row of a list of documents with title, description, publishing unit, publish date and
 * a cover image loaded from a fixed upload directory. It reads each document from the base adapter
 * by position.
 */
package com.example.administrator.haicangtiaojie.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.model.FileBean;
import com.squareup.picasso.Picasso;
import com.xu.xiong.publiclibrary.adapter.BaseRecycAdapter;
import com.xu.xiong.publiclibrary.adapter.ViewHolder;

public class ClassicAdapter extends BaseRecycAdapter {
    public ClassicAdapter(Context context) {
        super(context);
    }

    @Override
    public int getContentView(int viewType) {
        return R.layout.home_item;
    }

    @Override
    public void onInitView(ViewHolder holder, int position) {
        FileBean classicdata= getItem(position);
       TextView tv_title= holder.findViewHoderId(R.id.tv_title);
       TextView tv_time= holder.findViewHoderId(R.id.tv_time);
        TextView tv_author= holder.findViewHoderId(R.id.tv_author);
        ImageView itemImg= holder.findViewHoderId(R.id.im_image);
        TextView description= holder.findViewHoderId(R.id.tv_description);
        tv_title.setText(classicdata.getTitle());
        String publishTime = classicdata.getPublishTime();
        // The publish time is split at spaces and only the first piece is shown. For a value like
        // "A B", only "A" appears. A value without a space is shown whole.
        String[] str = publishTime.split(" ");
        // Two full-width spaces are prepended as a first-line indent for the description.
        description.setText("　　"+ classicdata.getDocDescription());
        tv_author.setText("作者: " + classicdata.getPublishUnit());
        tv_time.setText("日期: " +str[0]);
        // A cover that has not loaded yet, or fails to load, shows the placeholder drawable.
        Picasso.with(context).load("https://mediation.example/arbitrate/uploads/mediation/legaldoc/"+classicdata.getImage()).placeholder(R.drawable.pictures_no).into(itemImg);
    }
}
