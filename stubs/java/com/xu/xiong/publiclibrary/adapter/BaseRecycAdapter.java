// Stand-in for the list library com.xu.xiong.publiclibrary, which is not published: a RecyclerView
// adapter over a list of items, with an item click listener that gets the adapter's own position.
package com.xu.xiong.publiclibrary.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycAdapter extends RecyclerView.Adapter<ViewHolder> {
    protected Context context;
    private final List<Object> mItems = new ArrayList<>();
    private AdapterItemClick mItemClick;

    public BaseRecycAdapter(Context context) {
        this.context = context;
    }

    public abstract int getContentView(int viewType);

    public abstract void onInitView(ViewHolder holder, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(getContentView(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClick != null) mItemClick.onAdapterItemClick(v, position);
            }
        });
        onInitView(holder, position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @SuppressWarnings("unchecked")
    public <T> T getItem(int position) {
        return (T) mItems.get(position);
    }

    public void addAll(List<?> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterItemClick itemClick) {
        mItemClick = itemClick;
    }

    public interface AdapterItemClick {
        void onAdapterItemClick(View view, int position);
    }
}
