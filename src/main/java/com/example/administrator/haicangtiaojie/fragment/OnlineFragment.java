/*
 * Hosts three mediation pages (manage, current and history) in a tabbed ViewPager, plus a bottom
 * dialog for picking a mediation agency. A page's fragment is refreshed when its tab is selected
 * or when jumpDirection switches to it, and setRefresh refreshes the manage page. The agency list
 * is loaded on the first tap of the agency row, with an extra entry added at the top, and the
 * dialog is then shown from the request callback; later taps reuse the loaded list. Picking an
 * entry sets mediationAgencyId and the row label. The static instance field points to the fragment
 * whose view was created last.
 */
package com.example.administrator.haicangtiaojie.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.activity.SearchMediateActivity;
import com.example.administrator.haicangtiaojie.adapter.MediationAgencyAdapter;
import com.example.administrator.haicangtiaojie.model.ListBean;
import com.example.administrator.haicangtiaojie.tools.OkHttpManager;
import com.example.administrator.haicangtiaojie.tools.ParseRequestCallBack;
import com.example.administrator.haicangtiaojie.tools.RequestBaseParse;
import com.example.administrator.haicangtiaojie.utils.PreferenceManager;
import com.example.administrator.haicangtiaojie.widget.EaseTitleBar;
import com.example.administrator.haicangtiaojie.widget.PagerSlidingTabStrip;
import com.google.gson.Gson;
import com.xu.xiong.publiclibrary.adapter.BaseRecycAdapter;
import com.xu.xiong.publiclibrary.tools.JSONUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;

