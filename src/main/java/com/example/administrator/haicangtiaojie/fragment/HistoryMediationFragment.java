/*
 * Shows the signed-in client's mediation cases in a pull-to-refresh list and opens a case screen
 * when a row is tapped. The list loads when the view is created, and again on a pull-down refresh,
 * on a true MessageEvent or RefreshEvent from EventBus, or when setFragmentRefresh is called. Each
 * load posts one form request, and every response callback hides the loading overlay. The
 * callbacks end the refresh state in every case except a network failure; in the no-data and
 * success cases they also empty the adapter before adding rows. Taps use the adapter's current
 * items, so they always match the latest completed load.
 */
package com.example.administrator.haicangtiaojie.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.activity.CaseDetailActivity;
import com.example.administrator.haicangtiaojie.activity.WaitClosedActivity;
import com.example.administrator.haicangtiaojie.adapter.MediationHistoryAdapter;
import com.example.administrator.haicangtiaojie.model.CaseBean;
import com.example.administrator.haicangtiaojie.tools.MessageEvent;
import com.example.administrator.haicangtiaojie.tools.NetWorkUtils;
import com.example.administrator.haicangtiaojie.tools.OkHttpManager;
import com.example.administrator.haicangtiaojie.tools.ParseRequestCallBack;
import com.example.administrator.haicangtiaojie.tools.RefreshEvent;
import com.example.administrator.haicangtiaojie.tools.RequestBaseParse;
import com.example.administrator.haicangtiaojie.utils.PreferenceManager;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xu.xiong.publiclibrary.adapter.BaseRecycAdapter;
import com.xu.xiong.publiclibrary.tools.JSONUtil;

