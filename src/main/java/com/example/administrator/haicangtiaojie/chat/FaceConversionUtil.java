package com.example.administrator.haicangtiaojie.chat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.example.administrator.haicangtiaojie.R;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the expression codes in a message, such as [微笑], into their images. The codes and images
 * are listed in res/values/expressions.xml.
 */
public class FaceConversionUtil {
    private static final FaceConversionUtil instance = new FaceConversionUtil();
    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]+\\]");
    private Map<String, Integer> mFaces;

    public static FaceConversionUtil getInstance() {
        return instance;
    }

    public SpannableString getExpressionString(Context context, String str) {
        SpannableString spannable = new SpannableString(str);
        Map<String, Integer> faces = getFaces(context);
        int size = Math.round(context.getResources().getDisplayMetrics().density * 20);
        Matcher matcher = CODE.matcher(str);
        while (matcher.find()) {
            Integer resId = faces.get(matcher.group());
            if (resId == null) continue;
            Drawable drawable = context.getResources().getDrawable(resId);
            drawable.setBounds(0, 0, size, size);
            spannable.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    private synchronized Map<String, Integer> getFaces(Context context) {
        if (mFaces == null) {
            mFaces = new HashMap<>();
            String[] codes = context.getResources().getStringArray(R.array.expression_codes);
            TypedArray images = context.getResources().obtainTypedArray(R.array.expression_images);
            for (int i = 0; i < codes.length; i++) {
                mFaces.put(codes[i], images.getResourceId(i, 0));
            }
            images.recycle();
        }
        return mFaces;
    }
}
