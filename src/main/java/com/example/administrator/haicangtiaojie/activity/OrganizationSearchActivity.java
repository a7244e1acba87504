/*
 * Searches agencies by name. The search row passes the typed name to onSearch, the list shows the
 * ListBean results, and a tap opens that agency's detail by its id.
 */
package com.example.administrator.haicangtiaojie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.adapter.OrganizationListAdapter;
import com.example.administrator.haicangtiaojie.model.ListBean;
import com.xu.xiong.publiclibrary.adapter.BaseRecycAdapter;

import java.util.HashMap;

public class OrganizationSearchActivity extends BaseListActivity implements BaseRecycAdapter.AdapterItemClick {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_search is needed here because initSearch looks up its search field and button.
        initList(R.layout.activity_search, "机构搜索", new OrganizationListAdapter(this));
        mAdapter.setOnItemClickListener(this);
        initSearch("请输入机构名称");
    }

    @Override
    protected void onSearch(String keyword) {
        HashMap<String, String> map = new HashMap<>();
        map.put("agencyname", keyword);
        // loadList clears the list first, so each search replaces the previous results.
        loadList(MEDIATION, "wapApiMediationAgencyController_getMediationAgencyList", map, ListBean.class);
    }

    @Override
    public void onAdapterItemClick(View view, int position) {
        // The items are ListBean, as loadList was told.
        ListBean bean = mAdapter.getItem(position);
        startActivity(new Intent(this, OrganizationDetailActivity.class).putExtra("id", bean.getId()));
    }
}
