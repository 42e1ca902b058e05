/*
 * An in-memory backend for the app's endpoint paths. The constructor builds word and article
 * tables from a seed map and cuts each sentence into tokens and timed slots. handle() takes the
 * user from the first request sid with a session, answers 401 when a path outside the public set
 * has no user, and routes to methods that read and change per-user word cognition, reading
 * history, daily totals and orders. A session is created only by login, after an SMS code that
 * sendCode stored. Media links are built from the request base and resolved later by media() into
 * images, uploads or speech segments.
 */
package server;

import static server.Json.list;
import static server.Json.map;
import static server.Json.num;
import static server.Json.obj;
import static server.Json.str;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The endpoints of ZKHomeApi and the in-memory state behind them. All calls run under one lock. */
final class Api {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Code sent when the sid is missing or unknown. */
    static final int TOKEN_INVALID = 401;
    private static final Set<String> PUBLIC = Set.of("sms/sendCode", "account/login", "config/getCountryList",
            "cdkey/doudian/write-off/regex", "config/appUpdateInfo", "goods/applist", "homePage/getTeacherInfo");
    /** The paths of ZKHomeApi (share/data serves two of its methods). */
    static final Set<String> ENDPOINTS = Set.of("word/test/report", "word/test/groups", "word/test/reset", "word/test/complete",
            "word/review/groups", "word/cognition/report", "word/unverified/groups", "word/detail", "word/achievement",
            "account/cancelAccount", "user/modify", "share/report", "share/data", "ear/report", "config/getCountryList",
            "user/uploadHeadImg", "sms/sendCode", "user/reg", "account/login", "cdkey/doudian/write-off",
            "cdkey/doudian/write-off/eligibility", "cdkey/doudian/write-off/regex", "ear/article/recommend/list",
            "library/article/list", "library/animation/list", "article/library/types", "homePage/readHistory/list",
            "homePage/recommend/list", "homePage/claimDeviceSevenDayMembership", "homePage/getTeacherInfo", "goods/applist",
            "pay/wx/app/createOrder", "config/appUpdateInfo", "article/feedback", "read/question/report", "read/report",
            "read/achievement", "homePage/all", "article/list", "article/detail", "article/continue", "article/collect",
            "growth/getRecord", "user/getDetail", "order/list", "read/uploadRecording", "read/readingScore");
    private static final Pattern TOKEN = Pattern.compile("[A-Za-z']+|[^A-Za-z'\\s]+");
    private static final long SMS_TTL_MS = 5 * 60_000;

    static final class User {
        int id;
        String phone, countryCode, nickName = "", headImgUrl = "", birthday = "";
        int sex, difficulty, test, bilingual;
        boolean registered;
        LocalDateTime vipUntil;
        final Map<Long, WordState> words = new HashMap<>();
        final Set<Long> unverified = new LinkedHashSet<>(), verified = new LinkedHashSet<>(), listened = new HashSet<>();
        final List<long[]> testAnswers = new ArrayList<>();
        final Map<Long, Progress> progress = new HashMap<>();
        final List<History> histories = new ArrayList<>();
        final TreeMap<String, Day> days = new TreeMap<>();
        final List<Order> orders = new ArrayList<>();
        final List<Map<String, Object>> feedback = new ArrayList<>(), shares = new ArrayList<>();
    }

    static final class WordState {
        int cognition;
        String knownDate, masteredDate;
    }

    static final class Progress {
        boolean collected;
        int level, progress, animationProgress, readNum;
        String questionAccuracy;
        History last;
    }

    static final class History {
        long id, articleId;
        long touched;
        int level, progress, animationProgress, readTime, challengeCorrect;
        boolean completed, wordsCounted;
        final Set<Long> newKnown = new HashSet<>();
        final List<Map<String, Object>> recordings = new ArrayList<>();
    }

    static final class Day {
        long readTime, animationTime, challengeTime, followTime, listenTime;
        int readWords, listenCount, challengeAnswers, challengeCorrect;

        boolean active() {
            return readTime > 0 || listenTime > 0 || challengeAnswers > 0;
        }
    }

    static final class Order {
        long id;
        String orderNo, goodsTitle, buyTime, startTime = "", expireTime = "";
        double amount;
        boolean paid;
    }

    static final class Article {
        long id, themeId;
        String title, level;
        boolean free, listen;
        final List<String[]> sentences = new ArrayList<>();
        final List<Integer> slots = new ArrayList<>();
        List<Object> questions;
        final Set<Long> targets = new LinkedHashSet<>();
        int wordCount;
    }

    record Sms(String code, String vcid, long at) {}

    private final Map<String, Object> seed;
    private final Media media;
    private final Map<Long, Map<String, Object>> words = new LinkedHashMap<>();
    private final Map<String, Long> wordIds = new HashMap<>();
    private final Map<Long, Article> articles = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<Long, Media.Blob> uploads = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 1000, clock;
    private int userSeq;
    private String base = "";

    Api(Map<String, Object> seed, Media media) {
        this.seed = seed;
        this.media = media;
        for (Object o : list(seed.get("words"))) {
            Map<String, Object> w = map(o);
            words.put(num(w.get("id")), w);
            wordIds.put(str(w.get("word")).toLowerCase(), num(w.get("id")));
        }
        for (Object o : list(seed.get("articles"))) {
            Map<String, Object> m = map(o);
            Article a = new Article();
            a.id = num(m.get("id"));
            a.themeId = num(m.get("themeId"));
            a.title = str(m.get("title"));
            a.level = str(m.get("level"));
            a.free = Boolean.TRUE.equals(m.get("free"));
            a.listen = Boolean.TRUE.equals(m.get("listen"));
            a.questions = list(m.get("questions"));
            for (Object s : list(m.get("sentences"))) {
                String en = str(list(s).get(0));
                a.sentences.add(new String[] {en, str(list(s).get(1))});
                int n = 0;
                for (Map<String, Object> t : tokens(en)) {
                    if (!"word".equals(t.get("type"))) continue;
                    n++;
                    if (t.get("wordId") != null) a.targets.add((Long) t.get("wordId"));
                }
                a.wordCount += n;
                // Each subtitle gets a fixed slot in the animation track, long enough to speak it.
                a.slots.add((1200 + 380 * n) / 100 * 100);
            }
            articles.put(a.id, a);
        }
    }

