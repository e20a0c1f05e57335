package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import server.StandInServer.Call;
import server.StandInServer.RpcError;

import static server.StandInServer.TIME;
import static server.StandInServer.bool;
import static server.StandInServer.copy;
import static server.StandInServer.list;
import static server.StandInServer.now;
import static server.StandInServer.num;
import static server.StandInServer.o;
import static server.StandInServer.page;
import static server.StandInServer.roleIndex;
import static server.StandInServer.sorted;
import static server.StandInServer.str;
import static server.StandInServer.where;

/** The stand-in server's spaces (IIndexApi, IIndexApi2), posts (IContentApi) and VIP orders. */
final class SpaceMethods {

    private static final DateTimeFormatter LOOSE = new DateTimeFormatterBuilder().appendPattern("y-M-d[ H:m[:s]]")
            .parseDefaulting(ChronoField.HOUR_OF_DAY, 0).parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0)
            .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0).toFormatter();

    private final StandInServer d;

    private SpaceMethods(StandInServer d) {
        this.d = d;
    }

    /** "2024-5-3 23:59:59", "2024-05-03" and the like as "yyyy-MM-dd HH:mm:ss". */
    static String time(String text) {
        return text == null || text.isEmpty() ? null : LocalDateTime.parse(text.trim(), LOOSE).format(TIME);
    }

    /** A points amount with at least one decimal ("8" as "8.0"), as locked posts show it. */
    static String decimal(Object v) {
        BigDecimal n = num(v).stripTrailingZeros();
        return n.setScale(Math.max(1, n.scale())).toPlainString();
    }

    /** updateMyInfo and putPrepareAuth: member fields on the member, space fields on the own space. */
    static void update(StandInServer d, Call c, JSONObject m) {
        JSONObject u = c.user;
        JSONObject s = d.row("spaces", "focusIndexId", u.getString("focusIndexId"));
        String symbol = m.getString("symbol");
        if (symbol != null) {
            if (!symbol.matches("[A-Za-z0-9]{3,5}")) throw new RpcError(-11001, "空间名称规则错误");
            for (JSONObject o : d.all("spaces")) {
                if (o != s && symbol.equalsIgnoreCase(o.getString("token"))) throw new RpcError(-11001, "空间名称重复");
            }
            if (s == null) s = new SpaceMethods(d).openSpace(u, symbol);
            else if (s.getString("token") == null || s.getString("token").isEmpty()) s.put("token", symbol);
            else if (!symbol.equalsIgnoreCase(s.getString("token"))) throw new RpcError(-11001, "空间名称已占用");
        }
        for (Map.Entry<String, Object> e : m.entrySet()) {
            String k = e.getKey();
            Object v = e.getValue();
            if (k.equals("nickname") || k.equals("portrait") || k.equals("sex") || s == null) {
                if (!k.equals("symbol") && !k.equals("roleIndexId")) u.put(k, v);
            } else if (k.equals("indexPortrait")) {
                s.put("portrait", v);
            } else if (k.equals("focusIndexName") || k.equals("groupName")) {
                s.put("displayName", v);
                s.put("name", v);
            } else if (k.equals("groupIntroduction")) {
                s.put("intro", v);
            } else if (k.equals("photo")) {
                s.put("photos", new JSONArray(new ArrayList<Object>(Arrays.asList(String.valueOf(v).split(",")))));
            } else if (k.equals("tagIds")) {
                s.put(k, v);
                List<String> names = new ArrayList<>();
                for (String id : String.valueOf(v == null ? "" : v).split(",")) {
                    JSONObject tag = d.row("tags", "id", id.trim());
                    if (tag != null) names.add(tag.getString("name"));
                }
                s.put("keywords", String.join("|", names));
            } else if (!k.equals("symbol") && !k.equals("roleIndexId")) {
                s.put(k, v);
            }
        }
        if (s != null) s.put("lastUpdatedAt", now());
    }

    private JSONObject openSpace(JSONObject u, String symbol) {
        String fid = d.newId("g");
        String name = u.getString("nickname");
        JSONObject s = d.add("spaces", o("focusIndexId", fid, "memberId", u.getString("id"), "name", name,
                "displayName", name, "portrait", u.getString("portrait"), "backgroundUrl", "", "intro", "",
                "keywords", "", "tagIds", "", "token", symbol, "authG", "true", "authIssue", "false",
                "graphVisible", "1", "messageVisible", "1", "socialIndex", "0", "trendPercent", "0", "groupId", "",
                "ranking", "0", "iwant", "0", "vipPrice", "0", "vipTimeType", "365", "photos", new JSONArray(),
                "indexHistory", new JSONArray(), "createdAt", now(), "lastUpdatedAt", now()));
        d.add("roles", o("id", d.newId("r"), "memberId", u.getString("id"), "focusIndexId", fid, "role", "Owner",
                "lastLoginAt", now()));
        d.add("currencies", o("id", d.newId("c"), "symbol", symbol, "scale", "2", "floatNum", "2", "memberId",
                u.getString("id"), "focusIndexId", fid, "focusIndexDispalyName", name, "total", "0", "isPublic", "1",
                "extraInfo", o("name", name, "icon", ""), "createdAt", now()));
        String issue = d.db.getString("newSpaceIssue");
        d.add("issueAccounts", o("focusIndexId", fid, "currency", symbol, "totalAmount", issue, "validAmount", "0",
                "taskOutAmount", "0"));
        d.pool(fid, num(issue).negate(), "0");
        u.put("focusIndexId", fid);
        u.put("authG", "true");
        return s;
    }

    // ---------------------------------------------------------------- views

    private String owner(String fid) {
        return d.space(fid).getString("memberId");
    }

    private int favorites(String fid) {
        return d.rows("favorites", "focusIndexId", fid).size();
    }

    private List<JSONObject> holders(String token) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : d.all("accounts")) {
            if (token != null && token.equalsIgnoreCase(a.getString("currency")) && num(a.get("balance")).signum() > 0) out.add(a);
        }
        return out;
    }

    private JSONObject detail(JSONObject s) {
        JSONObject v = copy(s);
        String fid = s.getString("focusIndexId");
        v.remove("photos");
        v.remove("vipPrice");
        v.put("favorite", String.valueOf(favorites(fid)));
        v.put("holder", String.valueOf(holders(s.getString("token")).size()));
        JSONObject pool = d.row("issueAccounts", "focusIndexId", fid);
        v.put("supply", pool == null ? "0" : pool.getString("totalAmount"));
        v.put("benefits", String.valueOf(where(d.rows("benefits", "focusIndexId", fid), "status", "1").size()));
        v.put("shares", String.valueOf(d.rows("shares", "focusIndexId", fid).size()));
        return v;
    }

    /** A space as the list beans read it (MyLikeList, HotSearch, RecommendLikeList, SearchLike). */
    private JSONObject like(JSONObject s) {
        JSONObject v = o("id", s.getString("focusIndexId"), "currency", s.getString("token"), "symbol", s.getString("token"),
                "favorite", String.valueOf(favorites(s.getString("focusIndexId"))));
        for (String f : new String[]{"focusIndexId", "name", "displayName", "portrait", "keywords", "socialIndex",
                "trendPercent", "calDatetime", "groupId", "ranking", "authG", "authIssue", "graphVisible", "iwant",
                "tokenOrderNum", "lastUpdatedAt", "createdAt"}) {
            v.put(f, s.get(f));
        }
        return v;
    }

    private JSONArray likes(List<JSONObject> spaces) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : spaces) out.add(like(s));
        return list(out);
    }

    private JSONObject benefit(JSONObject b) {
        JSONObject v = copy(b);
        JSONObject s = d.space(b.getString("focusIndexId"));
        v.put("symbol", s.getString("token"));
        v.put("focusIndexName", s.getString("displayName"));
        v.put("holdAmountTrimmed", str(num(b.get("holdAmount"))));
        return v;
    }

    private JSONObject order(JSONObject o) {
        JSONObject v = copy(o);
        JSONObject s = d.space(o.getString("focusIndexId"));
        JSONObject u = d.row("users", "id", o.getString("memberId"));
        v.put("phoneNumber", u.getString("phoneNumber"));
        v.put("name", s.getString("displayName"));
        v.put("portrait", s.getString("portrait"));
        v.put("symbol", s.getString("token"));
        if (o.get("spendAmount") != null) v.put("spendAmount", num(o.get("spendAmount")).setScale(2, RoundingMode.HALF_UP).toPlainString());
        JSONObject b = d.row("benefits", "id", o.getString("benefitsId"));
        if (b != null) {
            v.put("title", b.getString("title"));
            v.put("type", b.getString("type"));
            v.put("image", b.getString("image"));
            v.put("benefitsElement", o("type", b.getString("type"), "title", b.getString("title"),
                    "subtitle", b.getString("subtitle"), "image", b.getString("image"), "symbol", s.getString("token")));
        }
        return v;
    }

    private JSONArray views(List<JSONObject> orders) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : orders) out.add(order(o));
        return list(out);
    }

    private JSONObject orderPage(List<JSONObject> orders, String listStatus, Object sortType, Object pageNo, Object pageNum) {
        if (listStatus != null) orders = where(orders, "status", stored(listStatus));
        JSONObject p = page(sorted(orders, "createdAt", !"1".equals(String.valueOf(sortType))), pageNo, pageNum);
        p.put("pageData", views(p.getJSONArray("pageData").toJavaList(JSONObject.class)));
        return p;
    }

    /** Order list filters ("0" awaiting delivery, "1" delivered, "2" awaiting payment) as stored states. */
    private static String stored(String listStatus) {
        switch (listStatus) {
            case "0": return "1";
            case "1": return "3";
            case "2": return "0";
            default: return listStatus;
        }
    }

    private List<JSONObject> benefitOrders(String field, String value) {
        return where(d.rows("orders", field, value), "kind", "benefit");
    }

    private int allowed(JSONObject b, String uid) {
        int stock = num(b.get("stock")).intValue();
        BigDecimal limit = num(b.get("limitAmount"));
        if (limit.signum() <= 0) return stock;
        BigDecimal taken = StandInServer.sum(where(benefitOrders("benefitsId", b.getString("id")), "memberId", uid), "amount");
        return Math.max(0, Math.min(stock, limit.subtract(taken).intValue()));
    }

    private boolean canSee(JSONObject p, String uid) {
        if ("0".equals(p.getString("privilege"))) return true;
        String fid = p.getString("focusIndexId");
        for (JSONObject r : d.rows("roles", "memberId", uid)) if (fid.equals(r.getString("focusIndexId"))) return true;
        if ("0".equals(p.getString("type"))) {
            return d.available(uid, p.getString("holdCurrency")).compareTo(num(p.get("holdAmount"))) >= 0;
        }
        return !where(p.getJSONArray("buyers").toJavaList(JSONObject.class), "memberId", uid).isEmpty();
    }

    private JSONObject post(JSONObject p, String uid) {
        JSONObject v = copy(p);
        JSONObject s = d.space(p.getString("focusIndexId"));
        v.remove("buyers");
        v.put("name", s.getString("displayName"));
        v.put("portrait", s.getString("portrait"));
        if (!canSee(p, uid)) {
            v.remove("body");
            v.remove("pics");
        }
        return v;
    }

    private JSONArray posts(List<JSONObject> rows, String uid, Object pageSize) {
        int size = num(pageSize).intValue() > 0 ? num(pageSize).intValue() : 20;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : rows) if (out.size() < size) out.add(post(p, uid));
        return list(out);
    }

    /** Published posts of a space (or of all spaces), newest first, up to the given time. */
    private List<JSONObject> published(String fid, String until) {
        String now = now();
        String end = until == null || until.compareTo(now) > 0 ? now : until;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : d.all("shares")) {
            if ((fid == null || fid.equals(p.getString("focusIndexId"))) && p.getString("publishAt").compareTo(end) <= 0) out.add(p);
        }
        return sorted(out, "publishAt", true);
    }

    private JSONObject addPost(Call c, JSONObject m, String privilege, String type, Object amount) {
        JSONObject s = d.managed(c, roleIndex(m));
        JSONArray pics = new JSONArray();
        for (int i = 1; i <= 9; i++) if (m.getString("pic" + i) != null) pics.add(m.getString("pic" + i));
        String at = time(m.getString("publishAt"));
        return d.add("shares", o("id", d.newId("s"), "focusIndexId", s.getString("focusIndexId"), "body", m.getString("body"),
                "pics", pics, "privilege", privilege, "type", type, "holdAmount", decimal(amount),
                "holdCurrency", s.getString("token"), "amount", str(num(amount)), "source", m.getString("source"),
                "status", "0", "publishAt", at == null ? now() : at, "createdAt", now(), "buyers", new JSONArray()));
    }

    private static List<JSONObject> take(List<JSONObject> rows, int n) {
        return new ArrayList<>(rows.subList(0, Math.min(n, rows.size())));
    }

    private JSONObject stat(int total, List<String> values) {
        JSONArray change = new JSONArray();
        for (int i = 0; i < values.size(); i++) change.add(o("date", LocalDate.now().minusDays(i).toString(), "value", values.get(i)));
        return o("total", String.valueOf(total), "lastAdd", values.get(0), "change", change);
    }

    // ---------------------------------------------------------------- methods

    static void register(StandInServer server) {
        new SpaceMethods(server).registerIndex();
        new SpaceMethods(server).registerBenefits();
        new SpaceMethods(server).registerContent();
    }

    private void registerIndex() {
        d.on("IIndexApi.getFocusIndexDetail", c -> detail(d.space(c.s(0))));
        d.on("IIndexApi.getDetailByCaltime", c -> {
            JSONObject v = detail(d.space(c.s(0)));
            v.put("apiDetailContent", o("data", o("all", new JSONArray())));
            return v;
        });
        d.on("IIndexApi.isMyFavorite", c -> bool(!where(d.rows("favorites", "memberId", c.uid()), "focusIndexId", c.s(0)).isEmpty()));
        d.claimed("IIndexApi.addMyFavorite", c -> follow(c, c.s(0)));
        d.claimed("IIndexApi.quickFavorite", c -> {
            for (String id : c.s(0).split(",")) if (!id.trim().isEmpty()) follow(c, id.trim());
            return "true";
        });
        d.claimed("IIndexApi.removeMyFavorite", c -> {
            d.t("favorites").removeAll(where(d.rows("favorites", "memberId", c.uid()), "focusIndexId", c.s(0)));
            return "true";
        });
        d.on("IIndexApi.getMyFavorite", c -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : d.rows("favorites", "memberId", c.uid())) out.add(d.space(f.getString("focusIndexId")));
            return likes(page(out, c.s(0), c.s(1)).getJSONArray("pageData").toJavaList(JSONObject.class));
        });
        d.on("IIndexApi.searchFocusIndex", c -> {
            String q = c.s(0) == null ? "" : c.s(0).toLowerCase();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject s : d.all("spaces")) {
                String text = (s.getString("displayName") + "|" + s.getString("keywords") + "|" + s.getString("token")).toLowerCase();
                if (!q.isEmpty() && text.contains(q)) out.add(s);
            }
            return likes(out);
        });
        d.on("IIndexApi2.hotSearchIndex", c -> {
            List<JSONObject> out = d.all("spaces");
            out.sort((a, b) -> favorites(b.getString("focusIndexId")) - favorites(a.getString("focusIndexId")));
            return likes(take(out, 10));
        });
        d.on("IIndexApi2.indexLike", c -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject s : where(d.all("spaces"), "authG", "true")) {
                if (where(d.rows("favorites", "memberId", c.uid()), "focusIndexId", s.getString("focusIndexId")).isEmpty()) out.add(s);
            }
            return likes(out);
        });
        d.on("IIndexApi.getFocusByGroup", c -> likes(sorted(d.rows("spaces", "groupId", c.s(0)), "ranking", false)));
        d.on("IIndexApi.getFocusHistory", c -> {
            List<JSONObject> out = new ArrayList<>();
            for (Object h : d.space(c.s(0)).getJSONArray("indexHistory")) {
                String day = ((JSONObject) h).getString("calDatetime");
                if (day.compareTo(String.valueOf(c.s(1))) >= 0 && day.compareTo(c.s(2) + "~") <= 0) out.add((JSONObject) h);
            }
            return list(out);
        });
        d.on("IIndexApi.getIWantById", c -> d.space(c.s(0)).getString("iwant"));
        d.on("IIndexApi.addIWant", c -> {
            JSONObject s = d.space(c.s(0));
            s.put("iwant", str(num(s.get("iwant")).add(BigDecimal.ONE)));
            return "true";
        });
        d.on("IIndexApi2.indexContribution", c -> {
            String token = d.space(c.s(0)).getString("token");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : holders(token)) {
                JSONObject u = d.row("users", "id", a.getString("memberId"));
                out.add(o("memberId", u.getString("id"), "nickname", u.getString("nickname"), "phoneNumber", u.getString("phoneNumber"),
                        "portrait", u.getString("portrait"), "amount", a.getString("balance"), "symbol", token));
            }
            out.sort((a, b) -> num(b.get("amount")).compareTo(num(a.get("amount"))));
            return page(out, c.s(1), c.s(2));
        });
        d.on("IIndexApi2.indexStatistics", c -> {
            String fid = c.s(0);
            String token = d.space(fid).getString("token");
            List<JSONObject> changes = new ArrayList<>();
            for (JSONObject r : d.all("changes")) if (token.equalsIgnoreCase(r.getString("currency"))) changes.add(r);
            List<String> fav = new ArrayList<>();
            List<String> hold = new ArrayList<>();
            List<String> tok = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                String day = LocalDate.now().minusDays(i).toString();
                int f = 0;
                for (JSONObject r : d.rows("favorites", "focusIndexId", fid)) if (String.valueOf(r.getString("createdAt")).startsWith(day)) f++;
                Set<String> members = new LinkedHashSet<>();
                BigDecimal amount = BigDecimal.ZERO;
                for (JSONObject r : changes) {
                    if (r.getString("createdAt").startsWith(day)) {
                        members.add(r.getString("memberId"));
                        amount = amount.add(num(r.get("amount")));
                    }
                }
                fav.add(String.valueOf(f));
                hold.add(String.valueOf(members.size()));
                tok.add(str(amount));
            }
            List<JSONObject> holders = holders(token);
            return o("favorite", stat(favorites(fid), fav), "holder", stat(holders.size(), hold),
                    "token", o("total", str(StandInServer.sum(holders, "balance")), "lastAdd", tok.get(0),
                            "change", stat(0, tok).getJSONArray("change")));
        });
        d.on("IIndexApi2.focusIndexPhotos", c -> {
            JSONArray out = new JSONArray();
            for (Object p : d.space(c.s(0)).getJSONArray("photos")) if (out.size() < c.n(1, 100)) out.add(o("pic", p));
            return out;
        });
        d.on("IIndexApi2.focusIndexEvents", c -> list(take(sorted(d.rows("events", "focusIndexId", c.s(0)), "publishAt", true), c.n(1, 10))));
        d.claimed("IIndexApi2.addFocusIndexEvents", c -> {
            JSONObject s = d.managed(c, roleIndex(c.m(0)));
            String at = time(c.m(0).getString("publishAt"));
            d.add("events", o("id", d.newId("e"), "focusIndexId", s.getString("focusIndexId"), "content", c.m(0).getString("content"),
                    "publishAt", at == null ? now() : at, "createdAt", now()));
            return "true";
        });
        d.on("IIndexApi2.indexMessage", c -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : sorted(d.rows("guestbook", "focusIndexId", c.s(0)), "createdAt", true)) {
                JSONObject v = copy(r);
                v.put("nickname", d.row("users", "id", r.getString("memberId")).getString("nickname"));
                out.add(v);
            }
            return page(out, c.s(1), c.s(2));
        });
        d.claimed("IIndexApi2.addIndexMessage", c -> {
            d.space(c.s(0));
            d.add("guestbook", o("id", d.newId("gb"), "focusIndexId", c.s(0), "memberId", c.uid(), "content", c.s(1),
                    "createdAt", now(), "updatedAt", now()));
            return "true";
        });
        d.on("IIndexApi2.getTagList", c -> {
            String parent = c.m(0).getString("parentId");
            return list(parent == null ? d.all("tags") : d.rows("tags", "parentId", parent));
        });
        d.claimed("IIndexApi2.addIndexBackground", c -> {
            JSONObject s = d.managed(c, c.isMap(0) ? roleIndex(c.m(0)) : c.user.getString("focusIndexId"));
            s.put("backgroundUrl", c.isMap(0) ? c.m(0).getString("backgroundUrl") : c.s(0));
            return "true";
        });
    }

    private String follow(Call c, String fid) {
        d.space(fid);
        if (where(d.rows("favorites", "memberId", c.uid()), "focusIndexId", fid).isEmpty()) {
            d.add("favorites", o("memberId", c.uid(), "focusIndexId", fid, "createdAt", now()));
        }
        return "true";
    }

    private void registerBenefits() {
        d.on("IIndexApi.indexBenefits", c -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : where(d.rows("benefits", "focusIndexId", c.s(0)), "status", "1")) out.add(benefit(b));
            return o("benefits", list(out));
        });
        d.on("IIndexApi2.indexBenefitsList", c -> {
            JSONObject m = c.m(0);
            List<JSONObject> rows = where(d.rows("benefits", "focusIndexId", roleIndex(m)), "status", m.getString("status"));
            JSONObject p = page(sorted(rows, "createdAt", !"1".equals(m.getString("sortType"))), m.get("pageNo"), m.get("pageNum"));
            List<JSONObject> out = new ArrayList<>();
            for (Object b : p.getJSONArray("pageData")) out.add(benefit((JSONObject) b));
            p.put("pageData", list(out));
            return p;
        });
        d.on("IIndexApi2.indexBenefitsDetail", c -> benefit(d.need("benefits", "id", c.s(0))));
        d.on("IIndexApi2.checkExchangeAmount", c -> String.valueOf(allowed(d.need("benefits", "id", c.s(0)), c.uid())));
        d.claimed("IIndexApi2.exchangeIndexBenefits", c -> {
            JSONObject b = d.need("benefits", "id", c.s(0));
            int n = c.n(2, 0);
            if (!"1".equals(b.getString("status")) || n <= 0 || n > allowed(b, c.uid())) throw new RpcError(-11001, "无法完成请求");
            String token = d.space(b.getString("focusIndexId")).getString("token");
            BigDecimal needed = num(b.get("holdAmount")).multiply(BigDecimal.valueOf(n));
            BigDecimal points = BigDecimal.valueOf(c.n(3, 0)).min(needed);
            String rate = d.rate(token);
            BigDecimal cny = needed.subtract(points).multiply(num(rate)).setScale(2, RoundingMode.HALF_UP);
            if (points.signum() > 0) d.credit(c.uid(), token, points.negate(), "2");
            b.put("stock", String.valueOf(num(b.get("stock")).intValue() - n));
            String no = "B" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + d.newId("");
            d.add("orders", o("orderNo", no, "kind", "benefit", "memberId", c.uid(), "benefitsId", b.getString("id"),
                    "focusIndexId", b.getString("focusIndexId"), "amount", String.valueOf(n), "price", rate,
                    "spendAmount", str(points), "rechargeCny", cny.toPlainString(), "remark", c.s(1),
                    "status", cny.signum() > 0 ? "0" : "1", "feedback", "", "pic", "", "createdAt", now()));
            return no;
        });
        d.on("IIndexApi2.benefitsOrderDetail", c -> order(d.need("orders", "orderNo", c.s(0))));
        d.on("IIndexApi2.benefitsOrderList", c -> {
            if (!c.isMap(0)) return orderPage(benefitOrders("benefitsId", c.s(0)), c.s(1), "2", c.s(2), c.s(3));
            JSONObject m = c.m(0);
            return orderPage(benefitOrders("focusIndexId", roleIndex(m)), m.getString("status"), m.get("sortType"),
                    m.get("pageNo"), m.get("pageNum"));
        });
        d.on("IIndexApi2.memberOrderList", c -> {
            JSONObject m = c.m(0);
            List<JSONObject> rows = where(d.rows("orders", "memberId", c.uid()), "kind", "benefit");
            if (m.getString("focusIndexId") != null) rows = where(rows, "focusIndexId", m.getString("focusIndexId"));
            return orderPage(rows, m.getString("status"), m.get("sortType"), m.get("pageNo"), m.get("pageNum"));
        });
        d.claimed("IIndexApi2.updateBenefitsOrder", c -> {
            JSONObject m = c.isMap(0) ? c.m(0) : o("orderNo", c.s(0), "status", c.s(1), "feedback", c.s(2), "pic", c.s(3));
            JSONObject order = d.need("orders", "orderNo", m.getString("orderNo"));
            d.managed(c, order.getString("focusIndexId"));
            if (!"1".equals(order.getString("status"))) throw new RpcError(-11001, "无法完成请求");
            order.put("status", m.getString("status"));
            order.put("feedback", m.getString("feedback"));
            order.put("pic", m.getString("pic"));
            d.notify(order.getString("memberId"), "5", "权益已发放", "订单 " + order.getString("orderNo") + " 已发放");
            return "true";
        });
        d.on("IIndexApi2.countBenefitsOrder", c ->
                String.valueOf(where(benefitOrders("focusIndexId", roleIndex(c.m(0))), "status", "1").size()));
        d.claimed("IIndexApi2.addOrUpdateIndexBenefits", c -> {
            JSONObject m = copy(c.m(0));
            JSONObject s = d.managed(c, roleIndex(m));
            String id = m.getString("id");
            m.remove("roleIndexId");
            m.remove("id");
            if (id == null || id.isEmpty()) {
                d.add("benefits", o("id", d.newId("b"), "focusIndexId", s.getString("focusIndexId"), "createdAt", now())).putAll(m);
            } else {
                d.need("benefits", "id", id).putAll(m);
            }
            return "true";
        });
        d.claimed("IIndexApi2.updateIndexBenefits", c -> {
            JSONObject b = d.need("benefits", "id", c.m(0).getString("id"));
            d.managed(c, b.getString("focusIndexId"));
            b.put("status", c.m(0).getString("status"));
            return "true";
        });

        d.on("IIndexApi2.getIndexVip", c -> {
            JSONObject s = d.space(c.s(0));
            return o("focusIndexId", c.s(0), "price", s.getString("vipPrice") == null ? "0" : s.getString("vipPrice"),
                    "timeType", s.getString("vipTimeType"));
        });
        d.claimed("IIndexApi2.setIndexVip", c -> {
            JSONObject s = d.managed(c, roleIndex(c.m(0)));
            s.put("vipPrice", c.m(0).getString("price"));
            if (c.m(0).getString("timeType") != null) s.put("vipTimeType", c.m(0).getString("timeType"));
            return "true";
        });
        d.on("IIndexApi2.getMyVipList", c -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject v : d.rows("vips", "memberId", c.uid())) {
                if (c.s(0) != null && !c.s(0).equals(v.getString("focusIndexId"))) continue;
                JSONObject s = d.space(v.getString("focusIndexId"));
                out.add(o("focusIndexId", s.getString("focusIndexId"), "name", s.getString("displayName"),
                        "portrait", s.getString("portrait"), "price", v.getString("price"), "startTime", v.getString("startTime"),
                        "endTime", v.getString("endTime"), "status", v.getString("endTime").compareTo(now()) > 0 ? "0" : "1"));
            }
            return page(out, c.s(1), c.s(2));
        });
        d.claimed("IIndexApi2.buyVip", c -> {
            JSONObject s = d.space(c.s(0));
            if (num(s.get("vipPrice")).signum() <= 0) throw new RpcError(-11001, "无法完成请求");
            String no = "V" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + d.newId("");
            d.add("orders", o("orderNo", no, "kind", "vip", "memberId", c.uid(), "focusIndexId", c.s(0), "amount", "1",
                    "rechargeCny", s.getString("vipPrice"), "timeType", s.getString("vipTimeType"), "rechargeStatus", "0",
                    "createdAt", now()));
            return no;
        });
        StandInServer.Method pay = c -> {
            JSONObject order = d.need("orders", "orderNo", c.s(0));
            boolean unpaid = "vip".equals(order.getString("kind")) ? "0".equals(order.getString("rechargeStatus"))
                    : "0".equals(order.getString("status"));
            if (!unpaid || !c.uid().equals(order.getString("memberId"))) throw new RpcError(-11001, "无法完成请求");
            JSONObject w = d.db.getJSONObject("wechatPay");
            // Unlike WeChat Pay, where the prepay id comes from WeChat's order service and the
            // sign is computed over these payment fields with the merchant's key, this stub makes
            // up the prepay id from a random UUID and uses 32 characters cut from it as the sign.
            String prepay = "wx" + UUID.randomUUID().toString().replace("-", "");
            order.put("prepayId", prepay);
            return o("appId", w.getString("appId"), "partnerId", w.getString("partnerId"), "prepayId", prepay,
                    "packageValue", "Sign=WXPay", "nonceStr", UUID.randomUUID().toString().replace("-", ""),
                    "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", prepay.substring(2, 34).toUpperCase(),
                    "orderNo", order.getString("orderNo"));
        };
        d.on("IIndexApi2.getPayUrl", pay);
        d.on("IIndexApi2.getVipPayUrl", pay);
        d.on("IIndexApi2.getVipStatic", c -> {
            JSONObject m = c.m(0);
            boolean month = "1".equals(m.getString("type"));
            List<JSONObject> paid = where(where(d.rows("orders", "focusIndexId", roleIndex(m)), "kind", "vip"), "rechargeStatus", "2");
            JSONArray out = new JSONArray();
            for (int i = 6; i >= 0; i--) {
                LocalDate day = month ? LocalDate.now().withDayOfMonth(1).minusMonths(i) : LocalDate.now().minusDays(i);
                String prefix = month ? day.toString().substring(0, 7) : day.toString();
                BigDecimal sum = BigDecimal.ZERO;
                for (JSONObject o : paid) if (o.getString("createdAt").startsWith(prefix)) sum = sum.add(num(o.get("rechargeCny")));
                out.add(o("key", day + " 00:00:00", "value", str(sum)));
            }
            return out;
        });
        d.on("IIndexApi2.getVipOrderList", c -> {
            JSONObject m = c.m(0);
            String from = time(m.getString("startTime"));
            String to = time(m.getString("endTime"));
            int size = num(m.get("pageSize")).intValue() > 0 ? num(m.get("pageSize")).intValue() : 20;
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : sorted(where(d.rows("orders", "focusIndexId", roleIndex(m)), "kind", "vip"), "createdAt", true)) {
                String at = o.getString("createdAt");
                if ((from == null || at.compareTo(from) >= 0) && (to == null || at.compareTo(to) < 0) && out.size() < size) {
                    out.add(o("orderNo", o.getString("orderNo"), "rechargeCny", o.getString("rechargeCny"),
                            "rechargeStatus", o.getString("rechargeStatus"), "createdAt", at));
                }
            }
            return list(out);
        });
        d.on("IgMarketOrderApi.vipOrderList", c -> {
            JSONObject m = c.m(0);
            List<JSONObject> rows = where(d.rows("orders", "memberId", c.uid()), "kind", "vip");
            if (m.getString("focusIndexId") != null) rows = where(rows, "focusIndexId", m.getString("focusIndexId"));
            JSONObject p = page(sorted(rows, "createdAt", true), m.get("pageNo"), m.get("pageNum"));
            p.put("pageData", views(p.getJSONArray("pageData").toJavaList(JSONObject.class)));
            return p;
        });
    }

    private void registerContent() {
        d.on("IContentApi.getSharesCalendar", c -> {
            String from = time(c.s(1));
            String to = time(c.s(2));
            Set<String> days = new LinkedHashSet<>();
            for (JSONObject p : published(c.s(0), null)) {
                String at = p.getString("publishAt");
                if ((from == null || at.compareTo(from) >= 0) && (to == null || at.compareTo(to) < 0)) days.add(at.substring(0, 10));
            }
            return new JSONArray(new ArrayList<Object>(days));
        });
        d.on("IContentApi.indexShares", c -> {
            JSONObject m = c.m(0);
            return posts(published(m.getString("indexId"), time(m.getString("dateTime"))), c.uid(), m.get("pageSize"));
        });
        d.on("IContentApi.getExplore", c -> {
            JSONObject m = c.m(0);
            return posts(where(published(null, time(m.getString("dateTime"))), "privilege", "0"), c.uid(), m.get("pageSize"));
        });
        d.on("IContentApi.checkSharePrivilage", c -> {
            JSONObject p = d.need("shares", "id", c.s(0));
            if (!canSee(p, c.uid())) throw new RpcError(-11077, "该动态需解锁");
            return o("body", p.getString("body"), "pics", p.getJSONArray("pics"));
        });
        d.on("IContentApi.getSharePhotoDetail", c -> post(d.need("shares", "id", c.s(0)), c.uid()));
        d.claimed("IContentApi.buySharePhoto", c -> {
            JSONObject p = d.need("shares", "id", c.s(0));
            if (canSee(p, c.uid())) return "true";
            if (!"1".equals(p.getString("type"))) throw new RpcError(-11001, "无法完成请求");
            BigDecimal price = num(p.get("amount"));
            d.credit(c.uid(), p.getString("holdCurrency"), price.negate(), "18");
            d.credit(owner(p.getString("focusIndexId")), p.getString("holdCurrency"), price, "19");
            p.getJSONArray("buyers").add(o("memberId", c.uid(), "amount", str(price), "createdAt", now()));
            return "true";
        });
        d.on("IContentApi.buySharePhotoRecord", c -> {
            List<JSONObject> out = new ArrayList<>();
            for (Object b : d.need("shares", "id", c.s(0)).getJSONArray("buyers")) {
                JSONObject v = copy((JSONObject) b);
                JSONObject u = d.row("users", "id", v.getString("memberId"));
                v.put("nickname", u.getString("nickname"));
                v.put("portrait", u.getString("portrait"));
                out.add(v);
            }
            return list(out);
        });
        d.claimed("IContentApi.reward", c -> {
            JSONObject p = d.need("shares", "id", c.s(0));
            BigDecimal amount = num(c.s(1));
            if (amount.signum() <= 0) throw new RpcError(-11001, "无法完成请求");
            d.credit(c.uid(), p.getString("holdCurrency"), amount.negate(), "5");
            d.credit(owner(p.getString("focusIndexId")), p.getString("holdCurrency"), amount, "6");
            return "true";
        });
        d.claimed("IContentApi.share", c -> {
            JSONObject m = c.m(0);
            boolean holders = m.getIntValue("privilege") == 1;
            addPost(c, m, holders ? "1" : "0", "0", holders ? m.get("holdAmount") : "0");
            return "true";
        });
        d.claimed("IContentApi.addSharePhoto", c -> {
            addPost(c, c.m(0), "1", "1", c.m(0).get("amount"));
            return "true";
        });
        d.on("IContentApi.getSharesList", c -> {
            JSONObject m = c.m(0);
            String before = time(m.getString("dateTime"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : sorted(d.rows("shares", "focusIndexId", roleIndex(m)), "createdAt", true)) {
                if (before == null || p.getString("createdAt").compareTo(before) < 0) out.add(p);
            }
            return posts(out, c.uid(), m.get("pageSize"));
        });
    }
}
