package com.lorrarex.common.utils;

import java.lang.reflect.Type;
import java.util.TreeMap;

import m9.n_2;
import m9.u_2;

import p9.o_2;
import p9.p_2;
import p9.q_2;

public final class JsonUtils {

    public static m9.j_2 cachedGson;
    public static final m9.j_2 gson = new m9.j_2();

    // Parses JSON into a TreeMap, reading values through ObjectTypeAdapter.
    public static TreeMap<Object, Object> parseMap(String json) {
        // Built on first use and then reused; the gson field above is separate and has no custom
        // adapter.
        if (cachedGson == null) {
            m9.k_2 gsonBuilder = new m9.k_2();
            // The adapter is registered only for TreeMap<String, Object>; other types use the
            // default adapters.
            Type treeMapType = new s9.a_2<TreeMap<String, Object>>() {
            }.getType();
            ObjectTypeAdapter adapter = new ObjectTypeAdapter();
            boolean isSerializer = (Object) adapter instanceof u_2;
            if (!isSerializer && !((Object) adapter instanceof n_2)) {
                boolean isInstanceCreator = (Object) adapter instanceof m9.l_2;
            }
            if ((Object) adapter instanceof m9.l_2) {
                gsonBuilder.d.put(treeMapType, (m9.l_2) (Object) adapter);
            }
            if (isSerializer || (Object) adapter instanceof n_2) {
                s9.a_2 type = s9.a_2.get(treeMapType);
                boolean matchRawType = type.getType() == type.getRawType();
                gsonBuilder.e.add(new p9.m_2.b_2(adapter, type, matchRawType));
            }
            s9.a_2 type2 = s9.a_2.get(treeMapType);
            q_2 factory = o_2.a;
            gsonBuilder.e.add(new p_2(type2, adapter));
            cachedGson = gsonBuilder.a();
        }

        // The result is cast to TreeMap, so the top-level JSON has to be an object; a top-level
        // array fails the cast.
        return (TreeMap) cachedGson.c(json, new s9.a_2<TreeMap<String, Object>>() {
        }.getType());
    }

}
