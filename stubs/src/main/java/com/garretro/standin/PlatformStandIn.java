// Stand-in for the other platform services (the gateway at domainName, doctoruser-service): NOT the real thing.
package com.garretro.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

/**
 * A small in-memory HTTP server answering the calls cloud-doctor-basedata makes to the rest of the platform
 * (survey/hosts.md section 1), in the platform's convention: HTTP 200
 * {@code {"code":"1","msg":"success","errCode":"0","data":...}}, {@code code "0"} for a failure; unknown path: 404.
 * Paths under {@code /{appCode}/...} are node (gateway) calls; {@code //} in a path counts as {@code /}.
 * domainName = {@link #gatewayUrl()} ({@code http://127.0.0.1:PORT/gateway/}): the JDK server answers 400 to a request
 * target that starts with "//" before any handler runs, and domainName + "/cloud/..." would start so; the leading
 * {@code /gateway} is dropped here. doctoruser-service (Feign) = {@link #serviceUrl()}, no prefix.
 * It keeps what it is sent (service configs, sessions, account appCodes, records of every call) and answers from
 * that, from the request, and from data put in by tests ({@link #putPatient}, {@link #put}) or from
 * {@code stubs/standin-patients.json}. Start: {@code java com.garretro.standin.PlatformStandIn [port] [patientsFile]}.
 */
public final class PlatformStandIn {

    public static final int DEFAULT_PORT = 18090;
    /** path prefix of the gateway: domainName is http://127.0.0.1:PORT/gateway/ */
    public static final String GATEWAY_PREFIX = "/gateway";
    public static final String PATIENTS_FILE = "stubs/standin-patients.json";
    /** Route of DoctorDetailInfoApi.getSecondAuditDoctors: the interface declares none yet (also served under any one-segment prefix). */
    public static final String SECOND_AUDIT_PATH = "/getSecondAuditDoctors";

    /** One request as the handlers see it. */
    static final class Req {
        String method;
        String path;
        String appCode;
        JSONObject query = new JSONObject(true);
        Object body;

        JSONObject obj() {
            return body instanceof JSONObject ? (JSONObject) body : new JSONObject();
        }

        /** a value from the JSON body, else from the query string (first value) */
        String param(String name) {
            Object v = obj().get(name);
            if (v == null) {
                v = query.get(name);
                if (v instanceof List) {
                    v = ((List<?>) v).isEmpty() ? null : ((List<?>) v).get(0);
                }
            }
            return v == null ? null : String.valueOf(v);
        }
    }

    private static final class Route {
        final String method; // null: any method
        final String[] required; // parameters that must be non-blank (body or query)
        final Function<Req, JSONObject> handler;

        Route(String method, String required, Function<Req, JSONObject> handler) {
            this.method = method;
            this.required = required.isEmpty() ? new String[0] : required.split(",");
            this.handler = handler;
        }

