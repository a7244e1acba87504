/*
 * Loads a consultation list through one request whose filter depends on whether a case id came
 * with the intent.
 */
package com.example.administrator.haicangtiaojie.activity;

import android.os.Bundle;

import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.adapter.ConsultAdapter;
import com.example.administrator.haicangtiaojie.model.ConsultBean;
import com.example.administrator.haicangtiaojie.utils.PreferenceManager;

import java.util.HashMap;

/**
 * The consultations sent to the client or, opened with a "caseid", that case's messages.
 */
public class UserConsultActivity extends BaseListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String caseId = getIntent().getStringExtra("caseid");
        initList(R.layout.activity_list, caseId == null ? "咨询" : "案件消息", new ConsultAdapter(this));
        HashMap<String, String> map = new HashMap<>();
        // Exactly one filter is sent: the stored clientid when there is no case, the caseid when
        // there is one.
        if (caseId == null) {
            map.put("clientid", PreferenceManager.getInstance().getclientid());
        } else {
            map.put("caseid", caseId);
        }
        // Both modes use the same operation and ConsultBean items.
        loadList(CLIENT, "wapApiConsultController_getConsultList", map, ConsultBean.class);
    }
}
