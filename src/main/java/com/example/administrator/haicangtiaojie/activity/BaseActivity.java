/*
 * Base of the screens that talk to the server. post turns a request code and a parameter map into
 * a form and sends it through OkHttpManager. The screen's Answer is called only when the reply
 * parses and reports success. Each subclass builds its map, picks one of the three endpoint URLs
 * and reads outbo in onSuccess.
 */
package com.example.administrator.haicangtiaojie.activity;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.example.administrator.haicangtiaojie.tools.OkHttpManager;
import com.example.administrator.haicangtiaojie.tools.ParseRequestCallBack;
import com.example.administrator.haicangtiaojie.tools.RequestBaseParse;
import com.google.gson.Gson;

import java.util.Map;

import okhttp3.FormBody;

import org.json.JSONException;

/**
 * Posts the server's requests for a screen and answers them as the fragments do: resultstate 0
 * hands outbo on, another shows the server's message, failures show 网络异常 or 请求失败.
 */
public abstract class BaseActivity extends FragmentActivity {
    /**
     * Each URL serves many operations; the code field sent with the post selects which one.
     */
    protected static final String NEWS = "https://mediation.example/arbitrate/app/news/apic.shtml";
    protected static final String MEDIATION = "https://mediation.example/arbitrate/app/mediation/apic.shtml";
    protected static final String CLIENT = "https://mediation-center.example/arbitrate/app/client/apic.shtml";

    protected void post(String url, String code, Map<String, ?> inbo, final Answer answer) {
        FormBody.Builder formbody = new FormBody.Builder();
        formbody.add("code", code);
        // The map travels as one JSON text in inbo, e.g. {"id":"7"}, next to the operation code.
        formbody.add("inbo", new Gson().toJson(inbo));
        OkHttpManager.getManager().syncPost(url, formbody.build(), new ParseRequestCallBack() {
            @Override
            public void onParesSuccess(RequestBaseParse parse) {
                if (parse.getResultstate() != 0) {
                    Toast.makeText(BaseActivity.this, parse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // A JSONException from the screen's own parsing is reported as a parse
                    // failure, so a malformed outbo also ends in 请求失败.
                    answer.onSuccess(parse.getOutbo(), parse.getMessage());
                } catch (JSONException e) {
                    onParesFailure(parse.getOutbo());
                }
            }

            @Override
            public void onNetWorkFailure(String error) {
                super.onNetWorkFailure(error);
                Toast.makeText(BaseActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onParesFailure(String failure) {
                Toast.makeText(BaseActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
            }

            // Nothing is shown here and the Answer is not called.
            @Override
            public void onFailureNoData(String outbo) {
            }
        });
    }

    protected abstract static class Answer {
        protected abstract void onSuccess(String outbo, String message) throws JSONException;
    }
}
