/*
 * Sends form posts through one shared OkHttpClient and hands each outcome to a
 * ParseRequestCallBack on the main thread through a Handler. The request runs asynchronously, and
 * its body is read and parsed into a RequestBaseParse on OkHttp's worker thread. The outcome is
 * then sorted into one of four callbacks: network failure, unreadable answer, state 0 without
 * outbo, or success.
 */
package com.example.administrator.haicangtiaojie.tools;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;

/**
 * Posts forms off the main thread and answers on it. The system property mediation.server (e.g.
 * http://127.0.0.1:8080) replaces each URL's scheme, host and port, keeping its path.
 */
public class OkHttpManager {
    /**
     * Single shared instance, so every caller uses the same client and its connection pool.
     */
    private static final OkHttpManager manager = new OkHttpManager();
    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whatever thread the
     * response arrives on.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static OkHttpManager getManager() {
        return manager;
    }

    /**
     * Returns at once; the answer reaches callBack later.
     */
    public void syncPost(String url, RequestBody body, final ParseRequestCallBack callBack) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL, before any request is
        // sent.
        HttpUrl httpUrl = HttpUrl.get(url);
        String server = System.getProperty("mediation.server");
        if (server != null && !server.isEmpty()) {
            httpUrl = HttpUrl.get(server).newBuilder().encodedPath(httpUrl.encodedPath()).build();
        }
        mClient.newCall(new Request.Builder().url(httpUrl).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the exception's text reaches the callback.
                        callBack.onNetWorkFailure(e.toString());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read on the worker thread, and string() also closes it.
                final String result = response.body().string();
                RequestBaseParse parse = null;
                try {
                    // A non-success HTTP status leaves parse null without parsing, and so does a
                    // JSON error, including a body without resultstate. Both cases end in
                    // onParesFailure with the raw body.
                    if (response.isSuccessful()) parse = new RequestBaseParse(result);
                } catch (JSONException ignored) {
                }
                // A final copy is needed so the anonymous Runnable can use it.
                final RequestBaseParse answer = parse;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (answer == null) {
                            callBack.onParesFailure(result);
                        } else if (answer.getResultstate() == 0 && answer.getOutbo() == null) {
                            callBack.onFailureNoData(result);
                        } else {
                            callBack.onParesSuccess(answer);
                        }
                    }
                });
            }
        });
    }
}
