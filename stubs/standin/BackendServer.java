/*
 * Stand-in for the app's two backends, which cannot be had here: the content API (ApiService, "http://api.example",
 * GET /app/...) and the account service (BjjzAuthAPIService, "https://auth.example", form POST /user/...).
 * One plain-HTTP server on 127.0.0.1 serves both.
 *
 * State lives in memory and is loaded from seed.json (classpath /standin/seed.json, else the file
 * stubs/standin/seed.json); every start() gets a fresh copy. Records are Gson JsonObjects whose keys are the app's
 * model field names. Replies are always HTTP 200 JSON; failures are JSON values. SMS codes are never sent: they are
 * printed to stdout and readable through smsCode(phone) or GET /test/sms?phone=...
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final long SMS_TTL = 10 * 60_000L, PASSWORD_TOKEN_TTL = 5 * 60_000L, LIVE_TIME = 604_800_000L;
    private static final String NOT_LOGGED_IN = "未登录或登录失效";
    /** datatype / evaluateType / message type → table. */
    private static final Map<String, String> TABLE = Map.of("Designer", "designers", "Package", "packages", "Strategy", "decorations");
    /** datatype + recordType → the counter saveCollection moves. */
    private static final Map<String, String> COUNTER = Map.of(
            "PackageDz", "praiseNum", "PackageTc", "opposeNum", "PackageSc", "collectNum",
            "DesignerDz", "upvoteNum", "DesignerTc", "disagreeNum", "DesignerSc", "guanzhuNum",
            "StrategyDz", "agreeNum", "StrategyTc", "opposeNum");
    /** designerList type → the field sorted descending. */
    private static final Map<String, String> DESIGNER_SORT = Map.of("subscribe", "subscribeNum", "package", "packageNum",
            "comment", "commentNum", "upvote", "upvoteNum", "disagree", "disagreeNum");
    /** get*Token purpose → the "type" reported in the token reply. */
    private static final Map<String, String> TOKEN_TYPE = Map.of("password", "login", "login", "dynamicLogin",
            "register", "register", "reset", "forgetPassWord");
    private static String seedText;

    /** One received request: method, decoded path, query and form parameters (absent = missing key). */
    public static final class Request {
        public final String method, path;
        public final Map<String, String> params;

        Request(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Request> log = new ArrayList<>();   // guarded by itself
    private final Random random = new Random();
    // The state below is guarded by `this`.
    private final JsonObject db;                                      // the seed's tables, changed in place
    private final Map<String, JsonObject> tokens = new HashMap<>();   // auth token → {phone, purpose, code, expiresTime}
    private final Map<String, JsonObject> sessions = new HashMap<>(); // uToken → {userId, sToken, expiresTime}
    private final Set<String> tokenIds = new HashSet<>();             // one-time ids from getTokenId
    private final Map<String, String> lastSms = new HashMap<>();      // phone → last SMS code

    private BackendServer(int port) throws IOException {
        db = JsonParser.parseString(seed()).getAsJsonObject();
        for (JsonElement session : table("sessions")) sessions.put(str(session.getAsJsonObject(), "uToken"), session.getAsJsonObject());
        db.remove("sessions");                                        // seeded logins, e.g. a fixed uToken for tests
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on a free port of 127.0.0.1 with a fresh copy of the seed. */
    public static BackendServer start() throws IOException {
        return new BackendServer(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public List<Request> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public synchronized String smsCode(String phone) {
        return lastSms.get(phone);
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("standin backend at " + server.url());
        Thread.currentThread().join();
    }

    private static synchronized String seed() throws IOException {
        if (seedText == null) {
            try (InputStream in = BackendServer.class.getResourceAsStream("/standin/seed.json")) {
                Path file = Path.of("stubs", "standin", "seed.json");
                if (in != null) seedText = new String(in.readAllBytes(), UTF_8);
                else if (Files.exists(file)) seedText = Files.readString(file, UTF_8);
                else throw new IOException("seed not found: classpath /standin/seed.json or " + file.toAbsolutePath());
            }
        }
        return seedText;
    }

    // ---------------------------------------------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String body;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                parseForm(new String(ex.getRequestBody().readAllBytes(), UTF_8), params);
            }
            synchronized (log) {
                log.add(new Request(ex.getRequestMethod(), path, params));
            }
            synchronized (this) {
                body = GSON.toJson(route(path, new Params(params)));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            body = GSON.toJson(obj("msg", "standin error: " + e));
        }
        byte[] bytes = body.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
    }

    /** Request parameters; get() treats absent and empty alike (null). */
    private static final class Params {
        final Map<String, String> values;

        Params(Map<String, String> values) {
            this.values = values;
        }

        String get(String k) {
            String v = values.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        int getInt(String k, int def) {
            try {
                return get(k) == null ? def : Integer.parseInt(get(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private JsonElement route(String path, Params p) {
        switch (path) {
            // ------------------------------------------------------------ account service (/user, form POST)
            case "/user/getLoginToken.json": return invoker(user(p.get("phone")) == null ? null : issue("password", p.get("phone")));
            case "/user/getDynamicLoginToken.json": return invoker(user(p.get("phone")) == null ? null : issue("login", p.get("phone")));
            case "/user/getRegisterToken.json":
                return invoker(p.get("phone") == null || user(p.get("phone")) != null ? null : issue("register", p.get("phone")));
            case "/user/getForgetPassWordToken.json": return invoker(user(p.get("phone")) == null ? null : issue("reset", p.get("phone")));
            case "/user/login.json": return invoker(login(p));
            case "/user/dynamicLogin.json": return invoker(dynamicLogin(p));
            case "/user/register.json": return invoker(register(p));
            case "/user/tokenForgetPassWord.json": return invoker(resetPassword(p));
            // ------------------------------------------------------------ content API (/app, GET)
            case "/app/areaList.json": return table("areas");
            case "/app/indexAdList.json": return indexAds(p);
            case "/app/packageList.json": return obj("packageList", page(packages(p), p));
            case "/app/package/conditionList": return db.get("packageConditions");
            case "/app/lookRecord.json": return lookRecord(p);
            case "/app/saveCollection.json": return saveCollection(p);
            case "/app/collectionList.json": return collectionList(p);
            case "/app/designerList.json": return obj("designerList", page(designers(p), p));
            case "/app/designer/conditionList": return table("designerConditions");
            case "/app/evaluateList.json": return evaluateList(p);
            case "/app/getTokenId.json": return getTokenId();
            case "/app/saveEvaluate.json": return saveEvaluate(p);
            case "/app/addMsg.json": return addMsg(p);
            case "/app/userMsglist.json": return userMsgList(p);
            case "/app/order/orderIngList.json": return orders(p);
            case "/app/order/submitDispute.json": return submitDispute(p);
            case "/app/order/evaluateList.json": return stageOrders(p);
            case "/app/orderEvaluate.json": return orderEvaluate(p);
            case "/app/deliveryAddressList.json": return addresses(p);
            case "/app/updateDefault.json": return updateDefault(p);
            case "/app/queryHotList.json":
                return obj("queryHotList", toArray(rows("decorations").sorted(desc("click")).limit(6)));
            case "/app/decorationList.json":
                return obj("decorationList", page(rows("decorations").filter(has("title", p.get("keyWord")))
                        .sorted(asc("orderSort")).collect(Collectors.toList()), p));
            case "/app/decorationAd.json": return db.get("decorationAd");
            case "/app/decorationDetail.json": return decorationDetail(p);
            // ------------------------------------------------------------ test hook
            case "/test/sms": return obj("phone", p.get("phone"), "code", smsCode(p.get("phone")));
            default:
        }
        if (path.startsWith("/app/packagedetail/")) return packageDetail(path.substring("/app/packagedetail/".length()));
        if (path.startsWith("/app/detail/")) return designerDetail(path.substring("/app/detail/".length()));
        System.out.println("[standin] unknown path " + path);
        return obj("msg", "standin: no such endpoint " + path);
    }

    // ---------------------------------------------------------------------------------------------------- accounts

    private static JsonObject invoker(JsonObject content) {
        boolean ok = content != null && "Success".equals(str(content, "resultType"));
        return obj("invokerResult", obj("success", ok, "content", content, "usedTime", 1));
    }

    /** Creates a one-time token of the purpose for the phone; password tokens carry their code, SMS codes go to the log. */
    private JsonObject issue(String purpose, String phone) {
        boolean sms = !purpose.equals("password");
        String token = hex(32), code = sms ? String.format("%06d", random.nextInt(1_000_000)) : hex(4);
        long now = System.currentTimeMillis(), expires = now + (sms ? SMS_TTL : PASSWORD_TOKEN_TTL);
        tokens.put(token, obj("phone", phone, "purpose", purpose, "code", code, "expiresTime", expires));
        JsonObject content = obj("resultType", "Success", "token", token, "type", TOKEN_TYPE.get(purpose), "userValue", phone,
                "createTime", now, "expiresTime", expires, "validateCodeType", sms ? "sms" : "image");
        if (sms) {
            lastSms.put(phone, code);
            System.out.println("[standin] SMS code for " + phone + ": " + code + " (" + purpose + ")");
        } else {
            content.addProperty("validateCode", code);
        }
        return content;
    }

    /** The unexpired token of that purpose whose code matches, or null. Does not consume it. */
    private JsonObject token(String purpose, Params p) {
        JsonObject token = p.get("token") == null ? null : tokens.get(p.get("token"));
        if (token == null || !purpose.equals(str(token, "purpose")) || token.get("expiresTime").getAsLong() < System.currentTimeMillis()) return null;
        return str(token, "code").equals(p.get("code")) ? token : null;
    }

    private JsonObject newSession(JsonObject user, Params p) {
        long now = System.currentTimeMillis(), live = p.getInt("liveTime", 0) > 0 ? p.getInt("liveTime", 0) : LIVE_TIME;
        String uToken = hex(32), sToken = hex(32);
        sessions.put(uToken, obj("uToken", uToken, "sToken", sToken, "userId", str(user, "id"), "expiresTime", now + live));
        return obj("resultType", "Success", "uToken", uToken, "sToken", sToken, "createTime", now, "expiresTime", now + live);
    }

    private JsonObject login(Params p) {
        JsonObject token = token("password", p);
        if (token == null) return obj("resultType", "PasswordError");
        tokens.remove(p.get("token"));                     // one attempt per token + validateCode
        JsonObject user = user(str(token, "phone"));
        return user != null && str(user, "password").equals(p.get("passWord")) ? newSession(user, p) : obj("resultType", "PasswordError");
    }

    private JsonObject dynamicLogin(Params p) {
        JsonObject token = token("login", p), user = token == null ? null : user(str(token, "phone"));
        if (user == null) return obj("resultType", "ValidateCodeError");
        tokens.remove(p.get("token"));
        return newSession(user, p);
    }

    private JsonObject register(Params p) {
        JsonObject token = token("register", p);
        if (token == null || p.get("passWord") == null || user(str(token, "phone")) != null) return null;
        tokens.remove(p.get("token"));
        String phone = str(token, "phone");
        JsonObject user = obj("id", "usr" + hex(8), "phone", phone, "password", p.get("passWord"),
                "nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        table("users").add(user);
        return newSession(user, p);
    }

    private JsonObject resetPassword(Params p) {
        JsonObject token = token("reset", p), user = token == null ? null : user(str(token, "phone"));
        if (user == null || p.get("newPassWord") == null) return null;
        tokens.remove(p.get("token"));
        user.addProperty("password", p.get("newPassWord"));
        return newSession(user, p);
    }

    private JsonObject user(String phone) {
        return phone == null ? null : find("users", "phone", phone);
    }

    /** The user the request's loginToken (a uToken) belongs to, or null when logged out / unknown / expired. */
    private JsonObject me(Params p) {
        JsonObject session = p.get("loginToken") == null ? null : sessions.get(p.get("loginToken"));
        if (session == null || session.get("expiresTime").getAsLong() < System.currentTimeMillis()) return null;
        return find("users", "id", str(session, "userId"));
    }

    // ---------------------------------------------------------------------------------------------------- catalogue

    private JsonElement indexAds(Params p) {
        JsonObject area = p.get("cityCode") == null ? null : find("areas", "cityCode", p.get("cityCode"));
        if (area == null) return new JsonArray();
        return toArray(rows("ads").filter(eq("cityId", str(area, "id"))).sorted(desc("orderNum")));
    }

    private List<JsonObject> packages(Params p) {
        Stream<JsonObject> s = rows("packages");
        for (String k : List.of("household", "decorationStyle", "area", "priceRange", "isVr", "indexLabelType")) {
            if (p.get(k) != null) s = s.filter(eq(k, p.get(k)));
        }
        return s.filter(has("name", p.get("keyWord"))).sorted(asc("orderSort")).map(x -> packageView(x, null)).collect(Collectors.toList());
    }

    private List<JsonObject> designers(Params p) {
        JsonObject me = me(p);
        Stream<JsonObject> s = rows("designers").map(d -> designerView(d, me));
        if (p.get("designStyleId") != null) {
            JsonObject c = find("designerConditions", "id", p.get("designStyleId"));
            JsonPrimitive style = new JsonPrimitive(c == null ? "" : str(c, "name"));
            s = s.filter(d -> d.getAsJsonArray("goodJob").contains(style));
        }
        String sortField = p.get("type") == null ? null : DESIGNER_SORT.get(p.get("type"));
        return s.filter(has("name", p.get("keyWord"))).sorted(sortField == null ? asc("orderSort") : desc(sortField))
                .collect(Collectors.toList());
    }

    private JsonElement packageDetail(String id) {
        JsonObject pkg = find("packages", "id", id);
        if (pkg == null) return obj("decorationPackageModel", null, "designer", null);
        bump(pkg, "clickNum", 1);
        JsonObject designer = find("designers", "id", str(pkg, "designerId"));
        return obj("decorationPackageModel", packageView(pkg, null), "designer", designer == null ? null : designerView(designer, null));
    }

    private JsonElement designerDetail(String id) {
        JsonObject d = find("designers", "id", id);
        return obj("designerModel", d == null ? null : designerView(d, null),
                "packageList", toArray(rows("packages").filter(eq("designerId", id)).sorted(asc("orderSort")).map(x -> packageView(x, null))));
    }

    private JsonElement decorationDetail(Params p) {
        JsonObject d = p.get("id") == null ? null : find("decorations", "id", p.get("id"));
        if (d != null) bump(d, "click", 1);
        return obj("decoration", d);
    }

    /** A designer as replied: live packageNum / commentNum, and haveCollection for the user (if any). */
    private JsonObject designerView(JsonObject d, JsonObject me) {
        JsonObject v = d.deepCopy();
        String id = str(d, "id");
        v.addProperty("packageNum", rows("packages").filter(eq("designerId", id)).count());
        v.addProperty("commentNum", rows("comments").filter(eq("recordId", id)).filter(eq("evaluateType", "Designer")).count());
        v.addProperty("haveCollection", me != null && collection(me, id, "Sc") != null);
        return v;
    }

    /** A package as replied: designerEntity and the three dictionaries resolved from the current state. */
    private JsonObject packageView(JsonObject pkg, JsonObject me) {
        JsonObject v = pkg.deepCopy(), designer = find("designers", "id", str(pkg, "designerId"));
        if (designer != null) v.add("designerEntity", designerView(designer, me));
        String[][] dicts = {{"houseDictionary", "hxDictionaryBeans", "household"}, {"styleDictionary", "fgDictionaryBeans", "decorationStyle"},
                {"areaDictionary", "mjDictionaryBeans", "area"}};
        for (String[] d : dicts) {
            JsonObject c = findIn(db.getAsJsonObject("packageConditions").getAsJsonArray(d[1]), "id", str(pkg, d[2]));
            if (c != null) v.add(d[0], c);
        }
        return v;
    }

    /** The reply form of any designer / package / decoration, by id. */
    private JsonObject recordView(String id, JsonObject me) {
        String type = typeOf(id);
        if (type == null) return null;
        JsonObject r = find(TABLE.get(type), "id", id);
        return type.equals("Designer") ? designerView(r, me) : type.equals("Package") ? packageView(r, me) : r;
    }

    /** "Designer" / "Package" / "Strategy" for an id (ids are unique across the three tables), or null. */
    private String typeOf(String id) {
        if (id == null) return null;
        for (Map.Entry<String, String> e : TABLE.entrySet()) if (find(e.getValue(), "id", id) != null) return e.getKey();
        return null;
    }

    // ---------------------------------------------------------------------------------------------------- collections

    private JsonObject collection(JsonObject me, String recordId, String recordType) {
        return rows("collections").filter(eq("userId", str(me, "id"))).filter(eq("recordId", recordId))
                .filter(eq("recordType", recordType)).findFirst().orElse(null);
    }

    private JsonElement lookRecord(Params p) {
        JsonObject me = me(p);
        String id = p.get("recordId");
        return obj("isSc", me != null && collection(me, id, "Sc") != null, "isTc", me != null && collection(me, id, "Tc") != null,
                "isDz", me != null && collection(me, id, "Dz") != null, "isSuccess", me != null);
    }

    private JsonElement saveCollection(Params p) {
        JsonObject me = me(p);
        String id = p.get("recordId"), recordType = p.get("recordType"), type = typeOf(id);
        String datatype = p.get("datatype") == null ? type : p.get("datatype");
        if (me == null) return obj("label", NOT_LOGGED_IN, "selected", false);
        if (!oneOf(recordType, "Sc", "Dz", "Tc")) return obj("label", "未知的recordType: " + recordType, "selected", false);
        if (type == null || !type.equals(datatype)) return obj("label", "记录不存在", "selected", false);
        JsonObject record = find(TABLE.get(type), "id", id), existing = collection(me, id, recordType);
        String counter = COUNTER.get(type + recordType);
        if (existing != null) {
            table("collections").remove(existing);
            if (counter != null) bump(record, counter, -1);
            return obj("label", "cancelSuccess", "selected", true);
        }
        table("collections").add(obj("id", hex(24), "createTime", System.currentTimeMillis(), "recordId", id, "userId", str(me, "id"),
                "title", title(record), "type", type, "recordType", recordType, "remark", null));
        if (counter != null) bump(record, counter, 1);
        return obj("label", "success", "selected", true);
    }

    private JsonElement collectionList(Params p) {
        JsonObject me = me(p);
        if (me == null) return obj("pageList", null);
        List<JsonObject> list = newestFirst(rows("collections").filter(eq("userId", str(me, "id"))).filter(eq("recordType", "Sc"))
                .filter(c -> p.get("datatype") == null || p.get("datatype").equals(str(c, "type"))));
        return obj("pageList", slice(list.stream().map(c -> withObj(c, "obj", recordView(str(c, "recordId"), me)))
                .collect(Collectors.toList()), p));
    }

    // ---------------------------------------------------------------------------------------------------- comments, messages

    private JsonElement evaluateList(Params p) {
        List<JsonObject> list = newestFirst(rows("comments").filter(c -> p.get("recordId") == null || p.get("recordId").equals(str(c, "recordId")))
                .filter(c -> p.get("evaluateType") == null || p.get("evaluateType").equals(str(c, "evaluateType"))));
        return obj("resultSize", list.size(), "resultList", slice(list, p));
    }

    private JsonElement getTokenId() {
        String id = hex(32);
        tokenIds.add(id);
        return obj("tokenId", id);
    }

    private JsonElement saveEvaluate(Params p) {
        boolean tokenOk = p.get("tokenId") != null && tokenIds.remove(p.get("tokenId"));
        String id = p.get("recordId"), type = typeOf(id);
        String evaluateType = p.get("evaluateType") == null ? type : p.get("evaluateType");
        if (!tokenOk || type == null || !type.equals(evaluateType) || p.get("content") == null) return obj("success", false);
        table("comments").add(comment(id, type, p.get("content"), null, null, null));
        return obj("success", true);
    }

    private JsonObject comment(String recordId, String type, String content, JsonObject user, String attitude, String quality) {
        long now = System.currentTimeMillis();
        return obj("id", hex(24), "timestamp", now, "createTime", now, "recordId", recordId, "parentId", null,
                "userId", user == null ? null : str(user, "id"), "nickName", user == null ? "游客" : str(user, "nickName"), "photo", "",
                "evaluateType", type, "content", content, "agreeNum", 0, "opposeNum", 0, "isShow", true,
                "attitudeScore", attitude, "qualityScore", quality);
    }

    private JsonElement addMsg(Params p) {
        boolean tokenOk = p.get("tokenId") != null && tokenIds.remove(p.get("tokenId"));
        JsonObject me = me(p);
        String id = p.get("recordId"), type = p.get("type");
        if (!tokenOk || me == null || !oneOf(type, "Designer", "Package") || !type.equals(typeOf(id))) return obj("success", false);
        JsonObject record = find(TABLE.get(type), "id", id);
        table("messages").add(obj("id", hex(24), "createTime", System.currentTimeMillis(), "recordId", id, "userId", str(me, "id"),
                "phone", p.get("phone") == null ? str(me, "phone") : p.get("phone"), "name", p.get("name"), "content", p.get("content"),
                "recordTitle", p.get("recordTitle") == null ? title(record) : p.get("recordTitle"), "type", type, "msgType", null,
                "processingStatus", "untreated", "status", "valid", "sourceURL", p.get("sourceURL"), "city", p.get("cityCode")));
        bump(record, type.equals("Designer") ? "subscribeNum" : "bookingNum", 1);
        return obj("success", true);
    }

    private JsonElement userMsgList(Params p) {
        JsonObject me = me(p);
        if (me == null) return obj("userMsglist", obj("pageList", null));
        List<JsonObject> list = newestFirst(rows("messages").filter(eq("userId", str(me, "id")))
                .filter(m -> p.get("type") == null || p.get("type").equals(str(m, "type"))));
        return obj("userMsglist", obj("pageList", slice(list.stream().map(m -> {
            JsonObject live = "Goods".equals(str(m, "type")) ? null : recordView(str(m, "recordId"), me);
            return live == null ? m : withObj(m, "obj", live);
        }).collect(Collectors.toList()), p)));
    }

    // ---------------------------------------------------------------------------------------------------- orders

    private JsonElement orders(Params p) {
        JsonObject me = me(p);
        if (me == null) return obj("orderIngList", obj("pageList", null));
        List<JsonObject> list = newestFirst(rows("orders").filter(eq("userId", str(me, "id")))
                .filter(o -> p.get("tradeStatus") == null || p.get("tradeStatus").equals(str(o, "orderStatusType"))));
        return obj("orderIngList", obj("pageList", slice(list.stream().map(o -> withDesigner(o, "obj", me)).collect(Collectors.toList()), p)));
    }

    private JsonElement submitDispute(Params p) {
        JsonObject me = me(p), order = me == null || p.get("orderId") == null ? null : find("orders", "id", p.get("orderId"));
        if (order == null || !str(me, "id").equals(str(order, "userId"))) return obj("isSuccess", false);
        order.addProperty("dispute", true);
        table("disputes").add(obj("userId", str(me, "id"), "orderId", p.get("orderId"), "createTime", System.currentTimeMillis()));
        return obj("isSuccess", true);
    }

    private JsonElement stageOrders(Params p) {
        JsonObject me = me(p);
        if (me == null) return obj("evaluateList", obj("pageList", null));
        String evaluated = p.get("isEvalute");
        List<JsonObject> list = newestFirst(rows("stageOrders").filter(eq("userId", str(me, "id")))
                .filter(o -> evaluated == null || Boolean.parseBoolean(evaluated) == o.get("evaluated").getAsBoolean()));
        return obj("evaluateList", obj("pageList", slice(list.stream().map(o -> withDesigner(o, "detail", me)).collect(Collectors.toList()), p)));
    }

    private JsonElement orderEvaluate(Params p) {
        JsonObject me = me(p);
        if (me == null) return obj("msg", NOT_LOGGED_IN, "success", false);
        JsonObject stage = rows("stageOrders").filter(eq("userId", str(me, "id"))).filter(eq("mainOrderId", p.get("orderId")))
                .filter(o -> p.get("stageType") == null || p.get("stageType").equals(str(o, "stageType"))).findFirst().orElse(null);
        if (stage == null) return obj("msg", "订单不存在", "success", false);
        if (stage.get("evaluated").getAsBoolean()) return obj("msg", "该订单已评价", "success", false);
        Float attitude = score(p.get("attitudeScore")), quality = score(p.get("qualityScore"));
        if (attitude == null || quality == null) return obj("msg", "评分无效", "success", false);
        stage.addProperty("evaluated", true);
        String designerId = str(stage, "designerId");
        table("comments").add(comment(designerId, "Designer", p.get("content") == null ? "" : p.get("content"), me,
                String.format(Locale.ROOT, "%.1f", attitude), String.format(Locale.ROOT, "%.1f", quality)));
        JsonObject designer = find("designers", "id", designerId);
        if (designer != null) {   // the designer's scores are the averages of its rated comments
            for (String k : List.of("attitudeScore", "qualityScore")) {
                double avg = rows("comments").filter(eq("recordId", designerId)).filter(c -> str(c, k) != null)
                        .mapToDouble(c -> Double.parseDouble(str(c, k))).average().orElse(0);
                designer.addProperty(k, String.format(Locale.ROOT, "%.1f", avg));
            }
        }
        return obj("msg", "评价成功", "success", true);
    }

    private static Float score(String s) {
        try {
            float f = Float.parseFloat(s);
            return f >= 0 && f <= 5 ? f : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private JsonObject withDesigner(JsonObject o, String key, JsonObject me) {
        JsonObject d = find("designers", "id", str(o, "designerId"));
        return d == null ? o : withObj(o, key, designerView(d, me));
    }

    // ---------------------------------------------------------------------------------------------------- addresses

    private JsonElement addresses(Params p) {
        JsonObject me = me(p);
        if (me == null) return obj("msg", NOT_LOGGED_IN);
        return obj("deliveryAddressList", toArray(rows("addresses").filter(eq("userId", str(me, "id")))));
    }

    private JsonElement updateDefault(Params p) {
        JsonObject me = me(p);
        if (me == null) return obj("msg", NOT_LOGGED_IN, "success", false);
        List<JsonObject> mine = rows("addresses").filter(eq("userId", str(me, "id"))).collect(Collectors.toList());
        if (mine.stream().noneMatch(eq("id", p.get("id")))) return obj("msg", "地址不存在", "success", false);
        for (JsonObject a : mine) a.addProperty("isDefault", str(a, "id").equals(p.get("id")));
        return obj("msg", "设置成功", "success", true);
    }

    // ---------------------------------------------------------------------------------------------------- helpers

    private JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private Stream<JsonObject> rows(String name) {
        return StreamSupport.stream(table(name).spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    private JsonObject find(String table, String key, String value) {
        return findIn(table(table), key, value);
    }

    private static JsonObject findIn(JsonArray rows, String key, String value) {
        if (rows == null || value == null) return null;
        for (JsonElement e : rows) if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean oneOf(String value, String... options) {
        return value != null && Arrays.asList(options).contains(value);
    }

    private static String title(JsonObject record) {
        return str(record, record.has("title") ? "title" : "name");
    }

    private static void bump(JsonObject o, String key, int delta) {
        int now = o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
        o.addProperty(key, Math.max(0, now + delta));
    }

    private static Predicate<JsonObject> eq(String key, String value) {
        return o -> value != null && value.equals(str(o, key));
    }

    /** Case-insensitive "field contains keyword"; a null keyword matches all. */
    private static Predicate<JsonObject> has(String key, String keyword) {
        return o -> keyword == null || (str(o, key) != null && str(o, key).toLowerCase().contains(keyword.toLowerCase()));
    }

    private static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static Comparator<JsonObject> asc(String key) {
        return Comparator.comparingLong(o -> num(o, key));
    }

    private static Comparator<JsonObject> desc(String key) {
        return asc(key).reversed();
    }

    /** Newest first by createTime; among equal times the later-added record comes first. */
    private static List<JsonObject> newestFirst(Stream<JsonObject> s) {
        List<JsonObject> list = s.collect(Collectors.toList());
        Collections.reverse(list);
        list.sort(desc("createTime"));
        return list;
    }

    private static JsonObject withObj(JsonObject o, String key, JsonElement value) {
        JsonObject v = o.deepCopy();
        v.add(key, value);
        return v;
    }

    private static JsonArray toArray(Stream<? extends JsonElement> s) {
        JsonArray a = new JsonArray();
        s.forEach(a::add);
        return a;
    }

    /** The requested page (currentPage from 1, pageSize) of the list. */
    private static JsonArray slice(List<? extends JsonElement> all, Params p) {
        int page = Math.max(1, p.getInt("currentPage", 1)), size = Math.max(1, p.getInt("pageSize", 10));
        long from = (long) (page - 1) * size;
        return toArray(all.stream().skip(from).limit(size));
    }

    private static JsonObject page(List<? extends JsonElement> all, Params p) {
        int page = Math.max(1, p.getInt("currentPage", 1)), size = Math.max(1, p.getInt("pageSize", 10));
        return obj("currentPage", page, "pageSize", size, "totalSize", all.size(), "totalPage", (all.size() + size - 1) / size,
                "pageList", slice(all, p));
    }

    /** A JsonObject from key, value pairs (String / Number / Boolean / JsonElement / null). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            o.add((String) kv[k], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    private String hex(int length) {
        StringBuilder b = new StringBuilder(length);
        for (int k = 0; k < length; k++) b.append(Character.forDigit(random.nextInt(16), 16));
        return b.toString();
    }
}