import java.util.HashMap;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryMediationFragment extends BaseFragment implements BaseRecycAdapter.AdapterItemClick, XRecyclerView.LoadingListener {
    @BindView(R.id.include)
    RelativeLayout mInclude;
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;
    private MediationHistoryAdapter mMediationAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_mediation, container, false);
        bind=ButterKnife.bind(this,view);
        // Both subscribers below are sticky, so registering here at once delivers any MessageEvent
        // or RefreshEvent posted earlier, and with a true message that starts initData before the
        // explicit call further down.
        EventBus.getDefault().register(this);
        // The include acts as a loading overlay. Every response callback hides it.
        mInclude.setVisibility(View.VISIBLE);
        initRecyclerView();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initRecyclerView() {
        mRecyclerView.setLoadingMoreEnabled(false);                          //禁止自动加载更多
        mRecyclerView.setLoadingListener(this);                              //设置加载监听
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));              //设置线性方向垂直
        mMediationAdapter = new MediationHistoryAdapter(getActivity());
        mRecyclerView.setAdapter(mMediationAdapter);

        mMediationAdapter.setOnItemClickListener(this);

    }

    /**
     * Runs on the main thread because initData's callbacks change views. A false message is
     * ignored and the current list stays.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getMsg()) {
            initData();
        }
    }

    /**
     * Works the same as onMessageEvent for a different event type, so either sender can ask for a
     * reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent refreshEvent) {
        if (refreshEvent.getMsg()) {
            initData();
        }
    }

    /**
     * 请求网络——展开第三个（信息调解）
     */
    private void initData() {
        FormBody.Builder formbody = new FormBody.Builder();
        // The "code" field selects the server operation, and "inbo" carries its arguments as a
        // JSON string.
        formbody.add("code", "wapApiMediationCaseController_getListByClientIdAndCaseType");

        HashMap<String, Object> map = new HashMap<>();
        // Gson turns the map into one JSON object that holds tabindex 2 and the client id stored
        // in preferences, with the key order left to the HashMap.
        map.put("tabindex", 2);
        map.put("clientid", PreferenceManager.getInstance().getclientid());
        formbody.add("inbo", new Gson().toJson(map));

        OkHttpManager.getManager().syncPost("https://mediation.example/arbitrate/app/mediation/apic.shtml", formbody.build(), new ParseRequestCallBack() {
            @Override
            public void onFailureNoData(String outbo) {
                // With no data the list is emptied, so rows from an earlier load are not left on
                // screen.
                mMediationAdapter.clear();
                mRecyclerView.refreshComplete();
                mInclude.setVisibility(View.GONE);
            }

            @Override
            public void onParesSuccess(RequestBaseParse parse) {

                // The adapter is cleared before resultstate is checked, so a non-zero state leaves
                // an empty list with the server message shown in a toast.
                mMediationAdapter.clear();
                mInclude.setVisibility(View.GONE);

                /**
                 * 判读成功请求数据
                 */
                int resultstate = parse.getResultstate();
                if (resultstate == 0) {
                    // A resultstate of 0 means outbo holds a JSON array, which is mapped element
                    // by element to CaseBean rows.
                    mMediationAdapter.addAll(JSONUtil.getInstance().JsonToBeanS(parse.getOutbo(), CaseBean.class));

                } else {
                    Toast.makeText(getActivity(), parse.getMessage(), Toast.LENGTH_SHORT).show();
                }
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onNetWorkFailure(String error) {
                super.onNetWorkFailure(error);
                // The adapter is not cleared on a network failure, so the previous rows stay
                // visible under the toast.
                mRecyclerView.refreshComplete();
                mInclude.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onParesFailure(String failure) {
                mRecyclerView.refreshComplete();
                mInclude.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * 判读网络是否连接
     */
    private boolean judgeNetWork() {

        // Returns true as soon as any of the three connectivity checks passes, and false only when
        // all three fail.
        if (NetWorkUtils.isNetworkConnected(getActivity()) || NetWorkUtils.isWifiConnected(getActivity()) || NetWorkUtils.isMobileConnected(getActivity())) {
            return true;
        }
        return false;
    }


    //注销EventBus
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onCreateView, so events stop once this fragment's views are
        // gone and the handlers no longer touch destroyed views.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAdapterItemClick(View view, int position) {
        CaseBean item = mMediationAdapter.getItem(position);
        // A tap goes on only when the stored client id equals the case's mediator id and the
        // client state is not "MediationCenter". Case state 5 opens the case detail with flag 2.
        // States 6, 7 and 8 open the wait-closed screen with tag 1, 3 and 2. For example, state 7
        // sends tag 3 with the case id. Any other state does nothing.
        if (PreferenceManager.getInstance().getclientid().equals(item.getMediatorId())) {
            //判断 是否是组织
            if (!PreferenceManager.getInstance().getClientState().equals("MediationCenter")) {
                if (item.getCaseState() == 5) {  //案件待选确认人
                    startActivity(new Intent(getActivity(), CaseDetailActivity.class).putExtra("flag", 2).putExtra("id", item.getCaseId()));
                } else if (item.getCaseState() == 6) { //案件待确认信息调解

                    startActivity(new Intent(getActivity(), WaitClosedActivity.class).putExtra("tag", 1).putExtra("id", item.getCaseId()));
                } else if (item.getCaseState() == 7) {  //案件待结案

                    startActivity(new Intent(getActivity(), WaitClosedActivity.class).putExtra("tag", 3).putExtra("id", item.getCaseId()));
                } else if (item.getCaseState() == 8) {  //案件已结案

                    startActivity(new Intent(getActivity(), WaitClosedActivity.class).putExtra("tag", 2).putExtra("id", item.getCaseId()));
                }
            }
        }

    }

    @Override
    public void onRefresh() {
        initData();                   //刷新
    }

    @Override
    public boolean onLoadMore() {
        // Load-more is turned off in initRecyclerView, and returning false reports that nothing
        // more was loaded.
        return false;
    }

    //Fragment 刷新界面
    public void setFragmentRefresh() {
        // Unlike onRefresh, which has the pull header showing, this path shows the overlay itself
        // because no refresh indicator is visible.
        mInclude.setVisibility(View.VISIBLE);
        initData();
    }
}
