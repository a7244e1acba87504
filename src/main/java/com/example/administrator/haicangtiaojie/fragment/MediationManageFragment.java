/*
 * Shows a client's mediation cases in a pull-to-refresh list. onCreateView builds the list and
 * starts initData, which posts the tab index and the stored client id to the server. The answers
 * arrive on the main thread; they fill the MediationAdapter, hide the include view and end the
 * refresh. A tapped row opens CaseDetailActivity. Subclasses pick the tab by overriding
 * getTabIndex, and that value feeds both the request and the opened screen.
 */
package com.example.administrator.haicangtiaojie.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.activity.CaseDetailActivity;
import com.example.administrator.haicangtiaojie.adapter.MediationAdapter;
import com.example.administrator.haicangtiaojie.model.CaseBean;
import com.example.administrator.haicangtiaojie.tools.OkHttpManager;
import com.example.administrator.haicangtiaojie.tools.ParseRequestCallBack;
import com.example.administrator.haicangtiaojie.tools.RequestBaseParse;
import com.example.administrator.haicangtiaojie.utils.PreferenceManager;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xu.xiong.publiclibrary.adapter.BaseRecycAdapter;
import com.xu.xiong.publiclibrary.tools.JSONUtil;

import java.util.HashMap;

import okhttp3.FormBody;

/**
 * Lists the client's cases of tabindex 0 (调解管理); a tap opens the case with flag 0. It reloads on
 * pull-to-refresh and from setFragmentRefresh.
 */
public class MediationManageFragment extends BaseFragment implements BaseRecycAdapter.AdapterItemClick, XRecyclerView.LoadingListener {
    /**
     * Made visible when a load starts; every answer path hides it again.
     */
    private View mInclude;
    private XRecyclerView mRecyclerView;
    private MediationAdapter mMediationAdapter;

    /**
     * Sent as tabindex and passed on as flag. Subclasses override it for other tabs.
     */
    protected int getTabIndex() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_mediation, container, false);
        mInclude = view.findViewById(R.id.include);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        // Load-more is switched off, so only pull-to-refresh and setFragmentRefresh reload the
        // list.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMediationAdapter = new MediationAdapter(getActivity());
        mRecyclerView.setAdapter(mMediationAdapter);
        // The fragment itself receives row taps, in onAdapterItemClick.
        mMediationAdapter.setOnItemClickListener(this);
        mInclude.setVisibility(View.VISIBLE);
        // The first load starts only once the views and adapter exist, because every callback uses
        // them.
        initData();
        return view;
    }

    private void initData() {
        FormBody.Builder formbody = new FormBody.Builder();
        // code names the server action. The arguments travel as one JSON string in inbo, such as
        // {"tabindex":0,"clientid":…}.
        formbody.add("code", "wapApiMediationCaseController_getListByClientIdAndCaseType");
        HashMap<String, Object> map = new HashMap<>();
        map.put("tabindex", getTabIndex());
        map.put("clientid", PreferenceManager.getInstance().getclientid());
        formbody.add("inbo", new Gson().toJson(map));
        // syncPost queues the request and answers on the main thread, so every callback below may
        // change views directly.
        OkHttpManager.getManager().syncPost("https://mediation.example/arbitrate/app/mediation/apic.shtml", formbody.build(), new ParseRequestCallBack() {
            @Override
            public void onFailureNoData(String outbo) {
                mInclude.setVisibility(View.GONE);
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onParesSuccess(RequestBaseParse parse) {
                // The list is cleared before the state is checked, so a nonzero resultstate leaves
                // it empty and shows the server's message.
                mMediationAdapter.clear();
                mInclude.setVisibility(View.GONE);
                if (parse.getResultstate() == 0) {
                    // outbo, kept as JSON text, is handed to JSONUtil with CaseBean as the target
                    // type, and the result fills the adapter.
                    mMediationAdapter.addAll(JSONUtil.getInstance().JsonToBeanS(parse.getOutbo(), CaseBean.class));
                } else {
                    Toast.makeText(getActivity(), parse.getMessage(), Toast.LENGTH_SHORT).show();
                }
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onNetWorkFailure(String error) {
                // The base method logs the error before the shared cleanup and the toast run.
                super.onNetWorkFailure(error);
                onFailureNoData(error);
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onParesFailure(String failure) {
                // Reached when the HTTP status is not a success or the body is not readable JSON
                // with a resultstate; the old list stays on screen.
                onFailureNoData(failure);
                Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onAdapterItemClick(View view, int position) {
        // position indexes the adapter's current items. The flag passed on equals the tab index,
        // so it is 1 for CurrentMediationFragment.
        CaseBean item = mMediationAdapter.getItem(position);
        startActivity(new Intent(getActivity(), CaseDetailActivity.class).putExtra("id", item.getCaseId()).putExtra("flag", getTabIndex()));
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public boolean onLoadMore() {
        // Never triggered, because load-more is disabled in onCreateView.
        return false;
    }

    /**
     * Public reload that shows the include view first. It needs onCreateView to have run, since it
     * uses the views directly.
     */
    public void setFragmentRefresh() {
        mInclude.setVisibility(View.VISIBLE);
        initData();
    }
}
