// Stand-in for the company backend: the data store and the rule that maps each service name to a collection.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

/**
 * Collections are the seed files data/<name>.json. routes.json names, per service (or service#intyp),
 * what it does: {"read": template} | {"save": c, "as": {field: posted path}} | {"update": c, "key": [..], "set": {field: value}} | {"delete": c, "as": {field: posted path}} | {"op": "login"|"password"};
 * save and update answer the stored record, or {"reply": template} when given.
 * A route with "by": field gives way to the route service#<posted value of that field>, when there is one.
 * A save whose route names "key" fields replaces the record with the same key values; a new record gets its id as a one-field key.
 * A template is any JSON in which "@list:c", "@page:c", "@one:c", "@all:c", "@count:c" stand for records of c,
 * filtered by the posted params and paged by pageNo/pageSize. A service not in routes.json gets the general rule:
 * a method whose name starts with a write verb saves into its collection, any other returns "@list" of it,
 * the collection being service.Noun (the method name without verb and suffixes).
 */
class Store {

    static class Result {
        JsonElement data;
        String error;

        Result(JsonElement data, String error) {
            this.data = data;
            this.error = error;
        }
    }

    static final Pattern WRITE = Pattern.compile("^(create|upload|save|submit|add|insert|update|alter|change|delete|del|remove|clear|cancel|read|send|confirm|commit|edit|modify|top|handle|set|apply|approve|back|void|check)(.*)$");
    static final Pattern VERB = Pattern.compile("^(get|list|query|down|search|find|load|create|upload|save|submit|add|insert|update|alter|change|delete|del|remove|clear|cancel|read|send|confirm|commit|edit|modify|top|set)");
    static final Pattern SUFFIX = Pattern.compile("(List|Lst|New|Detail|Details)+$");
    static final Pattern DIGIT = Pattern.compile("(?<=[a-z])\\d$");
    static final int DEFAULT_PAGE_SIZE = 20;

