/*
 * Serves JSON-RPC calls at RPC_PATH from in-memory JSON tables that are parsed from seed.json,
 * with "@today" strings turned into dates, and it serves any other path as an OSS-style object
 * store keyed by path. Request bodies are decoded with Rsa, and replies encoded with it, unless
 * the body starts with "{", in which case both stay plain JSON. Every method not registered
 * through open needs a session key in X-GSAE-AUTH that newSession issued. Each claimed method also
 * consumes a one-time token, taken as its last param. SMS and e-mail codes are printed and kept in
 * codes, and rpc and the public accessors all lock this instance.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.utils.Rsa;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend, which can't be had: a small working replacement on the JDK's
 * HTTP server. POST /api/internal/member/ answers the JSON-RPC 2.0 methods the app calls (bodies
 * RSA-encoded as utils.Rsa does, or plain JSON when the body starts with "{") from an in-memory
 * store seeded from seed.json. PUT/GET /&lt;key&gt; (the SDK's custom-domain style) and GET
 * /gsae-public/&lt;key&gt; (the app's picture URLs) stand in for Aliyun OSS. SMS and
 * e-mail codes are printed (no phone or mail box here) and kept for tests; WeChat pay orders stay
 * unpaid until a test calls {@link #markPaid}.
 */
public class StandInServer {

    static final String RPC_PATH = "/api/internal/member/";
    static final String BUCKET = "/gsae-public/";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One JSON-RPC method. */
    interface Method {
        Object call(Call c);
    }

    /** A JSON-RPC error; the code also leads the message text, as the app matches it there. */
    static final class RpcError extends RuntimeException {
        final int code;

        RpcError(int code, String text) {
            super(code + " " + text);
            this.code = code;
        }
    }

    /** One request: its positional params and the member the session belongs to. */
    static final class Call {
        final JSONArray p;
        final String key;
        JSONObject user;

        Call(JSONArray p, String key) {
            this.p = p;
            this.key = key;
        }

        String s(int i) {
            return i < p.size() && p.get(i) != null ? p.getString(i) : null;
        }

        int n(int i, int def) {
            String v = s(i);
            return v == null || v.isEmpty() ? def : num(v).intValue();
        }

        boolean isMap(int i) {
            return i < p.size() && p.get(i) instanceof JSONObject;
        }

        JSONObject m(int i) {
            return isMap(i) ? p.getJSONObject(i) : new JSONObject();
        }

        String uid() {
            return user.getString("id");
        }
    }

    final JSONObject db;
    final Map<String, Method> methods = new HashMap<>();
    final Set<String> open = new HashSet<>();
    final Set<String> claimed = new HashSet<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> claims = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> verified = new HashMap<>();
    final Map<String, byte[]> objects = new HashMap<>();
    final Rsa rsa = new Rsa(GEEGOConstants.RSA_PUBLIC_KEY, GEEGOConstants.RSA_PRIVATE_KEY);
    final Random random = new Random();
    private HttpServer http;
    private long seq = 1000;

    StandInServer(String seed) {
        db = (JSONObject) relative(JSON.parseObject(seed));
        seedPictures(db);
        registerUser();
        registerAccount();
        SpaceMethods.register(this);
        TaskMethods.register(this);
    }

    // ---------------------------------------------------------------- public API for tests