    static Map<String, Object> ok(Object data) {
        return obj("code", 200, "msg", "ok", "data", data == null ? obj() : data);
    }

    static Map<String, Object> fail(int code, String msg) {
        return obj("code", code, "msg", msg, "data", null);
    }

    synchronized String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    synchronized long listenSeconds(String phone) {
        return users.values().stream().filter(x -> x.phone.equals(phone)).mapToLong(x -> day(x).listenTime).sum();
    }

    synchronized void setVip(String phone, boolean vip) {
        User u = users.values().stream().filter(x -> x.phone.equals(phone)).findFirst().orElseGet(() -> newUser("86", phone));
        u.vipUntil = vip ? LocalDateTime.now().plusYears(1) : null;
        if (vip) {
            List<Object> goods = list(seed.get("goods"));
            Order o = order(u, map(goods.get(goods.size() - 1)));
            o.paid = true;
            o.startTime = o.buyTime;
            o.expireTime = u.vipUntil.format(TIME);
        }
    }

    private User newUser(String cc, String phone) {
        User u = new User();
        u.id = 10000 + ++userSeq;
        u.countryCode = cc;
        u.phone = phone;
        users.put(cc + "-" + phone, u);
        return u;
    }

    // ---------------------------------------------------------------- dispatch

    synchronized Object handle(Req r) {
        base = r.base;
        for (String sid : r.sids) {
            if (r.user == null) r.user = sessions.get(sid);
        }
        if (!ENDPOINTS.contains(r.path)) return null;
        if (!PUBLIC.contains(r.path) && r.user == null) return fail(TOKEN_INVALID, "登录已失效，请重新登录");
        User u = r.user;
        switch (r.path) {
            case "sms/sendCode": return sendCode(r);
            case "account/login": return login(r);
            case "user/reg": return register(r, u);
            case "user/getDetail": return ok(userJson(u));
            case "user/modify": return modify(r, u);
            case "user/uploadHeadImg": {
                Req.Part p = r.part("file");
                return p == null ? fail(400, "请选择图片") : ok(upload(p));
            }
            case "account/cancelAccount": return cancel(u);
            case "config/getCountryList": return ok(seed.get("countries"));
            case "config/appUpdateInfo": return updateInfo(r);
            case "homePage/all": return ok(obj("user", userJson(u), "todayAchievementDTO", achievement(u),
                    "readTime", totals(u).readTime, "continuousCheckInDays", streak(u), "achievementPromptNum", masteredOn(u, today())));
            case "homePage/recommend/list": return ok(page(recommended(u), r));
            case "homePage/readHistory/list": return ok(page(history(u), r));
            case "homePage/getTeacherInfo": return ok(obj("teacherImg", img("teacher"), "wechatAccount", map(seed.get("teacher")).get("wechatAccount")));
            case "homePage/claimDeviceSevenDayMembership": {
                Map<String, Object> t = new LinkedHashMap<>(map(seed.get("teacher")));
                t.put("qrCode", img("teacher-qr"));
                t.put("smallPostUrl", img("teacher-post"));
                return ok(obj("granted", false, "status", "NOT_ELIGIBLE", "teacherId", t.get("id"), "type", 3, "teacherInfo", t));
            }
            case "ear/article/recommend/list": {
                List<Object> out = new ArrayList<>();
                for (Article a : articles.values()) if (a.listen) out.add(item(u, a, true));
                return ok(out);
            }
            case "ear/report": return earReport(r, u);
            case "library/article/list": return ok(page(new ArrayList<>(articles.values()), r));
            case "library/animation/list": return ok(page(library(r), r));
            case "article/library/types": return ok(obj("themes", seed.get("themes"), "vocabularyLevels", seed.get("vocabularyLevels")));
            case "article/list": return articleList(r);
            case "article/detail": {
                Article a = articles.get(r.qn("articleId", 0));
                return a == null ? fail(404, "文章不存在") : ok(detail(u, a));
            }
            case "article/continue": return ok(detail(u, next(u)));
            case "article/collect": return collect(r, u);
            case "article/feedback": {
                Map<String, Object> f = new LinkedHashMap<>(r.b());
                f.put("id", ++seq);
                u.feedback.add(f);
                return ok(obj("id", seq));
            }
            case "read/report": return readReport(r, u);
            case "read/achievement": return readAchievement(r, u);
            case "read/question/report": return questionReport(r, u);
            case "read/uploadRecording": return uploadRecording(r, u);
            case "read/readingScore": {
                Req.Part p = r.parts.isEmpty() ? null : r.parts.get(0);
                return p == null ? fail(400, "缺少录音") : ok(score(p.data()));
            }
            case "word/test/groups": {
                List<Object> out = new ArrayList<>();
                words.values().stream().sorted(Comparator.comparingLong(w -> num(w.get("level")))).limit(20)
                        .forEach(w -> out.add(group(num(w.get("id")))));
                return ok(out);
            }
            case "word/test/report": return testReport(r, u);
            case "word/test/complete": return testComplete(u);
            case "word/test/reset": {
                u.testAnswers.clear();
                u.unverified.clear();
                u.test = 0;
                return ok(obj());
            }
            case "word/review/groups": {
                List<Object> out = new ArrayList<>();
                u.words.entrySet().stream().filter(e -> e.getValue().cognition > 0 && e.getValue().cognition < 5)
                        .sorted(Comparator.comparingInt(e -> e.getValue().cognition))
                        .limit(Math.max(1, Math.min(10, r.qn("limit", 10))))
                        .forEach(e -> out.add(group(e.getKey())));
                return ok(out);
            }
            case "word/unverified/groups": {
                List<Object> out = new ArrayList<>();
                u.unverified.stream().limit(20).forEach(id -> out.add(group(id)));
                return ok(out);
            }
            case "word/cognition/report": return cognition(r, u);
            case "word/detail": return wordDetail(r.qn("wordId", 0));
            case "word/achievement": return wordAchievement(r, u);
            case "growth/getRecord": return growth(r, u);
            case "share/data": return shareData(r, u);
            case "share/report": {
                u.shares.add(new LinkedHashMap<>(r.b()));
                return ok(obj());
            }
            case "goods/applist": {
                List<Object> out = new ArrayList<>();
                for (Object o : list(seed.get("goods"))) {
                    Map<String, Object> g = new LinkedHashMap<>(map(o));
                    g.remove("months");
                    g.put("thumbnailImg", img("goods-thumb-" + g.get("id")));
                    g.put("headImg", img("goods-head-" + g.get("id")));
                    g.put("bodyImg", img("goods-body-" + g.get("id")));
                    out.add(g);
                }
                return ok(out);
            }
            case "pay/wx/app/createOrder": return createOrder(r, u);
            case "order/list": return orderList(u);
            case "cdkey/doudian/write-off/regex": return ok(seed.get("redemptionRegex"));
            case "cdkey/doudian/write-off/eligibility": return ok(obj("canAutoWriteOffDoudianCode", false));
            case "cdkey/doudian/write-off": {
                String code = str(r.b().get("code")).trim();
                // No code is ever honoured here: membership comes from a licence server, not this stand-in.
                return matchesCode(code) ? fail(400, "兑换码不存在、已核销或核销过程失败") : fail(400, "兑换码格式错误");
            }
            default: return null;
        }
    }

