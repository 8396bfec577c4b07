// Stand-in for the company backend: one POST gateway speaking the app's signed envelope, plus object storage.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

public class Server {

    public static final int DEFAULT_PORT = 8765;
    static final String OK = "S1A00000";
    static final String BUSINESS_ERROR = "S1B00000";
    static final String TOKEN_INVALID = "E0MI0002";

    private static Server running;

    static final JsonParser PARSER = new JsonParser();
    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final Store store;
    final Set<String> appTokens = ConcurrentHashMap.newKeySet();
    final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final HttpServer http;

    public Server(int port, File dataDir) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(dataDir, http.getAddress().getPort());
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Starts the stand-in in this process (port 0 picks a free port); seed data from -Dbackend.data or stubs/backend/data. */
    public static synchronized Server start(int port) throws IOException {
        stop();
        running = new Server(port, new File(System.getProperty("backend.data", "stubs/backend/data")));
        running.http.start();
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    public static Server get() {
        return running;
    }

    public static void main(String[] args) throws IOException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("backend stand-in on http://127.0.0.1:" + s.port() + "/openapi");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            String method = ex.getRequestMethod();
            if ("POST".equals(method)) {
                byte[] out = gateway(new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
                send(ex, 200, out);
            } else {
                storage(ex, method, body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** PUT/GET/HEAD/DELETE /cos/<bucket>/<key> (Tencent COS) or /<bucket>/<key> (QingStor path style). */
    private void storage(HttpExchange ex, String method, byte[] body) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/cos/")) {
            path = path.substring(4);
        }
        if ("PUT".equals(method)) {
            objects.put(path, body);
            // This ETag is the hex of Java's array hash of the body. For a plain upload, COS and
            // QingStor return the MD5 of the object instead, so client code that checks the ETag
            // against an MD5 behaves differently here.
            ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            send(ex, 201, new byte[0]);
        } else if ("DELETE".equals(method)) {
            objects.remove(path);
            ex.sendResponseHeaders(204, -1);
        } else {
            byte[] data = objects.get(path);
            if (data == null) {
                send(ex, 404, new byte[0]);
            } else if ("HEAD".equals(method)) {
                ex.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
                ex.sendResponseHeaders(200, -1);
            } else {
                send(ex, 200, data);
            }
        }
    }

    String gateway(String text) {
        JsonObject request = PARSER.parse(text).getAsJsonObject().getAsJsonObject("REQUEST");
        JsonObject attrs = request.getAsJsonObject("API_ATTRS");
        String apiId = str(attrs, "Api_ID");
        JsonElement requestData = request.get("REQUEST_DATA");
        if ("cre.cresys.openapi.apptoken".equals(apiId)) {
            String token = UUID.randomUUID().toString().replace("-", "");
            appTokens.add(token);
            JsonObject info = new JsonObject();
            info.addProperty("Token_Type", "bearer");
            info.addProperty("Token_Scope", "app");
            info.addProperty("User_Refresh_key", UUID.randomUUID().toString().replace("-", ""));
            info.addProperty("Token_Expires", "7200");
            info.addProperty("User_Access_Token", token);
            return envelope(OK, "成功", info);
        }
        if ("cre.cresys.Aurora.getappversionlist".equals(apiId)) {
            JsonObject para = PARSER.parse(decode64(requestData.getAsString())).getAsJsonObject();
            return envelope(OK, "成功", pack(store.versions(para)));
        }
        boolean token = appTokens.contains(str(attrs, "App_Token"));
        if ("cre.cresys.ospCloud.getkey".equals(apiId)) {
            return token ? envelope(OK, "成功", store.setting("qykey")) : envelope(TOKEN_INVALID, "token失效", JsonNull.INSTANCE);
        }
        JsonObject data = requestData != null && requestData.isJsonObject() ? requestData.getAsJsonObject() : new JsonObject();
        String uri = data.has("BUS_DATA") ? PARSER.parse(decode64(str(data, "BUS_DATA"))).getAsJsonObject().get("uri").getAsString() : "";
        if (!token && !store.open(uri)) {
            return envelope(TOKEN_INVALID, "token失效", JsonNull.INSTANCE);
        }
        JsonElement para = data.has("BUS_PARA") && !data.get("BUS_PARA").isJsonNull()
                ? PARSER.parse(decode64(str(data, "BUS_PARA"))).getAsJsonObject().get("data") : null;
        JsonObject params = para != null && para.isJsonObject() ? para.getAsJsonObject() : new JsonObject();
        Store.Result r = store.call(uri, params, para);
        JsonObject reply = new JsonObject();
        reply.addProperty("errcode", r.error == null ? 200 : 1101);
        reply.addProperty("msg", r.error == null ? "" : r.error);
        reply.add("data", r.data);
        reply.addProperty("ts", System.currentTimeMillis());
        return envelope(r.error == null ? OK : BUSINESS_ERROR, r.error == null ? "成功" : r.error, pack(reply));
    }

    private String envelope(String code, String desc, JsonElement returnData) {
        JsonObject response = new JsonObject();
        response.addProperty("RETURN_CODE", code);
        response.addProperty("RETURN_STAMP", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date()));
        response.addProperty("RETURN_DESC", desc);
        response.add("RETURN_DATA", returnData);
        JsonObject root = new JsonObject();
        root.add("RESPONSE", response);
        return gson.toJson(root);
    }

    /** RETURN_DATA as the app's GZIPUtil reads it: Base64 of (Base64 of gzip(UTF-8 JSON)). */
    com.google.gson.JsonPrimitive pack(JsonElement json) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
                gz.write(gson.toJson(json).getBytes(StandardCharsets.UTF_8));
            }
            byte[] inner = Base64.getEncoder().encode(bytes.toByteArray());
            return new com.google.gson.JsonPrimitive(Base64.getEncoder().encodeToString(inner));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String decode64(String s) {
        return new String(Base64.getMimeDecoder().decode(s), StandardCharsets.UTF_8);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }
}
