package com.lorrarex.common.http.aes;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import lb.i_2;
import lb.o_2;

import m9.j_2;
import m9.y_2;

import org.json.JSONObject;

import pc.d0_2;
import pc.w_2;

public final class AesRequestConverter<T> implements pd.f_2 {
    public final j_2 gson;

    public AesRequestConverter(j_2 gson, y_2<T> adapter) {
        wb.j_2.f(gson, "gson");
        this.gson = gson;
    }

    @Override
    public final Object a(Object value) {
        try {
            String json = this.gson.g(value);
            HashMap<String, AesKey> keys = SessionKeyStore.keys;
            // Random 16-letter session string, split into prefix, middle and suffix
            ac.a_2 range = new ac.c_2(1, 16);
            ArrayList list = new ArrayList<>(i_2.A(range));
            ac.b_2 iterator = range.iterator();
            SecureRandom random = new SecureRandom();
            while (iterator.c) {
                iterator.nextInt();
                list.add(Character.valueOf("ABCDEFGHIJKLMNOPQRSTUVWXTZ".charAt(random.nextInt(26))));
            }
            AesKey aesKey = SessionKeyStore.parseKey(o_2.N(list, "", null, null, null, 62));
            HashMap sessionKeys = SessionKeyStore.keys;
            String prefix = aesKey.prefix;
            String suffix = aesKey.suffix;
            sessionKeys.put(prefix + suffix, aesKey);
            JSONObject object = new JSONObject();
            StringBuilder builder = r.a_2.a(prefix);
            String plainText = json.toString();
            // The whole session string is the IV
            String iv = android.support.v4.media.session.d_2.b(r.a_2.a(prefix), aesKey.middle, suffix);
            Charset charset = AesCodec.CHARSET;
            String cipherText;
            try {
                Charset keyCharset;
                SecretKeySpec spec = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(keyCharset = AesCodec.CHARSET),
                        "AES");
                Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
                instance.init(Cipher.ENCRYPT_MODE, spec, new IvParameterSpec(iv.getBytes()));
                byte[] bytes = instance.doFinal(plainText.getBytes(keyCharset));
                // Hex-encode the cipher text
                StringBuffer buffer = new StringBuffer(bytes.length * 2);
                for (int i = 0; i < bytes.length; i++) {
                    int high = bytes[i] >>> 4 & 0xf;
                    char[] hexChars = AesCodec.HEX_CHARS;
                    buffer.append(hexChars[high]);
                    buffer.append(hexChars[bytes[i] & 0xf]);
                }
                cipherText = buffer.toString();
            } catch (Exception e) {
                AesCodec.logError("encrypt", e);
                cipherText = null;
            }
            object.put("key", builder.append(cipherText).append(suffix).toString());
            String body = object.toString();
            wb.j_2.e(body, "toString(...)");
            Pattern pattern = w_2.d;
            return d0_2.a_2.a(body, w_2.a_2.b("application/json"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
