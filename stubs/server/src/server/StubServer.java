/*
 * Stand-in for the app's API server (the host behind ApiUrls.baseUrl, "https://api.example/animation/"),
 * run on this machine: every path of com.lorrarex.home.api.ZKHomeApi below /animation/, the app's AES body
 * envelope ({"key": prefix4 + hex(AES/CBC) + suffix4} plus the `encrypt` header with the 8 middle IV chars),
 * the {"code","msg","data"} answers the app reads, and the `sid` session cookie. State lives in memory, seeded
 * from stubs/server/seed.json. It never grants membership: orders stay unpaid, codes and claims are refused.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves a JSON API over HTTP on the loopback address only. The constructor loads the seed file
 * into an in-memory Api with a Media store. start() binds the given port (0 lets the system pick
 * one) and runs a four-thread pool; port() and baseUrl() read the bound server, so they need
 * start() first. Each request goes through handle(). Paths outside the root get a 404. Media paths
 * are sent as raw bytes. Any other request is parsed by read() into a Req, taking the query, the
 * sid cookies and a JSON or multipart body, and is then passed to Api.handle. A null answer
 * becomes a 404. An IllegalArgumentException becomes a 400-coded reply that still has HTTP status
 * 200, and any other exception gives a 500. A JSON body holding only a string "key" field is
 * decrypted with AES/CBC. Its IV is the key's first and last four characters around the encrypt
 * header. encryptBody builds that same envelope.
 */
public final class StubServer {
    /** The 16-char AES key of AesRequestConverter (override with -Dstub.aesKey=...). */
    static final String AES_KEY = System.getProperty("stub.aesKey", "YOUR_AES_KEY_16B");
    static final String ROOT = "/animation/";
    private static final boolean QUIET = Boolean.getBoolean("stub.quiet");

    private final int requestedPort;
    private final Api api;
    private final Media media;
    private HttpServer http;
    private ExecutorService pool;

    public StubServer(int port) throws IOException {
        this.requestedPort = port;
        this.media = new Media();
        this.api = new Api(Json.map(Json.parse(Files.readString(seedFile(), StandardCharsets.UTF_8))), media);
    }

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/animation/": the value to give the app's base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + ROOT;
    }

    /** The last SMS code sent to this phone number (any country code), or null. */
    public String lastSmsCode(String phone) {
        return api.lastSmsCode(phone);
    }

    /** Test-only: the listened seconds reported today by this phone's user. */
    public long listenSecondsForTest(String phone) {
        return api.listenSeconds(phone);
    }

    /** Test-only: the one way a user becomes a member here. */
    public void setVipForTest(String phone, boolean vip) {
        api.setVip(phone, vip);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
        s.start();
        System.out.println("Stub API server on " + s.baseUrl());
    }

    private static Path seedFile() {
        String prop = System.getProperty("stub.seed");
        if (prop != null) return Path.of(prop);
        for (String p : List.of("stubs/server/seed.json", "seed.json", "../seed.json")) {
            if (Files.exists(Path.of(p))) return Path.of(p);
        }
        try {
            Path out = Path.of(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            return out.getParent().resolve("seed.json");
        } catch (Exception e) {
            return Path.of("stubs/server/seed.json");
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        int status = 200;
        Object answer;
        Req r = new Req();
        try {
            if (!path.startsWith(ROOT)) {
                status = 404;
                answer = Api.fail(404, "接口不存在");
            } else {
                r.path = URLDecoder.decode(path.substring(ROOT.length()), StandardCharsets.UTF_8);
                String host = ex.getRequestHeaders().getFirst("Host");
                r.base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + ROOT;
                if (r.path.startsWith("media/")) {
                    Media.Blob blob = api.media(r.path.substring(6));
                    if (blob != null) {
                        send(ex, 200, blob.bytes(), blob.contentType());
                        return;
                    }
                    status = 404;
                    answer = Api.fail(404, "文件不存在");
                } else {
                    read(ex, r);
                    answer = api.handle(r);
                    if (answer == null) {
                        status = 404;
                        answer = Api.fail(404, "接口不存在");
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            answer = Api.fail(400, "请求参数错误: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = Api.fail(500, "服务器错误");
        }
        if (r.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", r.setCookie);
        String json = Json.write(answer);
        if (!QUIET) System.out.println("[stub] " + ex.getRequestMethod() + " " + path + " -> " + abbreviate(json));
        send(ex, status, json.getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    private static String abbreviate(String s) {
        return s.length() > 160 ? s.substring(0, 160) + "…" : s;
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query, sid cookies and body: JSON (AES envelope decrypted with the `encrypt` header) or multipart. */
    private static void read(HttpExchange ex, Req r) throws IOException {
        r.method = ex.getRequestMethod();
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                r.query.putIfAbsent(k, v);
            }
        }
        for (String cookie : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String c : cookie.split(";")) {
                String t = c.trim();
                if (t.startsWith("sid=")) r.sids.add(t.substring(4));
            }
        }
        byte[] data = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(data, type, r);
        } else if (data.length > 0) {
            Object body = Json.parse(new String(data, StandardCharsets.UTF_8));
            Map<String, Object> m = Json.map(body);
            if (m.size() == 1 && m.get("key") instanceof String) {
                body = Json.parse(decrypt((String) m.get("key"), ex.getRequestHeaders().getFirst("encrypt")));
            }
            r.body = body;
        }
    }

    /** Undoes AesRequestConverter: key = prefix4 + hex + suffix4, IV = prefix4 + middle8 (`encrypt` header) + suffix4. */
    static String decrypt(String key, String encrypt) {
        if (key.length() < 8) throw new IllegalArgumentException("key too short");
        String prefix = key.substring(0, 4);
        String suffix = key.substring(key.length() - 4);
        String mid = encrypt == null ? "" : encrypt.trim();
        String iv = mid.length() == 16 ? mid : prefix + mid + suffix;
        if (iv.length() != 16) throw new IllegalArgumentException("encrypt header missing");
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.US_ASCII)));
            String hex = key.substring(4, key.length() - 4);
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            return new String(c.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot decrypt body");
        }
    }

    /**
     * Builds a body the way the app's AesRequestConverter does, for tests and manual checks:
     * returns {json body, value of the `encrypt` header}.
     */
    public static String[] encryptBody(String json) {
        SecureRandom random = new SecureRandom();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 16; i++) s.append("ABCDEFGHIJKLMNOPQRSTUVWXTZ".charAt(random.nextInt(26)));
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(s.toString().getBytes(StandardCharsets.US_ASCII)));
            StringBuilder hex = new StringBuilder();
            for (byte b : c.doFinal(json.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            String key = s.substring(0, 4) + hex + s.substring(12);
            return new String[] {Json.write(Json.obj("key", key)), s.substring(4, 12)};
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void multipart(byte[] data, String type, Req r) {
        int b = type.indexOf("boundary=");
        if (b < 0) throw new IllegalArgumentException("no boundary");
        byte[] delim = ("--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(data, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break;
            start += 2;
            int headEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(data, delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(data, start, headEnd - start, StandardCharsets.UTF_8);
            String name = attr(head, "name"), filename = attr(head, "filename"), ctype = "text/plain";
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) ctype = line.substring(13).trim();
            }
            r.parts.add(new Req.Part(name, filename, ctype, Arrays.copyOfRange(data, headEnd + 4, next - 2)));
            pos = next;
        }
    }

    private static String attr(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        if (i < 0) i = head.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int s = i + name.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        if (from < 0) return -1;
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }
}
