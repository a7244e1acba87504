/*
 * Fetches one mediation agency by the id extra and fills its name, address, phone and
 * introduction, with its members listed below in an AdjusterAdapter.
 */
package com.example.administrator.haicangtiaojie.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.adapter.AdjusterAdapter;
import com.example.administrator.haicangtiaojie.model.MemberBean;
import com.xu.xiong.publiclibrary.tools.JSONUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OrganizationDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization_detail);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final AdjusterAdapter adapter = new AdjusterAdapter(this);
        // Same adapter type as in WaitClosedActivity; here no click listener is set, so the list
        // only displays.
        adapter.setType(true);
        recyclerView.setAdapter(adapter);
        HashMap<String, String> map = new HashMap<>();
        // OrganizationSearchActivity supplies this id from the tapped row.
        map.put("id", getIntent().getStringExtra("id"));
        post(MEDIATION, "wapApiMediationAgencyController_getMediationAgencyById", map, new Answer() {
            @Override
            protected void onSuccess(String outbo, String message) throws JSONException {
                // A reply that isn't a JSON object throws here and ends in 请求失败; missing text
                // fields just show empty after their labels.
                JSONObject agency = new JSONObject(outbo);
                ((TextView) findViewById(R.id.tv_name)).setText(agency.optString("agencyName"));
                ((TextView) findViewById(R.id.tv_address)).setText("地址:" + agency.optString("address"));
                ((TextView) findViewById(R.id.tv_phone)).setText("电话:" + agency.optString("phone"));
                ((TextView) findViewById(R.id.tv_introduction)).setText(agency.optString("introduction"));
                // A missing members field becomes [], which leaves the list empty.
                adapter.addAll(JSONUtil.getInstance().JsonToBeanS(agency.optString("members", "[]"), MemberBean.class));
            }
        });
    }
}
