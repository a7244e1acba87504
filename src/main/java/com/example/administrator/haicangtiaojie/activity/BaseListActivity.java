package com.example.administrator.haicangtiaojie.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.widget.EaseTitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xu.xiong.publiclibrary.adapter.BaseRecycAdapter;
import com.xu.xiong.publiclibrary.tools.JSONUtil;

import java.util.List;
import java.util.Map;

/**
 * A screen of a title bar over a list that one request fills; the list and search screens share it.
 */
public abstract class BaseListActivity extends BaseActivity {
    protected XRecyclerView mRecyclerView;
    protected BaseRecycAdapter mAdapter;

    protected void initList(int layout, String title, BaseRecycAdapter adapter) {
        setContentView(layout);
        ((EaseTitleBar) findViewById(R.id.easeTitleBar)).setTitle(title);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Wires the search row of activity_search: an empty field is refused with a Toast of its hint,
     * else onSearch gets the text.
     */
    protected void initSearch(final String hint) {
        final EditText etSearch = findViewById(R.id.et_search);
        etSearch.setHint(hint);
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = etSearch.getText().toString().trim();
                if (keyword.isEmpty()) {
                    Toast.makeText(BaseListActivity.this, hint, Toast.LENGTH_SHORT).show();
                } else {
                    onSearch(keyword);
                }
            }
        });
    }

    protected void onSearch(String keyword) {
    }

    protected void loadList(String url, String code, Map<String, ?> inbo, final Class<?> beanClass) {
        mAdapter.clear();
        post(url, code, inbo, new Answer() {
            @Override
            protected void onSuccess(String outbo, String message) {
                List<?> items = JSONUtil.getInstance().JsonToBeanS(outbo, beanClass);
                onListLoaded(items);
                mAdapter.addAll(items);
            }
        });
    }

    /**
     * Called with a successful answer's items before the list shows them.
     */
    protected void onListLoaded(List<?> items) {
    }
}
