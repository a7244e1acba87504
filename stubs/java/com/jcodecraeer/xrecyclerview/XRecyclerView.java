// Stand-in for com.jcodecraeer:xrecyclerview, which is not served: a RecyclerView that shows header
// views above the adapter's rows and calls onRefresh on a pull down while the list is at its top.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {
    private static final int HEADER_TYPE = Integer.MIN_VALUE;
    private final List<View> mHeaders = new ArrayList<>();
    private LoadingListener mLoadingListener;
    private float mDownY = -1;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here, and this stub never calls onLoadMore; the real XRecyclerView turns its
     * load-more footer on or off and calls onLoadMore at the list's end.
     */
    public void setLoadingMoreEnabled(boolean enabled) {
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void addHeaderView(View view) {
        mHeaders.add(view);
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    public void reset() {
    }

    /**
     * Empty here, as is reset; the library's versions end the refresh header's refreshing state, a
     * header this stub never shows.
     */
    public void refreshComplete() {
    }

    @Override
    public void setAdapter(final Adapter adapter) {
        super.setAdapter(adapter == null ? null : new HeaderAdapter(adapter));
    }

    /** Sees every touch, also those that begin on a row or a header. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = canScrollVertically(-1) ? -1 : e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            boolean pulled = mDownY >= 0 && e.getY() - mDownY > getResources().getDisplayMetrics().density * 60;
            mDownY = -1;
            if (pulled && mLoadingListener != null) mLoadingListener.onRefresh();
        }
        return super.dispatchTouchEvent(e);
    }

    public interface LoadingListener {
        void onRefresh();

        boolean onLoadMore();
    }

    @SuppressWarnings("unchecked")
    private class HeaderAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> mInner;

        HeaderAdapter(Adapter<ViewHolder> inner) {
            mInner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            return position < mHeaders.size() ? HEADER_TYPE + position : mInner.getItemViewType(position - mHeaders.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + mHeaders.size()) {
                View header = mHeaders.get(viewType - HEADER_TYPE);
                header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new ViewHolder(header) {
                };
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position >= mHeaders.size()) mInner.onBindViewHolder(holder, position - mHeaders.size());
        }

        @Override
        public int getItemCount() {
            return mHeaders.size() + mInner.getItemCount();
        }
    }
}
