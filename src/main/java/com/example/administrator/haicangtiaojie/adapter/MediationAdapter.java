/*
 * Fills each row of a list of mediation cases with the case description, applicant, date, a status
 * label, optional mediator details and the party names. The party names come from a JSON array
 * string. The numeric case state is turned into a label through a fixed chain of comparisons. The
 * row's image and spacer view are looked up but not set.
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

public class MediationAdapter extends BaseRecycAdapter {
    /**
     * Holds the label of the row most recently bound. It is a field, not a local, so it persists
     * between rows.
     */
    private String status;
    public MediationAdapter(Context context) {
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
        // A null mediator id hides both mediator lines. Otherwise both are shown with the name and
        // telephone filled in. Setting visibility both ways keeps a reused row consistent.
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
        // States 0 to 8 each map to one label, in order: applying, assigning, in progress,
        // awaiting signature, awaiting closure, mediation ended, refused, successful case and
        // cancelled. For example, state 4 shows "待结案".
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


        // The name list is parsed as a JSON array, and its elements are joined with "、" between
        // them. For example, ["A","B","C"] gives "A、B、C", and ["A"] gives "A" with no separator.
        String nameList =bean.getNameList();
        StringBuffer sb = new StringBuffer();
        // A null list skips parsing and leaves the builder empty, so the names line is cleared.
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
