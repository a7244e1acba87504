// Stand-in for the AMap SDK (com.amap.api), which is not served: a text label at a position.
package com.amap.api.maps.model;

import android.graphics.Typeface;

public class TextOptions {
    private LatLng mPosition;
    private String mText;
    private int mFontColor;
    private int mBackgroundColor;
    private int mFontSize = 20;
    private Typeface mTypeface = Typeface.DEFAULT;

    public TextOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public TextOptions text(String text) {
        mText = text;
        return this;
    }

    public TextOptions fontColor(int color) {
        mFontColor = color;
        return this;
    }

    public TextOptions backgroundColor(int color) {
        mBackgroundColor = color;
        return this;
    }

    public TextOptions fontSize(int size) {
        mFontSize = size;
        return this;
    }

    public TextOptions align(int alignX, int alignY) {
        return this;
    }

    public TextOptions zIndex(float zIndex) {
        return this;
    }

    public TextOptions typeface(Typeface typeface) {
        mTypeface = typeface;
        return this;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getText() {
        return mText;
    }

    public int getFontColor() {
        return mFontColor;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public int getFontSize() {
        return mFontSize;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }
}
