// Stand-in for the unpublished com.xu.xiong.publiclibrary: a holder that looks views up by id.
package com.xu.xiong.publiclibrary.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T findViewHoderId(int id) {
        return itemView.findViewById(id);
    }
}
