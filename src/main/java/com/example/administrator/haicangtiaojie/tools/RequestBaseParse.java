/*
 * Parses a response body once, in the constructor, into its result state, message and outbo text,
 * and exposes them read-only.
 */
package com.example.administrator.haicangtiaojie.tools;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's answer: {"resultstate":0,"message":"…","outbo":…}, outbo kept as JSON text.
 */
public class RequestBaseParse {
    private final int resultstate;
    private final String message;
    private final String outbo;

    public RequestBaseParse(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        // getInt throws JSONException when resultstate is missing or cannot be read as a number;
        // OkHttpManager treats that as an unreadable answer.
        resultstate = json.getInt("resultstate");
        // Empty text when the key is absent.
        message = json.optString("message");
        // A missing key and a JSON null both give null. An object or array is kept as its JSON
        // text.
        outbo = json.isNull("outbo") ? null : json.optString("outbo");
    }

    public int getResultstate() {
        return resultstate;
    }

    public String getMessage() {
        return message;
    }

    public String getOutbo() {
        return outbo;
    }
}
