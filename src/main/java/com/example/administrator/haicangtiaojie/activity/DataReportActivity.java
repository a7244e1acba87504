/*
 * Posts the stored client id and receives an array of rows. ReportAdapter turns each row into a
 * state name and a count.
 */
package com.example.administrator.haicangtiaojie.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.utils.PreferenceManager;
import com.google.gson.JsonObject;
import com.xu.xiong.publiclibrary.adapter.BaseRecycAdapter;
import com.xu.xiong.publiclibrary.adapter.ViewHolder;
import com.xu.xiong.publiclibrary.tools.JSONUtil;

import java.util.HashMap;

/**
 * How many of the client's cases stand in each case state.
 */
public class DataReportActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.datareport);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final ReportAdapter adapter = new ReportAdapter(this);
        recyclerView.setAdapter(adapter);
        HashMap<String, String> map = new HashMap<>();
        map.put("clientid", PreferenceManager.getInstance().getclientid());
        post(MEDIATION, "wapApiMediationCaseController_countByState", map, new Answer() {
            @Override
            protected void onSuccess(String outbo, String message) {
                // Rows stay as Gson JsonObjects rather than a bean class; the adapter reads their
                // fields by name.
                adapter.addAll(JSONUtil.getInstance().JsonToBeanS(outbo, JsonObject.class));
            }
        });
    }

    /**
     * Needs each row to carry integer caseState and count fields.
     */
    private static class ReportAdapter extends BaseRecycAdapter {
        ReportAdapter(Context context) {
            super(context);
        }

        @Override
        public int getContentView(int viewType) {
            return R.layout.report_item;
        }

        @Override
        public void onInitView(ViewHolder holder, int position) {
            // E.g. {"caseState":1,"count":5} shows the second entry of case_states and 5件;
            // caseState must be a valid index into that array.
            JsonObject row = getItem(position);
            // The state names come from the same case_states array that CaseDetailActivity uses,
            // so both screens name a state alike.
            String[] states = context.getResources().getStringArray(R.array.case_states);
            ((TextView) holder.findViewHoderId(R.id.tv_state)).setText(states[row.get("caseState").getAsInt()]);
            ((TextView) holder.findViewHoderId(R.id.tv_count)).setText(row.get("count").getAsInt() + "件");
        }
    }
}
