/*
 * Fills each row of a list of consultations with the client's avatar, name, time, an unread marker
 * and a one-line preview of the message. The avatar source depends on whether the stored image is
 * already a full address. The preview depends on the message's content type.
 */
package com.example.administrator.haicangtiaojie.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.haicangtiaojie.R;
import com.example.administrator.haicangtiaojie.chat.FaceConversionUtil;
import com.example.administrator.haicangtiaojie.model.ConsultBean;
import com.squareup.picasso.Picasso;
import com.xu.xiong.publiclibrary.adapter.BaseRecycAdapter;
import com.xu.xiong.publiclibrary.adapter.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConsultAdapter extends BaseRecycAdapter {
    /**
     * The same context passed to the base adapter, kept here for the Picasso calls.
     */
    private Context mContext;

    public ConsultAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getContentView(int viewType) {
        return R.layout.consult_item;
    }

    @Override
    public void onInitView(ViewHolder holder, int position) {
        ConsultBean clientData = getItem(position);
        CircleImageView head_image = holder.findViewHoderId(R.id.head_image);
        TextView tv_name = holder.findViewHoderId(R.id.tv_name);
        TextView tv_content = holder.findViewHoderId(R.id.tv_content);
        ImageView im_hint = holder.findViewHoderId(R.id.remind);
        TextView tv_time = holder.findViewHoderId(R.id.tv_time);

        // A value starting with "http" is loaded as it is. Anything else is treated as a file name
        // under the client upload directory. Neither call sets a placeholder.
        if (clientData.getClientImage().startsWith("http")) {
            Picasso.with(mContext).load(clientData.getClientImage()).into(head_image);
        } else {
            Picasso.with(mContext).load("https://mediation.example/arbitrate/uploads/client/" + clientData.getClientImage()).into(head_image);
        }
        tv_name.setText(clientData.getClientName());
        tv_time.setText(clientData.getConsultTime());
        // The marker shows when the read flag is false. Both branches set visibility, so a row
        // view that is reused keeps nothing from an earlier item.
        if (!clientData.isReadflag()) {
            im_hint.setVisibility(View.VISIBLE);
        }else{
            im_hint.setVisibility(View.GONE);
        }

        // Text is converted so that expression codes render as images. Image and voice messages
        // show a bracketed label instead, and any other content type shows no preview.
        if (clientData.getContentType().equals("Text")) {
            SpannableString spannableString = FaceConversionUtil.getInstance().
                    getExpressionString(context, clientData.getContent());
            tv_content.setText(spannableString);
        } else if (clientData.getContentType().equals("Image")) {
            tv_content.setText("[图片]");
        } else if (clientData.getContentType().equals("Voice")) {
            tv_content.setText("[语音]");
        } else {
            tv_content.setText("");
        }
    }
}
