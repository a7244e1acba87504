/*
 * Loads the case in onCreate, keeps the reply in mCase and fills the detail rows and the mediator
 * list from it. The tag extra only decides which action buttons and rows are visible. Tapped views
 * reach onViewClicked, which opens a stored document, dials the phone, opens the case's messages
 * or posts an action. Document file names come from mCase, and the archive address comes from the
 * action's reply.
 */
package com.example.administrator.haicangtiaojie.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.adapter.AdjusterAdapter;
import com.example.administrator.haicangtiaojie.model.MemberBean;
import com.example.administrator.haicangtiaojie.tools.MessageEvent;
import com.example.administrator.haicangtiaojie.widget.EaseTitleBar;
import com.xu.xiong.publiclibrary.tools.JSONUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A case of the signed-in mediator by its "id". The "tag" picks the actions: 1 the mediation
 * notice, 3 the closing notice and closing, 2 the archive.
 */
public class WaitClosedActivity extends BaseActivity {
    /**
     * onCreate uses these views right after ButterKnife.bind, so each must be set by then.
     */
    EaseTitleBar mEaseTitleBar;
    LinearLayout mLinearClosed;
    TextView mView;
    RelativeLayout mReMediator;
    TextView mTvCaseType;
    TextView mTvAppealPoint;
    TextView mTvAddress;
    TextView mTvApplyTime;
    TextView mTvMediationTime;
    TextView mTvResult;
    TextView mTvMediator;
    TextView mTvApplyName;
    TextView mTvPhone;
    RecyclerView mRecyclerView;
    RelativeLayout reMediationRecord;
    RelativeLayout reRecord;
    RelativeLayout reProof;
    RelativeLayout reAgreement;
    Button mBtnNotice;
    Button mBtnClosedNotice;
    Button mBtnClosed;
    Button mBtnZip;
    View mLine;
    View mLine1;
    RelativeLayout mReChat;
    TextView mMsgRemind;
    /**
     * Kept from bind so that onDestroy can release the bindings.
     */
    private Unbinder mUnbinder;
    private String mCaseId;
    /**
     * The last case reply; null until it arrives, which openDocument treats as no file.
     */
    private JSONObject mCase;
    private AdjusterAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_closed);
        // bind has to follow setContentView so that the layout's views exist.
        mUnbinder = ButterKnife.bind(this);
        mCaseId = getIntent().getStringExtra("id");
        // A missing tag reads as 0: no action button shows and the agreement row stays visible.
        int tag = getIntent().getIntExtra("tag", 0);
        // E.g. tag 3 shows only the closing panel, tag 2 only the archive button.
        mBtnNotice.setVisibility(tag == 1 ? View.VISIBLE : View.GONE);
        mLinearClosed.setVisibility(tag == 3 ? View.VISIBLE : View.GONE);
        mBtnZip.setVisibility(tag == 2 ? View.VISIBLE : View.GONE);
        // Before the mediation is confirmed there is no agreement yet.
        reAgreement.setVisibility(tag == 1 ? View.GONE : View.VISIBLE);
        // The divider follows the agreement row's visibility.
        mLine.setVisibility(tag == 1 ? View.GONE : View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdjusterAdapter(this);
        mAdapter.setType(true);
        mRecyclerView.setAdapter(mAdapter);
        initData();
    }

    private void initData() {
        post(MEDIATION, "wapApiMediationCaseController_getCaseById", caseMap(), new Answer() {
            @Override
            protected void onSuccess(String outbo, String message) throws JSONException {
                // Stored for openDocument, which reads document names from the same object.
                mCase = new JSONObject(outbo);
                mTvCaseType.setText("案件类型:" + mCase.optString("caseType"));
                mTvAppealPoint.setText("诉求:" + mCase.optString("appealPoint"));
                mTvAddress.setText("地址:" + mCase.optString("address"));
                mTvApplyTime.setText("申请时间:" + mCase.optString("applyDate"));
                mTvMediationTime.setText("调解时间:" + mCase.optString("mediationTime"));
                mTvResult.setText("调解结果:" + mCase.optString("result"));
                mTvMediator.setText("调解员:" + mCase.optString("mediatorName"));
                mTvApplyName.setText("申诉人:" + mCase.optString("applyClientName"));
                mTvPhone.setText(mCase.optString("phone"));
                // E.g. unreadCount 0 hides the badge, and 4 shows it with 4; a missing count reads
                // as 0.
                int unread = mCase.optInt("unreadCount");
                mMsgRemind.setText(String.valueOf(unread));
                mMsgRemind.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
                // Cleared first so that loading the case again doesn't double the mediator list.
                mAdapter.clear();
                mAdapter.addAll(JSONUtil.getInstance().JsonToBeanS(mCase.optString("mediators", "[]"), MemberBean.class));
            }
        });
    }

    /**
     * A new map per call, holding only the case id, which every request of this screen sends.
     */
    private HashMap<String, String> caseMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", mCaseId);
        return map;
    }

    /**
     * Handles each clickable part of the screen by its view id; ids not listed do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                // ACTION_DIAL only fills the number into the dialer; the user still places the
                // call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTvPhone.getText())));
                break;
            case R.id.re_mediation_record:
                // Each argument is the mCase key that holds that document's file name.
                openDocument("mediationRecord");
                break;
            case R.id.re_record:
                openDocument("record");
                break;
            case R.id.re_proof:
                openDocument("proof");
                break;
            case R.id.re_agreement:
                openDocument("agreement");
                break;
            case R.id.btn_notice:
                action("sendNotice");
                break;
            case R.id.btn_closed_notice:
                action("sendClosedNotice");
                break;
            case R.id.btn_closed:
                action("closeCase");
                break;
            case R.id.btn_zip:
                action("zipCase");
                break;
            case R.id.re_chat:
                // With a caseid, UserConsultActivity shows this case's messages.
                startActivity(new Intent(this, UserConsultActivity.class).putExtra("caseid", mCaseId));
                break;
        }
    }

    private void openDocument(String name) {
        // Before the case arrives, or when the key is missing, link is empty and only a Toast
        // appears.
        String link = mCase == null ? "" : mCase.optString(name);
        if (link.isEmpty()) {
            Toast.makeText(this, "暂无该文件", Toast.LENGTH_SHORT).show();
        } else {
            // type false makes NewsWebActivity load this address as a page.
            startActivity(new Intent(this, NewsWebActivity.class).putExtra("link", "https://mediation.example/arbitrate/uploads/mediation/" + link).putExtra("type", false));
        }
    }

    /**
     * Posts an action on the case and shows the server's message. Closing reloads the history
     * list and finishes; the archive's link is handed to the system.
     */
    private void action(final String name) {
        // The operation code is the prefix plus the name, e.g. closeCase gives
        // wapApiMediationCaseController_closeCase.
        post(MEDIATION, "wapApiMediationCaseController_" + name, caseMap(), new Answer() {
            @Override
            protected void onSuccess(String outbo, String message) {
                Toast.makeText(WaitClosedActivity.this, message, Toast.LENGTH_SHORT).show();
                // Sticky, as in CaseDetailActivity, so a later subscriber still gets it.
                if (name.equals("closeCase")) {
                    EventBus.getDefault().postSticky(new MessageEvent(true));
                    finish();
                } else if (name.equals("zipCase")) {
                    // outbo is used directly as the address of the archive.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(outbo)));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bindings are released last, after super.onDestroy.
        mUnbinder.unbind();
    }
}
