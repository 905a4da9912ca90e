/*
 * Serves a JSON-over-HTTP API from a JsonObject read at construction, on a port the system picks
 * and url() reports. handle strips leading slashes from the path, decodes the query, reads the
 * body and records the request, then calls route while holding the instance's lock, so requests
 * change the shared data set one at a time. route answers inline or through a helper chosen by
 * method and by matching the path against regexes in a fixed order, and each answer is a Reply. A
 * RuntimeException during routing becomes a 500 reply with a JSON error.
 */
package com.calrizo.stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the CalriZo backend (the REST API, the token endpoint and the user search API), not
 * reachable here: an HTTP server on 127.0.0.1 holding an in-memory data set seeded from
 * stubs/backend-data.json. Every answer is computed from that data and the request, and the
 * changing requests change it. All paths but the token endpoint need "Authorization: Bearer
 * <access token>" with a token the data set knows (401 otherwise). The headers of each request are
 * recorded for tests.
 */
public class StubBackend {
    /** One request as it arrived. */
    public static class Recorded {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Headers headers;

        Recorded(String method, String path, Map<String, String> query, Headers headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
        }
    }

    private static class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final HttpServer server;
    private final List<Recorded> requests = new CopyOnWriteArrayList<>();
    private int tokenCounter;

    public StubBackend(Path dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server seeded from stubs/backend-data.json (paths are relative to the project root). */
    public static StubBackend start() throws IOException {
        return new StubBackend(Paths.get("stubs", "backend-data.json"));
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public List<Recorded> requests() {
        return requests;
    }

    /** The live data set, for tests to read what the requests changed. */
    public JsonObject data() {
        return data;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange);
        requests.add(new Recorded(exchange.getRequestMethod(), path, query, exchange.getRequestHeaders()));
        Reply reply;
        try {
            synchronized (this) {
                reply = route(exchange.getRequestMethod(), path, query, body, exchange.getRequestHeaders());
            }
        } catch (RuntimeException e) {
            reply = error(500, String.valueOf(e));
        }
        if (reply.contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        }
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(String method, String path, Map<String, String> query, byte[] body, Headers headers) {
        if (method.equals("POST") && path.equals("oauth/token")) {
            return token(parseForm(new String(body, StandardCharsets.UTF_8)));
        }
        JsonObject user = userOf(headers.getFirst("Authorization"));
        if (user == null) {
            return error(401, "missing or stale access token");
        }
        int userId = user.get("id").getAsInt();
        Matcher m;
        if (method.equals("GET") && path.equals("me")) {
            return json(200, user);
        }
        if (method.equals("GET") && path.equals("edu/advance-user-search")) {
            return searchUsers(query);
        }
        if (method.equals("GET") && path.equals("edu/advance-user-search/filter")) {
            return filters();
        }
        if (method.equals("POST") && path.equals("analytics/event")) {
            JsonObject event = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            event.addProperty("user", userId);
            data.getAsJsonArray("analyticsEvents").add(event);
            return new Reply(204, null, new byte[0]);
        }
        if (method.equals("GET") && path.equals("modules-users")) {
            return moduleUsers(query);
        }
        if (method.equals("GET") && (m = match("modules/(\\d+)", path)) != null) {
            JsonObject module = find("modules", "id", Integer.parseInt(m.group(1)));
            return module == null ? error(404, "no such module") : json(200, withResponsibles(module));
        }
        if (method.equals("GET") && (m = match("modules/(\\d+)/(sections|events)", path)) != null) {
            return json(200, rows(m.group(2), Integer.parseInt(m.group(1))));
        }
        if (method.equals("GET") && path.equals("modules/groups")) {
            return json(200, rows("groups", intParam(query, "module", 0)));
        }
        if (method.equals("GET") && (m = match("zoom/modules/(\\d+)/(meeting|webinar)", path)) != null) {
            for (JsonObject zoom : rows("zoom", Integer.parseInt(m.group(1)))) {
                if (text(zoom, "type").equals(m.group(2))) {
                    return json(200, zoom);
                }
            }
            return error(404, "no zoom " + m.group(2));
        }
        if (method.equals("GET") && (m = match("e-learning/modules/(\\d+)/(registration-metrics/participant|launch-link)", path)) != null) {
            return elearning(Integer.parseInt(m.group(1)), m.group(2), userId);
        }
        if ((m = match("modules/(\\d+)/(grading-scheme|final-grade/participant|partial-grades/participant|graded-units)", path)) != null
                && method.equals("GET")) {
            return grades(Integer.parseInt(m.group(1)), m.group(2), userId);
        }
        if (method.equals("POST") && path.equals("nodes/folders")) {
            JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            return addNode(request.get("parent").getAsInt(), request.get("name").getAsString(), "folder", null, false);
        }
        if (method.equals("POST") && path.equals("nodes/files")) {
            Map<String, String[]> parts = multipart(headers.getFirst("Content-Type"), body);
            String[] file = parts.get("file");
            return addNode(Integer.parseInt(parts.get("node")[1].trim()), file[0], "file", file[1],
                    parts.containsKey("rename_on_conflict") && parts.get("rename_on_conflict")[1].trim().equals("true"));
        }
        if (method.equals("GET") && path.equals("nodes/by-path")) {
            for (JsonElement element : data.getAsJsonArray("nodes")) {
                if (pathOf(element.getAsJsonObject()).equals(query.get("path"))) {
                    return json(200, metadata(element.getAsJsonObject()));
                }
            }
            return error(404, "no node at that path");
        }
        if (method.equals("GET") && (m = match("modules/(\\d+)/nodes/shared-root|(?:general|modules)/groups/(\\d+)/nodes/root", path)) != null) {
            JsonObject root = m.group(1) != null ? find("nodes", "module", Integer.parseInt(m.group(1)))
                    : find("nodes", "group", Integer.parseInt(m.group(2)));
            return root == null ? error(404, "no such root") : json(200, metadata(root));
        }
        Reply groupReply = groups(method, path, query, body, userId);
        if (groupReply != null) {
            return groupReply;
        }
        if ((m = match("nodes/(\\d+)(/[a-z-]+)?", path)) == null) {
            return error(404, "no such endpoint");
        }
        JsonObject node = find("nodes", "id", Integer.parseInt(m.group(1)));
        String action = m.group(2) == null ? "" : m.group(2);
        if (node == null) {
            return error(404, "no such node");
        }
        switch (method + " " + action) {
            case "GET ":
                return node.get("type").getAsString().equals("file")
                        ? new Reply(200, "application/octet-stream", node.get("content").getAsString().getBytes(StandardCharsets.UTF_8))
                        : error(400, "a folder has no content");
            case "POST /files": {
                String[] file = multipart(headers.getFirst("Content-Type"), body).get("file");
                if (node.get("type").getAsString().equals("folder")) {
                    JsonObject existing = child(node, file[0]);
                    if (existing == null) {
                        return addNode(node.get("id").getAsInt(), file[0], "file", file[1], false);
                    }
                    node = existing;
                }
                node.addProperty("content", file[1]);
                node.addProperty("version", node.get("version").getAsInt() + 1);
                return json(200, metadata(node));
            }
            case "PATCH /rename": {
                String name = JsonParser.parseString(new String(body, StandardCharsets.UTF_8))
                        .getAsJsonObject().get("name").getAsString();
                JsonElement parent = node.get("parent");
                JsonObject taken = parent.isJsonNull() ? null : child(find("nodes", "id", parent.getAsInt()), name);
                if (taken != null && taken != node) {
                    return error(409, "name taken");
                }
                node.addProperty("name", name);
                return json(200, metadata(node));
            }
            case "GET /metadata":
                return json(200, metadata(node));
            case "GET /info": {
                JsonObject info = metadata(node);
                info.addProperty("path", pathOf(node));
                info.addProperty("size", sizeOf(node));
                return json(200, info);
            }
            case "GET /children": {
                JsonObject result = metadata(node);
                JsonArray children = new JsonArray();
                for (JsonObject child : children(node)) {
                    children.add(metadata(child));
                }
                result.add("children", children);
                return json(200, result);
            }
            case "GET /parent": {
                JsonObject parent = node.get("parent").isJsonNull() ? null : find("nodes", "id", node.get("parent").getAsInt());
                return parent == null ? error(404, "a root has no parent") : json(200, metadata(parent));
            }
            case "GET /search":
                return searchNodes(node, query);
            case "GET /archive":
                return archive(node);
            case "DELETE ": {
                List<JsonObject> gone = descendants(node);
                gone.add(node);
                for (JsonObject each : gone) {
                    data.getAsJsonArray("nodes").remove(each);
                }
                return new Reply(204, null, new byte[0]);
            }
            case "POST /copy":
            case "PATCH /move": {
                JsonObject target = find("nodes", "id", intParam(query, "target", 0));
                if (target == null || !text(target, "type").equals("folder")) {
                    return error(404, "no such folder");
                }
                if (target == node || descendants(node).contains(target)) {
                    return error(409, "a folder cannot go into itself");
                }
                if (action.equals("/move")) {
                    node.addProperty("parent", target.get("id").getAsInt());
                    return json(200, metadata(node));
                }
                return json(201, metadata(copy(node, target.get("id").getAsInt())));
            }
            default:
                return error(404, "no such endpoint");
        }
    }

    // --- token endpoint and users ---

    private Reply token(Map<String, String> form) {
        JsonObject tokens = data.getAsJsonObject("tokens");
        String grant = form.get("grant_type");
        String key = "refresh_token".equals(grant) ? "refresh" : "authorization_code".equals(grant) ? "codes" : null;
        String presented = "refresh_token".equals(grant) ? form.get("refresh_token") : form.get("code");
        if (key == null || presented == null || !tokens.getAsJsonObject(key).has(presented)) {
            return error(400, "invalid_grant");
        }
        JsonElement userId = tokens.getAsJsonObject(key).remove(presented);
        tokenCounter++;
        String access = "access-" + userId + "-" + tokenCounter;
        String refresh = "refresh-" + userId + "-" + tokenCounter;
        tokens.getAsJsonObject("access").add(access, userId);
        tokens.getAsJsonObject("refresh").add(refresh, userId);
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", access);
        reply.addProperty("refresh_token", refresh);
        reply.addProperty("token_type", "Bearer");
        return json(200, reply);
    }

    private JsonObject userOf(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        JsonElement userId = data.getAsJsonObject("tokens").getAsJsonObject("access").get(authorization.substring(7));
        return userId == null ? null : find("users", "id", userId.getAsInt());
    }

    // "search" matches first or last name; every other parameter but offset and limit must equal
    // the user's field of that name (one of comma-separated values).
    private Reply searchUsers(Map<String, String> query) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            boolean matches = true;
            for (Map.Entry<String, String> param : query.entrySet()) {
                String key = param.getKey();
                String value = param.getValue().toLowerCase();
                if (key.equals("offset") || key.equals("limit")) {
                    continue;
                }
                if (key.equals("search")) {
                    matches &= (text(user, "firstName") + " " + text(user, "lastName")).toLowerCase().contains(value);
                } else {
                    matches &= user.has(key) && List.of(value.split(",")).contains(text(user, key).toLowerCase());
                }
            }
            if (matches) {
                found.add(user);
            }
        }
        int offset = Math.min(found.size(), intParam(query, "offset", 0));
        int limit = intParam(query, "limit", found.size());
        JsonObject reply = new JsonObject();
        reply.add("users", gson.toJsonTree(found.subList(offset, Math.min(found.size(), offset + limit))));
        reply.addProperty("total", found.size());
        return json(200, reply);
    }

