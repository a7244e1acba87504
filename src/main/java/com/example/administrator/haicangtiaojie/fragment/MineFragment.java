/*
 * Shows the signed-in client's avatar and, for clients whose state is not MediationCenter, the
 * agency name, and sends taps on three rows to other screens. The avatar is first loaded from the
 * file name kept in PreferenceManager. A sticky RefreshEvent whose message is true triggers
 * initUserMsg, which fetches the client record, stores the new file name and reloads the avatar.
 * The fragment stays registered on the default EventBus from view creation until onDestroy.
 */
package com.example.administrator.haicangtiaojie.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.activity.DataReportActivity;
import com.example.administrator.haicangtiaojie.activity.UserConsultActivity;
import com.example.administrator.haicangtiaojie.activity.UserInfoActivity;
import com.example.administrator.haicangtiaojie.tools.OkHttpManager;
import com.example.administrator.haicangtiaojie.tools.ParseRequestCallBack;
import com.example.administrator.haicangtiaojie.tools.RefreshEvent;
import com.example.administrator.haicangtiaojie.tools.RequestBaseParse;
import com.example.administrator.haicangtiaojie.utils.PreferenceManager;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment {
    @BindView(R.id.re_user_message)
    RelativeLayout mReUserMessage;
    @BindView(R.id.re_data)
    RelativeLayout mReData;
    @BindView(R.id.re_consulting)
    RelativeLayout mReConsulting;
    @BindView(R.id.im_image)
    CircleImageView mImImage;
    @BindView(R.id.tv_agnecyName)
    TextView mTvAgnecyName;
    @BindView(R.id.line)
    View mLine;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        bind = ButterKnife.bind(this, view);
        // The image URL is the uploads path plus the stored file name; the placeholder shows while
        // the image loads.
        Picasso.with(getActivity()).load("https://mediation-center.example/arbitrate/uploads/client/" + PreferenceManager.getInstance().getHeadImgFile()).placeholder(R.drawable.pictures_no).into(mImImage);
        // Any state other than MediationCenter shows the agency name and hides the consulting row
        // together with its divider line.
        if (!PreferenceManager.getInstance().getClientState().equals("MediationCenter")) {
            mTvAgnecyName.setText(PreferenceManager.getInstance().getAgencyName());
            mLine.setVisibility(View.GONE);
            mReConsulting.setVisibility(View.GONE);
        }
        EventBus.getDefault().register(this);
        return view;
    }

    @OnClick({R.id.re_user_message, R.id.re_data, R.id.re_consulting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_user_message:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.re_data:
                startActivity(new Intent(getActivity(), DataReportActivity.class));
                break;
            case R.id.re_consulting:
                startActivity(new Intent(getActivity(), UserConsultActivity.class));
                break;
        }
    }

    /**
     * Because the subscription is sticky, the latest RefreshEvent reaches this fragment on the
     * main thread even if it was posted before registration; a false message is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {//定义处理接收的方法
        if (event.getMsg())
            initUserMsg();
    }

    /**
     * Posts a form with the operation code and an inbo field holding the JSON {"clientid": id}.
     * Only resultstate 0 is handled: outbo is parsed as JSON, headImgFile is saved for later
     * loads, and the avatar reloads without a placeholder. Failure callbacks and a JSON parse
     * error leave the current avatar unchanged.
     */
    private void initUserMsg() {
        FormBody.Builder formbody = new FormBody.Builder();
        formbody.add("code", "wapApiClientController_myClient");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("clientid", PreferenceManager.getInstance().getclientid());
        formbody.add("inbo", new Gson().toJson(hashMap));
        OkHttpManager.getManager().syncPost("https://mediation-center.example/arbitrate/app/client/apic.shtml", formbody.build(), new ParseRequestCallBack() {

            @Override
            public void onParesSuccess(RequestBaseParse parse) {
                final int resultstate = parse.getResultstate();
                if (resultstate == 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(parse.getOutbo());
                        // optString returns an empty string when the key is absent, and that value
                        // is still stored and used to build the URL.
                        String headImgFile = jsonObject.optString("headImgFile");
                        PreferenceManager.getInstance().setHeadImgFile(headImgFile);
                        Picasso.with(getActivity()).load("https://mediation-center.example/arbitrate/uploads/client/" +headImgFile).into(mImImage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onParesFailure(String result) {
            }

            @Override
            public void onFailureNoData(String result) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView, so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);//记得取消订阅
    }
}
