/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server (JDK com.sun.net.httpserver,
 * JSON through Gson) seeded from stubs/backend/data.json (path relative to the working directory). It
 * serves every Address endpoint in the {success, message, entity} shape, the 96k media service's
 * stream answers and media files, and the pictures the data names (stubs/backend/images/<name>).
 * All state (favourites, comments, study records, profiles, orders) is kept in memory, starts from
 * the data file and changes only through requests. Billing stand-in: no request ever pays an order;
 * only markPaid (a test's own call) does.
 * Start on its own: java backend.BackendServer [port] (default 8080), from the project root.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackendServer implements HttpHandler {

    private static final String DATA = "stubs/backend/data.json", IMAGES = "stubs/backend/images";
    private static final int PAGE_SIZE = 10;
    private final Gson gson = new Gson();
    private HttpServer http;
    private JsonObject db;

    public BackendServer() {
        reset();
    }

    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.start();
        return new BackendServer().attach(http);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in: http://127.0.0.1:" + server.getPort());
    }

    /** Makes this server answer every request of http (replacing whatever answered before). */
    public BackendServer attach(HttpServer http) {
        try {
            http.removeContext("/");
        } catch (IllegalArgumentException none) {
        }
        http.createContext("/", this);
        this.http = http;
        return this;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Reloads the data file: every change made by requests so far is gone. */
    public synchronized void reset() {
        try {
            db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA, e);
        }
    }

    /** Test use only: the user has paid for the course. */
    public synchronized void markPaid(int userId, int courseId) {
        newOrder(userId, courseId).addProperty("states", "SUCCESS");
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        String path = ex.getRequestURI().getPath();
        String type = "application/json;charset=utf-8";
        byte[] body;
        try {
            if (path.startsWith("/96k/media/")) {
                type = "application/octet-stream";
                body = media(path.substring("/96k/media/".length()));
            } else if (path.startsWith("/images/")) {
                type = "image/png";
                Path image = Paths.get(IMAGES, path.substring("/images/".length()));
                body = Files.isRegularFile(image) ? Files.readAllBytes(image) : null;
            } else if (path.equals("/app/kpoint/pdf")) {
                type = "text/html;charset=utf-8";
                body = pdfPage(num(p, "kpointId"));
            } else {
                JsonObject answer = answer(path, p, "http://" + ex.getRequestHeaders().getFirst("Host"));
                body = answer == null ? null : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
            ex.close();
            return;
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    private JsonObject answer(String path, Map<String, String> p, String host) {
        JsonObject u = user(num(p, path.equals("/app/user/message/update") ? "user.id" : "userId"));
        JsonObject e = new JsonObject();
        switch (path) {
            case "/app/user/login": {
                String account = p.getOrDefault("account", "");
                for (JsonElement el : db.getAsJsonArray("users")) {
                    JsonObject one = el.getAsJsonObject();
                    if (!account.isEmpty() && (account.equals(str(one, "mobile")) || account.equals(str(one, "email")))
                            && str(one, "password").equals(p.get("password"))) {
                        e.add("id", one.get("id"));
                        e.addProperty("userName", account);
                        e.add("nickname", one.get("nickname"));
                        return ok("登录成功", e);
                    }
                }
                return fail("账号或密码错误");
            }
            case "/app/user/message":
                if (u == null) return fail("用户不存在");
                e.add("userExpandDto", profile(u));
                return ok("", e);
            case "/app/user/message/update":
                if (u == null) return fail("用户不存在");
                for (String f : new String[]{"nickname", "realname", "mobile", "email", "userInfo"}) {
                    if (p.containsKey("user." + f)) u.addProperty(f, p.get("user." + f));
                }
                for (String f : new String[]{"gender", "parentGroupId", "groupId", "roleId"}) {
                    if (p.containsKey("user." + f)) u.addProperty(f, num(p, "user." + f));
                }
                return ok("修改成功", null);
            case "/app/user/departments":
                return ok("", db.get("departments"));
            case "/app/user/posts":
                return ok("", db.get("posts"));
            case "/app/website/switch":
                return ok("", db.get("website"));
            case "/app/course/list":
                return courseList(p);
            case "/app/course/details": {
                JsonObject c = find("courses", "id", num(p, "courseId"));
                if (c == null) return fail("课程不存在");
                JsonArray packages = c.getAsJsonArray("coursePackageList").deepCopy();
                List<JsonObject> lessons = lessons(packages);
                for (JsonObject l : lessons) {
                    l.addProperty("isfinish", u == null ? 0 : study(u, l).get("isfinish").getAsInt());
                }
                e.add("course", course(c));
                // fav true: not collected (a tap adds it), as the details screen reads it
                e.addProperty("fav", u == null || !u.getAsJsonArray("collects").contains(c.get("id")));
                e.addProperty("isfull", u != null && full(u));
                e.addProperty("isOk", paid(u, c));
                e.add("atleasttime", c.get("atleasttime"));
                e.add("defaultKpointId", lessons.get(0).get("id"));
                e.add("coursePackageList", packages);
                return ok("", e);
            }
            case "/app/course/collect/add":
            case "/app/course/collect/cancel": {
                JsonObject c = find("courses", "id", num(p, "courseId"));
                if (u == null || c == null) return fail(u == null ? "请先登录" : "课程不存在");
                JsonArray collects = u.getAsJsonArray("collects");
                boolean add = path.endsWith("add");
                if (collects.contains(c.get("id")) == add) return fail(add ? "已收藏该课程" : "未收藏该课程");
                if (add) collects.add(c.get("id"));
                else collects.remove(c.get("id"));
                return ok(add ? "收藏成功" : "取消收藏成功", null);
            }
            case "/app/course/comment/list": {
                List<JsonObject> all = new ArrayList<>();
                for (JsonElement el : db.getAsJsonArray("comments")) {
                    JsonObject one = el.getAsJsonObject();
                    if (one.get("courseId").getAsInt() == num(p, "courseId")) {
                        JsonObject row = one.deepCopy();
                        row.add("nickname", user(one.get("userId").getAsInt()).get("nickname"));
                        all.add(row);
                    }
                }
                all.sort(Comparator.comparingInt((JsonObject one) -> one.get("id").getAsInt()).reversed());
                e.add("assessList", page(all, num(p, "page.currentPage")));
                e.addProperty("totalPageSize", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
                return ok("", e);
            }
            case "/app/course/comment/add": {
                int courseId = num(p, "courseAssess.courseId");
                String content = p.getOrDefault("courseAssess.content", "").trim();
                if (u == null) return fail("请先登录");
                if (find("courses", "id", courseId) == null && find("lives", "id", courseId) == null) return fail("课程不存在");
                if (content.isEmpty()) return fail("请输入内容");
                JsonArray comments = db.getAsJsonArray("comments");
                e.addProperty("id", comments.size() == 0 ? 1 : comments.get(comments.size() - 1).getAsJsonObject().get("id").getAsInt() + 1);
                e.addProperty("courseId", courseId);
                e.addProperty("kpointId", num(p, "courseAssess.kpointId"));
                e.add("userId", u.get("id"));
                e.addProperty("content", content);
                e.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                comments.add(e);
                return ok("评论成功", null);
            }
            case "/app/kpoint/verify":
            case "/app/study/videoTime":
            case "/app/study/pdfTime":
            case "/app/study/finish": {
                JsonObject[] k = kpoint(num(p, "kpointId"));
                if (u == null) return fail("请先登录");
                if (k == null) return fail("课时不存在");
                if (!paid(u, k[0])) return fail("请先购买该课程");
                JsonObject s = study(u, k[1]);
                if (path.equals("/app/kpoint/verify")) {
                    e = k[1].deepCopy();
                    e.add("isfinish", s.get("isfinish"));
                    return ok("", e);
                }
                if (path.equals("/app/study/finish")) {
                    s.addProperty("isfinish", 1);
                    return ok("学习完成", null);
                }
                if (path.equals("/app/study/videoTime")) {
                    // the current position of the video, in seconds
                    s.addProperty("studyTime", num(p, "playTime"));
                    return ok("记录成功", null);
                }
                // seconds spent reading add up apart from the video position; the PDF lesson is finished
                // once they reach the course's atleasttime
                s.addProperty("pdfTime", s.get("pdfTime").getAsInt() + num(p, "playTime"));
                if (s.get("pdfTime").getAsInt() >= k[0].get("atleasttime").getAsInt()) s.addProperty("isfinish", 1);
                return ok("记录成功", null);
            }
            case "/app/live/info": {
                JsonObject c = find("lives", "id", num(p, "courseId"));
                if (c == null) return fail("课程不存在");
                e = c.deepCopy();
                e.remove("lessons");
                e.remove("teacherIds");
                e.add("teacherList", teachers(c));
                JsonArray tow = c.getAsJsonArray("lessons"), living = new JsonArray();
                int ended = 0;
                for (JsonElement el : tow) {
                    int status = el.getAsJsonObject().get("livePlayStatu").getAsInt();
                    if (status == 1) living.add(el);
                    if (status == 3) ended++;
                }
                e.add("towList", tow);
                e.add("livingList", living);
                e.addProperty("lessionnum", tow.size());
                e.addProperty("endCount", ended);
                e.addProperty("isOk", paid(u, c));
                return ok("", e);
            }
            case "/app/teacher/details": {
                JsonObject t = find("teachers", "id", num(p, "teacherId"));
                return t == null ? fail("讲师不存在") : ok("", t);
            }
            case "/app/order/create": {
                int courseId = num(p, "courseId");
                JsonObject c = find("courses", "id", courseId);
                if (c == null) c = find("lives", "id", courseId);
                if (u == null || c == null) return fail(u == null ? "请先登录" : "课程不存在");
                if (paid(u, c)) return fail("已购买该课程");
                JsonObject order = newOrder(u.get("id").getAsInt(), courseId);
                e.add("orderId", order.get("id"));
                e.add("orderNo", order.get("orderNo"));
                return ok("下单成功", e);
            }
            case "/app/order/pay": {
                JsonObject order = find("orders", "id", num(p, "orderId"));
                if (u == null || order == null || order.get("userId").getAsInt() != u.get("id").getAsInt()) return fail("订单不存在");
                return "SUCCESS".equals(str(order, "states")) ? ok("支付成功", null) : fail("订单未支付");
            }
            case "/96k/stream": {
                // the 96k media service: stream addresses of one video on line 1 or 2
                String videoId = p.getOrDefault("videoId", "");
                JsonElement duration = db.getAsJsonObject("videos").get(videoId);
                if (duration == null) return null;
                String base = host + "/96k/media/" + videoId, line = "2".equals(p.get("line")) ? ".2" : ".1";
                e.add("duration", duration);
                e.addProperty("video_low_url", base + line + ".10");
                e.addProperty("video_high_url", base + line + ".20");
                e.addProperty("mp3_audio_url", base + ".3.10");
                return e;
            }
            default:
                return null;
        }
    }

    private JsonObject courseList(Map<String, String> p) {
        String name = p.getOrDefault("courseName", ""), order = p.getOrDefault("order", "");
        int subjectId = num(p, "subjectId");
        JsonElement teacherId = gson.toJsonTree(num(p, "teacherId"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement el : db.getAsJsonArray("courses")) {
            JsonObject c = el.getAsJsonObject();
            if (str(c, "name").contains(name) && (subjectId == 0 || c.get("subjectId").getAsInt() == subjectId)
                    && (num(p, "teacherId") == 0 || c.getAsJsonArray("teacherIds").contains(teacherId))) {
                list.add(course(c));
            }
        }
        // NEW: newest first; ASCENDING / DESCENDING: by current price
        if (order.equals("NEW")) list.sort(Comparator.comparingInt((JsonObject c) -> -c.get("id").getAsInt()));
        Comparator<JsonObject> price = Comparator.comparingDouble(c -> c.get("currentPrice").getAsDouble());
        if (order.equals("ASCENDING")) list.sort(price);
        if (order.equals("DESCENDING")) list.sort(price.reversed());
        JsonObject e = new JsonObject();
        e.add("courseList", page(list, num(p, "page.currentPage")));
        e.addProperty("totalPageSize", (list.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        e.add("subjectList", db.get("subjects"));
        e.add("teacherList", db.get("teachers"));
        return ok("", e);
    }

    /** A course as the app reads it: without its lessons, with its teachers. */
    private JsonObject course(JsonObject c) {
        JsonObject out = c.deepCopy();
        out.remove("coursePackageList");
        out.remove("teacherIds");
        out.add("teacherList", teachers(c));
        return out;
    }

    private JsonArray teachers(JsonObject c) {
        JsonArray list = new JsonArray();
        for (JsonElement id : c.getAsJsonArray("teacherIds")) {
            list.add(find("teachers", "id", id.getAsInt()));
        }
        return list;
    }

    /** The profile with the names of its department, parent department and post; isfull tells it is complete. */
    private JsonObject profile(JsonObject u) {
        JsonObject out = u.deepCopy();
        out.remove("password");
        out.remove("collects");
        out.remove("study");
        JsonObject group = find("departments", "groupId", u.get("groupId").getAsInt());
        JsonObject parent = find("departments", "groupId", u.get("parentGroupId").getAsInt());
        JsonObject role = find("posts", "roleId", u.get("roleId").getAsInt());
        out.addProperty("groupName", group == null ? "" : str(group, "groupName"));
        out.addProperty("parentGroupName", parent == null ? "" : str(parent, "groupName"));
        out.addProperty("roleName", role == null ? "" : str(role, "roleName"));
        out.addProperty("isfull", full(u));
        return out;
    }

    private boolean full(JsonObject u) {
        for (String f : new String[]{"realname", "mobile", "email", "userInfo"}) {
            if (str(u, f).trim().isEmpty()) return false;
        }
        return u.get("parentGroupId").getAsInt() > 0 && u.get("roleId").getAsInt() > 0;
    }

    /** Free courses are open to everyone; others only to a user with a paid order. */
    private boolean paid(JsonObject u, JsonObject c) {
        if (c.get("currentPrice").getAsDouble() == 0) return true;
        for (JsonElement el : db.getAsJsonArray("orders")) {
            JsonObject o = el.getAsJsonObject();
            if (u != null && o.get("userId").getAsInt() == u.get("id").getAsInt()
                    && o.get("courseId").getAsInt() == c.get("id").getAsInt() && "SUCCESS".equals(str(o, "states"))) return true;
        }
        return false;
    }

    private JsonObject newOrder(int userId, int courseId) {
        JsonArray orders = db.getAsJsonArray("orders");
        JsonObject o = new JsonObject();
        o.addProperty("id", orders.size() + 1);
        o.addProperty("orderNo", String.format("NO%08d", orders.size() + 1));
        o.addProperty("userId", userId);
        o.addProperty("courseId", courseId);
        o.addProperty("states", "INIT");
        orders.add(o);
        return o;
    }

    /** {course, lesson} of a lesson id, or null. */
    private JsonObject[] kpoint(int id) {
        for (JsonElement c : db.getAsJsonArray("courses")) {
            for (JsonObject l : lessons(c.getAsJsonObject().getAsJsonArray("coursePackageList"))) {
                if (l.get("id").getAsInt() == id) return new JsonObject[]{c.getAsJsonObject(), l};
            }
        }
        return null;
    }

    private static List<JsonObject> lessons(JsonArray packages) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement pk : packages) {
            for (JsonElement chapter : pk.getAsJsonObject().getAsJsonArray("courseKpointList")) {
                for (JsonElement l : chapter.getAsJsonObject().getAsJsonArray("childKpoints")) {
                    list.add(l.getAsJsonObject());
                }
            }
        }
        return list;
    }

    /** The user's record of a lesson: isfinish, studyTime (video position) and pdfTime (reading), in seconds. */
    private static JsonObject study(JsonObject u, JsonObject lesson) {
        JsonObject all = u.getAsJsonObject("study");
        String key = lesson.get("id").getAsString();
        if (!all.has(key)) {
            JsonObject s = new JsonObject();
            s.addProperty("isfinish", 0);
            s.addProperty("studyTime", 0);
            s.addProperty("pdfTime", 0);
            all.add(key, s);
        }
        return all.getAsJsonObject(key);
    }

    private JsonObject user(int id) {
        return find("users", "id", id);
    }

    private JsonObject find(String table, String key, int id) {
        for (JsonElement el : db.getAsJsonArray(table)) {
            if (el.getAsJsonObject().get(key).getAsInt() == id) return el.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray page(List<JsonObject> all, int page) {
        JsonArray out = new JsonArray();
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(all.size(), from + PAGE_SIZE); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** The page of a PDF lesson, or null. */
    private byte[] pdfPage(int kpointId) {
        JsonObject[] k = kpoint(kpointId);
        if (k == null || !"PDF".equals(str(k[1], "fileType"))) return null;
        String name = str(k[1], "name");
        return ("<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h3>" + name
                + "</h3><p>" + str(k[1], "content") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** A media file of a known video: a few KB computed from its name, e.g. "v1111.1.10". */
    private byte[] media(String name) {
        if (!db.getAsJsonObject("videos").has(name.split("\\.")[0])) return null;
        byte[] bytes = new byte[2048 + Math.floorMod(name.hashCode(), 4096)];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (name.charAt(i % name.length()) + i / name.length());
        }
        return bytes;
    }

    private static JsonObject ok(String message, JsonElement entity) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", message);
        o.add("entity", entity);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = ok(message, null);
        o.addProperty("success", false);
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static int num(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(p.get(key).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }
}