    // The filters are the data set's filter fields, each with the values its users hold.
    private Reply filters() {
        JsonArray filters = new JsonArray();
        for (JsonElement name : data.getAsJsonArray("filterFields")) {
            TreeSet<String> values = new TreeSet<>();
            for (JsonElement user : data.getAsJsonArray("users")) {
                if (user.getAsJsonObject().has(name.getAsString())) {
                    values.add(text(user.getAsJsonObject(), name.getAsString()));
                }
            }
            JsonObject filter = new JsonObject();
            filter.add("name", name);
            filter.add("values", gson.toJsonTree(values));
            filters.add(filter);
        }
        JsonObject reply = new JsonObject();
        reply.add("filters", filters);
        return json(200, reply);
    }

    // --- modules and grades ---

    private Reply moduleUsers(Map<String, String> query) {
        List<JsonObject> found = new ArrayList<>();
        String search = query.getOrDefault("search", "").toLowerCase();
        for (JsonElement element : data.getAsJsonArray("modulesUsers")) {
            JsonObject moduleUser = element.getAsJsonObject();
            JsonObject module = find("modules", "id", moduleUser.get("module").getAsInt());
            if (equalsParam(query, "user", moduleUser.get("user")) && equalsParam(query, "module", moduleUser.get("module"))
                    && equalsParam(query, "isManager", moduleUser.get("isManager"))
                    && equalsParam(query, "isParticipant", moduleUser.get("isParticipant"))
                    && text(module, "name").toLowerCase().contains(search)) {
                JsonObject row = moduleUser.deepCopy();
                row.add("module", module);
                found.add(row);
            }
        }
        String sortBy = query.getOrDefault("sortBy", "id");
        Comparator<JsonObject> order = Comparator.comparing(row -> text(row.getAsJsonObject("module"), sortBy));
        found.sort("desc".equalsIgnoreCase(query.get("sortOrder")) ? order.reversed() : order);
        int limit = Math.max(1, intParam(query, "limit", 10));
        int page = Math.max(1, intParam(query, "page", 1));
        JsonObject reply = new JsonObject();
        reply.add("moduleUsers", gson.toJsonTree(found.subList(Math.min(found.size(), (page - 1) * limit),
                Math.min(found.size(), page * limit))));
        reply.addProperty("pageCount", (found.size() + limit - 1) / limit);
        reply.addProperty("total", found.size());
        return json(200, reply);
    }

