/*
 * Builds the news home screen, which has an image banner and three shortcut buttons in a list
 * header, and below it a list of hot news. A load makes two requests in sequence: the banner
 * request fills the banner image and link lists and, only if its whole array parses, starts the
 * hot-news request, which fills the adapter and its image list. A pull-down refresh repeats only
 * the banner request, so the hot-news refresh depends on the banner parse. Index-aligned lists tie
 * each banner slot or news row to the link and image opened when it is tapped.
 */
package com.example.administrator.haicangtiaojie.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.activity.ClassicCaseActivity;
import com.example.administrator.haicangtiaojie.activity.NewsCaseActivity;
import com.example.administrator.haicangtiaojie.activity.NewsWebActivity;
import com.example.administrator.haicangtiaojie.adapter.NewAdapter;
import com.example.administrator.haicangtiaojie.model.NewsBean;
import com.example.administrator.haicangtiaojie.tools.OkHttpManager;
import com.example.administrator.haicangtiaojie.tools.ParseRequestCallBack;
import com.example.administrator.haicangtiaojie.tools.RequestBaseParse;
import com.example.administrator.haicangtiaojie.widget.EaseTitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xu.xiong.publiclibrary.adapter.BaseRecycAdapter;
import com.xu.xiong.publiclibrary.tools.JSONUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements BGABanner.Adapter<ImageView, String>, BaseRecycAdapter.AdapterItemClick,
        View.OnClickListener, XRecyclerView.LoadingListener {
    /**
     * Root view inflated in onCreateView and returned as the fragment's view.
     */
    private View mLayout;

    /**
     * Banner found inside the header view, not through ButterKnife, because the header is inflated
     * separately and added to the list.
     */
    private BGABanner mContentBanner;
    @BindView(R.id.easeTitleBar)
    EaseTitleBar mEaseTitleBar;
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;
    private NewAdapter newAdapter;
    /**
     * Full banner image addresses, with index i matching mLinkLunBo index i and banner position i.
     */
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Hot-news image addresses, one per news row in server order, also handed to the adapter and
     * read by onAdapterItemClick by position.
     */
    private ArrayList<String> mUrl = new ArrayList<>();
    /**
     * Banner links opened by onBannerItemClick at the same position as the image in mList.
     */
    private ArrayList<String> mLinkLunBo = new ArrayList<>();
    /**
     * Hot-news links, filled alongside mUrl.
     */
    private ArrayList<String> mLinkHot = new ArrayList<>();

    /**
     * Parsed hot-news items that the click handler reads by row position. The field is null until
     * the first successful hot-news response.
     */
    private List<NewsBean> mNewsBeen;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mLayout = inflater.inflate(R.layout.fragment_home, container, false);
        bind = ButterKnife.bind(this, mLayout);
        mRecyclerView.setLoadingMoreEnabled(false);                          //禁止自动加载更多
        mRecyclerView.setLoadingListener(this);                              //设置加载监听


        // The header must be built first, because it assigns mContentBanner, which the banner
        // response writes to. The adapter is set up after the header has been added to the list.
        AddHeaderView();
        initBannerData();
        initRecyclerView();

        return mLayout;
    }

    /**
     * 获取轮播新闻
     */
    private void initBannerData() {
        FormBody.Builder formbody = new FormBody.Builder();
        formbody.add("code", "newsHeadInfoController_lunBo");
        OkHttpManager.getManager().syncPost("https://mediation.example/arbitrate/app/news/apic.shtml", formbody.build(), new ParseRequestCallBack() {
            @Override
            public void onFailureNoData(String outbo) {
                mRecyclerView.reset();
            }

            @Override
            public void onParesSuccess(RequestBaseParse parse) {
                // Both banner lists are cleared together so that they stay the same length and
                // index-aligned.
                mList.clear();
                mLinkLunBo.clear();
                int resultstate = parse.getResultstate();
                if (resultstate == 0) {
                    String outbo = parse.getOutbo();
                    try {
                        JSONArray jsonArray = new JSONArray(outbo);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String url = jsonArray.optJSONObject(i).optString("url");
                            String link = jsonArray.optJSONObject(i).optString("link");
                            // Each item's url is appended to the server's news-upload base, so a
                            // url of "a.jpg" becomes that base followed by "a.jpg". The link is
                            // stored as given.
                            mList.add("https://mediation.example/arbitrate/uploads/news/" + url);
                            mLinkLunBo.add(link);
                        }
                        // The hot-news request starts only after every banner item has parsed. A
                        // JSONException skips it, leaving the old news list in place.
                        initData();    //获取热点新闻
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The banner is updated even after a JSONException, in that case with the
                    // items parsed before the error. No tip texts are supplied.
                    mContentBanner.setData(mList, null);
                } else {
                    Toast.makeText(getActivity(), parse.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Ends the pull-to-refresh state whatever resultstate was.
                mRecyclerView.reset();
            }

            @Override
            public void onNetWorkFailure(String error) {
                super.onNetWorkFailure(error);
                mRecyclerView.reset();
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onParesFailure(String failure) {
                mRecyclerView.reset();
                Toast.makeText(getActivity(), "请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取热点新闻
     */
    private void initData() {
        FormBody.Builder formbody = new FormBody.Builder();
        formbody.add("code", "newsHeadInfoController_hotNewsList");
        OkHttpManager.getManager().syncPost("https://mediation.example/arbitrate/app/news/apic.shtml", formbody.build(), new ParseRequestCallBack() {
            @Override
            public void onFailureNoData(String outbo) {

            }

            @Override
            public void onParesSuccess(RequestBaseParse parse) {

                // The adapter and both hot-news lists are cleared together so that the rows,
                // images and links start in step.
                newAdapter.clear();
                mUrl.clear();
                mLinkHot.clear();
                int resultstate = parse.getResultstate();
                if (resultstate == 0) {
                    String outbo = parse.getOutbo();

                    try {
                        JSONArray jsonArray = new JSONArray(outbo);
                        // Parsed separately from the adapter's own copy below, in the same server
                        // order, so position i here and in the adapter refer to the same news
                        // item.
                        mNewsBeen = JSONUtil.getInstance().JsonToBeanS(parse.getOutbo(), NewsBean.class);

                        for (int i = 0; i < jsonArray.length(); i++) {

                            // A missing momentsResources falls back to "{}", which gives an empty
                            // url and link. Each news item therefore still adds one entry, so mUrl
                            // keeps the same index as the rows.
                            String momentsResources = jsonArray.optJSONObject(i).optString("momentsResources", "{}");
                            if (momentsResources != null) {
                                JSONObject jsonObject = new JSONObject(momentsResources);
                                String url = jsonObject.optString("url");
                                String link = jsonObject.optString("link");
                                mLinkHot.add(link);
                                mUrl.add("https://mediation.example/arbitrate/uploads/news/" + url);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Images are given to the adapter before the rows are added, so each row can
                    // find its image by position when it binds.
                    newAdapter.setUrl(mUrl);
                    newAdapter.addAll(JSONUtil.getInstance().JsonToBeanS(parse.getOutbo(), NewsBean.class));
                }
                mRecyclerView.reset();
            }

            @Override
            public void onNetWorkFailure(String error) {

            }

            @Override
            public void onParesFailure(String failure) {

            }
        });
    }

    /**
     * 加载适配器
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        newAdapter = new NewAdapter(getActivity());
        mRecyclerView.setAdapter(newAdapter);

        newAdapter.setOnItemClickListener(this);
    }

    /**
     * 添加头
     */
    private void AddHeaderView() {
        // Inflated with no parent because the list adds it as a header view below.
        View headerview = LayoutInflater.from(getContext()).inflate(R.layout.layout_headerview, null);
        //加载父布局

        headerview.findViewById(R.id.tv_news).setOnClickListener(this);
        headerview.findViewById(R.id.tv_mediate_case).setOnClickListener(this);
        headerview.findViewById(R.id.tv_sentence_case).setOnClickListener(this);

        mContentBanner = headerview.findViewById(R.id.banner_guide_content);
        mContentBanner.setAdapter(this);

        mContentBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

                // Opens the banner's stored link with type false. The banner link list is
                // index-aligned with the banner images.
                startActivity(new Intent(getActivity(), NewsWebActivity.class).putExtra("link", mLinkLunBo.get(position)).putExtra("type", false));
            }
        });
        mRecyclerView.addHeaderView(headerview);
    }


    //轮播  控件的加载方式
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {

        // The model is one of the full image addresses from mList. The placeholder drawable is
        // shown while the image loads and also if loading fails.
        Glide.with(getActivity())
                .load(model)
                //加载中显示的图片
                .placeholder(R.drawable.pictures_no)
                //加载失败显示的图片
                .error(R.drawable.pictures_no)
                //设置加载图片的格式
                .centerCrop()
                //关闭加载动画
                .dontAnimate()
                //设置加载图片到指定的控件上
                .into(itemView);
    }


    //   列表  点击事件
    @Override
    public void onAdapterItemClick(View view, int position) {
        // Opens the tapped news item with type true. The news id goes in the "link" extra, along
        // with the row's image address from mUrl, the title, the details and the unit, all looked
        // up by the same position.
        startActivity(new Intent(getActivity(), NewsWebActivity.class).putExtra("link", mNewsBeen.get(position).getId())
                .putExtra("newsimage", mUrl.get(position)).putExtra("title", mNewsBeen.get(position).getArticletitle())
                .putExtra("newsdetails", mNewsBeen.get(position).getNewsDetails()).putExtra("type", true).putExtra("unit", mNewsBeen.get(position).getNewsUnit()));

    }

    @Override
    public void onClick(View v) {
        // Each header shortcut opens its own screen. Both case shortcuts open the same activity
        // and are told apart by the "type" extra, "mediate" or "sentence".
        switch (v.getId()) {
            case R.id.tv_news:
                startActivity(new Intent(getActivity(), NewsCaseActivity.class));
                break;
            case R.id.tv_mediate_case:
                startActivity(new Intent(getActivity(), ClassicCaseActivity.class).putExtra("type", "mediate"));

                break;
            case R.id.tv_sentence_case:
                startActivity(new Intent(getActivity(), ClassicCaseActivity.class).putExtra("type", "sentence"));

                break;
        }
    }

    @Override
    public void onRefresh() {

        // Reloads the banner only. The hot-news list reloads because a successful banner parse
        // chains into initData.
        initBannerData();    //获取轮播新闻
    }

    @Override
    public boolean onLoadMore() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
