/*
 * Fills each row of a list of members with a head image, name, skill and a role label taken from
 * the member's client state. A right-hand icon marks either the single selected row or, in the
 * other mode, a see-case action on every row. The selection and the mode are plain fields set by
 * callers and read each time a row is bound.
 */
package com.example.administrator.haicangtiaojie.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.model.MemberBean;
import com.squareup.picasso.Picasso;
import com.xu.xiong.publiclibrary.adapter.BaseRecycAdapter;
import com.xu.xiong.publiclibrary.adapter.ViewHolder;

public class AdjusterAdapter extends BaseRecycAdapter {
    /**
     * Position of the selected row. The default -1 matches no position, since positions start at
     * 0, so no row starts selected.
     */
    private int mPos=-1;
    /**
     * When true, every row shows the see-case icon and the selection is ignored.
     */
    private boolean isType;
    public AdjusterAdapter(Context context) {
        super(context);
    }
    /**
     * Only stores the position and does not redraw rows, so the caller must refresh the list for
     * the icons to change.
     */
    public void setSelect(int pos){
        mPos=pos;
    }
    @Override
    public int getContentView(int viewType) {
        return R.layout.adjuster_item;
    }

    @Override
    public void onInitView(ViewHolder holder, int position) {
        MemberBean bean= getItem(position);
       ImageView im_image=holder.findViewHoderId(R.id.im_image);
        ImageView im_select=holder.findViewHoderId(R.id.im_select);
        TextView tv_name=holder.findViewHoderId(R.id.tv_name);
        TextView tv_skill=holder.findViewHoderId(R.id.tv_skill);
        TextView tv_job=holder.findViewHoderId(R.id.tv_job_position);
        // The image path is the member's file name appended to a fixed upload directory. The
        // placeholder shows while it loads or if it fails.
        Picasso.with(context)
            .load("https://mediation.example/arbitrate/uploads/client/" + bean.getHeadImgFile())
            .placeholder(R.drawable.pictures_no)
            .into(im_image);

       tv_name.setText(bean.getIdentifyName());
       tv_skill.setText(bean.getSkill());
       // Any other client state shows no job label.
       String mediatorType = bean.getClientState();
       if (mediatorType.equals("Mediator")) {
            tv_job.setText("(调解员)");
        } else if (mediatorType.equals("MediationAgency")) {
            tv_job.setText("(调解主任)");

        } else {
            tv_job.setText("");
        }
       // With isType false, only the row whose position equals mPos gets the selected icon. For
       // example, with setSelect(2), row 2 is selected and rows 0, 1 and 3 are not.
       if(!isType){
           if (mPos==position){
               im_select.setImageResource(R.drawable.icon_select);
           }else{

               im_select.setImageResource(R.drawable.icon_unselect);
           }
       }else{
           im_select.setImageResource(R.drawable.icon_see_case);
       }

    }

    public void setType(boolean type) {
        this.isType=type;
    }
}