    // The module with its responsibles: the users who manage it (id: the membership's id).
    private JsonObject withResponsibles(JsonObject module) {
        JsonObject reply = module.deepCopy();
        JsonArray responsibles = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("modulesUsers")) {
            JsonObject moduleUser = element.getAsJsonObject();
            if (moduleUser.get("module").equals(module.get("id")) && moduleUser.get("isManager").getAsBoolean()) {
                JsonObject user = find("users", "id", moduleUser.get("user").getAsInt()).deepCopy();
                user.add("id", moduleUser.get("id"));
                responsibles.add(user);
            }
        }
        reply.add("responsibles", responsibles);
        return reply;
    }

    // Metrics and launch links exist for e-learning modules only; the link names the course and user.
    private Reply elearning(int moduleId, String what, int userId) {
        JsonObject module = find("modules", "id", moduleId);
        if (module == null || !module.has("isELearning") || !module.get("isELearning").getAsBoolean()) {
            return error(404, "no e-learning module");
        }
        JsonObject reply = new JsonObject();
        if (what.equals("launch-link")) {
            reply.addProperty("launchLink", "https://scorm.example/courses/" + text(module, "courseImportJobId") + "?user=" + userId);
            return json(200, reply);
        }
        for (JsonObject metrics : rows("elearningMetrics", moduleId)) {
            if (metrics.get("user").getAsInt() == userId) {
                return json(200, metrics);
            }
        }
        return json(200, reply);
    }

    private Reply grades(int moduleId, String what, int userId) {
        if (find("modules", "id", moduleId) == null) {
            return error(404, "no such module");
        }
        switch (what) {
            case "grading-scheme": {
                JsonObject scheme = find("gradingSchemes", "module", moduleId);
                if (scheme == null) {
                    return error(404, "no grading scheme");
                }
                JsonObject reply = new JsonObject();
                reply.add("gradingScheme", scheme);
                return json(200, reply);
            }
            case "final-grade/participant":
                for (JsonObject grade : rows("finalGrades", moduleId)) {
                    if (grade.get("user").getAsInt() == userId) {
                        return json(200, grade);
                    }
                }
                return json(200, new JsonObject());
            case "partial-grades/participant": {
                JsonArray reply = new JsonArray();
                for (JsonObject grade : rows("partialGrades", moduleId)) {
                    if (grade.get("user").getAsInt() == userId) {
                        reply.add(grade);
                    }
                }
                return json(200, reply);
            }
            default:
                return json(200, gson.toJsonTree(rows("gradedUnits", moduleId)));
        }
    }

    private List<JsonObject> rows(String table, int moduleId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(table)) {
            if (element.getAsJsonObject().get("module").getAsInt() == moduleId) {
                rows.add(element.getAsJsonObject());
            }
        }
        return rows;
    }

    // --- groups: "groups" (module -1: a general group) and their members "groupsUsers" ---

    private Reply groups(String method, String path, Map<String, String> query, byte[] body, int userId) {
        Matcher m = null;
        if (method.equals("GET") && (m = match("(general|modules)/groups/groups-users", path)) != null) {
            JsonObject group = group(query.get("group"), m.group(1));
            if (group == null) {
                return error(404, "no such group");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : members(group.get("id").getAsInt())) {
                if (matchesSearch(memberJson(row).getAsJsonObject("user"), query)) {
                    rows.add(memberJson(row));
                }
            }
            return page(rows, "groupsUsers", query, row -> text(row.getAsJsonObject("user"), query.getOrDefault("sortBy", "id")));
        }
        if (method.equals("GET") && (path.equals("users") || (m = match("modules/(\\d+)/participants-and-responsibles", path)) != null)) {
            boolean module = !path.equals("users");
            if (module && !query.containsKey("groupId")) { // the whole module's participants and responsibles
                List<JsonObject> users = new ArrayList<>();
                for (JsonObject row : rows("modulesUsers", Integer.parseInt(m.group(1)))) {
                    users.add(find("users", "id", row.get("user").getAsInt()));
                }
                return page(users, "users", query, user -> text(user, query.getOrDefault("sortBy", "id")));
            }
            JsonObject group = group(query.get(module ? "groupId" : "entityId"), module ? "modules" : "general");
            if (group == null || (module && group.get("module").getAsInt() != Integer.parseInt(m.group(1)))) {
                return error(404, "no such group");
            }
            List<JsonObject> users = new ArrayList<>();
            for (JsonElement element : data.getAsJsonArray("users")) {
                JsonElement id = element.getAsJsonObject().get("id");
                boolean inModule = !module || rows("modulesUsers", group.get("module").getAsInt()).stream().anyMatch(row -> row.get("user").equals(id));
                if (inModule && memberRow(group.get("id").getAsInt(), id.getAsInt()) == null && matchesSearch(element.getAsJsonObject(), query)) {
                    users.add(element.getAsJsonObject());
                }
            }
            return page(users, "users", query, user -> text(user, query.getOrDefault("sortBy", "id")));
        }
        if (method.equals("POST") && path.equals("groups/groups-users")) {
            JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            int groupId = request.getAsJsonObject("group").get("id").getAsInt();
            if (find("groups", "id", groupId) == null) {
                return error(404, "no such group");
            }
            for (JsonElement user : request.getAsJsonArray("users")) {
                JsonObject row = new JsonObject();
                row.addProperty("id", nextId("groupsUsers"));
                row.addProperty("group", groupId);
                row.add("user", user.getAsJsonObject().get("id"));
                row.addProperty("isAdmin", false);
                data.getAsJsonArray("groupsUsers").add(row);
            }
            return new Reply(201, null, new byte[0]);
        }
        if ((m = match("groups/groups-users/(\\d+)", path)) != null) {
            JsonObject row = find("groupsUsers", "id", Integer.parseInt(m.group(1)));
            if (row == null) {
                return error(404, "no such member");
            }
            if (method.equals("PATCH")) {
                row.add("isAdmin", JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().get("isAdmin"));
                return json(200, memberJson(row));
            }
            data.getAsJsonArray("groupsUsers").remove(row);
            return new Reply(204, null, new byte[0]);
        }
        if (method.equals("DELETE") && (m = match("groups/(\\d+)/leave-group", path)) != null) {
            JsonObject row = memberRow(Integer.parseInt(m.group(1)), userId);
            if (row == null) {
                return error(404, "not a member");
            }
            data.getAsJsonArray("groupsUsers").remove(row);
            return new Reply(204, null, new byte[0]);
        }
        if ((m = match("(general|modules)/groups/(\\d+)", path)) != null) {
            JsonObject group = group(m.group(2), m.group(1));
            if (group == null) {
                return error(404, "no such group");
            }
            if (method.equals("PATCH")) {
                JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                for (String key : new String[] {"name", "privacy"}) {
                    if (request.has(key)) {
                        group.add(key, request.get(key));
                    }
                }
                return json(200, group);
            }
            data.getAsJsonArray("groups").remove(group);
            for (JsonObject row : members(group.get("id").getAsInt())) {
                data.getAsJsonArray("groupsUsers").remove(row);
            }
            return new Reply(204, null, new byte[0]);
        }
        return null;
    }

    // The group of that id, if it is of the kind the path names (general: module -1).
    private JsonObject group(String id, String kind) {
        JsonObject group = id == null ? null : find("groups", "id", Integer.parseInt(id));
        return group != null && (group.get("module").getAsInt() == -1) == kind.equals("general") ? group : null;
    }

    private List<JsonObject> members(int groupId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("groupsUsers")) {
            if (element.getAsJsonObject().get("group").getAsInt() == groupId) {
                rows.add(element.getAsJsonObject());
            }
        }
        return rows;
    }

    private JsonObject memberRow(int groupId, int userId) {
        for (JsonObject row : members(groupId)) {
            if (row.get("user").getAsInt() == userId) {
                return row;
            }
        }
        return null;
    }

    private JsonObject memberJson(JsonObject row) {
        JsonObject member = row.deepCopy();
        member.add("user", find("users", "id", row.get("user").getAsInt()));
        member.add("module", find("groups", "id", row.get("group").getAsInt()).get("module"));
        return member;
    }

    private static boolean matchesSearch(JsonObject user, Map<String, String> query) {
        return (text(user, "firstName") + " " + text(user, "lastName")).toLowerCase()
                .contains(query.getOrDefault("search", "").toLowerCase());
    }

    // Sorted by the key, then one page of "limit" (10) rows; pageCount is at least 1.
    private Reply page(List<JsonObject> rows, String name, Map<String, String> query, java.util.function.Function<JsonObject, String> key) {
        Comparator<JsonObject> order = Comparator.comparing(key);
        rows.sort("desc".equalsIgnoreCase(query.get("sortOrder")) ? order.reversed() : order);
        int limit = Math.max(1, intParam(query, "limit", 10));
        int page = Math.max(1, intParam(query, "page", 1));
        JsonObject reply = new JsonObject();
        reply.add(name, gson.toJsonTree(rows.subList(Math.min(rows.size(), (page - 1) * limit), Math.min(rows.size(), page * limit))));
        reply.addProperty("pageCount", Math.max(1, (rows.size() + limit - 1) / limit));
        return json(200, reply);
    }

    private int nextId(String table) {
        int id = 0;
        for (JsonElement element : data.getAsJsonArray(table)) {
            id = Math.max(id, element.getAsJsonObject().get("id").getAsInt());
        }
        return id + 1;
    }

    // --- file nodes ---

    private Reply addNode(int parentId, String name, String type, String content, boolean renameOnConflict) {
        JsonObject parent = find("nodes", "id", parentId);
        if (parent == null || !parent.get("type").getAsString().equals("folder")) {
            return error(404, "no such folder");
        }
        String unique = name;
        for (int i = 1; child(parent, unique) != null; i++) {
            if (!renameOnConflict) {
                return error(409, "name taken");
            }
            int dot = name.lastIndexOf('.');
            unique = dot > 0 ? name.substring(0, dot) + " (" + i + ")" + name.substring(dot) : name + " (" + i + ")";
        }
        JsonObject node = new JsonObject();
        node.addProperty("id", nextId("nodes"));
        node.addProperty("name", unique);
        node.addProperty("type", type);
        node.addProperty("parent", parentId);
        node.addProperty("version", 1);
        if (content != null) {
            node.addProperty("content", content);
        }
        data.getAsJsonArray("nodes").add(node);
        return json(201, metadata(node));
    }

    // A copy of the node and its descendants, under the given parent.
    private JsonObject copy(JsonObject node, int parentId) {
        JsonObject copy = node.deepCopy();
        copy.remove("module");
        copy.remove("group");
        copy.addProperty("id", nextId("nodes"));
        copy.addProperty("parent", parentId);
        data.getAsJsonArray("nodes").add(copy);
        for (JsonObject child : children(node)) {
            copy(child, copy.get("id").getAsInt());
        }
        return copy;
    }

    private JsonObject metadata(JsonObject node) {
        JsonObject metadata = new JsonObject();
        for (String key : new String[] {"id", "name", "type", "parent", "version", "modified"}) {
            metadata.add(key, node.get(key));
        }
        return metadata;
    }

    private List<JsonObject> children(JsonObject node) {
        List<JsonObject> children = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("nodes")) {
            JsonElement parent = element.getAsJsonObject().get("parent");
            if (!parent.isJsonNull() && parent.getAsInt() == node.get("id").getAsInt()) {
                children.add(element.getAsJsonObject());
            }
        }
        return children;
    }

    private JsonObject child(JsonObject folder, String name) {
        for (JsonObject child : children(folder)) {
            if (child.get("name").getAsString().equals(name)) {
                return child;
            }
        }
        return null;
    }

    private String pathOf(JsonObject node) {
        JsonElement parent = node.get("parent");
        String prefix = parent.isJsonNull() ? "" : pathOf(find("nodes", "id", parent.getAsInt()));
        return prefix + "/" + node.get("name").getAsString();
    }

    private int sizeOf(JsonObject node) {
        int size = node.has("content") ? node.get("content").getAsString().getBytes(StandardCharsets.UTF_8).length : 0;
        for (JsonObject child : children(node)) {
            size += sizeOf(child);
        }
        return size;
    }

    private List<JsonObject> descendants(JsonObject node) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject child : children(node)) {
            all.add(child);
            all.addAll(descendants(child));
        }
        return all;
    }

    private Reply searchNodes(JsonObject root, Map<String, String> query) {
        String term = query.getOrDefault("query", "").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject node : descendants(root)) {
            if (node.get("name").getAsString().toLowerCase().contains(term)) {
                found.add(metadata(node));
            }
        }
        String field = query.getOrDefault("sort_field", "name");
        Comparator<JsonObject> order = Comparator.comparing(node -> text(node, field));
        found.sort("desc".equalsIgnoreCase(query.get("sort_direction")) ? order.reversed() : order);
        int size = Math.max(1, intParam(query, "page_size", Math.max(1, found.size())));
        int page = Math.max(1, intParam(query, "page_number", 1));
        return json(200, gson.toJsonTree(found.subList(Math.min(found.size(), (page - 1) * size),
                Math.min(found.size(), page * size))));
    }

    private Reply archive(JsonObject root) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            String base = pathOf(root);
            List<JsonObject> nodes = descendants(root);
            nodes.add(0, root);
            for (JsonObject node : nodes) {
                if (node.get("type").getAsString().equals("file")) {
                    String name = node == root ? node.get("name").getAsString() : pathOf(node).substring(base.length() + 1);
                    zip.putNextEntry(new ZipEntry(name));
                    zip.write(node.get("content").getAsString().getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Reply(200, "application/zip", bytes.toByteArray());
    }

    // --- helpers ---

    private JsonObject find(String table, String key, int value) {
        for (JsonElement element : data.getAsJsonArray(table)) {
            JsonElement field = element.getAsJsonObject().get(key);
            if (field != null && !field.isJsonNull() && field.getAsInt() == value) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean equalsParam(Map<String, String> query, String key, JsonElement value) {
        return !query.containsKey(key) || (value != null && query.get(key).equalsIgnoreCase(value.getAsString()));
    }

    private static int intParam(Map<String, String> query, String key, int fallback) {
        return query.containsKey(key) ? Integer.parseInt(query.get(key)) : fallback;
    }

    private Reply json(int status, Object body) {
        return new Reply(status, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return json(status, body);
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        return exchange.getRequestBody().readAllBytes();
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                values.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    // name -> {file name or null, content}
    private static Map<String, String[]> multipart(String contentType, byte[] body) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9);
        Map<String, String[]> parts = new HashMap<>();
        for (String chunk : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = chunk.substring(0, split);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String content = chunk.substring(split + 4, chunk.length() - 2);
            if (name.find()) {
                parts.put(name.group(1), new String[] {fileName.find() ? fileName.group(1) : null,
                        new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)});
            }
        }
        return parts;
    }
}
