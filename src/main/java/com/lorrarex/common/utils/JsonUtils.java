/*
 * Parses a JSON object string into a key-sorted map, using a Gson instance that is built on first
 * use and kept for later calls.
 */
package com.lorrarex.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.TreeMap;

public final class JsonUtils {

    public static Gson cachedGson;
    public static final Gson gson = new Gson();

    // Parses JSON into a TreeMap, reading values through ObjectTypeAdapter.
    public static TreeMap<Object, Object> parseMap(String json) {
        if (cachedGson == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            Type treeMapType = new TypeToken<TreeMap<String, Object>>() {
            }.getType();
            ObjectTypeAdapter adapter = new ObjectTypeAdapter();
            // The adapter is registered for exactly the type requested below, so it reads the
            // whole document: nested objects become TreeMaps, arrays become ArrayLists, and
            // numbers become Long or Double.
            gsonBuilder.registerTypeAdapter(treeMapType, adapter);
            cachedGson = gsonBuilder.create();
        }

        return (TreeMap) cachedGson.fromJson(json, new TypeToken<TreeMap<String, Object>>() {
        }.getType());
    }

}
