// Stand-in for the company backend: the data store and the rule that maps each service name to a collection.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Collections are the seed files data/<name>.json ({port}, {today}, {today-N}, {month}, {month-N} stand for the port, a day, a month; {day}, {day-N}: a day as yyyyMMdd, a delivery note's doc_date).
 * routes.json names, per service (or service#intyp), what it does: {"read": template} | {"save": c} | {"update": c, "key": [..]}
 * | {"delete": c} | {"op": "login"|"password"|"sms"}, with
 * "as": {field: posted path} fields taken from the posted data ("" the posted element itself; update: the key's values;
 * delete: the records whose field holds one of the values there, compared as text),
 * "set": {field: value} fixed values ("$f": f of the record, else the posted f, trimmed ("$f|v": else v); "@now:pattern": the time; "@date:pattern:$f": f, a time in milliseconds or a day yyyy-MM-dd, as a date;
 * "@index": the record's place, from 1, among those the route writes; "@next:f:c": the number after the highest of c's f that reads letters then digits, as wide
 * (a passed new terminal's T0006 after T0005, a new energize application's FN0004); a field "a.b" is b of the record's object a),
 * "each": path, one record per element of the posted list there; "remove": {field: value}, such an element removes its record,
 * "split": separator, a posted text there stands for the list of its parts (a commend's @ persons "a,b"),
 * "where": {posted name or path: "field" | "f|g" (either) | "field>=" | "field<=" | "~" (its text in any text field) | "" (no filter)},
 * a field may be a template, such as "@get:appuser:users?appgl=X&sales_station=$sales_station", standing for what it works out to for each record,
 * or "@date:pattern:$f", f of the record as a date (a visit's day from its time in milliseconds),
 * a posted "a,b" there standing for either value; of entries naming a same field, the first with a posted value filters,
 * "then": [route..], routes that follow on the same posted data ("$f" then reads the first route's record),
 * "reply": template, the answer instead of the stored record; "open": true, answered without an app token.
 * A route with "by": path takes in the route <name>#<posted value at path>, when there is one.
 * A save whose route names "key" fields replaces the record with the same key values (keeping the fields it does not post,
 * and with "keep": [field..], the stored values inside these objects that the post leaves out, null or empty: a plan edit that posts its locked fields null); a new record gets its id as a one-field key;
 * a new record's id is a text, as the backend's ids are (a big-store application's zappid, read by the app as an Object and posted back as it came);
 * "fill": {field: value} then sets what neither the post nor the kept record holds (a new high-point plan's source);
 * a key of "id" and other fields lets records share an id (a commend's row per @ person, under the commend's id).
 * An update's key posted as a list stands for its values (a task's partnerId ["8000000001"]: that receiver's row alone).
 * A save with "first": true puts its record before the others, so a list shows the newest first (a task's log: the receiver's 任务完成情况 reads the first as the latest).
 * An update without "as" copies the posted values into the records whose key fields hold the posted ones (texts trimmed, as with "as"); with "none": "c?query",
 * it changes only those records for which c holds no record of the query ("$h": h of the record), e.g. a tracking closed when no open problem remains.
 * An update with "from": "c?query" reads its "as" paths in the records of that query ("$h": the posted h) instead of the posted data (a big-store change written into its terminal when it is passed).
 * A template is any JSON in which "@list:c", "@page:c", "@one:c", "@all:c", "@count:c" ("@sum:f:c" the sum of their f, worked out where it is a template, "@get:f:c" the f of the first whose f is no template itself
 * ("@get:a.b:c" b of its object a: a visit's AI figures from the recognition result tied to it), "@get:f g:c" its f and g joined by a space ("@get:f-g:c" by a "-"), "@last:f:c" that of the last, the newest kept) stand for records of c, filtered by
 * the posted params and paged by pageNo/pageSize; "c?f=v&g=$h" adds fixed values (v1,v2: either; "@now:pattern": the time; "f!=v": f holds none of them); "c/path" stands for the rows of the lists
 * at path in c's records (a base-data table: "@get:description:baseData/ZZFLD00005V?i_if=$code"), each row also holding the plain fields it lacks
 * of its record and of the objects on the path, so a query names them (a visit's covered products of one kind: "aiIdentifyResults/coverList.resultDataList?visitId=$lv_aid&coverType=-1"). Such strings in stored
 * records are worked out when they are read, filtered by their fixed values alone ("$h": h of that record, else the posted h),
 * and before the posted values filter the record (a looked-up field filters by what it reads); in a template's query, too, a field or "$h" holding a template is compared as what it works out to.
 * In a query, "f=@last" keeps, of the records holding a same f, only the last (a terminal supervised twice a day counted and listed once).
 * In a template object, "@percent:a+b/c+d" is 100 * (a+b) / (c+d) of its sibling fields, rounded (0 when c+d is 0); "@ratio:a/c" is a / c, rounded (a day's average visit minutes).
 * A template object with "@each": template stands for a list: a copy of it per record the template lists, "$f" there being the record's f (a duplicate check's terminals in the fields the app reads);
 * with "@copy": true the copy starts from all the record's fields (a schedule with its check-in minutes as its duration).
 * In a stored record or such a copy, "@minutes:a b/c d" is the whole minutes, rounded up, from the time the record's a and b (joined by a space) tell
 * to that of c and d, each a time in milliseconds or yyyy-MM-dd HH:mm:ss; 0 when either is none (a schedule never checked in: 0000-00-00 00:00:00).
 * "op": "sms" (the SMS gateway): sms.sendVeCode makes a six-digit code per posted sms_list[].phone and prints it on the console,
 * sms.send prints each posted smsList[] message as it is ("SMS to <phone>: <content>", an e-sign's code) and keeps it as what was last sent to that phone,
 * sms.checkVeCode answers an error unless the posted codeStr is the MD5 of the code last sent to the posted phone.
 * A service not in routes.json gets the general rule:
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
    static final List<String> KINDS = Arrays.asList("one", "list", "page", "all", "count", "sum", "get", "last");
    static final List<String> VERBS = Arrays.asList("read", "save", "update", "delete");
    static final Pattern SERIES = Pattern.compile("([A-Za-z]+)(\\d+)");
    static final Pattern DATED = Pattern.compile("\\{(today|day|month)([+-]\\d+)?}");

    private final Map<String, JsonArray> collections = new HashMap<>();
    private final Map<String, JsonObject> routes = new HashMap<>();
    private JsonObject settings = new JsonObject();
    private final Map<String, String> codes = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() / 1000);

    Store(File dir, int port) throws IOException {
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) {
            throw new IOException("no seed data in " + dir.getAbsolutePath());
        }
        for (File f : files) {
            String text = dated(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("{port}", String.valueOf(port)));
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

    /** The seed text with {today}, {today-N} (yyyy-MM-dd), {day}, {day-N} (yyyyMMdd) and {month}, {month-N} (yyyyMM) counted from now. */
    static String dated(String text) {
        Matcher m = DATED.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            int n = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
            m.appendReplacement(out, m.group(1).equals("today") ? LocalDate.now().plusDays(n).toString()
                    : m.group(1).equals("day") ? LocalDate.now().plusDays(n).format(DateTimeFormatter.BASIC_ISO_DATE) : YearMonth.now().plusMonths(n).format(DateTimeFormatter.ofPattern("yyyyMM")));
        }
        return m.appendTail(out).toString();
    }

    JsonElement setting(String key) {
        return settings.has(key) ? settings.get(key) : JsonNull.INSTANCE;
    }

    synchronized JsonArray collection(String name) {
        return collections.computeIfAbsent(name, k -> new JsonArray());
    }

    JsonArray versions(JsonObject para) {
        return select("appVersions", para, null, null);
    }

    synchronized Result call(String uri, JsonObject params, JsonElement posted) {
        String name = routes.containsKey(uri + "#" + Server.str(params, "intyp")) ? uri + "#" + Server.str(params, "intyp") : uri;
        JsonObject route = routes.containsKey(name) ? routes.get(name) : generalRule(uri);
        if (route.has("by")) {
            List<JsonElement> by = at(posted, route.get("by").getAsString());
            JsonObject sub = by.isEmpty() ? null : routes.get(name + "#" + by.get(0).getAsString());
            route = sub == null ? route : merge(route, sub);
        }
        if (route.has("op")) {
            String op = route.get("op").getAsString();
            return op.equals("login") ? login(params) : op.equals("sms") ? sms(params) : password(params);
        }
        return new Result(run(route, params, posted, null), null);
    }

    /** Whether the service is answered without an app token (routes.json "open"). */
    boolean open(String uri) {
        JsonObject route = routes.get(uri);
        return route != null && route.has("open") && route.get("open").getAsBoolean();
    }

    /** The route with the entries of the one picked by "by" (its verb, if it names one, instead of the base verb). */
    private static JsonObject merge(JsonObject base, JsonObject over) {
        JsonObject out = base.deepCopy();
        out.remove("by");
        if (VERBS.stream().anyMatch(over::has)) {
            VERBS.forEach(out::remove);
            Arrays.asList("as", "key", "set").forEach(out::remove);
        }
        for (Map.Entry<String, JsonElement> e : over.entrySet()) {
            if (e.getValue().isJsonObject() && out.has(e.getKey()) && out.get(e.getKey()).isJsonObject()) {
                e.getValue().getAsJsonObject().entrySet().forEach(n -> out.getAsJsonObject(e.getKey()).add(n.getKey(), n.getValue()));
            } else {
                out.add(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    /** Does what the route says with the posted data; parent is the record of the route this one follows ("then"). */
    private JsonElement run(JsonObject route, JsonObject params, JsonElement posted, JsonObject parent) {
        JsonElement result;
        JsonObject last = null;
        if (route.has("save")) {
            List<String> keys = strings(route.get("key"));
            JsonArray elements = new JsonArray();
            for (JsonElement e : route.has("each") ? at(posted, route.get("each").getAsString()) : Collections.singletonList(unwrap(posted))) {
                if (e.isJsonArray()) {
                    elements.addAll(e.getAsJsonArray());
                } else if (route.has("split") && e.isJsonPrimitive()) {
                    Arrays.stream(e.getAsString().split(Pattern.quote(route.get("split").getAsString()))).map(String::trim).filter(v -> !v.isEmpty())
                            .forEach(v -> elements.add(new JsonPrimitive(v)));
                } else {
                    elements.add(e);
                }
            }
            JsonArray all = collection(route.get("save").getAsString());
            int index = 0;
            for (JsonElement e : elements) {
                JsonObject rec = e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
                if (Server.str(rec, "id").isEmpty()) {
                    rec.addProperty("id", String.valueOf(ids.incrementAndGet()));
                }
                if (route.has("as")) {
                    route.getAsJsonObject("as").entrySet().forEach(f -> {
                        String path = f.getValue().getAsString();
                        List<JsonElement> v = path.isEmpty() ? Collections.singletonList(e) : at(rec, path);
                        if (!v.isEmpty()) {
                            rec.add(f.getKey(), v.get(0));
                        }
                    });
                }
                if (keys.size() == 1 && Server.str(rec, keys.get(0)).isEmpty()) {
                    rec.add(keys.get(0), rec.get("id"));
                }
                set(route, rec, parent != null ? parent : rec, params, ++index);
                if (!keys.isEmpty() && keys.stream().noneMatch(k -> Server.str(rec, k).isEmpty())) {
                    for (Iterator<JsonElement> it = all.iterator(); it.hasNext(); ) {
                        JsonObject old = it.next().getAsJsonObject();
                        if (keys.stream().allMatch(k -> Server.str(old, k).equals(Server.str(rec, k)))) {
                            strings(route.get("keep")).stream().filter(k -> old.get(k) instanceof JsonObject && rec.get(k) instanceof JsonObject)
                                    .forEach(k -> old.getAsJsonObject(k).entrySet().stream().filter(f -> texts(at(rec.get(k), f.getKey())).isEmpty())
                                            .forEach(f -> rec.getAsJsonObject(k).add(f.getKey(), f.getValue())));
                            old.entrySet().stream().filter(f -> !rec.has(f.getKey())).forEach(f -> rec.add(f.getKey(), f.getValue()));
                            it.remove();
                        }
                    }
                }
                if (route.has("fill")) {
                    JsonObject fill = new JsonObject();
                    fill.add("set", new JsonObject());
                    route.getAsJsonObject("fill").entrySet().stream().filter(f -> texts(at(rec, f.getKey())).isEmpty()).forEach(f -> fill.getAsJsonObject("set").add(f.getKey(), f.getValue()));
                    set(fill, rec, rec, params, index);
                }
                boolean removes = route.has("remove") && route.getAsJsonObject("remove").entrySet().stream()
                        .allMatch(r -> Server.str(rec, r.getKey()).equals(r.getValue().getAsString()));
                if (!removes && keys.size() > 1 && keys.contains("id")) {
                    all.add(rec);
                    last = rec;
                } else if (!removes) {
                    last = save(route.get("save").getAsString(), rec);
                    if (route.has("first")) {
                        for (int i = all.size() - 1; i > 0; i--) {
                            all.set(i, all.get(i - 1));
                        }
                        all.set(0, last);
                    }
                }
            }
            result = last == null ? new JsonObject() : worked(last, params);
        } else if (route.has("update")) {
            Map<String, String> flat = flatten(params);
            Map<String, List<String>> want = new HashMap<>();
            JsonObject as = route.has("as") ? route.getAsJsonObject("as") : new JsonObject();
            JsonElement from = route.has("from") ? select(route.get("from").getAsString(), params, null, new JsonObject()) : posted;
            for (String k : strings(route.get("key"))) {
                want.put(k, as.has(k) ? texts(elements(at(from, as.get(k).getAsString()))) : texts(Collections.singletonList(new JsonPrimitive(flat.getOrDefault(k, "")))));
            }
            JsonArray changed = new JsonArray();
            for (JsonElement e : want.values().stream().allMatch(List::isEmpty) ? new JsonArray() : collection(route.get("update").getAsString())) {
                JsonObject r = e.getAsJsonObject();
                if (want.entrySet().stream().allMatch(k -> k.getValue().isEmpty() || holds(r.get(k.getKey()), k.getValue()))
                        && (!route.has("none") || select(route.get("none").getAsString(), params, null, r).size() == 0)) {
                    if (route.has("as")) {
                        as.entrySet().stream().filter(f -> !want.containsKey(f.getKey())).forEach(f ->
                                at(from, f.getValue().getAsString()).stream().findFirst().ifPresent(v -> r.add(f.getKey(), trimmed(v))));
                    } else {
                        params.entrySet().forEach(p -> r.add(p.getKey(), trimmed(p.getValue())));
                    }
                    set(route, r, r, params, changed.size() + 1);
                    changed.add(r);
                }
            }
            result = changed.size() == 1 ? changed.get(0) : changed;
        } else if (route.has("delete")) {
            String name = route.get("delete").getAsString();
            JsonArray all = collection(name.split("\\?")[0]);
            JsonArray gone = route.has("as") ? new JsonArray() : select(name, params, route, null);
            if (route.has("as")) {
                for (Map.Entry<String, JsonElement> f : route.getAsJsonObject("as").entrySet()) {
                    List<String> keys = texts(at(posted, f.getValue().getAsString()));
                    all.forEach(e -> {
                        if (holds(e.getAsJsonObject().get(f.getKey()), keys)) {
                            gone.add(e);
                        }
                    });
                }
            }
            for (JsonElement g : gone) {
                all.remove(g);
            }
            result = gone;
        } else {
            return expand(route.get("read"), params, route, null);
        }
        if (route.has("then")) {
            for (JsonElement next : route.getAsJsonArray("then")) {
                run(next.getAsJsonObject(), params, posted, last != null ? last : parent);
            }
        }
        return route.has("reply") ? expand(route.get("reply"), params, route, null) : result;
    }

    /** The posted record; {busdata, appuser, intyp} stands for busdata with appuser. */
    private static JsonElement unwrap(JsonElement posted) {
        JsonObject record = posted != null && posted.isJsonObject() ? posted.getAsJsonObject().deepCopy() : new JsonObject();
        if (record.has("busdata") && record.get("busdata").isJsonObject()
                && record.keySet().stream().allMatch(k -> k.equals("busdata") || k.equals("appuser") || k.equals("intyp"))) {
            JsonObject busdata = record.getAsJsonObject("busdata").deepCopy();
            busdata.add("appuser", record.get("appuser"));
            return busdata;
        }
        return record;
    }

    /** The route's fixed values: "$f" is f of ctx (else the posted f, else v of "$f|v"), "@now:pattern" the time now, "@date:pattern:$f" f's milliseconds (or day yyyy-MM-dd) as a date, "@index" the record's place, "@next:f:c" the next number of c's f. */
    private void set(JsonObject route, JsonObject rec, JsonObject ctx, JsonObject params, int index) {
        if (!route.has("set")) {
            return;
        }
        for (Map.Entry<String, JsonElement> f : route.getAsJsonObject("set").entrySet()) {
            JsonElement v = f.getValue();
            String s = v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() ? v.getAsString() : "";
            if (s.startsWith("@now:")) {
                v = new JsonPrimitive(new SimpleDateFormat(s.substring(5)).format(new Date()));
            } else if (s.startsWith("@date:")) {
                String name = s.substring(s.lastIndexOf(":$") + 2);
                v = new JsonPrimitive(date(s, ctx.has(name) ? Server.str(ctx, name) : flatten(params).getOrDefault(name, "")));
            } else if (s.equals("@index")) {
                v = new JsonPrimitive(String.valueOf(index));
            } else if (s.startsWith("@next:")) {
                v = new JsonPrimitive(next(s.substring(6, s.lastIndexOf(':')), s.substring(s.lastIndexOf(':') + 1)));
            } else if (s.startsWith("$")) {
                String[] name = s.substring(1).split("\\|", 2);
                v = ctx.has(name[0]) ? ctx.get(name[0]) : new JsonPrimitive(flatten(params).getOrDefault(name[0], name.length > 1 ? name[1] : "").trim());
            }
            JsonObject target = rec;
            String key = f.getKey();
            for (int dot; (dot = key.indexOf('.')) > 0 && target.get(key.substring(0, dot)) instanceof JsonObject; key = key.substring(dot + 1)) {
                target = target.getAsJsonObject(key.substring(0, dot));
            }
            target.add(key, v);
        }
    }

    /** The number after the highest of c's f that read letters then digits, as wide, after its letters (T0004: T0005); 1 when none does. */
    private String next(String field, String c) {
        Matcher top = null;
        for (JsonElement e : collection(c)) {
            Matcher m = SERIES.matcher(Server.str(e.getAsJsonObject(), field));
            if (m.matches() && (top == null || Long.parseLong(m.group(2)) > Long.parseLong(top.group(2)))) {
                top = m;
            }
        }
        return top == null ? "1" : top.group(1) + String.format("%0" + top.group(2).length() + "d", Long.parseLong(top.group(2)) + 1);
    }

    /** A posted text without its surrounding blanks (the app posts a task's status "02 "); anything else as it is. */
    private static JsonElement trimmed(JsonElement v) {
        return v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() ? new JsonPrimitive(v.getAsString().trim()) : v;
    }

    /** "@date:pattern:$f" of f's value ms, a time in milliseconds or a day yyyy-MM-dd (else ms as it is). */
    private static String date(String s, String ms) {
        Date day = ms.matches("\\d+") ? new Date(Long.parseLong(ms)) : ms.matches("\\d{4}-\\d\\d-\\d\\d") ? java.sql.Date.valueOf(ms) : null;
        return day != null ? new SimpleDateFormat(s.substring(6, s.lastIndexOf(":$"))).format(day) : ms;
    }

    static JsonObject generalRule(String uri) {
        int dot = uri.lastIndexOf('.');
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

    /** The template with its "@kind:collection?query" strings worked out; row is the stored record it sits in (null: the route's answer). */
    private JsonElement expand(JsonElement template, JsonObject params, JsonObject route, JsonObject row) {
        if (template == null || template.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        if (template.isJsonObject() && template.getAsJsonObject().has("@each")) {
            JsonArray out = new JsonArray();
            for (JsonElement r : expand(template.getAsJsonObject().get("@each"), params, route, row).getAsJsonArray()) {
                JsonObject one = template.getAsJsonObject().has("@copy") ? r.getAsJsonObject().deepCopy() : new JsonObject();
                template.getAsJsonObject().entrySet().forEach(f -> one.add(f.getKey(), f.getValue().deepCopy()));
                one.remove("@each");
                one.remove("@copy");
                one.entrySet().stream().filter(f -> f.getValue().isJsonPrimitive() && f.getValue().getAsString().startsWith("$"))
                        .forEach(f -> f.setValue(r.getAsJsonObject().has(f.getValue().getAsString().substring(1)) ? r.getAsJsonObject().get(f.getValue().getAsString().substring(1)) : JsonNull.INSTANCE));
                out.add(expand(one, params, null, r.getAsJsonObject()));
            }
            return out;
        }
        if (template.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : template.getAsJsonObject().entrySet()) {
                out.add(e.getKey(), expand(e.getValue(), params, route, row));
            }
            for (Map.Entry<String, JsonElement> e : out.entrySet()) {
                String s = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
                if ((s.startsWith("@percent:") || s.startsWith("@ratio:")) && s.contains("/")) {
                    double whole = total(out, s.substring(s.indexOf('/') + 1));
                    e.setValue(new JsonPrimitive(whole == 0 ? 0 : Math.round(total(out, s.substring(s.indexOf(':') + 1, s.indexOf('/'))) * (s.startsWith("@ratio:") ? 1 : 100) / whole)));
                }
            }
            return out;
        }
        if (template.isJsonArray()) {
            JsonArray out = new JsonArray();
            template.getAsJsonArray().forEach(e -> out.add(expand(e, params, route, row)));
            return out;
        }
        String s = template.getAsString();
        if (s.startsWith("@minutes:") && s.contains("/") && row != null) {
            long from = time(row, s.substring(9, s.indexOf('/'))), to = time(row, s.substring(s.indexOf('/') + 1));
            return new JsonPrimitive(from < 0 || to < from ? 0 : (long) Math.ceil((to - from) / 60000d));
        }
        int colon = s.indexOf(':');
        if (!template.getAsJsonPrimitive().isString() || !s.startsWith("@") || colon < 0 || !KINDS.contains(s.substring(1, colon))) {
            return template;
        }
        String kind = s.substring(1, colon);
        String name = s.substring(colon + 1);
        String field = kind.equals("sum") || kind.equals("get") || kind.equals("last") ? name.substring(0, name.indexOf(':')) : "";
        name = name.substring(field.isEmpty() ? 0 : field.length() + 1);
        JsonArray rows = new JsonArray();
        for (JsonElement r : kind.equals("all") && !name.contains("?") ? collection(name) : select(name, params, row == null ? route : null, row)) {
            rows.add(!field.isEmpty() && !kind.equals("sum") || kind.equals("count") ? r : worked(r.getAsJsonObject(), params));
        }
        Map<String, String> filter = flatten(params);
        int size = parseInt(filter.getOrDefault("pageSize", ""), DEFAULT_PAGE_SIZE);
        int pageNo = parseInt(filter.getOrDefault("pageNo", ""), 1);
        switch (kind) {
            case "one":
                return rows.size() > 0 ? rows.get(0) : new JsonObject();
            case "count":
                return new JsonPrimitive(rows.size());
            case "last":
            case "get":
                for (int i = 0; i < rows.size(); i++) {
                    JsonElement r = rows.get(kind.equals("last") ? rows.size() - 1 - i : i);
                    String sep = field.contains("-") ? "-" : " ";
                    String v = String.join(sep, Arrays.stream(field.split(sep)).map(f -> f.contains(".") ? texts(at(r, f)).stream().findFirst().orElse("") : Server.str(r.getAsJsonObject(), f)).toArray(String[]::new));
                    if (!(v.startsWith("@") && v.indexOf(':') > 0 && KINDS.contains(v.substring(1, v.indexOf(':'))))) {
                        return new JsonPrimitive(v);
                    }
                }
                return new JsonPrimitive("");
            case "sum": {
                double sum = 0;
                for (JsonElement r : rows) {
                    sum += parseDouble(Server.str(r.getAsJsonObject(), field));
                }
                return sum == Math.rint(sum) ? new JsonPrimitive((long) sum) : new JsonPrimitive(sum);
            }
            case "page": {
                JsonObject page = new JsonObject();
                page.addProperty("total", rows.size());
                page.addProperty("totalPage", (rows.size() + size - 1) / size);
                page.addProperty("pageSize", size);
                page.add("cont", row == null ? slice(rows, pageNo, size) : rows);
                return page;
            }
            case "list":
                return row == null && filter.containsKey("pageNo") ? slice(rows, pageNo, size) : rows;
            default:
                return rows;
        }
    }

    /** The time the record's fields "a b" tell, joined by a space: milliseconds, or yyyy-MM-dd HH:mm:ss; -1 for none ("@minutes:a b/c d"). */
    private static long time(JsonObject row, String fields) {
        String v = String.join(" ", Arrays.stream(fields.split(" ")).map(f -> Server.str(row, f).trim()).toArray(String[]::new)).trim();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setLenient(false);
        try {
            return v.matches("\\d+") ? Long.parseLong(v) : format.parse(v).getTime();
        } catch (java.text.ParseException e) {
            return -1;
        }
    }

    /** The sum of the fields "a+b" of the object (for "@percent:a+b/c+d"). */
    private static double total(JsonObject o, String fields) {
        double sum = 0;
        for (String f : fields.split("\\+")) {
            sum += parseDouble(Server.str(o, f));
        }
        return sum;
    }

    /** A copy of the stored record with the templates in it worked out against itself. */
    private JsonObject worked(JsonObject row, JsonObject params) {
        return expand(row, params, null, row).getAsJsonObject();
    }

    private static JsonArray slice(JsonArray rows, int pageNo, int size) {
        JsonArray out = new JsonArray();
        for (int i = (pageNo - 1) * size; i >= 0 && i < rows.size() && i < pageNo * size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /**
     * Records of "collection?f=v&g=$h" that hold the query's values ("$h": h of row, else the posted h) and, for a route's
     * answer (row null), the posted values: as the route's "where" says, else equal to the field of that name where the record has it.
     */
    JsonArray select(String name, JsonObject params, JsonObject route, JsonObject row) {
        int q = name.indexOf('?');
        Map<String, String> flat = flatten(params);
        List<String[]> conditions = new ArrayList<>();
        if (row == null) {
            flat.keySet().removeAll(Arrays.asList("pageNo", "pageSize", "intyp"));
            JsonObject where = route != null && route.has("where") ? route.getAsJsonObject("where") : new JsonObject();
            List<String> named = new ArrayList<>();
            for (Map.Entry<String, JsonElement> w : where.entrySet()) {
                List<String> v = texts(at(params, w.getKey()));
                String posted = flat.remove(w.getKey());
                if (v.isEmpty() && posted != null && !posted.trim().isEmpty()) {
                    v.add(posted.trim());
                }
                String field = w.getValue().getAsString();
                List<String> fields = field.startsWith("~") ? Collections.emptyList() : Arrays.asList(field.split("\\|"));
                if (!v.isEmpty() && !field.isEmpty() && fields.stream().noneMatch(named::contains)) {
                    conditions.add(condition("=" + field, Arrays.asList(String.join(",", v).split("\\s*,\\s*"))));
                    named.addAll(fields);
                }
            }
            flat.forEach((k, v) -> {
                if (!v.trim().isEmpty()) {
                    conditions.add(new String[]{k, v.trim()});
                }
            });
        }
        String once = null;
        if (q >= 0) {
            for (String pair : name.substring(q + 1).split("&")) {
                String[] kv = pair.split("=", 2);
                once = kv[1].equals("@last") ? kv[0] : once;
                String v = kv[1].equals("@last") ? "" : kv[1].startsWith("@now:") ? new SimpleDateFormat(kv[1].substring(5)).format(new Date())
                        : !kv[1].startsWith("$") ? kv[1] : row != null && row.has(kv[1].substring(1)) && row.get(kv[1].substring(1)).isJsonPrimitive()
                        ? lookedUp(row, Collections.singletonList(new String[]{kv[1].substring(1)}), params).get(kv[1].substring(1)).getAsString() : flat.getOrDefault(kv[1].substring(1), "");
                if (!v.isEmpty()) {
                    conditions.add(condition(kv[0] + (kv[0].endsWith(">") || kv[0].endsWith("<") ? "=" : ""), Arrays.asList(v.split(","))));
                }
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : rows(q < 0 ? name : name.substring(0, q))) {
            JsonObject r = lookedUp(row == null && !conditions.isEmpty() ? worked(e.getAsJsonObject(), params) : e.getAsJsonObject(), conditions, params);
            if (conditions.stream().allMatch(c -> matches(r, c))) {
                out.add(e);
            }
        }
        if (once != null) {
            Map<String, JsonElement> newest = new LinkedHashMap<>();
            for (JsonElement e : out) {
                newest.remove(Server.str(e.getAsJsonObject(), once));
                newest.put(Server.str(e.getAsJsonObject(), once), e);
            }
            out = new JsonArray();
            newest.values().forEach(out::add);
        }
        return out;
    }

    /** The record with the fields the conditions name worked out where they hold a template (a query's looked-up field or $h), or are one (a "where" field "@get:..."). */
    private JsonObject lookedUp(JsonObject e, List<String[]> conditions, JsonObject params) {
        JsonObject r = e;
        for (String[] c : conditions) {
            for (String f : c[0].replaceAll("^=|[<>]=$|!$", "").split("\\|")) {
                String v = f.startsWith("@") ? f : e.get(f) != null && e.get(f).isJsonPrimitive() ? e.get(f).getAsString() : "";
                if (f.startsWith("@date:") && f.contains(":$")) {
                    r = r == e ? e.deepCopy() : r;
                    r.addProperty(f, date(f, Server.str(e, f.substring(f.lastIndexOf(":$") + 2))));
                } else if (v.startsWith("@") && v.indexOf(':') > 0 && KINDS.contains(v.substring(1, v.indexOf(':')))) {
                    r = r == e ? e.deepCopy() : r;
                    r.add(f, expand(new JsonPrimitive(v), params, null, e));
                }
            }
        }
        return r;
    }

    /** The records of c, or for "c/path" the rows of the lists at path in c's records, each with the plain fields it lacks of the objects it sits in. */
    private JsonArray rows(String name) {
        int slash = name.indexOf('/');
        if (slash < 0) {
            return collection(name);
        }
        JsonArray out = new JsonArray();
        collection(name.substring(0, slash)).forEach(r -> inside(r, name.substring(slash + 1), new JsonObject(), out));
        return out;
    }

    /** Adds the rows of the lists at path in e to out, each (an object) with the plain fields of e and of the objects on the path (above) that it lacks. */
    private static void inside(JsonElement e, String path, JsonObject above, JsonArray out) {
        int dot = path.indexOf('.');
        if (e instanceof JsonArray) {
            e.getAsJsonArray().forEach(x -> inside(x, path, above, out));
        } else if (e instanceof JsonObject) {
            JsonObject here = above.deepCopy();
            e.getAsJsonObject().entrySet().stream().filter(f -> f.getValue().isJsonPrimitive()).forEach(f -> here.add(f.getKey(), f.getValue()));
            JsonElement next = e.getAsJsonObject().get(dot < 0 ? path : path.substring(0, dot));
            if (dot >= 0) {
                inside(next, path.substring(dot + 1), here, out);
            } else if (next instanceof JsonArray) {
                for (JsonElement row : next.getAsJsonArray()) {
                    JsonObject copy = row.isJsonObject() && here.size() > 0 ? row.getAsJsonObject().deepCopy() : null;
                    if (copy != null) {
                        here.entrySet().stream().filter(f -> !copy.has(f.getKey())).forEach(f -> copy.add(f.getKey(), f.getValue()));
                    }
                    out.add(copy != null ? copy : row);
                }
            }
        }
    }

    /**
     * {field, value..}; "f|g": f or g holds a value, "f>=" or "f<=" bounds f, "f!" f holds none of them, "~" or "~f,g" looks for the text in all (or these) text fields.
     * A record without the field matches, unless the field was named by a route's "where" ("=" before it).
     */
    private static String[] condition(String spec, List<String> values) {
        List<String> c = new ArrayList<>();
        c.add(spec);
        c.addAll(values);
        return c.toArray(new String[0]);
    }

    private static boolean matches(JsonObject r, String[] condition) {
        List<String> values = Arrays.asList(condition).subList(1, condition.length);
        if (condition[0].endsWith("!")) {
            return !matches(r, condition("=" + condition[0].replaceAll("^=|!$", ""), values));
        }
        boolean strict = condition[0].startsWith("=");
        String spec = strict ? condition[0].substring(1) : condition[0];
        if (spec.startsWith("~")) {
            Collection<String> fields = spec.length() > 1 ? Arrays.asList(spec.substring(1).split(",")) : r.keySet();
            return fields.stream().anyMatch(f -> r.has(f) && r.get(f).isJsonPrimitive() && r.get(f).getAsString().contains(values.get(0)));
        }
        boolean bound = spec.endsWith(">=") || spec.endsWith("<=");
        List<JsonElement> present = new ArrayList<>();
        for (String f : (bound ? spec.substring(0, spec.length() - 2) : spec).split("\\|")) {
            if (r.get(f) != null && !r.get(f).isJsonNull() && !r.get(f).isJsonObject()) {
                present.add(r.get(f));
            }
        }
        if (present.isEmpty()) {
            return !strict;
        }
        if (bound) {
            int cmp = !present.get(0).isJsonPrimitive() ? 0 : present.get(0).getAsString().compareTo(values.get(0));
            return spec.endsWith(">=") ? cmp >= 0 : cmp <= 0;
        }
        return present.stream().anyMatch(v -> holds(v, values));
    }

    /** Whether the field (a value, or a list of values) holds one of the values. */
    private static boolean holds(JsonElement v, Collection<String> values) {
        if (v == null || v.isJsonNull()) {
            return false;
        }
        if (v.isJsonArray()) {
            for (JsonElement x : v.getAsJsonArray()) {
                if (x.isJsonPrimitive() && values.contains(x.getAsString().trim())) {
                    return true;
                }
            }
            return false;
        }
        return v.isJsonPrimitive() && values.contains(v.getAsString().trim());
    }

    /** The non-blank texts among the values. */
    private static List<String> texts(List<JsonElement> values) {
        List<String> out = new ArrayList<>();
        values.stream().filter(JsonElement::isJsonPrimitive).map(e -> e.getAsString().trim()).filter(s -> !s.isEmpty()).forEach(out::add);
        return out;
    }

    /** The values, a list among them standing for its elements (an update's key posted as a list: a task's partnerId ["8000000001"]). */
    private static List<JsonElement> elements(List<JsonElement> values) {
        List<JsonElement> out = new ArrayList<>();
        values.forEach(v -> (v.isJsonArray() ? v.getAsJsonArray() : Collections.singletonList(v)).forEach(out::add));
        return out;
    }

    private static List<String> strings(JsonElement array) {
        List<String> out = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            array.getAsJsonArray().forEach(k -> out.add(k.getAsString()));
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

    /** The posted values by name, nested objects included (an outer value wins over an inner one of the same name). */
    private static Map<String, String> flatten(JsonObject params) {
        Map<String, String> out = new HashMap<>();
        flatten(params, out, true);
        return out;
    }

    private static void flatten(JsonObject params, Map<String, String> out, boolean outer) {
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (e.getValue().isJsonPrimitive() && (outer || !out.containsKey(e.getKey()))) {
                out.put(e.getKey(), e.getValue().getAsString());
            }
        }
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (e.getValue().isJsonObject()) {
                flatten(e.getValue().getAsJsonObject(), out, false);
            }
        }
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

    /** "op": "sms": a send makes and prints each posted phone's code (or prints each posted message as it is); a check compares the posted codeStr with its MD5. */
    private Result sms(JsonObject params) {
        if (params.has("sms_list") || params.has("smsList")) {
            for (JsonElement phone : at(params, "sms_list.phone")) {
                String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
                codes.put(phone.getAsString(), code);
                System.out.println("SMS to " + phone.getAsString() + ": 验证码 " + code);
            }
            for (JsonElement e : elements(at(params, "smsList"))) {
                String phone = Server.str(e.getAsJsonObject(), "phone"), content = Server.str(e.getAsJsonObject(), "content");
                codes.put(phone, content);
                System.out.println("SMS to " + phone + ": " + content);
            }
            return new Result(new JsonObject(), null);
        }
        String code = codes.get(Server.str(params, "phone"));
        try {
            return code != null && String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(code.getBytes(StandardCharsets.UTF_8))))
                    .equalsIgnoreCase(Server.str(params, "codeStr")) ? new Result(new JsonObject(), null) : new Result(JsonNull.INSTANCE, "验证码不正确");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
