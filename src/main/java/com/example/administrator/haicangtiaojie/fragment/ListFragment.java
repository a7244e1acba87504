/*
 * Lists mediation agencies, loaded with a single request, and gets one location fix so the adapter
 * can work with the device's position. The location client is started when the view is created and
 * again on each pull-down refresh. It is stopped after the first successful fix and when the view
 * is destroyed. The loading overlay is shown on creation and hidden by every response callback.
 * Taps open the agency detail for the tapped row.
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.activity.OrganizationDetailActivity;
import com.example.administrator.haicangtiaojie.adapter.OrganizationListAdapter;
import com.example.administrator.haicangtiaojie.model.ListBean;
import com.example.administrator.haicangtiaojie.tools.OkHttpManager;
import com.example.administrator.haicangtiaojie.tools.ParseRequestCallBack;
import com.example.administrator.haicangtiaojie.tools.RequestBaseParse;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xu.xiong.publiclibrary.adapter.BaseRecycAdapter;
import com.xu.xiong.publiclibrary.tools.JSONUtil;

import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;

public class ListFragment extends BaseFragment implements BaseRecycAdapter.AdapterItemClick, XRecyclerView.LoadingListener, AMapLocationListener {

    private OrganizationListAdapter mAdapter;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.include)
    RelativeLayout mInclude;

    /**
     * Sent as the agency-name filter. No code here changes it from the empty string.
     */
    private String keyword = "";
    /**
     * Latest successfully parsed agency list returned by getData. It is null before the first
     * success and is not cleared when a later request fails.
     */
    private List<ListBean> mListBeen;

    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        bind = ButterKnife.bind(this, view);

        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreEnabled(false);//设置不显示 加载更多

        mInclude.setVisibility(View.VISIBLE);
        // Location starts before the adapter exists, so onLocationChanged depends on
        // initRecyclerView running right after, before the first fix arrives.
        initLocation();
        initRecyclerView();
        initData();
        return view;
    }

    private void initLocation() {
        //初始化客户端
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        // The client repeats every 10000 ms rather than locating once, and it keeps retrying until
        // onLocationChanged gets a fix with error code 0 and stops it.
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // 设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        // 设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        // 设置是否主动扫描WiFi
        mLocationOption.setWifiActiveScan(true);
        // 设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        // 设置定位间隔，单位是毫秒
        mLocationOption.setInterval(10000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Gives other code the list from the last successful load, or null if none has succeeded yet.
     */
    public List<ListBean> getData() {
        return mListBeen;
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new OrganizationListAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * 请求 数据
     */
    private void initData() {
        FormBody.Builder formbody = new FormBody.Builder();
        formbody.add("code", "wapApiMediationAgencyController_getMediationAgencyList");

        HashMap<String, String> hashMap = new HashMap<>();
        // With the default keyword, inbo is the JSON object {"agencyname":""}.
        hashMap.put("agencyname", keyword);
        formbody.add("inbo", new Gson().toJson(hashMap));
        OkHttpManager.getManager().syncPost("https://mediation.example/arbitrate/app/mediation/apic.shtml", formbody.build(), new ParseRequestCallBack() {
            @Override
            public void onFailureNoData(String outbo) {
                mInclude.setVisibility(View.GONE);
                mAdapter.clear();
                recyclerView.reset();
            }

            @Override
            public void onParesSuccess(RequestBaseParse parse) {
                int resultstate = parse.getResultstate();
                mAdapter.clear();
                mInclude.setVisibility(View.GONE);
                if (resultstate == 0) {

                    // The list is parsed twice, so mListBeen and the adapter hold separate lists
                    // with the same contents and order. Taps read the adapter's copy.
                    mListBeen = JSONUtil.getInstance().JsonToBeanS(parse.getOutbo(), ListBean.class);
                    mAdapter.addAll(JSONUtil.getInstance().JsonToBeanS(parse.getOutbo(), ListBean.class));
                    recyclerView.reset();
                } else {
                    recyclerView.reset();
                    Toast.makeText(getActivity(), parse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNetWorkFailure(String error) {
                super.onNetWorkFailure(error);
                FaileShow("网络异常");

            }

            @Override
            public void onParesFailure(String failure) {
                FaileShow("请求失败");
            }
        });
    }


    /**
     * Shared by both failure callbacks. It hides the overlay, shows the message, empties the list
     * and ends the refresh state.
     */
    private void FaileShow(String w) {
        mInclude.setVisibility(View.GONE);
        Toast.makeText(getActivity(), w, Toast.LENGTH_SHORT).show();
        mAdapter.clear();
        recyclerView.reset();
    }


    @Override
    public void onAdapterItemClick(View view, int position) {
        // The item comes from the adapter at the tapped position, and only its id is passed to the
        // detail screen.
        ListBean item = mAdapter.getItem(position);
        startActivity(new Intent(getActivity(), OrganizationDetailActivity.class).putExtra("id", item.getId()));
    }


    @Override
    public void onRefresh() {

        // Restarts location, since a successful fix stops it, so every refresh also refreshes the
        // position sent to the adapter.
        mLocationClient.startLocation();
        initData();
    }

    @Override
    public boolean onLoadMore() {
        return false;
    }

    //定位监听
    @Override
    public void onLocationChanged(AMapLocation location) {
        // Any non-zero error code is ignored, and the client keeps trying at its 10-second
        // interval. On success the adapter gets the coordinates and redraws, and further updates
        // stop.
        if (location.getErrorCode() == 0) {
            mAdapter.setLatlng(location.getLatitude(), location.getLongitude());
            mAdapter.notifyDataSetChanged();
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops location updates so no further callbacks reach this fragment's adapter after its
        // views are gone.
        mLocationClient.stopLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
