/*
 * Lists news items and, once they arrive, builds an image URL for each in mUrl at the same
 * positions. Both the adapter and the tap handler read those URLs.
 */
package com.example.administrator.haicangtiaojie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.adapter.NewAdapter;
import com.example.administrator.haicangtiaojie.model.NewsBean;
import com.xu.xiong.publiclibrary.adapter.BaseRecycAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsCaseActivity extends BaseListActivity implements BaseRecycAdapter.AdapterItemClick {
    /**
     * Index i holds the image URL of list item i.
     */
    private final ArrayList<String> mUrl = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initList(R.layout.activity_list, "新闻", new NewAdapter(this));
        mAdapter.setOnItemClickListener(this);
        loadList(NEWS, "newsHeadInfoController_newsList", new HashMap<String, String>(), NewsBean.class);
    }

    @Override
    protected void onListLoaded(List<?> items) {
        // Cleared first because each load replaces the whole list.
        mUrl.clear();
        for (Object item : items) {
            // A missing or unparsable momentsResources leaves the url empty. An entry is still
            // added, so positions stay aligned with the items.
            String url = "";
            try {
                url = new JSONObject(((NewsBean) item).getMomentsResources()).optString("url");
            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
            }
            // E.g. url a.jpg becomes the uploads/news path followed by a.jpg.
            mUrl.add("https://mediation.example/arbitrate/uploads/news/" + url);
        }
        ((NewAdapter) mAdapter).setUrl(mUrl);
    }

    @Override
    public void onAdapterItemClick(View view, int position) {
        NewsBean bean = mAdapter.getItem(position);
        // type true makes NewsWebActivity show the article from these extras instead of loading
        // link.
        startActivity(new Intent(this, NewsWebActivity.class).putExtra("link", bean.getId())
                .putExtra("newsimage", mUrl.get(position)).putExtra("title", bean.getArticletitle())
                .putExtra("newsdetails", bean.getNewsDetails()).putExtra("type", true).putExtra("unit", bean.getNewsUnit()));
    }
}
