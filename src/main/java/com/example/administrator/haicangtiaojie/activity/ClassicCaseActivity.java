/*
 * Lists the classic documents of one type through BaseListActivity, reading the items as FileBean.
 */
package com.example.administrator.haicangtiaojie.activity;

import android.os.Bundle;

import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.adapter.ClassicAdapter;
import com.example.administrator.haicangtiaojie.model.FileBean;

import java.util.HashMap;

/**
 * The classic documents of the type that the intent's "type" names: "mediate" or "sentence".
 */
public class ClassicCaseActivity extends BaseListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("type");
        // Any type but "mediate", null included, gets the title 判决案例.
        initList(R.layout.activity_list, "mediate".equals(type) ? "调解案例" : "判决案例", new ClassicAdapter(this));
        HashMap<String, String> map = new HashMap<>();
        // The type goes to the server unchanged as the list filter.
        map.put("type", type);
        loadList(NEWS, "legalDocController_getListByType", map, FileBean.class);
    }
}
