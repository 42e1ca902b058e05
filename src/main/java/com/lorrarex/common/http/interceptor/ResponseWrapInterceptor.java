/*
 * Turns non-200 responses whose body is a JSON object into 200 responses, so callers read one body
 * shape. The body is buffered, decoded by its Content-Encoding and charset, and parsed. Bodies
 * that already hold a "code" field keep their original bytes, and others are rewritten into a
 * code/msg/data object. Responses that are 200, not JSON objects, or unparseable are returned
 * unchanged. gzip and zlib unpack bytes through decompress.
 */
package com.lorrarex.common.http.interceptor;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import kotlin.text.StringsKt;

import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResponseWrapInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response proceed = chain.proceed(chain.request().newBuilder().build());
        int code = proceed.code();
        if (code != 200) {
            Response.Builder newBuilder = proceed.newBuilder();
            ResponseBody body = newBuilder.build().body();
            BufferedSource source = body.source();
            // Requesting Long.MAX_VALUE buffers the whole body, and reading from a clone leaves
            // the original buffer full so the untouched body can still be passed on.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.getBuffer();
            String str = proceed.headers().get("Content-Encoding");
            Buffer clone = buffer.clone();
            Charset forName = Charset.forName("UTF-8");
            MediaType contentType = body.contentType();
            if (contentType != null) {
                // The charset declared in the content type wins, with UTF-8 as the default.
                forName = contentType.charset(forName);
            }
            // gzip and zlib match case-insensitively, and any other or missing encoding is read as
            // plain text; a null from decompression fails the emptiness check below and leaves the
            // response as it was.
            String readString = StringsKt.equals("gzip", str, true) ? gzip(forName, clone.readByteArray()) : StringsKt.equals("zlib", str, true) ? zlib(forName, clone.readByteArray()) : clone.readString(clone.size(), forName);
            // A cheap brace check runs before the full JSON parse is tried.
            if (!TextUtils.isEmpty(readString) && readString.startsWith("{") && readString.endsWith("}")) {
                JSONObject jSONObject;
                try {
                    jSONObject = new JSONObject(readString);
                } catch (Throwable unused) {
                    jSONObject = null;
                }
                if (jSONObject != null) {
                    String message = proceed.message();
                    ResponseBody responseBody;
                    if (jSONObject.has("code")) {
                        responseBody = proceed.body();
                    } else {
                        // wrap the error into the usual {code, msg, data} shape
                        int status = jSONObject.optInt("status", code);
                        // optString gives "" for missing keys, so the blank checks fall through
                        // msg, message and error, then the HTTP reason phrase, and finally a fixed
                        // fallback text.
                        String msg = jSONObject.optString("msg");
                        if (StringsKt.isBlank(msg)) {
                            msg = jSONObject.optString("message");
                        }
                        if (StringsKt.isBlank(msg)) {
                            msg = jSONObject.optString("error");
                        }
                        if (StringsKt.isBlank(msg)) {
                            msg = message;
                        }
                        String text = StringsKt.isBlank(msg) ? "请求失败，请稍后再试" : msg;
                        String json;
                        try {
                            // A 401 with {"error":"expired"} becomes
                            // {"code":401,"msg":"expired","data":null}, while a body status such
                            // as 403 overrides the HTTP code.
                            json = new JSONObject().put("code", status).put("msg", text).put("data", JSONObject.NULL).toString();
                        } catch (JSONException e) {
                            throw new IllegalStateException(e);
                        }
                        responseBody = ResponseBody.create(json, body.contentType());
                    }
                    Response.Builder builder = new Response.Builder();
                    builder.request(proceed.request());
                    builder.protocol(proceed.protocol());
                    // Only request, protocol, message and body are carried over, and the new
                    // response is marked 200 without the original headers.
                    builder.code(200);
                    builder.message(message);
                    builder.body(responseBody);
                    proceed = builder.build();
                }
            }
        }
        return proceed;
    }

    private static String gzip(Object obj, byte[] bArr) {
        // The charset arrives as an object, and its string form is used as the charset name; when
        // it holds a "[", only the text after it, minus the final character, is kept.
        String valueOf = String.valueOf(obj);
        int indexOf = valueOf.indexOf("[");
        if (indexOf != -1) {
            indexOf++;
            valueOf = valueOf.substring(indexOf, valueOf.length() - 1);
        }
        try {
            return decompress(valueOf, new GZIPInputStream(new ByteArrayInputStream(bArr)));
        } catch (IOException e) {
            return null;
        }
    }

    private static String zlib(Object obj, byte[] bArr) {
        String valueOf = String.valueOf(obj);
        int indexOf = valueOf.indexOf("[");
        if (indexOf != -1) {
            indexOf++;
            valueOf = valueOf.substring(indexOf, valueOf.length() - 1);
        }
        return decompress(valueOf, new InflaterInputStream(new ByteArrayInputStream(bArr)));
    }

    // The decompressed bytes as text in the named charset; null when the data is corrupt.
    private static String decompress(String charsetName, InputStream in) {
        // The whole stream is read as one string, and a corrupt stream gives null.
        try (BufferedSource source = Okio.buffer(Okio.source(in))) {
            return source.readString(Charset.forName(charsetName));
        } catch (IOException e) {
            return null;
        }
    }
}