        JSONObject answer(Req r) {
            for (String name : required) {
                if (r.param(name) == null || r.param(name).trim().isEmpty() || "[]".equals(r.param(name))) {
                    return fail("缺少参数: " + name);
                }
            }
            return handler.apply(r);
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> nodeRoutes = new HashMap<>();
    private final List<JSONObject> calls = new CopyOnWriteArrayList<>();
    private final Map<String, Map<String, Object>> kept = new ConcurrentHashMap<>();
    private final AtomicLong sequence = new AtomicLong();
    private final Path patientsFile;

    private PlatformStandIn(int port, Path patientsFile) throws IOException {
        this.patientsFile = patientsFile;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "platform-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        defineRoutes();
        loadPatients();
    }

    // ------------------------------------------------------------------ API for tests and main

    /** Starts on {@code port} (0 = a free port), with the patients of {@code standin.patients} or stubs/standin-patients.json. */
    public static PlatformStandIn start(int port) {
        String file = System.getProperty("standin.patients", PATIENTS_FILE);
        return start(port, file == null || file.isEmpty() ? null : Paths.get(file));
    }

    public static PlatformStandIn start(int port, Path patientsFile) {
        try {
            PlatformStandIn standIn = new PlatformStandIn(port, patientsFile);
            standIn.server.start();
            return standIn;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in could not listen on port " + port, e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.parseInt(System.getProperty("standin.port", String.valueOf(DEFAULT_PORT)));
        PlatformStandIn standIn = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("PlatformStandIn (not the real platform) listening: domainName " + standIn.gatewayUrl()
                + " doctoruser-service " + standIn.serviceUrl()
                + " with " + standIn.kind("patient").size() + " patients");
    }

    public int getPort() { return server.getAddress().getPort(); }

    /** The value for {@code domainName}: {@code http://127.0.0.1:PORT/gateway/}. */
    public String gatewayUrl() { return serviceUrl() + GATEWAY_PREFIX + "/"; }

    /** The uri of doctoruser-service (Feign): {@code http://127.0.0.1:PORT}. */
    public String serviceUrl() { return "http://127.0.0.1:" + getPort(); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Registers a patient of the card service (needs patientId; credNo, name, contactMobile, userId, appCode optional). */
    public JSONObject putPatient(JSONObject patient) {
        String id = patient.getString("patientId");
        if (id == null || id.trim().isEmpty()) {
            throw new IllegalArgumentException("patientId is required");
        }
        JSONObject copy = new JSONObject(true);
        copy.putAll(patient);
        copy.put("patientId", id.trim());
        kind("patient").put(id.trim(), copy);
        return copy;
    }

    /**
     * Keeps a value the answers are made from. Kinds and keys: {@code schedule} organId/deptCode (JSONArray of
     * {doctorId,doctorCode,doctorName,deptCode}); {@code friend} loginUserId/doctorId (JSONObject);
     * {@code secondAuditDoctors} organId (JSONArray); {@code device} userId ({deviceType,deviceNumber});
     * {@code pushConfig} appCode/type (clientCode content: JSONArray for youmengPush, JSONObject for sms);
     * {@code medicalRecords} doctorId/patientId (JSONArray); {@code followPlan} doctorId/patientId
     * ({followUpPlanId,followUpPlanName,sendTime}). Kept by the stand-in itself: {@code serviceConfig},
     * {@code session}, {@code accountAppCode}, {@code permission}, {@code patient}.
     */
    public void put(String kind, String key, Object value) {
        if (value == null) {
            kind(kind).remove(key);
        } else {
            kind(kind).put(key, value);
        }
    }

    public Object get(String kind, String key) { return kind(kind).get(key); }

    /** Bodies received on paths starting with {@code pathPrefix} (after // collapsing), in order; query parameters when a call had no body. */
    public List<Object> records(String pathPrefix) {
        List<Object> bodies = new ArrayList<>();
        for (JSONObject call : requests(pathPrefix)) {
            bodies.add(call.get("body") != null ? call.get("body") : call.get("query"));
        }
        return bodies;
    }

    /** Full records {method, path, appCode, query, body} of the calls on paths starting with {@code pathPrefix}. */
    public List<JSONObject> requests(String pathPrefix) {
        String prefix = pathPrefix == null ? "/" : normalise(pathPrefix);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject call : calls) {
            if (call.getString("path").startsWith(prefix)) {
                found.add(call);
            }
        }
        return found;
    }

    /** Forgets every call and kept value, then loads the patients file again. */
    public void reset() {
        calls.clear();
        kept.clear();
        loadPatients();
    }

    // ------------------------------------------------------------------ routes

    private void defineRoutes() {
        // 1A node service-config sync: each doctor's config kept under serviceConfig appCode/service/doctorId
        node("POST", "/netinquiry/serviceconfig/saveConfigInfoListNew", "hospitalId,doctorInfo", r -> {
            JSONArray doctors = r.obj().getJSONArray("doctorInfo");
            for (Object doctor : doctors) {
                JSONObject config = copyWithout(r.obj(), "doctorInfo");
                config.putAll((JSONObject) doctor);
                keepConfig(r, r.obj().getString("serviceCode"), config.getString("doctorId"), config);
            }
            return ok(doctors.size());
        });
        node("POST", "/netinquiry/serviceconfig/saveconfiginfolist", "hospitalId", r -> {
            List<String> doctorIds = values(r, "doctorId");
            for (String doctorId : doctorIds) {
                keepConfig(r, "default", doctorId, copyWithout(r.obj(), "doctorId").fluentPut("doctorId", doctorId));
            }
            return ok(doctorIds.size());
        });
        node("POST", "/netinquiry/advisory/saveServiceInfo", "doctorId", r -> {
            keepConfig(r, r.obj().getString("servCode"), r.obj().getString("doctorId"), r.obj());
            return ok(1);
        });
        node("POST", "/nursingguidance/advisory/saveListServiceInfo", "", r -> {
            JSONArray list = r.body instanceof JSONArray ? (JSONArray) r.body : new JSONArray();
            if (list.isEmpty() || list.stream().anyMatch(c -> blank(((JSONObject) c).getString("doctorId")))) {
                return fail("护理指导服务配置为空或缺少doctorId");
            }
            list.forEach(c -> keepConfig(r, "hlzd", ((JSONObject) c).getString("doctorId"), (JSONObject) c));
            return ok(list.size());
        });
        // 1B card service / user center: patients put in or loaded from the data file
        node("POST", "/cardservice/getpatientinfobycrednoAndType", "credNo", r -> findPatient(r, null, r.param("credNo")));
        node("POST", "/cardservice/getpatientinfobyid", "", r -> findPatient(r, r.param("patientId"), r.param("credNo")));
        node("POST", "/usercenter/card/cardlist", "userId", r -> {
            JSONArray cards = new JSONArray();
            for (Object value : kind("patient").values()) {
                JSONObject p = (JSONObject) value;
                if (r.param("userId").equals(p.getString("userId")) && sameApp(r, p)) {
                    cards.add(new JSONObject(true).fluentPut("patientId", p.getString("patientId"))
                            .fluentPut("patientName", p.getString("name")));
                }
            }
            return ok(cards);
        });
        // 1C HIS doctors with a schedule in a department: put("schedule", organId + "/" + deptCode, [...])
        node("POST", "/appointment/api/v1/doctor/getSchduleDoctor", "organId", r ->
                ok(orElse(get("schedule", r.param("organId") + "/" + r.param("deptCode")), new JSONArray())));
        // 1D permission and role initialisation of a platform
        node("GET", "/permissions/initialization/initializationAuth", "appCode", r -> initialise(r, "auth"));
        node("GET", "/permissions/initialization/initializationRole", "appCode", r -> initialise(r, "role"));
        // 1E doctoruser through the gateway, push center, SMS
        route("POST", "/cloud/doctoruser/cloudaccount/getLastLoginDevice", "userId",
                r -> ok(orElse(get("device", r.param("userId")), new JSONObject())));
        route("POST", "/cloud/doctoruser/configuration/getdetail", "appCode,type", this::pushConfiguration);
        route("POST", "/cloud/push/umapi/pushandroidunicast", "deviceTokens", r -> push(r, "android"));
        route("POST", "/cloud/push/umapi/pushiosunicast", "deviceTokens", r -> push(r, "ios"));
        route("POST", "/cloud/push/alismsapi/sendAuthCodeWithPhone", "phone,templateCode", r ->
                ok(new JSONObject(true).fluentPut("bizId", "sms-" + sequence.incrementAndGet())
                        .fluentPut("phone", r.param("phone")).fluentPut("templateCode", r.param("templateCode"))));
        // 1F Feign doctoruser-service
        route("POST", "/relation/isfreind", "loginUserId,doctorId", r -> {
            String user = r.param("loginUserId");
            String doctor = r.param("doctorId");
            Object relation = orElse(get("friend", user + "/" + doctor), get("friend", doctor + "/" + user));
            if (relation == null) {
                return ok(null);
            }
            JSONObject data = new JSONObject(true).fluentPut("loginUserId", user).fluentPut("doctorId", doctor);
            if (relation instanceof JSONObject) {
                data.putAll((JSONObject) relation);
            }
            return ok(data);
        });
        Function<Req, JSONObject> secondAudit = r -> ok(orElse(get("secondAuditDoctors", r.param("organId")), new JSONArray()));
        route(null, SECOND_AUDIT_PATH, "organId", secondAudit);
        node(null, SECOND_AUDIT_PATH, "organId", secondAudit);
        route("POST", "/cloudaccount/account/appcode/update", "appCode,doctorIds", r -> {
            List<String> doctorIds = values(r, "doctorIds");
            doctorIds.forEach(id -> put("accountAppCode", id, r.param("appCode")));
            return ok(doctorIds.size());
        });
        // 1G NodeRemoteService: one session per appCode/doctor/patient
        node("POST", "/netinquiry/session/createSession", "doctorId,patientId", r -> {
            String key = r.appCode + "/" + r.param("doctorId") + "/" + r.param("patientId");
            JSONObject session = (JSONObject) get("session", key);
            if (session != null) {
                return ok(copyWithout(session, "newSession").fluentPut("newSession", false));
            }
            session = new JSONObject(true).fluentPut("sessionId", "S" + sequence.incrementAndGet())
                    .fluentPut("groupId", r.param("groupId")).fluentPut("groupName", r.param("groupName"))
                    .fluentPut("doctorId", r.param("doctorId")).fluentPut("doctorUserId", r.param("doctorUserId"))
                    .fluentPut("patientId", r.param("patientId")).fluentPut("appCode", r.appCode).fluentPut("newSession", true);
            put("session", key, session);
            return ok(session);
        });
        node("POST", "/netinquiry/medicalrecord/getDoctorMedicalRecords", "doctorId,patientId", r -> {
            Object kept = get("medicalRecords", r.param("doctorId") + "/" + r.param("patientId"));
            JSONArray list = kept instanceof JSONArray ? (JSONArray) kept : new JSONArray();
            return ok(new JSONObject(true).fluentPut("doctorId", r.param("doctorId"))
                    .fluentPut("patientId", r.param("patientId")).fluentPut("total", list.size()).fluentPut("records", list));
        });
        node("POST", "/netinquiry/followup/getPatientFollowPlanOrder", "doctorId,patientId",
                r -> ok(get("followPlan", r.param("doctorId") + "/" + r.param("patientId"))));
        // the stand-in's own paths: read back what it received and keeps, put data in
        route("GET", "/standin/records", "", r -> ok(new JSONArray(new ArrayList<>(requests(r.param("path"))))));
        route("GET", "/standin/store", "kind", r -> blank(r.param("key"))
                ? ok(new JSONObject(new LinkedHashMap<>(kind(r.param("kind"))))) : ok(get(r.param("kind"), r.param("key"))));
        route("POST", "/standin/put", "", r -> {
            String kind = r.query.getString("kind");
            String key = r.query.getString("key");
            if (blank(kind) || blank(key)) {
                return fail("缺少参数: kind, key (query)");
            }
            put(kind, key, r.body);
            return ok(r.body);
        });
        route("POST", "/standin/patients", "", r -> {
            try {
                if (r.body instanceof JSONArray) {
                    JSONArray added = new JSONArray();
                    ((JSONArray) r.body).forEach(p -> added.add(putPatient((JSONObject) p)));
                    return ok(added);
                }
                return ok(putPatient(r.obj()));
            } catch (IllegalArgumentException e) {
                return fail(e.getMessage());
            }
        });
        route("POST", "/standin/reset", "", r -> {
            reset();
            return ok(null);
        });
    }

    private void route(String method, String path, String required, Function<Req, JSONObject> handler) {
        routes.put(path, new Route(method, required, handler));
    }

    /** a route under /{appCode} */
    private void node(String method, String path, String required, Function<Req, JSONObject> handler) {
        nodeRoutes.put(path, new Route(method, required, handler));
    }

    private JSONObject findPatient(Req r, String patientId, String credNo) {
        if (blank(patientId) && blank(credNo)) {
            return fail("patientId或credNo不能为空");
        }
        for (Object value : kind("patient").values()) {
            JSONObject p = (JSONObject) value;
            boolean match = !blank(patientId) ? patientId.trim().equals(p.getString("patientId"))
                    : credNo.trim().equalsIgnoreCase(p.getString("credNo"))
                    && (blank(r.param("credTypeCode")) || blank(p.getString("credTypeCode"))
                    || r.param("credTypeCode").equals(p.getString("credTypeCode")));
            if (match && sameApp(r, p)) {
                return ok(p);
            }
        }
        return fail("患者不存在");
    }

    private JSONObject initialise(Req r, String what) {
        if (!r.param("appCode").equals(r.appCode)) {
            return fail("appCode与路径不一致");
        }
        boolean before = get("permission", r.appCode + "/" + what) != null;
        put("permission", r.appCode + "/" + what, System.currentTimeMillis());
        return ok(new JSONObject(true).fluentPut("appCode", r.appCode).fluentPut("type", what)
                .fluentPut("alreadyInitialized", before));
    }

    /** data.clientCode is a JSON text: an array for youmengPush, an object for sms; no data when none was kept */
    private JSONObject pushConfiguration(Req r) {
        String app = r.param("appCode");
        String type = r.param("type");
        Object config = get("pushConfig", app + "/" + type);
        if (config == null) {
            return ok(null);
        }
        String clientCode = config instanceof String ? (String) config : JSON.toJSONString(config);
        return ok(new JSONObject(true).fluentPut("appCode", app).fluentPut("type", type).fluentPut("clientCode", clientCode));
    }

    private JSONObject push(Req r, String platform) {
        return ok(new JSONObject(true).fluentPut("msgId", "um-" + platform + "-" + sequence.incrementAndGet())
                .fluentPut("userId", r.param("userId")).fluentPut("deviceTokens", r.param("deviceTokens")));
    }

    private void keepConfig(Req r, String service, String doctorId, JSONObject config) {
        put("serviceConfig", r.appCode + "/" + (blank(service) ? "-" : service) + "/" + doctorId, config);
    }

    private static boolean sameApp(Req r, JSONObject patient) {
        String app = patient.getString("appCode");
        return blank(app) || r.appCode == null || app.equals(r.appCode);
    }

    /** every value of a parameter: repeated query parameters, a comma list, or a JSON array in the body */
    private static List<String> values(Req r, String name) {
        Object v = r.obj().containsKey(name) ? r.obj().get(name) : r.query.get(name);
        List<String> out = new ArrayList<>();
        for (Object item : v instanceof List ? (List<?>) v : v == null ? new ArrayList<>() : java.util.Collections.singletonList(v)) {
            for (String part : String.valueOf(item).split(",")) {
                if (!part.trim().isEmpty()) {
                    out.add(part.trim());
                }
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Req r = new Req();
            r.method = exchange.getRequestMethod();
            // the raw request target: "//cloud/..." would parse as a URI with authority "cloud"
            String target = exchange.getRequestURI().toString();
            if (target.matches("(?i)^https?://.*")) {
                target = exchange.getRequestURI().getRawPath() + (exchange.getRequestURI().getRawQuery() == null
                        ? "" : "?" + exchange.getRequestURI().getRawQuery());
            }
            int q = target.indexOf('?');
            r.path = normalise(decode((q < 0 ? target : target.substring(0, q)).replace("+", "%2B")));
            parseForm(q < 0 ? null : target.substring(q + 1), r.query);
            String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            try {
                if (text.startsWith("{") || text.startsWith("[")) {
                    r.body = JSON.parse(text);
                } else if (type.contains("application/x-www-form-urlencoded")) {
                    parseForm(text, r.query);
                } else if (!text.isEmpty()) {
                    r.body = text;
                }
            } catch (RuntimeException e) {
                send(exchange, 400, fail("请求体不是合法的JSON: " + e.getMessage()));
                return;
            }
            Route route = routes.get(r.path);
            int slash = r.path.indexOf('/', 1);
            if (route == null && slash > 1) {
                route = nodeRoutes.get(r.path.substring(slash));
                r.appCode = r.path.substring(1, slash);
            }
            if (route == null) {
                send(exchange, 404, fail("No route for " + r.path).fluentPut("status", 404)
                        .fluentPut("error", "Not Found").fluentPut("path", r.path));
                return;
            }
            if (route.method != null && !route.method.equalsIgnoreCase(r.method)) {
                send(exchange, 405, fail("Method " + r.method + " not allowed on " + r.path).fluentPut("status", 405));
                return;
            }
            if (!r.path.startsWith("/standin/")) {
                calls.add(new JSONObject(true).fluentPut("method", r.method)
                        .fluentPut("path", r.path).fluentPut("appCode", r.appCode).fluentPut("query", r.query)
                        .fluentPut("body", r.body));
            }
            send(exchange, 200, route.answer(r));
        } catch (RuntimeException e) {
            send(exchange, 500, fail("stand-in error: " + e).fluentPut("status", 500));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, JSONObject answer) throws IOException {
        byte[] bytes = JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JSONObject ok(Object data) {
        return new JSONObject(true).fluentPut("code", "1").fluentPut("msg", "success").fluentPut("errCode", "0")
                .fluentPut("data", data);
    }

    static JSONObject fail(String msg) {
        return new JSONObject(true).fluentPut("code", "0").fluentPut("msg", msg).fluentPut("errCode", null)
                .fluentPut("data", null);
    }

    /** "//" and longer runs of "/" count as one; no trailing "/" (except the root); a leading /gateway is dropped */
    static String normalise(String path) {
        String p = ("/" + (path == null ? "" : path)).replaceAll("/{2,}", "/");
        p = p.startsWith(GATEWAY_PREFIX + "/") ? p.substring(GATEWAY_PREFIX.length()) : p;
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    /** name=value pairs into the map: one value as a String, repeated names as a list */
    @SuppressWarnings("unchecked")
    private static void parseForm(String raw, JSONObject into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            Object before = into.get(name);
            if (before == null) {
                into.put(name, value);
            } else if (before instanceof List) {
                ((List<Object>) before).add(value);
            } else {
                List<Object> list = new ArrayList<>();
                list.add(before);
                list.add(value);
                into.put(name, list);
            }
        }
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8.name()); } catch (UnsupportedEncodingException e) { throw new IllegalStateException(e); }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    private Map<String, Object> kind(String kind) { return kept.computeIfAbsent(String.valueOf(kind), k -> new ConcurrentHashMap<>()); }

    private static JSONObject copyWithout(JSONObject source, String field) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(source);
        copy.remove(field);
        return copy;
    }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    private static Object orElse(Object value, Object other) { return value != null ? value : other; }

    private void loadPatients() {
        if (patientsFile == null || !Files.isRegularFile(patientsFile)) {
            return;
        }
        try {
            JSONArray list = JSON.parseArray(new String(Files.readAllBytes(patientsFile), StandardCharsets.UTF_8));
            for (Object p : list) {
                putPatient((JSONObject) p);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + patientsFile, e);
        }
    }
}
