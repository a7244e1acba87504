/*
 * Shows one case's explanation, applicant, date, state, mediator and parties, fetched by the id
 * extra. When the screen is opened for choosing, the same reply's agencyMembers fill a list.
 * Tapping a row records its position in mSelected. The confirm button then posts that member's id
 * with the case id, signals the change through a sticky MessageEvent and closes. Without the
 * choosing flag the list, its label and the button are hidden.
 */
package com.example.administrator.haicangtiaojie.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.adapter.AdjusterAdapter;
import com.example.administrator.haicangtiaojie.model.MemberBean;
import com.example.administrator.haicangtiaojie.tools.MessageEvent;
import com.xu.xiong.publiclibrary.adapter.BaseRecycAdapter;
import com.xu.xiong.publiclibrary.tools.JSONUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * A case by its "id". With "flag" 2 the case waits for its confirming mediator: the agency's
 * mediators are listed, one is chosen and confirmed.
 */
public class CaseDetailActivity extends BaseActivity implements BaseRecycAdapter.AdapterItemClick, View.OnClickListener {
    private String mCaseId;
    private AdjusterAdapter mAdapter;
    /**
     * -1 means no mediator has been tapped yet; onClick refuses to post until a row sets it.
     */
    private int mSelected = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_detail);
        mCaseId = getIntent().getStringExtra("id");
        // A missing flag reads as 0, so only an explicit 2 enables choosing; the case search
        // screen passes 0.
        boolean choose = getIntent().getIntExtra("flag", 0) == 2;
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdjusterAdapter(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        if (!choose) {
            findViewById(R.id.tv_choose).setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            findViewById(R.id.btn_confirm).setVisibility(View.GONE);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", mCaseId);
        post(MEDIATION, "wapApiMediationCaseController_getCaseById", map, new Answer() {
            @Override
            protected void onSuccess(String outbo, String message) throws org.json.JSONException {
                JSONObject bean = new JSONObject(outbo);
                setText(R.id.tv_explain, bean.optString("caseExplain"));
                setText(R.id.tv_apply, "申诉人:" + bean.optString("applyClientName"));
                setText(R.id.tv_date, "时间:" + bean.optString("applyDate"));
                // caseState is an index into case_states, e.g. 2 shows the array's third entry. A
                // missing caseState throws JSONException, which post turns into 请求失败 after the
                // earlier fields are already set.
                setText(R.id.tv_state, getResources().getStringArray(R.array.case_states)[bean.getInt("caseState")]);
                setText(R.id.tv_mediator, "调解员:" + bean.optString("mediatorName"));
                // nameList is a JSON array of strings, e.g. ["A","B"] gives 当事人:A、B; a missing
                // list becomes [] and leaves only the label.
                setText(R.id.tv_names, "当事人:" + TextUtils.join("、", JSONUtil.getInstance().JsonToBeanS(bean.optString("nameList", "[]"), String.class)));
                // Filled whatever the flag; a tapped position indexes these members in onClick.
                mAdapter.addAll(JSONUtil.getInstance().JsonToBeanS(bean.optString("agencyMembers", "[]"), MemberBean.class));
            }
        });
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void onAdapterItemClick(View view, int position) {
        mSelected = position;
        // setSelect marks the row, and notifyDataSetChanged redraws every row, so the previously
        // marked row is redrawn too.
        mAdapter.setSelect(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (mSelected < 0) {
            Toast.makeText(this, "请选择确认调解员", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", mCaseId);
        // The tapped position is read back from the adapter, which holds the MemberBean items
        // parsed from agencyMembers.
        map.put("mediatorid", ((MemberBean) mAdapter.getItem(mSelected)).getId());
        post(MEDIATION, "wapApiMediationCaseController_confirmMediator", map, new Answer() {
            @Override
            protected void onSuccess(String outbo, String message) {
                Toast.makeText(CaseDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                // Posted sticky, so a subscriber that registers after this screen finishes still
                // receives it.
                EventBus.getDefault().postSticky(new MessageEvent(true));
                finish();
            }
        });
    }
}
