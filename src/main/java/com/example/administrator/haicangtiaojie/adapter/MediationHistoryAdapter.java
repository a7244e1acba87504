/*
 * Fills each row of a list of past mediation cases, using the same row layout and the same filling
 * steps as the current-case list. It shows the description, applicant, date, a status label from
 * the numeric case state, optional mediator name and telephone, and party names from a JSON array
 * string. The image and spacer views are looked up but never set.
 */
package com.example.administrator.haicangtiaojie.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.model.CaseBean;
import com.xu.xiong.publiclibrary.adapter.BaseRecycAdapter;
import com.xu.xiong.publiclibrary.adapter.ViewHolder;

import org.json.JSONArray;
import org.json.JSONException;

public class MediationHistoryAdapter extends BaseRecycAdapter {
    /**
     * The label of the last row bound. It lives on the adapter, not in onInitView, so it carries
     * over from row to row.
     */
    private String status;

    public MediationHistoryAdapter(Context context) {
        super(context);
    }
    @Override
    public int getContentView(int viewType) {
        return R.layout.mediation_item;
    }

    @Override
    public void onInitView(final ViewHolder holder, int position) {
        CaseBean bean= getItem(position);
        View view=holder.findViewHoderId(R.id.view);
        TextView tv_name=holder.findViewHoderId(R.id.tv_name);
        TextView tv_title=holder.findViewHoderId(R.id.tv_title);
        ImageView im_image= holder.findViewHoderId(R.id.image);
        TextView tv_apply_name=holder.findViewHoderId(R.id.tv_apply_name);
        TextView tv_time=holder.findViewHoderId(R.id.tv_time);
        TextView tv_state=holder.findViewHoderId(R.id.tv_state);
        TextView text_mediate=holder.findViewHoderId(R.id.text_mediate);
        TextView tv_mediate_tel=holder.findViewHoderId(R.id.tv_mediate_tel);
        // With no mediator id, the name and telephone lines are both hidden. With one, both are
        // made visible and filled. Setting both ways means a reused row never shows a previous
        // case's mediator.
        if (bean.getMediatorId() == null) {
            text_mediate.setVisibility(View.GONE);
            tv_mediate_tel.setVisibility(View.GONE);
        } else {
            text_mediate.setVisibility(View.VISIBLE);
            tv_mediate_tel.setVisibility(View.VISIBLE);
            text_mediate.setText("调解员姓名:" + bean.getMediatorName());
            tv_mediate_tel.setText("调解员电话:" + bean.getMediatorTel());

        }

        tv_title.setText(bean.getCaseExplain());
        tv_apply_name.setText("申诉人:"+bean.getApplyClientName());
        tv_time.setText("时间:"+bean.getApplyDate());

        // Each state from 0 to 8 has its own label, matching the current-case list. For example, 7
        // gives the successful-case label and 8 the cancelled label.
        if (bean.getCaseState() == 0) {
            status = "申请中";
        } else if (bean.getCaseState() == 1) {
            status = "分配中";
        } else if (bean.getCaseState() == 2) {
            status = "进行中";
        } else if (bean.getCaseState() == 3) {
            status = "待签署";
        } else if (bean.getCaseState() == 4) {
            status = "待结案";
        } else if (bean.getCaseState() == 5) {
            status = "终止调解";
        } else if (bean.getCaseState() == 6) {
            status = "已拒绝";
        } else if (bean.getCaseState() == 7) {
            status = "成功案例";
        } else if (bean.getCaseState() == 8) {
            status = "已取消";
        }



        tv_state.setText(status);

        // The names come as a JSON array string and are joined with "、", with no separator after
        // the last. For example, ["X","Y"] becomes "X、Y".
        String nameList =bean.getNameList();
        StringBuffer sb = new StringBuffer();
        // A null list means nothing is parsed, and the names line is set to an empty string.
        if (null != nameList) {
            try {
                JSONArray array = new JSONArray(nameList);
                for (int i = 0; i < array.length(); i++) {
                    Object obj = array.get(i);
                    sb.append(obj);
                    if (i != array.length() - 1) {
                        sb.append("、");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        tv_name.setText(sb.toString());
    }
}