    private final Map<String, JsonArray> collections = new HashMap<>();
    private final Map<String, JsonObject> routes = new HashMap<>();
    private JsonObject settings = new JsonObject();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() / 1000);

    Store(File dir, int port) throws IOException {
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) {
            throw new IOException("no seed data in " + dir.getAbsolutePath());
        }
        for (File f : files) {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("{port}", String.valueOf(port));
            JsonElement json = Server.PARSER.parse(text);
            String name = f.getName().substring(0, f.getName().length() - 5);
            if (name.equals("routes")) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    routes.put(e.getKey(), e.getValue().getAsJsonObject());
                }
            } else if (name.equals("settings")) {
                settings = json.getAsJsonObject();
            } else if (json.isJsonArray()) {
                collections.put(name, json.getAsJsonArray());
            } else {
                JsonArray one = new JsonArray();
                one.add(json);
                collections.put(name, one);
            }
        }
    }

    JsonElement setting(String key) {
        return settings.has(key) ? settings.get(key) : JsonNull.INSTANCE;
    }

    synchronized JsonArray collection(String name) {
        return collections.computeIfAbsent(name, k -> new JsonArray());
    }

    JsonArray versions(JsonObject para) {
        return filter("appVersions", para);
    }

    synchronized Result call(String uri, JsonObject params, JsonElement posted) {
        String intyp = Server.str(params, "intyp");
        JsonObject route = routes.get(uri + "#" + intyp);
        if (route == null) {
            route = routes.get(uri);
        }
        if (route == null) {
            route = generalRule(uri);
        }
        if (route.has("by")) {
            route = routes.getOrDefault(uri + "#" + Server.str(params, route.get("by").getAsString()), route);
        }
        Map<String, String> filter = flatten(params);
        if (route.has("op")) {
            String op = route.get("op").getAsString();
            return op.equals("login") ? login(params) : password(params);
        }
        if (route.has("save")) {
            JsonObject record = posted != null && posted.isJsonObject() ? posted.getAsJsonObject().deepCopy() : new JsonObject();
            if (record.has("busdata") && record.get("busdata").isJsonObject()
                    && record.keySet().stream().allMatch(k -> k.equals("busdata") || k.equals("appuser") || k.equals("intyp"))) {
                JsonObject busdata = record.getAsJsonObject("busdata").deepCopy();
                busdata.add("appuser", record.get("appuser"));
                record = busdata;
            }
            JsonObject rec = record;
            if (route.has("as")) {
                route.getAsJsonObject("as").entrySet().forEach(f -> rec.add(f.getKey(), at(rec, f.getValue().getAsString()).stream().findFirst().orElse(null)));
            }
            JsonArray into = collection(route.get("save").getAsString());
            List<String> keys = new ArrayList<>();
            if (route.has("key")) {
                route.getAsJsonArray("key").forEach(k -> keys.add(k.getAsString()));
            }
            if (!keys.isEmpty() && keys.stream().noneMatch(k -> Server.str(rec, k).isEmpty())) {
                for (Iterator<JsonElement> it = into.iterator(); it.hasNext(); ) {
                    JsonObject old = it.next().getAsJsonObject();
                    if (keys.stream().allMatch(k -> Server.str(old, k).equals(Server.str(rec, k)))) {
                        it.remove();
                    }
                }
            }
            JsonObject saved = save(route.get("save").getAsString(), rec);
            if (keys.size() == 1 && Server.str(saved, keys.get(0)).isEmpty()) {
                saved.add(keys.get(0), saved.get("id"));
            }
            return new Result(route.has("reply") ? expand(route.get("reply"), params, filter) : saved, null);
        }
        if (route.has("update")) {
            List<String> keys = new ArrayList<>();
            route.getAsJsonArray("key").forEach(k -> keys.add(k.getAsString()));
            JsonArray changed = new JsonArray();
            for (JsonElement e : collection(route.get("update").getAsString())) {
                JsonObject r = e.getAsJsonObject();
                if (keys.stream().allMatch(k -> Server.str(r, k).equals(filter.get(k)))) {
                    params.entrySet().forEach(p -> r.add(p.getKey(), p.getValue()));
                    if (route.has("set")) {
                        route.getAsJsonObject("set").entrySet().forEach(p -> r.add(p.getKey(), p.getValue()));
                    }
                    changed.add(r);
                }
            }
            return new Result(route.has("reply") ? expand(route.get("reply"), params, filter)
                    : changed.size() == 1 ? changed.get(0) : changed, null);
        }
        if (route.has("delete")) {
            JsonArray all = collection(route.get("delete").getAsString());
            JsonArray gone = route.has("as") ? new JsonArray() : filter(route.get("delete").getAsString(), params);
            if (route.has("as")) {
                for (Map.Entry<String, JsonElement> f : route.getAsJsonObject("as").entrySet()) {
                    List<JsonElement> keys = at(posted, f.getValue().getAsString());
                    all.forEach(e -> {
                        if (keys.contains(e.getAsJsonObject().get(f.getKey()))) {
                            gone.add(e);
                        }
                    });
                }
            }
            for (JsonElement g : gone) {
                all.remove(g);
            }
            return new Result(gone, null);
        }
        return new Result(expand(route.get("read"), params, filter), null);
    }

    static JsonObject generalRule(String uri) {
        int dot = uri.indexOf('.');
        String service = dot < 0 ? uri : uri.substring(0, dot);
        String method = dot < 0 ? "" : uri.substring(dot + 1);
        String noun = DIGIT.matcher(SUFFIX.matcher(VERB.matcher(method).replaceFirst("")).replaceFirst("")).replaceFirst("");
        String collection = noun.isEmpty() ? service : service + "." + noun;
        JsonObject route = new JsonObject();
        if (WRITE.matcher(method).matches()) {
            route.addProperty("save", collection);
        } else {
            route.addProperty("read", "@list:" + collection);
        }
        return route;
    }

    private JsonElement expand(JsonElement template, JsonObject params, Map<String, String> filter) {
        if (template == null || template.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        if (template.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : template.getAsJsonObject().entrySet()) {
                out.add(e.getKey(), expand(e.getValue(), params, filter));
            }
            return out;
        }
        if (template.isJsonArray()) {
            JsonArray out = new JsonArray();
            template.getAsJsonArray().forEach(e -> out.add(expand(e, params, filter)));
            return out;
        }
        String s = template.getAsString();
        if (!template.isJsonPrimitive() || !template.getAsJsonPrimitive().isString() || !s.startsWith("@")) {
            return template;
        }
        String kind = s.substring(1, s.indexOf(':'));
        String name = s.substring(s.indexOf(':') + 1);
        JsonArray rows = kind.equals("all") ? collection(name).deepCopy() : filter(name, params);
        int size = filter.containsKey("pageSize") ? parseInt(filter.get("pageSize"), DEFAULT_PAGE_SIZE) : DEFAULT_PAGE_SIZE;
        int pageNo = parseInt(filter.get("pageNo"), 1);
        switch (kind) {
            case "one":
                return rows.size() > 0 ? rows.get(0) : new JsonObject();
            case "count":
                return new JsonPrimitive(rows.size());
            case "page": {
                JsonObject page = new JsonObject();
                page.addProperty("total", rows.size());
                page.addProperty("totalPage", (rows.size() + size - 1) / size);
                page.addProperty("pageSize", size);
                page.add("cont", slice(rows, pageNo, size));
                return page;
            }
            case "list":
                return filter.containsKey("pageNo") ? slice(rows, pageNo, size) : rows;
            default:
                return rows;
        }
    }

    private static JsonArray slice(JsonArray rows, int pageNo, int size) {
        JsonArray out = new JsonArray();
        for (int i = (pageNo - 1) * size; i >= 0 && i < rows.size() && i < pageNo * size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** Records of the collection whose fields agree with every posted value they also carry (a list field: one of its values). */
    JsonArray filter(String name, JsonObject params) {
        Map<String, String> filter = flatten(params);
        filter.remove("pageNo");
        filter.remove("pageSize");
        filter.remove("intyp");
        JsonArray out = new JsonArray();
        for (JsonElement e : collection(name)) {
            JsonObject r = e.getAsJsonObject();
            boolean match = true;
            for (Map.Entry<String, String> f : filter.entrySet()) {
                JsonElement v = r.get(f.getKey());
                if (v != null && !f.getValue().isEmpty() && (v.isJsonPrimitive() && !v.getAsString().equals(f.getValue())
                        || v.isJsonArray() && !v.getAsJsonArray().contains(new JsonPrimitive(f.getValue())))) {
                    match = false;
                    break;
                }
            }
            if (match) {
                out.add(r);
            }
        }
        return out;
    }

    /** The values at a dotted path, through objects and arrays. */
    static List<JsonElement> at(JsonElement e, String path) {
        List<JsonElement> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) {
            return out;
        }
        if (path.isEmpty()) {
            out.add(e);
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.addAll(at(x, path)));
        } else if (e.isJsonObject()) {
            int dot = path.indexOf('.');
            out.addAll(at(e.getAsJsonObject().get(dot < 0 ? path : path.substring(0, dot)), dot < 0 ? "" : path.substring(dot + 1)));
        }
        return out;
    }

    private static Map<String, String> flatten(JsonObject params) {
        Map<String, String> out = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                out.put(e.getKey(), e.getValue().getAsString());
            } else if (e.getValue().isJsonObject()) {
                for (Map.Entry<String, JsonElement> n : e.getValue().getAsJsonObject().entrySet()) {
                    if (n.getValue().isJsonPrimitive()) {
                        out.putIfAbsent(n.getKey(), n.getValue().getAsString());
                    }
                }
            }
        }
        return out;
    }

    /** Stores the record; one with the same id is replaced, so a later list shows the newest version. */
    JsonObject save(String name, JsonObject record) {
        JsonArray all = collection(name);
        if (!record.has("id") || record.get("id").isJsonNull() || record.get("id").getAsString().isEmpty()) {
            record.addProperty("id", ids.incrementAndGet());
        }
        for (Iterator<JsonElement> it = all.iterator(); it.hasNext(); ) {
            if (Server.str(it.next().getAsJsonObject(), "id").equals(Server.str(record, "id"))) {
                it.remove();
            }
        }
        all.add(record);
        return record;
    }

    private JsonObject user(String account) {
        for (JsonElement e : collection("users")) {
            if (Server.str(e.getAsJsonObject(), "appuser").equalsIgnoreCase(account)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean sameHash(JsonObject user, String field, String posted) {
        String stored = Server.str(user, field);
        return !stored.isEmpty() && stored.equalsIgnoreCase(posted);
    }

    private Result login(JsonObject params) {
        JsonObject user = user(Server.str(params, "account"));
        if (user == null || !(sameHash(user, "password", Server.str(params, "password"))
                || sameHash(user, "passwordmd5", Server.str(params, "passwordmd5")))) {
            return new Result(JsonNull.INSTANCE, "账号或密码错误");
        }
        user.addProperty("user_token", UUID.randomUUID().toString().replace("-", ""));
        user.addProperty("imei", Server.str(params, "imei"));
        JsonObject reply = user.deepCopy();
        reply.remove("password");
        reply.remove("passwordmd5");
        for (String key : Arrays.asList("qykey", "tcskey")) {
            if (!reply.has(key)) {
                reply.add(key, setting(key));
            }
        }
        return new Result(reply, null);
    }

    /** loginService.changePassword: the old hash (SHA-256 or MD5 form, as the app sends it) must match; the new one replaces it. */
    private Result password(JsonObject params) {
        JsonObject user = user(Server.str(params, "appuser"));
        String old = Server.str(params, "password");
        String next = Server.str(params, "newpassword");
        if (user == null || next.isEmpty()) {
            return new Result(JsonNull.INSTANCE, "用户不存在");
        }
        String field = sameHash(user, "password", old) ? "password" : sameHash(user, "passwordmd5", old) ? "passwordmd5" : null;
        if (field == null) {
            return new Result(JsonNull.INSTANCE, "原密码错误");
        }
        user.remove("password");
        user.remove("passwordmd5");
        user.addProperty(field, next);
        return new Result(new JsonObject(), null);
    }

    static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
