/*
 * Turns a request object into a JSON body holding a single key field. The object is serialized
 * with Gson, and a fresh 16-letter session string is split by SessionKeyStore and stored under
 * prefix plus suffix. The JSON is then AES/CBC encrypted with the whole session string as IV. The
 * hex cipher text is framed by the prefix and suffix, so the field's first and last four
 * characters match the map key.
 */
package com.lorrarex.common.http.aes;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Converter;

public final class AesRequestConverter<T> implements Converter<T, RequestBody> {
    public final Gson gson;

    public AesRequestConverter(Gson gson, TypeAdapter<T> adapter) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
    }

    @Override
    public final RequestBody convert(T value) {
        try {
            String json = this.gson.toJson(value);
            HashMap<String, AesKey> keys = SessionKeyStore.keys;
            // Random 16-letter session string, split into prefix, middle and suffix
            IntRange range = new IntRange(1, 16);
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
            IntIterator iterator = range.iterator();
            SecureRandom random = new SecureRandom();
            while (iterator.hasNext()) {
                iterator.nextInt();
                list.add(Character.valueOf("ABCDEFGHIJKLMNOPQRSTUVWXTZ".charAt(random.nextInt(26))));
            }
            // For a session string ABCDEFGHIJKLMNOP, the parts are ABCD, EFGHIJKL and MNOP and the
            // entry is stored under ABCDMNOP. The sent field is ABCD, then the hex cipher text,
            // then MNOP.
            AesKey aesKey = SessionKeyStore.parseKey(CollectionsKt.joinToString(list, "", "", "", -1, "...", null));
            HashMap sessionKeys = SessionKeyStore.keys;
            String prefix = aesKey.prefix;
            String suffix = aesKey.suffix;
            sessionKeys.put(prefix + suffix, aesKey);
            JSONObject object = new JSONObject();
            StringBuilder builder = new StringBuilder().append(prefix);
            String plainText = json.toString();
            // The whole session string is the IV
            String iv = new StringBuilder().append(prefix).append(aesKey.middle).append(suffix).toString();
            Charset charset = AesCodec.CHARSET;
            String cipherText;
            try {
                Charset keyCharset;
                SecretKeySpec spec = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(keyCharset = AesCodec.CHARSET),
                        "AES");
                Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // The session letters encode to one byte each, so the IV is 16 bytes, the length
                // AES/CBC requires.
                instance.init(Cipher.ENCRYPT_MODE, spec, new IvParameterSpec(iv.getBytes()));
                // PKCS5 padding rounds up to whole 16-byte blocks: 20 bytes of JSON give 32 bytes
                // of cipher text and 64 hex characters.
                byte[] bytes = instance.doFinal(plainText.getBytes(keyCharset));
                // Hex-encode the cipher text
                StringBuffer buffer = new StringBuffer(bytes.length * 2);
                for (int i = 0; i < bytes.length; i++) {
                    // The byte is sign-extended to int, but masking after the unsigned shift keeps
                    // only the high nibble: byte 0xA7 gives index 10 here and 7 from the low mask.
                    int high = bytes[i] >>> 4 & 0xf;
                    char[] hexChars = AesCodec.HEX_CHARS;
                    buffer.append(hexChars[high]);
                    buffer.append(hexChars[bytes[i] & 0xf]);
                }
                cipherText = buffer.toString();
            } catch (Exception e) {
                AesCodec.logError("encrypt", e);
                // An encryption failure is logged and does not abort building the request.
                cipherText = null;
            }
            object.put("key", builder.append(cipherText).append(suffix).toString());
            String body = object.toString();
            Intrinsics.checkNotNullExpressionValue(body, "toString(...)");
            return RequestBody.Companion.create(body, MediaType.Companion.get("application/json"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to a type variable is erased, so any Throwable, checked or not, escapes unchanged.
     * The RuntimeException return type only lets callers write throw in front.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
