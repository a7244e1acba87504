// Stand-in for the unpublished com.xu.xiong.publiclibrary: turns a JSON array into a list of beans with Gson.
package com.xu.xiong.publiclibrary.tools;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class JSONUtil {
    private static final JSONUtil INSTANCE = new JSONUtil();
    private final Gson mGson = new Gson();

    public static JSONUtil getInstance() {
        return INSTANCE;
    }

    public <T> List<T> JsonToBeanS(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(mGson.fromJson(element, clazz));
        }
        return list;
    }
}