    /** Starts a server on 127.0.0.1 (port 0 = a free port), seeded from seed.json. */
    public static StandInServer start(int port) throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("seed.json");
        if (in == null) in = new FileInputStream("stubs/server/seed.json");
        StandInServer s;
        try {
            s = new StandInServer(new String(readAll(in), StandardCharsets.UTF_8));
        } finally {
            in.close();
        }
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext(RPC_PATH, s::rpcExchange);
        s.http.createContext("/", s::ossExchange);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + port() + RPC_PATH;
    }

    /** A host name, not an IP: the OSS SDK gives an IP endpoint no Host header. */
    public String ossEndpoint() {
        return "http://localhost:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS or e-mail code "sent" to this phone number or address, or null. */
    public synchronized String lastCode(String phoneOrEmail) {
        return codes.get(phoneOrEmail);
    }

    /** The member with this phone number (the stored row), or null. */
    public synchronized JSONObject user(String phone) {
        return row("users", "phoneNumber", phone);
    }

    /** A fresh session secretKey for the member with this phone number, as login would give. */
    public synchronized String sessionOf(String phone) {
        return newSession(user(phone));
    }

    /** The stored rows of one table of seed.json (users, spaces, tasks, jobs, orders, shares...). */
    public synchronized List<JSONObject> table(String name) {
        return all(name);
    }

    /** The bytes uploaded under this OSS key (without the bucket), or null. */
    public synchronized byte[] object(String key) {
        return objects.get(key);
    }

    /** The keys of all stored OSS objects: the seed's pictures and the uploads. */
    public synchronized Set<String> objectKeys() {
        return new HashSet<>(objects.keySet());
    }

    /** The latest-build record getLatestApp answers with; the publisher of a new build changes it. */
    public synchronized JSONObject latestApp() {
        return db.getJSONObject("latestApp");
    }

    /** Marks a WeChat-pay order paid, as the pay service would report it. False if not unpaid. */
    public synchronized boolean markPaid(String orderNo) {
        JSONObject o = row("orders", "orderNo", orderNo);
        if (o == null) return false;
        JSONObject space = row("spaces", "focusIndexId", o.getString("focusIndexId"));
        String owner = space == null ? null : space.getString("memberId");
        if ("vip".equals(o.getString("kind"))) {
            if (!"0".equals(o.getString("rechargeStatus"))) return false;
            o.put("rechargeStatus", "2");
            o.put("rechargeAt", now());
            JSONObject vip = null;
            for (JSONObject v : rows("vips", "memberId", o.getString("memberId"))) {
                if (v.getString("focusIndexId").equals(o.getString("focusIndexId"))) vip = v;
            }
            if (vip == null) {
                vip = add("vips", o("memberId", o.getString("memberId"), "focusIndexId", o.getString("focusIndexId"),
                        "price", o.getString("rechargeCny"), "startTime", now(), "endTime", now()));
            }
            LocalDateTime from = LocalDateTime.parse(vip.getString("endTime"), TIME);
            if (from.isBefore(LocalDateTime.now())) from = LocalDateTime.now();
            vip.put("endTime", from.plusDays(num(o.get("timeType")).longValue()).format(TIME));
            o.put("startTime", vip.getString("startTime"));
            o.put("endTime", vip.getString("endTime"));
            if (owner != null) legal(owner, o.getString("rechargeCny"), "2");
        } else {
            if (!"0".equals(o.getString("status"))) return false;
            o.put("status", "1");
            if (owner != null) legal(owner, o.getString("rechargeCny"), "1");
        }
        notify(o.getString("memberId"), "5", "支付成功", "订单 " + orderNo + " 已支付");
        return true;
    }

    /**
     * Sends one call as the app of the member with this phone number would (a claimed method gets a
     * fresh claim token) and answers the reply text: what other people do, done directly.
     */
    public synchronized String call(String phone, String method, Object... params) {
        String key = sessionOf(phone);
        JSONArray p = new JSONArray();
        for (Object v : params) p.add(v);
        if (claimed.contains(method)) {
            String token = UUID.randomUUID().toString();
            claims.put(token, key);
            p.add(token);
        }
        return rpc(o("jsonrpc", "2.0", "id", 1, "method", method, "params", p).toJSONString(), key);
    }

    /** Starts the server on the given port (default 8080) and prints its URLs. */
    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server: " + s.apiUrl() + " (OSS endpoint " + s.ossEndpoint() + ")");
    }

    // ---------------------------------------------------------------- HTTP

    private void rpcExchange(HttpExchange ex) throws IOException {
        try {
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            boolean plain = body.startsWith("{");
            String reply = rpc(plain ? body : rsa.decode(body), ex.getRequestHeaders().getFirst("X-GSAE-AUTH"));
            ex.getResponseHeaders().set("Content-Type", "text/plain;charset=utf-8");
            send(ex, 200, (plain ? reply : rsa.encode(reply)).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 400, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void ossExchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String key = path.substring(path.startsWith(BUCKET) ? BUCKET.length() : 1);
        byte[] in = readAll(ex.getRequestBody());
        if ("PUT".equals(ex.getRequestMethod())) {
            synchronized (this) {
                objects.put(key, in);
            }
            try {
                StringBuilder md5 = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(in)) md5.append(String.format("%02X", b));
                ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
            } catch (Exception e) {
                throw new IOException(e);
            }
            ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
            send(ex, 200, null);
            return;
        }
        byte[] data = object(key);
        if (data == null) {
            // A missing key gets a 404 with an empty body here, whereas OSS answers NoSuchKey with
            // an XML error document in the body.
            send(ex, 404, null);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(key);
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        send(ex, 200, "HEAD".equals(ex.getRequestMethod()) ? null : data);
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) ex.getResponseBody().write(body);
        ex.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Answers one JSON-RPC request text with the response text. */
    synchronized String rpc(String text, String key) {
        // Text that is not JSON throws here, before the try block, so rpcExchange answers with
        // HTTP 400 and the exception text. JSON-RPC 2.0 instead specifies a normal response
        // carrying error code -32700.
        JSONObject req = JSON.parseObject(text);
        // A request with no id still gets a reply, carrying "id":null. JSON-RPC 2.0 treats such a
        // request as a notification, which gets no reply.
        String head = "{\"jsonrpc\":\"2.0\",\"id\":" + JSON.toJSONString(req.get("id")) + ",";
        try {
            String name = req.getString("method");
            Method m = methods.get(name);
            if (m == null) throw new RpcError(-32601, "Method not found: " + name);
            JSONArray p = req.getJSONArray("params");
            Call c = new Call(p == null ? new JSONArray() : p, key);
            if (!open.contains(name)) {
                String uid = key == null ? null : sessions.get(key);
                if (uid == null) throw new RpcError(-10001, "SecretKey无效");
                c.user = row("users", "id", uid);
            }
            if (claimed.contains(name)) {
                String claim = c.s(c.p.size() - 1);
                if (claim == null || !key.equals(claims.remove(claim))) throw new RpcError(-10003, "Token无效");
                c.p.remove(c.p.size() - 1);
            }
            return head + "\"result\":" + JSON.toJSONString(m.call(c)) + "}";
        } catch (RuntimeException e) {
            if (!(e instanceof RpcError)) e.printStackTrace();
            RpcError error = e instanceof RpcError ? (RpcError) e : new RpcError(-11001, "无法完成请求");
            return head + "\"error\":" + JSON.toJSONString(o("code", error.code, "message", error.getMessage())) + "}";
        }
    }

    void on(String name, Method m) {
        methods.put(name, m);
    }

    void open(String name, Method m) {
        open.add(name);
        methods.put(name, m);
    }

    /** A method whose last param is a one-time claim token of the same session. */
    void claimed(String name, Method m) {
        claimed.add(name);
        methods.put(name, m);
    }

    // ---------------------------------------------------------------- store helpers

    JSONArray t(String name) {
        JSONArray a = db.getJSONArray(name);
        if (a == null) db.put(name, a = new JSONArray());
        return a;
    }

    List<JSONObject> all(String table) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : t(table)) out.add((JSONObject) o);
        return out;
    }

    List<JSONObject> rows(String table, String field, Object value) {
        return where(all(table), field, value);
    }

    static List<JSONObject> where(List<JSONObject> in, String field, Object value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : in) if (String.valueOf(value).equals(r.getString(field))) out.add(r);
        return out;
    }

    JSONObject row(String table, String field, Object value) {
        List<JSONObject> r = rows(table, field, value);
        return r.isEmpty() ? null : r.get(0);
    }

    JSONObject need(String table, String field, Object value) {
        JSONObject r = row(table, field, value);
        if (r == null) throw new RpcError(-11064, "信息不存在");
        return r;
    }

    JSONObject add(String table, JSONObject r) {
        t(table).add(r);
        return r;
    }

    String newId(String prefix) {
        return prefix + (++seq);
    }

    static JSONObject o(Object... kv) {
        JSONObject r = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static JSONObject copy(JSONObject r) {
        return r.clone();
    }

    static BigDecimal num(Object v) {
        try {
            return v == null || v.toString().trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(v.toString().trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String str(BigDecimal v) {
        return v.setScale(8, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static List<JSONObject> sorted(List<JSONObject> rows, String field, boolean desc) {
        Comparator<JSONObject> by = Comparator.comparing(r -> String.valueOf(r.getString(field)));
        rows.sort(desc ? by.reversed() : by);
        return rows;
    }

    /** A page {total, pageNo, pageNum, pageData} of the rows. */
    static JSONObject page(List<JSONObject> rows, Object pageNo, Object pageNum) {
        long no = Math.max(1, num(pageNo).longValue());
        long size = num(pageNum).longValue() > 0 ? num(pageNum).longValue() : 20;
        int from = (int) Math.min(rows.size(), (no - 1) * size);
        int to = (int) Math.min(rows.size(), from + size);
        return o("total", String.valueOf(rows.size()), "pageNo", String.valueOf(no), "pageNum", String.valueOf(size),
                "pageData", new JSONArray(new ArrayList<Object>(rows.subList(from, to))));
    }

    static JSONArray list(List<JSONObject> rows) {
        return new JSONArray(new ArrayList<Object>(rows));
    }

    /** Seed strings "@today", "@today+N" or "@today-N" (plus any time text) become dates. */
    private static Object relative(Object v) {
        if (v instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) v).entrySet()) e.setValue(relative(e.getValue()));
        } else if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            for (int i = 0; i < a.size(); i++) a.set(i, relative(a.get(i)));
        } else if (v instanceof String) {
            Matcher m = Pattern.compile("^@today([+-]\\d+)?(.*)$").matcher((String) v);
            if (m.matches()) {
                return LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""))) + m.group(2);
            }
        }
        return v;
    }

    /** Each picture path of the seed is served as a small plain image of one colour, made here. */
    private void seedPictures(Object v) {
        if (v instanceof JSONObject) {
            for (Object e : ((JSONObject) v).values()) seedPictures(e);
        } else if (v instanceof JSONArray) {
            for (Object e : (JSONArray) v) seedPictures(e);
        } else if (v instanceof String && ((String) v).matches("(/[\\w./]+\\.(jpe?g|png),?)+")) {
            for (String path : ((String) v).split(",")) objects.put(path.substring(1), plainImage(path));
        }
    }

    /** A small JPEG of one colour (picked by the path) with the aspect the name gives, e.g. "800_600". */
    static byte[] plainImage(String path) {
        Matcher size = Pattern.compile("(\\d+)_(\\d+)\\.\\w+$").matcher(path);
        int w = 64, h = 64;
        if (size.find()) {
            int a = Integer.parseInt(size.group(1)), b = Integer.parseInt(size.group(2));
            w = Math.max(1, 64 * a / Math.max(a, b));
            h = Math.max(1, 64 * b / Math.max(a, b));
        }
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.4f, 0.85f));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- shared domain helpers

    JSONObject space(String focusIndexId) {
        JSONObject s = row("spaces", "focusIndexId", focusIndexId);
        if (s == null) throw new RpcError(-11004, "指数Id不存在");
        return s;
    }

    /** The space the caller manages (roleIndexId or focusIndexId of m); the caller needs a role in it. */
    JSONObject managed(Call c, String focusIndexId) {
        JSONObject s = space(focusIndexId);
        for (JSONObject r : rows("roles", "memberId", c.uid())) {
            if (focusIndexId.equals(r.getString("focusIndexId"))) return s;
        }
        throw new RpcError(-11001, "无法完成请求");
    }

    static String roleIndex(JSONObject m) {
        return m.getString("roleIndexId") != null ? m.getString("roleIndexId") : m.getString("focusIndexId");
    }

    JSONObject account(String memberId, String currency) {
        for (JSONObject a : rows("accounts", "memberId", memberId)) {
            if (currency.equalsIgnoreCase(a.getString("currency"))) return a;
        }
        return add("accounts", o("id", newId("a"), "memberId", memberId, "currency", currency, "balance", "0",
                "locked", "0", "status", "1"));
    }

    BigDecimal available(String memberId, String currency) {
        JSONObject a = account(memberId, currency);
        return num(a.get("balance")).subtract(num(a.get("locked")));
    }

    /** Moves points into (or, negative, out of) a member's account and records the change. */
    void credit(String memberId, String currency, BigDecimal amount, String opType) {
        if (amount.signum() < 0 && available(memberId, currency).add(amount).signum() < 0) {
            throw new RpcError(-11025, "账户可用余额不足");
        }
        JSONObject a = account(memberId, currency);
        a.put("balance", str(num(a.get("balance")).add(amount)));
        add("changes", o("memberId", memberId, "currency", a.getString("currency"), "amount", str(amount.abs()),
                "opType", opType, "createdAt", now()));
    }

    /** Moves points of a space's issue account between available and handed out to tasks. */
    void pool(String focusIndexId, BigDecimal toTasks, String opType) {
        JSONObject p = need("issueAccounts", "focusIndexId", focusIndexId);
        BigDecimal valid = num(p.get("validAmount")).subtract(toTasks);
        if (valid.signum() < 0) throw new RpcError(-11025, "账户可用余额不足");
        p.put("validAmount", str(valid));
        p.put("taskOutAmount", str(num(p.get("taskOutAmount")).add(toTasks)));
        add("issueChanges", o("focusIndexId", focusIndexId, "currency", p.getString("currency"),
                "amount", str(toTasks.abs()), "opType", opType, "createdAt", now()));
    }

    void legal(String memberId, String amount, String itemType) {
        add("legal", o("memberId", memberId, "amount", amount, "itemType", itemType, "createdAt", now()));
    }

    void notify(String memberId, String category, String title, String content) {
        add("messages", o("id", newId("n"), "memberId", memberId, "category", category, "type", category,
                "title", title, "content", content, "params", o("title", title, "content", content),
                "createdAt", now(), "read", "0"));
    }

    String newSession(JSONObject user) {
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, user.getString("id"));
        return key;
    }

    /** Generates a code for a phone or address, "sends" it by printing it, and keeps it. */
    String sendCode(String to) {
        if (to == null || to.isEmpty()) return "false";
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(to, code);
        System.out.println("[stand-in server] code for " + to + ": " + code);
        return "true";
    }

    boolean checkCode(String to, String code) {
        return to != null && code != null && code.equals(codes.get(to)) && codes.remove(to) != null;
    }

    static String bool(boolean b) {
        return String.valueOf(b);
    }

    // ---------------------------------------------------------------- IGeneralApi, IUserApi

    JSONObject myInfo(JSONObject u) {
        JSONObject v = copy(u);
        v.remove("password");
        v.put("loginPassword", bool(u.getString("password") != null));
        JSONObject s = row("spaces", "focusIndexId", u.getString("focusIndexId"));
        v.put("authG1", s == null ? "1" : "0");
        if (s != null) {
            v.put("focusIndexName", s.getString("displayName"));
            v.put("indexPortrait", s.getString("portrait"));
            v.put("symbol", s.getString("token"));
            v.put("photo", String.join(",", s.getJSONArray("photos").toJavaList(String.class)));
            for (String f : new String[]{"intro", "keywords", "tagIds", "backgroundUrl", "weiboUrl", "douyinUrl",
                    "kuaishouUrl", "bilibiliUrl", "xiaohongshuUrl", "facebookUrl", "twitterUrl", "instagramUrl", "linkedinUrl"}) {
                v.put(f, s.get(f));
            }
        }
        int unread = 0;
        for (JSONObject n : rows("messages", "memberId", u.getString("id"))) if ("0".equals(n.getString("read"))) unread++;
        v.put("localMessageUnreadNum", String.valueOf(unread));
        v.put("localMessageUnread", bool(unread > 0));
        v.put("invitedNum", String.valueOf(rows("users", "invitedBy", u.getString("id")).size()));
        return v;
    }

    private void registerUser() {
        open("IGeneralApi.hasRegistered", c -> bool(user(c.s(1)) != null));
        open("IGeneralApi.sendAuthByMobile", c -> sendCode(c.s(1)));
        open("IUserApi.login", c -> {
            JSONObject u = user(c.s(2));
            if (u == null) throw new RpcError(-11017, "该用户不存在");
            if ("1".equals(u.getString("disabled"))) throw new RpcError(-10002, "禁止该用户登录");
            if ("0".equals(c.s(0))) {
                if (!checkCode(c.s(2), c.s(3))) throw new RpcError(-10004, "短信验证码验证失败");
            } else if (u.getString("password") == null || !u.getString("password").equals(c.s(4))) {
                throw new RpcError(-11074, "账户或密码错误");
            }
            return newSession(u);
        });
        open("IUserApi.register", c -> {
            if (user(c.s(1)) != null) throw new RpcError(-11016, "用户已注册");
            JSONObject inviter = c.s(4) == null || c.s(4).isEmpty() ? null : row("users", "inviteCode", c.s(4));
            if (c.s(4) != null && !c.s(4).isEmpty() && inviter == null) throw new RpcError(-11018, "邀请用户不存在");
            if (!checkCode(c.s(1), c.s(3))) throw new RpcError(-10004, "短信验证码验证失败");
            String id = newId("m");
            JSONObject u = add("users", o("id", id, "nickname", "用户" + c.s(1).substring(Math.max(0, c.s(1).length() - 4)),
                    "countryCode", c.s(0), "phoneNumber", c.s(1), "inviteCode", Long.toString(seq * 7919L, 36).toUpperCase(),
                    "allowInviteNum", "10", "email", "", "emailVerify", "0", "portrait", "", "sex", "0", "language", "cn",
                    "authG", "false", "authKyc", "0", "authIssue", "false", "memberType", 0, "createdAt", now(), "disabled", "0"));
            if (c.s(2) != null && !c.s(2).isEmpty()) u.put("password", c.s(2));
            if (inviter != null) {
                u.put("invitedBy", inviter.getString("id"));
                TaskMethods.invited(this, inviter);
            }
            return newSession(u);
        });
        claimed("IUserApi.settingLoginPassword", c -> {
            c.user.put("password", c.s(0));
            return "true";
        });
        on("IGeneralApi.claim", c -> {
            String token = UUID.randomUUID().toString();
            claims.put(token, c.key);
            return token;
        });
        on("IUserApi.getMyInfo", c -> myInfo(c.user));
        claimed("IUserApi.updateMyInfo", c -> {
            SpaceMethods.update(this, c, c.m(0));
            return "true";
        });
        on("IUserApi.memberRoleList", c -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : rows("roles", "memberId", c.uid())) {
                JSONObject s = space(r.getString("focusIndexId"));
                JSONObject v = copy(r);
                v.put("displayName", s.getString("displayName"));
                v.put("portrait", s.getString("portrait"));
                v.put("symbol", s.getString("token"));
                v.put("lastUpdatedAt", s.getString("lastUpdatedAt"));
                out.add(v);
            }
            return list(sorted(out, "lastLoginAt", true));
        });
        claimed("IUserApi.roleLastLogin", c -> {
            managed(c, c.s(0));
            for (JSONObject r : rows("roles", "memberId", c.uid())) {
                if (c.s(0).equals(r.getString("focusIndexId"))) r.put("lastLoginAt", now());
            }
            c.user.put("roleIndexId", c.s(0));
            return "true";
        });
        on("IUserApi.getPrepareAuth", c -> {
            String id = c.isMap(0) ? roleIndex(c.m(0)) : c.user.getString("focusIndexId");
            JSONObject s = id == null ? null : row("spaces", "focusIndexId", id);
            if (s == null) return null;
            JSONObject v = copy(s);
            v.remove("photos");
            v.put("symbol", s.getString("token"));
            v.put("phoneNumber", c.user.getString("phoneNumber"));
            v.put("groupName", s.getString("displayName"));
            v.put("groupIntroduction", s.getString("intro"));
            v.put("status", "1");
            return v;
        });
        claimed("IUserApi.putPrepareAuth", c -> {
            SpaceMethods.update(this, c, c.m(0));
            JSONObject s = row("spaces", "focusIndexId", c.user.getString("focusIndexId"));
            if (s != null) s.put("authIssue", "true");
            return "true";
        });
        on("IUserApi.grantAuthorizeList", c -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : rows("roles", "focusIndexId", currentRoleSpace(c))) {
                if ("Owner".equals(r.getString("role"))) continue;
                JSONObject u = row("users", "id", r.getString("memberId"));
                out.add(o("id", r.getString("id"), "phoneNumber", u.getString("phoneNumber"), "role", r.getString("role")));
            }
            return list(out);
        });
        claimed("IUserApi.grantAuthorize", c -> {
            String fid = currentRoleSpace(c);
            managed(c, fid);
            JSONObject u = user(c.s(1));
            if (u == null) u = row("users", "inviteCode", c.s(1));
            if (u == null) throw new RpcError(-11017, "该用户不存在");
            for (JSONObject r : rows("roles", "memberId", u.getString("id"))) {
                if (fid.equals(r.getString("focusIndexId"))) throw new RpcError(-11001, "无法完成请求");
            }
            add("roles", o("id", newId("r"), "memberId", u.getString("id"), "focusIndexId", fid, "role", c.s(2), "lastLoginAt", ""));
            return "true";
        });
        claimed("IUserApi.updateAuthorize", c -> {
            JSONObject r = need("roles", "id", c.s(0));
            managed(c, r.getString("focusIndexId"));
            if ("Owner".equals(r.getString("role"))) throw new RpcError(-11001, "无法完成请求");
            t("roles").remove(r);
            return "true";
        });
        on("IUserApi.localMessageList", c -> {
            List<JSONObject> out = rows("messages", "memberId", c.uid());
            if (c.s(0) != null && !"0".equals(c.s(0))) out = where(out, "category", c.s(0));
            return page(sorted(out, "createdAt", true), c.s(2), c.s(3));
        });
        claimed("IUserApi.readMessage", c -> {
            for (JSONObject n : rows("messages", "memberId", c.uid())) n.put("read", "1");
            return "true";
        });
        on("IGeneralApi.sendAuthByEmail", c -> sendCode(c.s(0)));
        on("IGeneralApi.verifyAuthByEmail", c -> {
            boolean ok = checkCode(c.s(0), c.s(1));
            if (ok) verified.put(c.uid(), c.s(0));
            return bool(ok);
        });
        on("IGeneralApi.sendAuthByDefaultMobile", c -> sendCode(c.user.getString("phoneNumber")));
        on("IGeneralApi.verifyAuthDefaultMobile", c -> bool(checkCode(c.user.getString("phoneNumber"), c.s(0))));
        on("IGeneralApi.sendAuthByBoundEmail", c -> sendCode(c.user.getString("email")));
        on("IGeneralApi.verifyAuthBoundEmail", c -> {
            if (!checkCode(c.user.getString("email"), c.s(0))) throw new RpcError(-10004, "验证码验证失败");
            return "true";
        });
        claimed("IUserApi.putEmail", c -> {
            if (c.s(0) != null && !c.s(0).equals(verified.remove(c.uid()))) return "false";
            c.user.put("email", c.s(0) == null ? "" : c.s(0));
            c.user.put("emailVerify", c.s(0) == null ? "0" : "1");
            return "true";
        });
        claimed("IUserApi.updateDeviceToken", c -> {
            c.user.put("deviceToken", c.s(0));
            return "true";
        });
        claimed("IUserApi.trace", c -> {
            add("traces", o("memberId", c.uid(), "item", c.s(0), "value", c.s(1), "createdAt", now()));
            return "true";
        });
        claimed("IActivityInvitationApi.feedback", c -> {
            JSONObject f = copy(c.m(0));
            f.put("memberId", c.uid());
            f.put("createdAt", now());
            add("feedback", f);
            return "true";
        });
        open("GeneralApi.getLatestApp", c -> db.getJSONObject("latestApp"));
        open("IBannerApi.launchScreen", c -> db.getJSONObject("launchScreen"));
        on("IBannerApi.getBanners", c -> list(rows("banners", "category", c.m(0).getString("category"))));
        on("IUserApi.getMemberAuthInfoByFocusIndex", c -> {
            JSONObject s = space(c.s(0));
            JSONObject u = row("users", "id", s.getString("memberId"));
            return u == null ? new JSONObject() : o("authG", s.getString("authG"), "memberId", u.getString("id"),
                    "nickname", u.getString("nickname"), "focusIndexId", s.getString("focusIndexId"),
                    "authGInfo", o("wechat", s.getString("wechatId"), "weiboId", s.getString("weiboId"), "facebookId",
                            s.getString("facebookId"), "twitterId", s.getString("twitterId"), "keywords", s.getString("keywords")));
        });
        on("IActivityApi.getMyJoinBudsByTime", c -> new JSONArray());
        on("IActivityApi.getBudsByTime", c -> new JSONArray());
        on("IActivityApi.getLastActBudByFocusId", c -> new JSONObject());
    }

    /** The space whose roles the caller manages: the last one entered, else the caller's own. */
    String currentRoleSpace(Call c) {
        String id = c.user.getString("roleIndexId");
        return id != null ? id : c.user.getString("focusIndexId");
    }

    // ---------------------------------------------------------------- IAccountApi, IOrderApi

    private void registerAccount() {
        on("IAccountApi.getMyAccounts", c -> list(rows("accounts", "memberId", c.uid())));
        on("IAccountApi.getMyAccountChangePC", c -> page(sorted(where(rows("changes", "memberId", c.uid()),
                "currency", c.s(1)), "createdAt", true), c.s(3), c.s(4)));
        on("IAccountApi.getCurrenciesExcludeExtInfo", c -> {
            List<JSONObject> out = all("currencies");
            String symbols = c.m(0).getString("symbol");
            if (symbols != null) {
                List<JSONObject> in = new ArrayList<>();
                for (String s : symbols.split(",")) {
                    for (JSONObject r : out) if (s.trim().equalsIgnoreCase(r.getString("symbol"))) in.add(r);
                }
                out = in;
            }
            return page(out, c.s(4), c.s(5) == null ? "10000" : c.s(5));
        });
        on("IAccountApi.getCurrencies", c -> list(all("currencies")));
        on("IAccountApi.issueAccountInfo", c -> list(rows("issueAccounts", "focusIndexId", roleIndex(c.m(0)))));
        on("IAccountApi.issueAccountChange", c ->
                page(sorted(rows("issueChanges", "currency", c.s(0)), "createdAt", true), c.s(2), c.s(3)));
        on("IAccountApi.getLegalAccount", c -> o("sumEarn", str(sum(rows("legal", "memberId", c.uid()), "amount"))));
        on("IAccountApi.getLegalAccountTotalDeposit", c -> str(sum(rows("legal", "memberId", c.uid()), "amount")));
        on("IAccountApi.getLegalAccountChangeList", c ->
                page(sorted(rows("legal", "memberId", c.uid()), "createdAt", true), c.s(0), c.s(1)));
        on("IOrderApi.rates", c -> {
            JSONObject r = copy(db.getJSONObject("rates"));
            r.remove("default");
            JSONObject cny = copy(r.getJSONObject("cny"));
            String symbol = c.m(0).getString("symbol");
            if (symbol != null) cny.put(symbol, rate(symbol));
            r.put("cny", cny);
            return r;
        });
        on("IOrderApi.getAllTradeTypes", c -> new JSONArray());
    }

    /** The CNY price of one point of this symbol. */
    String rate(String symbol) {
        String r = db.getJSONObject("rates").getJSONObject("cny").getString(symbol.toLowerCase());
        return r != null ? r : db.getJSONObject("rates").getString("default");
    }

    static BigDecimal sum(List<JSONObject> rows, String field) {
        BigDecimal s = BigDecimal.ZERO;
        for (JSONObject r : rows) s = s.add(num(r.get(field)));
        return s;
    }
}
