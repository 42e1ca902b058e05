/*
 * Adds a shared set of headers to each outgoing request before handing it down the OkHttp chain.
 * intercept first collects the request's parameters into a map, from the query for GET, DELETE and
 * PATCH and from the JSON body for POST and PUT. Only the "key" entry of that map is read, and it
 * selects a cached session key whose middle part goes into the encrypt header. Device and app
 * details come from Android APIs and shared preferences, and the app version, screen diagonal and
 * Android ID are cached across calls in static holders or preferences. The query helpers all work
 * on one flattened list of alternating names and values.
 */
package com.lorrarex.common.http.interceptor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.lorrarex.common.base.application.AppBaseApplication;
import com.lorrarex.common.http.aes.AesKey;
import com.lorrarex.common.http.aes.SessionKeyStore;
import com.lorrarex.common.utils.DoubleCache;
import com.lorrarex.common.utils.JsonUtils;
import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.common.utils.StringCache;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public final class CommonParamsInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();
        String str = "";
        String string2 = SharedPrefsUtils.getString2("sid", null);
        // The session id from preferences is sent as a cookie only when it is non-empty.
        if (!string2.isEmpty()) {
            newBuilder.addHeader("Cookie", "sid=" + string2);
        }
        RequestBody body = request.body();
        // TreeMap keeps names sorted; for a repeated query name only its first value is stored,
        // because urlGetValue returns the first match.
        Map treeMap = new TreeMap();
        String method = request.method();
        boolean equals = "GET".equals(method);
        boolean equals2 = "PATCH".equals(method);
        boolean equals3 = "POST".equals(method);
        boolean equals4 = "PUT".equals(method);
        boolean equals5 = "DELETE".equals(method);
        // GET, DELETE and PATCH take parameters from the query, and POST and PUT take them from a
        // JSON body; any other method, or a POST or PUT without a body, leaves the map empty.
        if (equals || equals5 || equals2) {
            HttpUrl url = request.url();
            for (String str2 : urlGetNames(url)) {
                treeMap.put(str2, urlGetValue(url, str2));
            }
        } else if ((equals3 || equals4) && body != null) {
            Buffer buffer = new Buffer();
            try {
                // The body is copied into a buffer so it can be read as UTF-8 JSON; a parse
                // failure is logged and leaves the map empty, so no encrypt header is added.
                body.writeTo(buffer);
                Map parsed = JsonUtils.parseMap(buffer.readUtf8());
                // An empty body (a POST without parameters) parses to nothing.
                if (parsed != null) {
                    treeMap = parsed;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // When "key" is absent, the encrypt step at the end is skipped entirely.
        String str3 = (String) treeMap.get("key");
        newBuilder.addHeader("platform", "Android");
        Context context = AppBaseApplication.appContext;
        // The version name is looked up once and kept in StringCache; a null versionName becomes
        // the text "null" through concatenation, and a failed lookup sends an empty header and is
        // retried on the next request.
        if (TextUtils.isEmpty(StringCache.cachedString)) {
            try {
                PackageManager packageManager = context.getPackageManager();
                StringCache.cachedString = packageManager.getPackageInfo(context.getPackageName(), 0).versionName + "";
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(StringCache.cachedString)) {
            str = StringCache.cachedString;
        }
        newBuilder.addHeader("version", str);
        newBuilder.addHeader("channel", SharedPrefsUtils.getString2("FLAVOR", null));
        // Brand and model are URL-encoded so spaces and non-ASCII characters fit in a header
        // value.
        newBuilder.addHeader("brand", urlEncode(Build.BRAND));
        newBuilder.addHeader("deviceType", urlEncode(Build.MODEL));
        String str4 = "";
        Context context2 = AppBaseApplication.appContext;
        try {
            // Real metrics include the system bars and give the full panel size, e.g. "1080 x
            // 2340"; on failure the header is the empty string.
            Display defaultDisplay = ((WindowManager) context2.getApplicationContext().getSystemService("window")).getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getRealMetrics(displayMetrics);
            str4 = displayMetrics.widthPixels + " x " + displayMetrics.heightPixels;
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        newBuilder.addHeader("resolution", str4);
        Context context3 = AppBaseApplication.appContext;
        double d = DoubleCache.cachedDouble;
        // Zero means not yet computed, so a failed attempt is tried again on the next request.
        if (d == 0.0d) {
            try {
                Display defaultDisplay2 = ((WindowManager) context3.getApplicationContext().getSystemService("window")).getDefaultDisplay();
                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                defaultDisplay2.getMetrics(displayMetrics2);
                Point point = new Point();
                defaultDisplay2.getRealSize(point);
                int i = point.x;
                int i2 = point.y;
                // Diagonal in inches from pixel counts over dpi, rounded to one decimal (4 is
                // ROUND_HALF_UP): 1080 x 2340 at 400 dpi gives sqrt(5.85² + 2.7²) ≈ 6.44, which is
                // sent as 6.4.
                DoubleCache.cachedDouble = new BigDecimal(Math.sqrt(((i2 / displayMetrics2.ydpi) * (i2 / displayMetrics2.ydpi)) + ((i / displayMetrics2.xdpi) * (i / displayMetrics2.xdpi)))).setScale(1, 4).doubleValue();
            } catch (Exception e4) {
                e4.printStackTrace();
            }
            d = DoubleCache.cachedDouble;
        }
        newBuilder.addHeader("size", String.valueOf(d));
        newBuilder.addHeader("systemVersion", urlEncode(Build.VERSION.RELEASE));
        String string22 = SharedPrefsUtils.getString2("myAndroidId", "");
        // The Android ID is read from system settings once and then kept in preferences; the
        // header carries its MD5 hex, not the raw id.
        if (string22.isEmpty()) {
            string22 = Settings.Secure.getString(AppBaseApplication.appContext.getContentResolver(), "android_id");
            SharedPrefsUtils.putString2("myAndroidId", string22);
        }
        newBuilder.addHeader("umd", makeMd5(string22));
        if (str3 != null) {
            // Cached keys are found by the parsed key's prefix plus suffix and removed after one
            // use, so a second request with the same key gets an empty encrypt header.
            AesKey getSession = SessionKeyStore.parseKey(str3);
            String key = getSession.prefix + getSession.suffix;
            HashMap<String, AesKey> keyMap = SessionKeyStore.keys;
            AesKey getKey;
            if (keyMap.containsKey(key)) {
                getKey = keyMap.get(key);
            } else {
                getKey = null;
            }
            if (getKey != null) {
                // a cached key is used only once
                if (keyMap.containsKey(key)) {
                    keyMap.remove(key);
                }
            }
            String ue = "";
            if (getKey != null) {
                if (getKey.middle != null) {
                    ue = getKey.middle;
                }
            }
            // The header is sent even when empty, whenever the request carried a key.
            newBuilder.addHeader("encrypt", ue);
        }
        newBuilder.build();
        return chain.proceed(newBuilder.build());
    }

    // query parameter names, in order and without duplicates
    private static Set<String> urlGetNames(HttpUrl httpUrl) {
        List<String> list = queryNamesAndValues(httpUrl);
        if (list == null) {
            return Collections.emptySet();
        }
        LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>();
        // Even indices of the flattened list hold names: for a=1&b=2&a=3 the list is
        // [a,1,b,2,a,3], so indices 0, 2 and 4 give the set {a, b}.
        IntProgression progression = RangesKt.step(RangesKt.until(0, list.size()), 2);
        int index = progression.getFirst();
        int last = progression.getLast();
        int step = progression.getStep();
        if (step > 0 && index <= last || step < 0 && last <= index) {
            while (true) {
                linkedHashSet.add(list.get(index));
                if (index == last) {
                    break;
                }
                index += step;
            }
        }
        return Collections.unmodifiableSet(linkedHashSet);
    }

    // value of the first query parameter with the given name
    private static String urlGetValue(HttpUrl httpUrl, String str) {
        List<String> list = queryNamesAndValues(httpUrl);
        if (list != null) {
            IntProgression progression = RangesKt.step(RangesKt.until(0, list.size()), 2);
            int index = progression.getFirst();
            int last = progression.getLast();
            int step = progression.getStep();
            if (step > 0 && index <= last || step < 0 && last <= index) {
                while (true) {
                    // The value sits right after its name and may be null for a name written
                    // without "="; the earliest match wins.
                    if (str.equals(list.get(index))) {
                        return list.get(index + 1);
                    }
                    if (index == last) {
                        break;
                    }
                    index += step;
                }
            }
        }
        return null;
    }

    /**
     * Returns null for a blank input; otherwise the 32-character hex MD5 of its UTF-8 bytes.
     */
    private static String makeMd5(String str) {
        if (str.trim().length() < 1) {
            return null;
        }
        try {
            return md5Hex(str.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available on the platform, so this only rewraps a checked exception.
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    // lower-case hex of the MD5 digest
    private static String md5Hex(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                // Masking with 0xff keeps bytes above 127 positive, so each byte yields exactly
                // two hex digits.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // the query as alternating names and values, null when the url has no query
    private static List<String> queryNamesAndValues(HttpUrl httpUrl) {
        // Callers treat null, not an empty list, as the sign that the url has no query.
        if (httpUrl.querySize() == 0) {
            return null;
        }
        List<String> list = new java.util.ArrayList<>();
        for (int i = 0; i < httpUrl.querySize(); i++) {
            list.add(httpUrl.queryParameterName(i));
            list.add(httpUrl.queryParameterValue(i));
        }
        return list;
    }

    public static String urlEncode(String str) throws UnsupportedEncodingException {
        String str2;
        if (str == null || StringsKt.isBlank(str)) {
            str2 = "";
        } else {
            // Spaces encode as "+", so "Pixel 7" becomes "Pixel+7"; null or blank input gives the
            // empty string.
            str2 = URLEncoder.encode(str, "utf-8");
        }
        return str2;
    }
}