public class OnlineFragment extends BaseFragment implements ViewPager.OnPageChangeListener, BaseRecycAdapter.AdapterItemClick {
    @BindView(R.id.easeTitleBar)
    EaseTitleBar mEaseTitleBar;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip mTabs;
    @BindView(R.id.tv_agencyName)
    TextView mTvAgencyName;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.relative)
    RelativeLayout mRelative;
    private HistoryMediationFragment mHistoryfragment;
    private Fragment fragment = null;
    /**
     * Titles are indexed by page position and must stay in the same order as mFragmentList: 0
     * manage, 1 current, 2 history.
     */
    private String[] title = {"调解管理", "当前调解", "历史调解"};
    private List<Fragment> mFragmentList = new ArrayList<>();

    private CurrentMediationFragment mCurrentfragment;
    private MediationManageFragment mManagefragment;
    private AlertDialog dialog;
    private List<ListBean> mListBeen;
    private MediationAgencyAdapter mAdapter;
    private boolean isShow;
    /**
     * Starts empty, meaning no agency has been picked yet.
     */
    private String mediationAgencyId = "";
    private String mClientState;
    public static OnlineFragment instance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online, container, false);
        bind = ButterKnife.bind(this, view);
        instance=this;
        mClientState = PreferenceManager.getInstance().getClientState();
        initTitleBar();
        mManagefragment = new MediationManageFragment();
        mCurrentfragment = new CurrentMediationFragment();
        mHistoryfragment = new HistoryMediationFragment();
        mFragmentList.add(mManagefragment);
        mFragmentList.add(mCurrentfragment);
        mFragmentList.add(mHistoryfragment);
        // The pages go through the child fragment manager, so their lifecycle follows this
        // fragment.
        mPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // With three pages, a limit of two keeps every page's fragment alive whichever tab is
        // shown.
        mPager.setOffscreenPageLimit(2);
        mTabs.setViewPager(mPager);
        mPager.addOnPageChangeListener(this);
        Log.e("HaiCangTiaoJie", "OnlineFragment onCreateView=" + mPager);
        return view;
    }

    //首页标题栏
    private void initTitleBar() {
        // Only non-MediationCenter clients get the search icon, but the click listener is set for
        // every client.
        if (!"MediationCenter".equals(mClientState)) {
            mEaseTitleBar.setRightImageResource(R.drawable.icon_search2);
        }
        mEaseTitleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchMediateActivity.class));
            }
        });
    }

    /**
     * Requests every agency by sending an empty agencyname. On resultstate 0, an entry named 所有
     * with no id is inserted at index 0 of the parsed list, and the dialog opens if a tap is
     * waiting for it. Failures leave mListBeen null, so the next tap requests again.
     */
    private void initAgencyData() {
        FormBody.Builder formbody = new FormBody.Builder();
        formbody.add("code", "wapApiMediationAgencyController_getMediationAgencyList");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("agencyname", "");
        formbody.add("inbo", new Gson().toJson(hashMap));
        OkHttpManager.getManager().syncPost("https://mediation-center.example/arbitrate/app/mediation/apic.shtml", formbody.build(), new ParseRequestCallBack() {
            @Override
            public void onParesSuccess(RequestBaseParse parse) {
                int resultstate = parse.getResultstate();
                if (resultstate == 0) {
                    ListBean listBean = new ListBean();
                    listBean.setAgencyName("所有");
                    mListBeen = JSONUtil.getInstance().JsonToBeanS(parse.getOutbo(), ListBean.class);
                    mListBeen.add(0, listBean);
                    // isShow is set by onViewClicked before the request, so the dialog opens here
                    // only in response to a tap.
                    if (isShow)
                        ShowDialog();
                }
            }

            @Override
            public void onParesFailure(String result) {
            }

            @Override
            public void onNetWorkFailure(String result) {
                super.onNetWorkFailure(result);
            }

            @Override
            public void onFailureNoData(String result) {
            }
        });
    }

    /**
     * Each call builds a new dialog and a new list adapter. After show, the window is sized to the
     * full display width, placed at the bottom, and its content replaced with the agency list
     * layout.
     */
    private void ShowDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog);
        dialog = builder.show();//显示对话框
        Window window = dialog.getWindow();
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth();

        window.setAttributes(lp);
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.datareport, null);
        initRecyclerView(inflate);
        window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL); // 设置窗口上下左右位置
        // AlertDialog sets this flag when it has no text input, so clearing it lets a field in the
        // custom layout use the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(inflate); // 添加视图
        window.setWindowAnimations(R.style.dialog_anim); // 添加动画
    }

    private void initRecyclerView(View inflate) {
        RecyclerView agencyList = inflate.findViewById(R.id.recyclerView);
        agencyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MediationAgencyAdapter(getActivity());
        // Copies in the loaded list, including the 所有 entry at position 0 that onAdapterItemClick
        // relies on.
        mAdapter.addAll(mListBeen);
        agencyList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    public void setRefresh() {
        mManagefragment.setFragmentRefresh();
    }

    /**
     * 1 switches to the current page and 2 to the manage page, refreshing it; any other value does
     * nothing. If the page actually changes, onPageSelected refreshes it as well.
     */
    public void jumpDirection(int jumptype) {
        if (jumptype == 1) {
            Log.e("HaiCangTiaoJie", "jumptag=1--1mPager " + mPager);
            mPager.setCurrentItem(1);
            mCurrentfragment.setFragmentRefresh();
            Log.e("HaiCangTiaoJie", "MainActivity mPager=" + mPager);
        } else if (jumptype == 2) {
            Log.e("HaiCangTiaoJie", "jumptag=2--1mPager " + mPager);
            mPager.setCurrentItem(0);
            mManagefragment.setFragmentRefresh();
            Log.e("HaiCangTiaoJie", "jumptag=2--2mPager " + mPager);
        }
    }

    /**
     * Pager Listener
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions follow the order of mFragmentList, so each selected tab refreshes its own
        // fragment.
        switch (position) {
            case 0:
                mManagefragment.setFragmentRefresh();
                break;
            case 1:
                mCurrentfragment.setFragmentRefresh();
                break;
            case 2:
                mHistoryfragment.setFragmentRefresh();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the titles array, so the pager shows three pages built from the
            // first three list entries.
            return title.length;
        }
    }

    /**
     * Adapter ListItem Listener
     */
    @Override
    public void onAdapterItemClick(View parent, int position) {
        ListBean listBean = mAdapter.getItem(position);
        // Position 0 is the 所有 entry from initAgencyData, which has no id, so a single space is
        // stored instead.
        if (position == 0) {
            mediationAgencyId = " ";
        } else {
            mediationAgencyId = listBean.getId();
        }
        mTvAgencyName.setText(listBean.getAgencyName());
        // dialog is the one built by the latest ShowDialog, which also created this adapter.
        dialog.dismiss();
    }

    @OnClick(R.id.relative)
    public void onViewClicked() {
        // The first tap loads the list and leaves showing the dialog to the request callback; once
        // the list is loaded, each tap shows the dialog at once.
        if (mListBeen != null)
            ShowDialog();
        else {
            isShow = true;
            initAgencyData();
        }

    }
}
