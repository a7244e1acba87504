/*
 * Inflates its own title-bar layout into itself and keeps three of its child views for later
 * calls. The title comes from the standard android:title attribute read at construction, and
 * setTitle can replace it afterwards. The right image and the click target are separate views, so
 * a listener set through setRightLayoutClickListener fires for taps anywhere on the right layout,
 * not only on the image.
 */
package com.example.administrator.haicangtiaojie.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.haicangtiaojie.R;

/**
 * A screen's title bar: the title from the layout's android:title, and a right image whose layout
 * takes the click.
 */
public class EaseTitleBar extends RelativeLayout {
    private final TextView mTitle;
    private final ImageView mRightImage;
    private final View mRightLayout;

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ease_title_bar, this);
        mRightImage = findViewById(R.id.right_image);
        mRightLayout = findViewById(R.id.right_layout);
        // Only android:title is requested, so index 0 is that attribute; if the attribute is
        // missing, the title text is null. The array is recycled once read.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        mTitle = findViewById(R.id.title);
        mTitle.setText(array.getString(0));
        array.recycle();
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setRightImageResource(int resId) {
        mRightImage.setImageResource(resId);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        mRightLayout.setOnClickListener(listener);
    }
}
