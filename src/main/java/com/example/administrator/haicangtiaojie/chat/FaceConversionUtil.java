/*
 * Builds a SpannableString in which each occurrence of each expression code is covered by an
 * ImageSpan. The image is the drawable at the same index in a parallel resource array, drawn 20 dp
 * square. One shared instance is used, and it keeps no state between calls.
 */
package com.example.administrator.haicangtiaojie.chat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.example.administrator.haicangtiaojie.R;

/**
 * Turns the expression codes in a message, such as [微笑], into their images. The codes and images
 * are listed in res/values/expressions.xml.
 */
public class FaceConversionUtil {
    private static final FaceConversionUtil instance = new FaceConversionUtil();

    public static FaceConversionUtil getInstance() {
        return instance;
    }

    public SpannableString getExpressionString(Context context, String str) {
        SpannableString spannable = new SpannableString(str);
        // Codes and images are matched by index, so both arrays must list their entries in the
        // same order. The image array must also be at least as long as the code array.
        String[] codes = context.getResources().getStringArray(R.array.expression_codes);
        TypedArray images = context.getResources().obtainTypedArray(R.array.expression_images);
        // Twenty density-independent pixels converted to pixels; on a density-3 screen this is 60
        // px.
        int size = Math.round(context.getResources().getDisplayMetrics().density * 20);
        for (int i = 0; i < codes.length; i++) {
            // Restarting the search at at + 1 finds every occurrence of the code, overlapping ones
            // included. A drawable is fetched and sized for each match.
            for (int at = str.indexOf(codes[i]); at >= 0; at = str.indexOf(codes[i], at + 1)) {
                Drawable drawable = images.getDrawable(i);
                drawable.setBounds(0, 0, size, size);
                spannable.setSpan(new ImageSpan(drawable), at, at + codes[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The TypedArray is returned to the system once all spans are set and must not be read
        // afterwards.
        images.recycle();
        return spannable;
    }
}
