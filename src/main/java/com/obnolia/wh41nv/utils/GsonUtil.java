/*
 * Shares one Gson for writing any object as JSON and for reading a JSON array back as a List of
 * the given element class.
 */
package com.obnolia.wh41nv.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String GsonToString(Object object) {
        return gson.toJson(object);
    }

    public static <T> List<T> GsonToList(String json, Class<T> cls) {
        // getParameterized builds the type List of cls at runtime. With a raw List, objects would
        // come back as generic maps.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
