package com.example.administrator.haicangtiaojie.tools;

import android.util.Log;

/**
 * Answers of one request, called on the main thread: a parsed answer, an answer with no outbo, an
 * answer that could not be read, or no answer at all.
 */
public abstract class ParseRequestCallBack {
    public abstract void onParesSuccess(RequestBaseParse parse);

    public abstract void onParesFailure(String result);

    public abstract void onFailureNoData(String result);

    public void onNetWorkFailure(String error) {
        Log.e("HaiCangTiaoJie", "network failure: " + error);
    }
}
