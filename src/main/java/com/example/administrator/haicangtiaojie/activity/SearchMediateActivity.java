/*
 * Searches the signed-in client's cases by keyword and opens a tapped case in CaseDetailActivity
 * for viewing only.
 */
package com.example.administrator.haicangtiaojie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.adapter.MediationAdapter;
import com.example.administrator.haicangtiaojie.model.CaseBean;
import com.example.administrator.haicangtiaojie.utils.PreferenceManager;
import com.xu.xiong.publiclibrary.adapter.BaseRecycAdapter;

import java.util.HashMap;

public class SearchMediateActivity extends BaseListActivity implements BaseRecycAdapter.AdapterItemClick {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initList(R.layout.activity_search, "案件搜索", new MediationAdapter(this));
        mAdapter.setOnItemClickListener(this);
        initSearch("请输入关键字");
    }

    @Override
    protected void onSearch(String keyword) {
        HashMap<String, String> map = new HashMap<>();
        // Both the stored client id and the keyword go with every search.
        map.put("clientid", PreferenceManager.getInstance().getclientid());
        map.put("keyword", keyword);
        // Results arrive as CaseBean and replace the earlier list.
        loadList(MEDIATION, "wapApiMediationCaseController_searchCase", map, CaseBean.class);
    }

    @Override
    public void onAdapterItemClick(View view, int position) {
        CaseBean bean = mAdapter.getItem(position);
        // flag 0 keeps CaseDetailActivity's mediator chooser hidden; the case is found by
        // getCaseId.
        startActivity(new Intent(this, CaseDetailActivity.class).putExtra("id", bean.getCaseId()).putExtra("flag", 0));
    }
}
