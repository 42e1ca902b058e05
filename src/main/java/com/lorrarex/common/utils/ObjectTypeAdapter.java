package com.lorrarex.common.utils;

import java.util.ArrayList;
import java.util.TreeMap;

import m9.y_2;

/**
 * Reads numbers as Long or Double and objects as key-sorted TreeMaps; writing goes to the default
 * Object adapter.
 */
public final class ObjectTypeAdapter extends y_2<Object> {
    public final y_2<Object> objectDelegate = new m9.j_2().d(s9.a_2.get(Object.class));

    @Override
    public final Object a(t9.a_2 jsonReader) {
        // Token ordinals: 0 array, 2 object, 5 string, 6 number, 7 boolean, 8 null.
        int jsonToken = r.i_2.a(jsonReader.X());

        if (jsonToken == 7) {
            return jsonReader.J();
        }

        if (jsonToken == 5) {
            return jsonReader.T();
        }
        // Example: "12" gives Long 12, while "12.0" and "1e3" give Double; an integer beyond long
        // range throws NumberFormatException.
        if (jsonToken == 6) {
            String number = jsonReader.T();
            return (number.contains(".") || number.contains("e") || number.contains("E"))
                    ? Double.parseDouble(number)
                    : Long.parseLong(number);
        }
        if (jsonToken == 8) {
            jsonReader.R();
            return null;
        }

        if (jsonToken == 0) {
            ArrayList<Object> list = new ArrayList<>();
            jsonReader.a();
            while (jsonReader.y()) {
                list.add(a(jsonReader));
            }
            jsonReader.n();
            return list;
        }
        if (jsonToken == 2) {
            // Keys come out sorted, and a repeated key keeps its last value.
            TreeMap<Object, Object> map = new TreeMap<>();
            jsonReader.g();
            while (jsonReader.y()) {
                map.put(jsonReader.P(), a(jsonReader));
            }
            jsonReader.s();
            return map;
        }
        // Any token not handled above is rejected.
        throw new IllegalStateException();
    }

    @Override
    public final void b(t9.b_2 jsonWriter, Object value) {
        objectDelegate.b(jsonWriter, value);
    }
}