    // ---------------------------------------------------------------- account

    private Object sendCode(Req r) {
        String phone = r.q("phoneNumber").trim(), cc = r.q("countryCode").isBlank() ? "86" : r.q("countryCode").trim();
        if (!phone.matches("\\d{4,15}") || cc.equals("86") && !phone.matches("1\\d{10}")) return fail(400, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        String vcid = hex(8);
        sms.put(cc + "-" + phone, new Sms(code, vcid, System.currentTimeMillis()));
        lastCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return obj("code", 200, "msg", "验证码已发送", "data", obj("data", obj("vcid", vcid)));
    }

    private Object login(Req r) {
        Map<String, Object> b = r.b();
        String phone = str(b.get("phoneNumber")).trim(), cc = str(b.get("countryCode")).trim();
        if (cc.isEmpty()) cc = "86";
        String key = cc + "-" + phone, vcid = str(b.get("vcid"));
        Sms s = sms.get(key);
        if (s == null || System.currentTimeMillis() - s.at() > SMS_TTL_MS || !s.code().equals(str(b.get("verifyCode")).trim())
                || !vcid.isEmpty() && !vcid.equals(s.vcid())) {
            return fail(400, "验证码错误或已过期");
        }
        sms.remove(key);
        User u = users.containsKey(key) ? users.get(key) : newUser(cc, phone);
        String sid = hex(16);
        sessions.put(sid, u);
        r.setCookie = "sid=" + sid + "; Path=/; HttpOnly";
        Map<String, Object> data = obj("sid", sid);
        String checkOff = str(b.get("checkOffCode")).trim();
        // A code given at login is checked like any write-off and, like every write-off here, not honoured.
        if (!checkOff.isEmpty()) data.put("doudianWriteOffStatus", matchesCode(checkOff) ? "FAILED" : "INVALID_CODE");
        return u.registered ? obj("code", 200, "msg", "登录成功", "data", data) : obj("code", 201, "msg", "请完成个人信息", "data", data);
    }

    private Object register(Req r, User u) {
        modify(r, u);
        Map<String, Object> b = r.b();
        for (String k : List.of("nickname", "nickName")) if (b.containsKey(k)) u.nickName = str(b.get(k));
        if (b.containsKey("level")) u.difficulty = (int) num(b.get("level"));
        if (u.nickName.isBlank()) return fail(400, "请输入昵称");
        u.registered = true;
        return ok(r.sids.stream().filter(sid -> sessions.get(sid) == u).findFirst().orElse(""));
    }

    private Object modify(Req r, User u) {
        Map<String, Object> b = r.b();
        if (b.containsKey("nickName")) u.nickName = str(b.get("nickName")).trim();
        if (b.containsKey("headImgUrl")) u.headImgUrl = str(b.get("headImgUrl"));
        if (b.containsKey("birthday")) u.birthday = str(b.get("birthday"));
        if (b.containsKey("sex")) u.sex = (int) num(b.get("sex"));
        if (b.containsKey("difficulty")) u.difficulty = (int) num(b.get("difficulty"));
        if (b.containsKey("bilingualSubtitleEnabled")) u.bilingual = (int) num(b.get("bilingualSubtitleEnabled"));
        return ok(obj());
    }

    private Object cancel(User u) {
        users.values().remove(u);
        sessions.values().removeIf(x -> x == u);
        return ok(obj());
    }

    private Map<String, Object> userJson(User u) {
        int notListened = 0;
        for (Article a : articles.values()) if (a.listen && !u.listened.contains(a.id)) notListened++;
        String age = "";
        try {
            if (!u.birthday.isBlank()) age = String.valueOf(Period.between(LocalDate.parse(u.birthday), LocalDate.now()).getYears());
        } catch (RuntimeException ignored) {
            // an unreadable birthday leaves the age blank
        }
        return obj("id", u.id, "accountId", u.id, "nickName", u.nickName, "headImgUrl", u.headImgUrl, "birthday", u.birthday,
                "sex", u.sex, "identity", null, "difficulty", u.difficulty, "countryCode", u.countryCode, "phoneNumber", u.phone,
                "age", age, "test", u.test, "courseEndTime", u.vipUntil == null ? null : u.vipUntil.format(TIME), "remark", null,
                "notListenNum", notListened, "todayListenNum", day(u).listenCount, "principleIntroduction", tts("intro"),
                "type", 1, "valid", vip(u) ? 0 : 1, "bilingualSubtitleEnabled", u.bilingual,
                "unverifiedWordCount", u.unverified.size(), "verifiedWordCount", u.verified.size());
    }

    private static boolean vip(User u) {
        return u.vipUntil != null && u.vipUntil.isAfter(LocalDateTime.now());
    }

    private Object updateInfo(Req r) {
        Map<String, Object> info = new LinkedHashMap<>(map(seed.get("appVersion")));
        long client = num(r.b().get("versionCode"));
        info.put("alertUpdate", client < num(info.get("versionCode")) ? 1 : 0);
        info.put("forceUpdate", client < num(info.get("minAppVersion")) ? 1 : 0);
        info.putIfAbsent("updateAppUrl", "");
        return ok(info);
    }

    // ---------------------------------------------------------------- articles

    private List<Map<String, Object>> tokens(String sentence) {
        List<Map<String, Object>> out = new ArrayList<>();
        Matcher m = TOKEN.matcher(sentence);
        while (m.find()) {
            String t = m.group();
            if (!Character.isLetter(t.charAt(0))) {
                out.add(obj("text", t, "type", "punctuation", "wordId", null, "paraphrase", "", "wordType", null, "wordCategory", -1));
                continue;
            }
            Long id = wordIds.get(t.toLowerCase());
            if (id == null && t.toLowerCase().endsWith("s")) id = wordIds.get(t.toLowerCase().substring(0, t.length() - 1));
            out.add(obj("text", t, "type", "word", "wordId", id, "paraphrase", id == null ? "" : words.get(id).get("zh"),
                    "wordType", id == null ? null : 1, "wordCategory", id == null ? 2 : 1));
        }
        return out;
    }

    private Progress progress(User u, long articleId) {
        return u.progress.computeIfAbsent(articleId, k -> new Progress());
    }

    private int durationSec(Article a) {
        return (a.slots.stream().mapToInt(Integer::intValue).sum() + 999) / 1000;
    }

    private Map<String, Object> item(User u, Article a, boolean withText) {
        Progress p = progress(u, a.id);
        return obj("articleId", a.id, "title", a.title, "coverUrl", img("cover-a" + a.id), "animationVideoUrl", tts("v" + a.id),
                "animationDurationSeconds", durationSec(a), "targetWordCount", a.targets.size(), "animationWordCount", a.wordCount,
                "articleWordCount", a.wordCount, "newWordCount", newWords(u, a), "isUnlock", a.free || vip(u) ? 1 : 0,
                "level", p.level, "progress", p.progress, "animationProgress", p.animationProgress, "readNum", p.readNum,
                "isCollected", p.collected ? 1 : 0, "hasTranslation", true, "hasQuestion", !a.questions.isEmpty(), "showTranslate", 1,
                "englishText", withText ? englishText(a) : null, "questions", withText ? questions(a) : null);
    }

    private int newWords(User u, Article a) {
        int n = 0;
        for (long id : a.targets) if (!u.words.containsKey(id) || u.words.get(id).cognition == 0) n++;
        return n;
    }

    private List<Object> englishText(Article a) {
        List<Object> out = new ArrayList<>();
        long at = 0;
        for (int i = 0; i < a.sentences.size(); i++) {
            String[] s = a.sentences.get(i);
            out.add(obj("text", s[0], "englishAudio", tts("e" + a.id + "-" + i), "chineseAudio", tts("c" + a.id + "-" + i),
                    "chineseText", s[1], "startFrame", at, "endFrame", at + a.slots.get(i), "tokens", tokens(s[0])));
            at += a.slots.get(i);
        }
        return out;
    }

    private List<Object> questions(Article a) {
        List<Object> out = new ArrayList<>();
        for (int q = 0; q < a.questions.size(); q++) {
            Map<String, Object> m = map(a.questions.get(q));
            List<Object> options = new ArrayList<>();
            List<Object> raw = list(m.get("options"));
            for (int o = 0; o < raw.size(); o++) {
                String k = "o" + a.id + "-" + q + "-" + o;
                options.add(obj("optionZh", list(raw.get(o)).get(0), "optionZhAudio", tts(k + "-zh"),
                        "optionEn", list(raw.get(o)).get(1), "optionEnAudio", tts(k + "-en")));
            }
            String k = "q" + a.id + "-" + q;
            out.add(obj("questionZh", m.get("zh"), "questionZhAudio", tts(k + "-zh"), "questionEn", m.get("en"),
                    "questionEnAudio", tts(k + "-en"), "options", options, "correctOption", num(m.get("correct"))));
        }
        return out;
    }

    private Map<String, Object> detail(User u, Article a) {
        Progress p = progress(u, a.id);
        List<Object> groups = new ArrayList<>(), review = new ArrayList<>();
        List<String> targetWords = new ArrayList<>();
        for (long id : a.targets) {
            groups.add(group(id));
            targetWords.add(str(words.get(id).get("word")));
        }
        u.words.entrySet().stream().filter(e -> !a.targets.contains(e.getKey()) && e.getValue().cognition > 0 && e.getValue().cognition < 5)
                .limit(3).forEach(e -> review.add(group(e.getKey())));
        return obj("articleId", a.id, "title", a.title, "animationVideoUrl", tts("v" + a.id), "animationImgUrl", img("cover-a" + a.id),
                "englishText", englishText(a), "targetWords", targetWords, "targetWordCount", a.targets.size(),
                "animationWordCount", a.wordCount, "newWordCount", newWords(u, a),
                "readStatus", obj("level", p.level, "progress", p.progress, "animationProgress", p.animationProgress, "num", p.readNum,
                        "questionAccuracy", p.questionAccuracy),
                "isCollected", p.collected ? 1 : 0, "wordGroups", groups, "reviewWordGroups", review, "questions", questions(a),
                "hasCompleteFrames", 1);
    }

    /** Articles not yet finished come first, then the rest, each in seed order. */
    private List<Article> recommended(User u) {
        List<Article> out = new ArrayList<>(articles.values());
        out.sort(Comparator.comparingInt(a -> progress(u, a.id).readNum > 0 ? 1 : 0));
        return out;
    }

    /** One entry per article, most recently read first. */
    private List<Article> history(User u) {
        Map<Long, Long> latest = new HashMap<>();
        for (History h : u.histories) latest.merge(h.articleId, h.touched, Math::max);
        List<Article> out = new ArrayList<>();
        latest.entrySet().stream().sorted(Map.Entry.<Long, Long>comparingByValue().reversed()).forEach(e -> out.add(articles.get(e.getKey())));
        return out;
    }

    private List<Article> library(Req r) {
        long theme = r.qn("animationThemeId", 0);
        String level = r.q("vocabularyLevel").trim();
        boolean anyLevel = level.isEmpty() || !list(seed.get("vocabularyLevels")).contains(level);
        List<Article> out = new ArrayList<>();
        for (Article a : articles.values()) {
            if ((theme <= 0 || a.themeId == theme) && (anyLevel || a.level.equals(level))) out.add(a);
        }
        return out;
    }

    private Map<String, Object> page(List<Article> all, Req r) {
        int pageNo = (int) Math.max(1, r.qn("pageNo", 1)), size = (int) Math.max(1, r.qn("pageSize", 20));
        List<Object> out = new ArrayList<>();
        for (int i = (pageNo - 1) * size; i < Math.min(all.size(), pageNo * size); i++) out.add(item(r.user, all.get(i), false));
        return obj("total", all.size(), "pageNo", pageNo, "pageSize", size, "list", out);
    }

    private Object articleList(Req r) {
        int pageNo = (int) Math.max(1, r.qn("page", 1));
        List<Object> out = new ArrayList<>();
        articles.values().stream().skip((pageNo - 1) * 10L).limit(10).forEach(a -> {
            StringBuilder content = new StringBuilder();
            for (String[] s : a.sentences) content.append(content.length() > 0 ? " " : "").append(s[0]);
            out.add(obj("id", a.id, "title", a.title, "content", content.toString(), "author", "Stub Studio", "createTime", "2024-01-01 00:00:00"));
        });
        return ok(out);
    }

    /** The first unfinished article after the one read last, in seed order. */
    private Article next(User u) {
        List<Article> all = new ArrayList<>(articles.values());
        long lastId = u.histories.isEmpty() ? -1 : u.histories.stream().max(Comparator.comparingLong((History h) -> h.touched)).get().articleId;
        int start = 0;
        for (int i = 0; i < all.size(); i++) if (all.get(i).id == lastId) start = i + 1;
        for (int k = 0; k < all.size(); k++) {
            Article a = all.get((start + k) % all.size());
            if (progress(u, a.id).readNum == 0 && a.id != lastId) return a;
        }
        return all.get(start % all.size());
    }

    private Object collect(Req r, User u) {
        Map<String, Object> b = r.b();
        long id = num(b.getOrDefault("articleId", b.get("aid")));
        if (!articles.containsKey(id)) return fail(404, "文章不存在");
        Progress p = progress(u, id);
        Object want = b.containsKey("isCollected") ? b.get("isCollected") : b.containsKey("collect") ? b.get("collect") : b.get("status");
        p.collected = want == null ? !p.collected : num(want) == 1;
        return ok(obj("articleId", id, "isCollected", p.collected ? 1 : 0));
    }

    // ---------------------------------------------------------------- reading progress

    private History historyFor(User u, long articleId, long historyId) {
        for (History h : u.histories) if (h.id == historyId && h.articleId == articleId) return h;
        History h = new History();
        h.id = ++seq;
        h.articleId = articleId;
        u.histories.add(h);
        return h;
    }

    private Object readReport(Req r, User u) {
        Map<String, Object> b = r.b();
        Article a = articles.get(num(b.get("articleId")));
        if (a == null) return fail(404, "文章不存在");
        int level = (int) num(b.get("level")), prog = (int) num(b.get("progress")), anim = (int) num(b.get("animationProgress"));
        int readTime = (int) Math.max(0, num(b.get("readTime")));
        History h = historyFor(u, a.id, num(b.get("readHistoryId")));
        Progress p = progress(u, a.id);
        Day d = day(u);
        h.touched = ++clock;
        h.level = Math.max(h.level, level);
        h.progress = prog;
        h.animationProgress = Math.max(h.animationProgress, anim);
        h.readTime += readTime;
        p.last = h;
        p.level = Math.max(p.level, level);
        p.progress = prog;
        p.animationProgress = Math.max(p.animationProgress, anim);
        d.readTime += readTime;
        if (level <= 1) d.animationTime += readTime;
        else if (level == 2) d.challengeTime += readTime;
        else d.followTime += readTime;
        if (!h.wordsCounted && h.animationProgress >= 100) {
            h.wordsCounted = true;
            d.readWords += a.wordCount;
        }
        int changed = 0;
        if (!h.completed && level >= 3 && prog >= 100) {
            h.completed = true;
            p.readNum++;
            changed = 1;
        }
        return ok(obj("readHistoryId", h.id, "isCompleted", h.completed ? 1 : 0, "readCountChanged", changed));
    }

    private Object readAchievement(Req r, User u) {
        Article a = articles.get(r.qn("aid", 0));
        if (a == null) return fail(404, "文章不存在");
        History h = progress(u, a.id).last;
        List<Map<String, Object>> recs = h == null ? List.of() : h.recordings;
        return ok(obj("type", r.qn("type", 1), "exposureWordCount", a.targets.size(), "newKnownWordCount", h == null ? 0 : h.newKnown.size(),
                "readTime", h == null ? 0 : h.readTime, "recordingCount", recs.size(), "recordingScoreList", recs,
                "correctCount", h == null ? 0 : h.challengeCorrect));
    }

    private Object questionReport(Req r, User u) {
        Map<String, Object> b = r.b();
        long aid = num(b.get("aid"));
        if (!articles.containsKey(aid)) return fail(404, "文章不存在");
        List<Object> qs = list(b.get("questions"));
        long right = qs.stream().filter(q -> Boolean.TRUE.equals(map(q).get("answerCorrect"))).count();
        progress(u, aid).questionAccuracy = qs.isEmpty() ? null : right * 100 / qs.size() + "%";
        return ok(obj());
    }

    private Object uploadRecording(Req r, User u) {
        Req.Part idPart = r.part("articleId");
        Article a = idPart == null ? null : articles.get(num(idPart.text()));
        if (a == null) return fail(404, "文章不存在");
        Progress p = progress(u, a.id);
        History h = p.last != null ? p.last : historyFor(u, a.id, 0);
        p.last = h;
        String[] scores = r.part("scoreList") == null ? new String[0] : r.part("scoreList").text().split(",");
        long score = r.part("score") == null ? 0 : num(r.part("score").text());
        long batch = ++seq;
        int index = 0;
        for (Req.Part part : r.parts) {
            if (part.filename() == null) continue;
            long itemScore = index < scores.length ? num(scores[index]) : score;
            h.recordings.add(obj("itemIndex", index++, "score", itemScore, "audioUrl", upload(part), "fileSize", part.data().length));
        }
        return ok(batch);
    }

    /** Share of 20 ms frames of a 16-bit PCM WAV that carry sound, as 0..100; other formats score 0. */
    private static int score(byte[] wav) {
        if (wav.length < 44 || !new String(wav, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")) return 0;
        ByteBuffer bb = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        int rate = bb.getInt(24), bits = bb.getShort(34);
        if (bits != 16 || rate <= 0) return 0;
        int frame = rate / 50, frames = 0, loud = 0;
        for (int off = 44; off + frame * 2 <= wav.length; off += frame * 2, frames++) {
            double sum = 0;
            for (int i = 0; i < frame; i++) sum += Math.pow(bb.getShort(off + 2 * i), 2);
            if (Math.sqrt(sum / frame) > 500) loud++;
        }
        return frames == 0 ? 0 : loud * 100 / frames;
    }

    private Object earReport(Req r, User u) {
        Map<String, Object> b = r.b();
        long id = num(b.get("articleId"));
        if (!articles.containsKey(id)) return fail(404, "文章不存在");
        Day d = day(u);
        d.listenTime += Math.max(0, num(b.get("hearTime")));
        d.listenCount++;
        u.listened.add(id);
        return ok(obj());
    }

    // ---------------------------------------------------------------- words

    private Map<String, Object> group(long wordId) {
        Map<String, Object> w = words.get(wordId);
        long level = num(w.get("level"));
        List<Long> others = new ArrayList<>(words.keySet());
        others.remove(wordId);
        others.sort(Comparator.comparingLong((Long id) -> Math.abs(num(words.get(id).get("level")) - level)).thenComparingLong(id -> (id * 31 + wordId) % 97));
        List<Long> ids = new ArrayList<>(others.subList(0, 3));
        ids.add((int) (wordId % 4), wordId);
        List<Object> options = new ArrayList<>();
        for (long id : ids) {
            Map<String, Object> o = words.get(id);
            options.add(obj("wordId", id, "word", o.get("word"), "imageUrl", img("word-" + id), "correct", id == wordId,
                    "wordType", 1, "paraphrase", o.get("zh"), "paraphraseVideoUrl", tts("z" + id)));
        }
        return obj("targetWord", w.get("word"), "targetWordId", wordId, "targetWordType", 1, "pronunciationVideoUrl", tts("w" + wordId), "options", options);
    }

    private Object wordDetail(long id) {
        Map<String, Object> w = words.get(id);
        if (w == null) return fail(404, "单词不存在");
        String audio = "media/tts/w" + id + ".wav", pic = "media/img/word-" + id + ".png", para = "media/tts/z" + id + ".wav";
        return ok(obj("wordId", id, "parentWordId", null, "word", w.get("word"), "partOfSpeech", w.get("pos"), "phoneticSymbol", w.get("ipa"),
                "pronunciation", audio, "pronunciationUrl", base + audio, "pronunciationVideo", audio, "pronunciationVideoUrl", base + audio,
                "paraphrase", w.get("zh"), "paraphrasePicture", pic, "paraphrasePictureUrl", base + pic, "paraphraseVideo", para,
                "paraphraseVideoUrl", base + para, "syllableText", w.get("word"), "syllableAudios", base + audio, "examineEnabled", 1, "wordType", 1));
    }

    /** Code 1: go on; code 2: three wrong answers in a row, the test is too hard. */
    private Object testReport(Req r, User u) {
        Map<String, Object> b = r.b();
        long id = num(b.get("wordId"));
        if (!words.containsKey(id)) return obj("code", 400, "msg", "单词不存在");
        boolean correct = right(b, id);
        u.testAnswers.add(new long[] {id, correct ? 1 : 0});
        int n = u.testAnswers.size();
        boolean tooHard = n >= 3 && u.testAnswers.subList(n - 3, n).stream().allMatch(a -> a[1] == 0);
        return obj("code", tooHard ? 2 : 1, "msg", tooHard ? "题目太难了" : "ok");
    }

    private Object testComplete(User u) {
        if (u.testAnswers.isEmpty()) return fail(400, "还没有答题");
        Map<Long, int[]> byLevel = new TreeMap<>();
        for (long[] a : u.testAnswers) {
            if (a[1] == 1 && !u.verified.contains(a[0])) u.unverified.add(a[0]);
            int[] c = byLevel.computeIfAbsent(num(words.get(a[0]).get("level")), k -> new int[2]);
            c[0]++;
            c[1] += (int) a[1];
        }
        int difficulty = 1;
        for (Map.Entry<Long, int[]> e : byLevel.entrySet()) if (e.getValue()[1] * 10 >= e.getValue()[0] * 6) difficulty = e.getKey().intValue();
        u.difficulty = difficulty;
        u.test = 2;
        return ok(obj("unverifiedWordCount", u.unverified.size(), "difficulty", difficulty));
    }

    private Object cognition(Req r, User u) {
        List<Object> items = r.body instanceof List ? list(r.body) : List.of(r.body);
        for (Object o : items) {
            Map<String, Object> m = map(o);
            long id = num(m.get("wordId"));
            if (!words.containsKey(id)) continue;
            boolean correct = right(m, id);
            int source = (int) num(m.get("sourceType"));
            if (source == 3) {
                // vocabulary check: a right answer verifies a word the test found, a wrong one drops it
                u.unverified.remove(id);
                if (correct) u.verified.add(id);
                if (correct) learn(u, id, true, null);
            } else if (source == 2) {
                learn(u, id, correct, null);
            } else {
                Progress p = m.get("articleId") == null ? null : progress(u, num(m.get("articleId")));
                History h = p == null ? null : p.last;
                learn(u, id, correct, h);
                Day d = day(u);
                d.challengeAnswers++;
                if (correct) {
                    d.challengeCorrect++;
                    if (h != null) h.challengeCorrect++;
                }
            }
        }
        return ok(obj());
    }

    /** The server knows the answer: right when the chosen option is the word itself (the flag only when none was chosen). */
    private static boolean right(Map<String, Object> answer, long wordId) {
        Object chosen = answer.get("selectedWordId");
        return chosen == null ? Boolean.TRUE.equals(answer.get("correct")) : num(chosen) == wordId;
    }

    /** Cognition runs 0 (unknown) to 5 (mastered): a right answer raises it, a wrong one lowers a known word. */
    private void learn(User u, long id, boolean correct, History h) {
        WordState s = u.words.computeIfAbsent(id, k -> new WordState());
        if (correct && s.cognition < 5) {
            if (s.cognition == 0) {
                s.knownDate = today();
                if (h != null) h.newKnown.add(id);
            }
            if (++s.cognition == 5) s.masteredDate = today();
        } else if (!correct && s.cognition > 1) {
            s.cognition--;
            s.masteredDate = null;
        }
    }

    private Object wordAchievement(Req r, User u) {
        int pageNo = (int) Math.max(1, r.qn("pageNo", 1)), size = (int) Math.max(1, r.qn("pageSize", 20));
        List<Long> ids = new ArrayList<>();
        u.words.entrySet().stream().filter(e -> e.getValue().cognition > 0)
                .sorted(Comparator.comparingInt((Map.Entry<Long, WordState> e) -> -e.getValue().cognition).thenComparing(Map.Entry::getKey))
                .forEach(e -> ids.add(e.getKey()));
        List<Object> out = new ArrayList<>();
        for (int i = (pageNo - 1) * size; i < Math.min(ids.size(), pageNo * size); i++) {
            long id = ids.get(i);
            Map<String, Object> w = words.get(id);
            String audio = tts("w" + id);
            out.add(obj("wordId", id, "word", w.get("word"), "paraphrase", w.get("zh"), "chinese", w.get("zh"), "chineseText", w.get("zh"),
                    "meaning", w.get("zh"), "cognition", u.words.get(id).cognition, "pronunciationVideoUrl", audio,
                    "pronunciationUrl", audio, "audioUrl", audio));
        }
        return ok(obj("total", ids.size(), "pageNo", pageNo, "pageSize", size, "skilledWordTotal", mastered(u),
                "knownWordTotal", ids.size(), "list", out));
    }

    // ---------------------------------------------------------------- statistics

    private static String today() {
        return LocalDate.now().toString();
    }

    private static Day day(User u) {
        return u.days.computeIfAbsent(today(), k -> new Day());
    }

    private static Day totals(User u) {
        Day t = new Day();
        for (Day d : u.days.values()) {
            t.readTime += d.readTime;
            t.animationTime += d.animationTime;
            t.challengeTime += d.challengeTime;
            t.followTime += d.followTime;
            t.readWords += d.readWords;
        }
        return t;
    }

    private static long mastered(User u) {
        return u.words.values().stream().filter(s -> s.cognition == 5).count();
    }

    private static long known(User u) {
        return u.words.values().stream().filter(s -> s.cognition > 0).count();
    }

    private static int masteredOn(User u, String date) {
        return (int) u.words.values().stream().filter(s -> date.equals(s.masteredDate)).count();
    }

    private static int streak(User u) {
        LocalDate d = LocalDate.now();
        if (!u.days.containsKey(d.toString()) || !u.days.get(d.toString()).active()) d = d.minusDays(1);
        int n = 0;
        while (u.days.containsKey(d.toString()) && u.days.get(d.toString()).active()) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    private Map<String, Object> achievement(User u) {
        Day t = day(u), all = totals(u);
        String now = today();
        return obj("historyReadTime", all.readTime - t.readTime, "todayReadTime", t.readTime, "todayAnimationTime", t.animationTime,
                "totalAnimationTime", all.animationTime, "todayListenChoosePictureTime", t.challengeTime,
                "totalListenChoosePictureTime", all.challengeTime, "todayWordFollowReadTime", t.followTime,
                "totalWordFollowReadTime", all.followTime, "listenChoosePicture", t.challengeAnswers,
                "listenChoosePictureAccuracy", t.challengeAnswers == 0 ? null : t.challengeCorrect * 100 / t.challengeAnswers,
                "todayMasteredWord", masteredOn(u, now), "historyMasteredWord", mastered(u), "historyReadWordNum", all.readWords,
                "todayReadWordNum", t.readWords, "todayRecognizedWord", u.words.values().stream().filter(s -> now.equals(s.knownDate)).count(),
                "historyRecognizedWord", known(u));
    }

    /** type 1: the last 30 days; any other type: every day with activity. */
    private Object growth(Req r, User u) {
        day(u);
        String from = r.qn("type", 1) == 1 ? LocalDate.now().minusDays(29).toString() : "";
        List<String> dates = new ArrayList<>();
        List<Object> masteredNums = new ArrayList<>(), knownNums = new ArrayList<>(), readWords = new ArrayList<>(), readTimes = new ArrayList<>();
        long readTime = 0, readWordNum = 0;
        for (Map.Entry<String, Day> e : u.days.tailMap(from).entrySet()) {
            String date = e.getKey();
            if (!e.getValue().active() && !date.equals(today())) continue;
            dates.add(date);
            masteredNums.add(u.words.values().stream().filter(s -> s.masteredDate != null && s.masteredDate.compareTo(date) <= 0).count());
            knownNums.add(u.words.values().stream().filter(s -> s.knownDate != null && s.knownDate.compareTo(date) <= 0).count());
            readWords.add(e.getValue().readWords);
            readTimes.add(e.getValue().readTime);
            readTime += e.getValue().readTime;
            readWordNum += e.getValue().readWords;
        }
        long mastered = mastered(u), known = known(u);
        return ok(obj("user", userJson(u), "todayAchievementDTO", achievement(u),
                "growthInfo", obj("readTime", readTime, "readWordNum", readWordNum, "knownWordNum", known, "masteredWordNum", mastered,
                        "needMasteredWordNum", known, "masteredWordTotal", mastered, "masterWordNum", mastered, "masterWordTotal", known),
                "growthCurve", obj("readDates", dates, "knownWordNums", masteredNums, "recognizedWordNums", knownNums,
                        "readWordNums", readWords, "readTimes", readTimes)));
    }

    private Object shareData(Req r, User u) {
        if (!r.query.containsKey("aid")) return ok(obj("shareImg", img("share-u" + u.id)));
        Article a = articles.get(r.qn("aid", 0));
        if (a == null) return fail(404, "文章不存在");
        List<Object> list = new ArrayList<>();
        for (long id : a.targets) list.add(words.get(id).get("word"));
        return ok(obj("title", a.title, "animationImgUrl", img("cover-a" + a.id), "nickName", u.nickName,
                "totalReadDays", u.days.values().stream().filter(Day::active).count(), "articleWordList", list,
                "totalKnownWordCount", known(u) + u.unverified.size()));
    }

    // ---------------------------------------------------------------- orders and codes

    private Order order(User u, Map<String, Object> goods) {
        Order o = new Order();
        o.id = ++seq;
        o.orderNo = "SO" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.id;
        o.goodsTitle = str(goods.get("title"));
        o.amount = num(goods.get("currentPrice"));
        o.buyTime = LocalDateTime.now().format(TIME);
        u.orders.add(o);
        return o;
    }

    /** A WeChat prepay order: it stays unpaid, as payment only ever happens in the WeChat app. */
    private Object createOrder(Req r, User u) {
        Map<String, Object> goods = null;
        for (Object g : list(seed.get("goods"))) if (num(map(g).get("id")) == r.qn("goodsId", -1)) goods = map(g);
        if (goods == null) return fail(400, "商品不存在");
        Order o = order(u, goods);
        TreeMap<String, Object> pay = new TreeMap<>();
        pay.put("appid", seed.get("wxAppId"));
        pay.put("partnerid", seed.get("wxPartnerId"));
        pay.put("prepayid", "wx" + hex(14));
        pay.put("package", "Sign=WXPay");
        pay.put("noncestr", hex(16));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder s = new StringBuilder();
        pay.forEach((k, v) -> s.append(k).append('=').append(v).append('&'));
        Map<String, Object> out = new LinkedHashMap<>(pay);
        out.put("paySign", md5(s.append("key=").append(o.orderNo).toString()));
        out.put("signType", "MD5");
        out.put("out_trade_no", o.orderNo);
        out.put("userOrderNo", o.orderNo);
        out.put("goodsTitle", o.goodsTitle);
        out.put("buyTime", o.buyTime);
        out.put("startTime", "");
        out.put("expireTime", "");
        out.put("payCurrency", "CNY");
        out.put("orderAmount", o.amount);
        return ok(out);
    }

    /** Paid orders only (the app labels every listed order as bought). */
    private Object orderList(User u) {
        List<Object> out = new ArrayList<>();
        for (Order o : u.orders) {
            if (!o.paid) continue;
            out.add(obj("id", o.id, "orderNo", o.orderNo, "goodsTitle", o.goodsTitle, "buyTime", o.buyTime, "startTime", o.startTime,
                    "expireTime", o.expireTime, "orderAmount", String.valueOf(o.amount), "payCurrency", "CNY", "status", "PAID",
                    "payStatus", "1", "statusName", "已支付"));
        }
        return obj("code", 200, "msg", "ok", "data", obj("list", out, "total", out.size(), "pageNo", 1, "pageSize", 20));
    }

    private boolean matchesCode(String code) {
        return Pattern.compile(str(seed.get("redemptionRegex"))).matcher(code).matches();
    }

    // ---------------------------------------------------------------- media

    private String img(String name) {
        return base + "media/img/" + name + ".png";
    }

    private String tts(String key) {
        return base + "media/tts/" + key + ".wav";
    }

    private String upload(Req.Part p) {
        long id = ++seq;
        uploads.put(id, new Media.Blob(p.data(), p.contentType()));
        String name = p.filename() == null ? "" : p.filename();
        return base + "media/upload/" + id + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
    }

    /** img/NAME.png, tts/KEY.wav or upload/ID[.ext]; null when there is no such file. Reads only seed data, so no lock. */
    Media.Blob media(String path) {
        if (path.startsWith("img/") && path.endsWith(".png")) return media.png(path.substring(4, path.length() - 4));
        if (path.startsWith("upload/")) {
            String id = path.substring(7).replaceAll("\\..*", "");
            return id.matches("\\d+") ? uploads.get(Long.parseLong(id)) : null;
        }
        if (!path.startsWith("tts/") || !path.endsWith(".wav")) return null;
        String key = path.substring(4, path.length() - 4);
        List<Media.Segment> segs = speech(key);
        return segs == null ? null : media.audio(key, segs);
    }

    /** What each speech key says: w/z word and meaning, e/c sentence, v whole track, q/o questions and options. */
    private List<Media.Segment> speech(String key) {
        if (key.equals("intro")) return List.of(new Media.Segment("Watch, listen and speak a little every day.", "en-us", 0));
        Matcher m = Pattern.compile("([wzecvqo])(\\d+)(?:-(\\d+))?(?:-(\\d+))?(?:-(en|zh))?").matcher(key);
        if (!m.matches()) return null;
        long id = Long.parseLong(m.group(2));
        int i = m.group(3) == null ? -1 : Integer.parseInt(m.group(3));
        String kind = m.group(1);
        if (kind.equals("w") || kind.equals("z")) {
            Map<String, Object> w = words.get(id);
            return w == null ? null : List.of(kind.equals("w") ? new Media.Segment(str(w.get("word")), "en-us", 0) : new Media.Segment(str(w.get("zh")), "cmn", 0));
        }
        Article a = articles.get(id);
        if (a == null) return null;
        if (kind.equals("v")) {
            List<Media.Segment> out = new ArrayList<>();
            for (int n = 0; n < a.sentences.size(); n++) out.add(new Media.Segment(a.sentences.get(n)[0], "en-us", a.slots.get(n)));
            return out;
        }
        if (kind.equals("e") || kind.equals("c")) {
            if (i < 0 || i >= a.sentences.size()) return null;
            return List.of(kind.equals("e") ? new Media.Segment(a.sentences.get(i)[0], "en-us", 0) : new Media.Segment(a.sentences.get(i)[1], "cmn", 0));
        }
        if (i < 0 || i >= a.questions.size() || m.group(5) == null) return null;
        boolean en = m.group(5).equals("en");
        Map<String, Object> q = map(a.questions.get(i));
        String text;
        if (kind.equals("q")) {
            text = str(q.get(en ? "en" : "zh"));
        } else {
            List<Object> options = list(q.get("options"));
            int o = m.group(4) == null ? -1 : Integer.parseInt(m.group(4));
            if (o < 0 || o >= options.size()) return null;
            text = str(list(options.get(o)).get(en ? 1 : 0));
        }
        return List.of(new Media.Segment(text, en ? "en-us" : "cmn", 0));
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String md5(String s) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) out.append(String.format("%02X", x));
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
