/*
 * Gson adapter that reads any JSON value into plain Java types, recursing into arrays and objects.
 * Objects become key-sorted TreeMaps, arrays become ArrayLists, strings stay Strings, booleans
 * become Booleans, null stays null, and numbers become Long or Double. Writing is handed to Gson's
 * standard Object adapter.
 */
package com.lorrarex.common.utils;

import java.util.ArrayList;
import java.util.TreeMap;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ObjectTypeAdapter extends TypeAdapter<Object> {
    public final TypeAdapter<Object> objectDelegate = new Gson().getAdapter(TypeToken.get(Object.class));

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // Token ordinals: 0 array, 2 object, 5 string, 6 number, 7 boolean, 8 null.
        int jsonToken = jsonReader.peek().ordinal();

        if (jsonToken == 7) {
            return jsonReader.nextBoolean();
        }

        if (jsonToken == 5) {
            return jsonReader.nextString();
        }
        if (jsonToken == 6) {
            // The number is read as text so that its form decides the type: 42 becomes Long 42,
            // while 1.5 and 1e3 become Double 1.5 and 1000.0. An integer beyond the long range
            // makes Long.parseLong throw NumberFormatException.
            String number = jsonReader.nextString();
            return (number.contains(".") || number.contains("e") || number.contains("E"))
                    ? Double.parseDouble(number)
                    : Long.parseLong(number);
        }
        if (jsonToken == 8) {
            jsonReader.nextNull();
            return null;
        }

        if (jsonToken == 0) {
            ArrayList<Object> list = new ArrayList<>();
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                list.add(read(jsonReader));
            }
            jsonReader.endArray();
            return list;
        }
        if (jsonToken == 2) {
            TreeMap<Object, Object> map = new TreeMap<>();
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                map.put(jsonReader.nextName(), read(jsonReader));
            }
            jsonReader.endObject();
            return map;
        }
        // Any other token, such as an end marker, is not a value start and fails here.
        throw new IllegalStateException();
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        objectDelegate.write(jsonWriter, value);
    }
}
