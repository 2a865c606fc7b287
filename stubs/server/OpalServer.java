/*
 * Stand-in for the Opal push server that the SDK (co.syvitro.opal.sdk.io.RequestManager) talks to,
 * which can't be had. A small in-memory HTTP server on 127.0.0.1 that answers the SDK's JSON POSTs
 * (paths relative to the URL in the system property opal.server.url). Every request must carry the
 * app's key and secret as HTTP Basic authorization (else 401). State lives in memory: devices with
 * their push token, user and tags, the events received, and each device's inbox (a welcome item
 * when the device is first registered) with what was read or deleted.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OpalServer {

    /** Remote features sent with every device answer: all on. */
    private static final String FEATURES = "{\"push\":1,\"report_basic\":1,\"report_usage\":1}";

    private final HttpServer http;
    private final Map<String, JSONObject> devices = new ConcurrentHashMap<>();
    private final Map<String, List<JSONObject>> inboxes = new ConcurrentHashMap<>();
    private final List<JSONObject> events = new CopyOnWriteArrayList<>();

    /** Port 0 picks a free port; see baseUrl(). */
    public static OpalServer start(int port) {
        try {
            return new OpalServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8090).baseUrl());
        Thread.currentThread().join();
    }

    private OpalServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last device info sent for this entity id (plus push_id, user_id, tags as set), or null. */
    public JSONObject device(String entityId) {
        return devices.get(entityId);
    }

    /** Every event received, in order. */
    public List<JSONObject> events() {
        return events;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject answer = new JSONObject();
        try {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String path = exchange.getRequestURI().getPath().substring(1);
            if (auth == null || !auth.startsWith("Basic ")) {
                status = 401;
            } else if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
            } else {
                JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                status = answer(path, body, answer) ? 200 : 404;
            }
        } catch (Exception e) {
            status = 400;
            answer = new JSONObject();
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Applies one request; false for an unknown path. */
    private synchronized boolean answer(String path, JSONObject body, JSONObject answer) throws JSONException {
        long now = System.currentTimeMillis() / 1000;
        String entity = body.optString("entity_id");
        switch (path) {
            case "device/init":
            case "device/update":
                JSONObject old = devices.get(entity);
                for (String key : new String[]{"push_id", "user_id", "tags", "created_at"}) {
                    body.putOpt(key, old == null ? null : old.opt(key));
                }
                if (old == null) {
                    body.put("created_at", now);
                    inboxes.put(entity, new ArrayList<>());
                    inboxes.get(entity).add(new JSONObject()
                            .put("campaign_id", "welcome-" + entity.hashCode()).put("title", "Welcome")
                            .put("text", "Thanks for installing the app").put("created_at", now)
                            .put("owner", new JSONObject().put("id", entity).put("type", "device")));
                }
                devices.put(entity, body);
                answer.put("created_at", body.getLong("created_at"))
                        .put("configuration", new JSONObject().put("features", new JSONObject(FEATURES)));
                return true;
            case "push/register":
                known(entity).put("push_id", body.getString("push_id"));
                return true;
            case "push/unregister":
                known(entity).remove("push_id");
                return true;
            case "user/login":
                known(entity).put("user_id", body.getString("user_id"));
                return true;
            case "user/logout":
                known(entity).remove("user_id");
                return true;
            case "preferences":
                known(entity).put("tags", body.getJSONArray("tags"));
                return true;
            case "events":
                JSONArray list = body.getJSONArray("events");
                for (int i = 0; i < list.length(); i++) {
                    events.add(list.getJSONObject(i));
                }
                return true;
            case "inbox":
                answer.put("inbox", new JSONArray(inboxes.getOrDefault(entity, new ArrayList<>()))).put("timestamp", now);
                return true;
            case "inbox/read":
            case "inbox/delete":
                boolean read = path.endsWith("read");
                JSONArray items = body.getJSONArray(read ? "read" : "deleted");
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    List<JSONObject> inbox = inboxes.getOrDefault(item.getString("entity_id"), new ArrayList<>());
                    for (JSONObject stored : new ArrayList<>(inbox)) {
                        if (item.getString("campaign_id").equals(stored.getString("campaign_id"))) {
                            if (read) {
                                stored.put("read_at", item.getLong("timestamp"));
                            } else {
                                inbox.remove(stored);
                            }
                        }
                    }
                }
                return true;
            default:
                return false;
        }
    }

    /** The device row, made on first sight when a request comes before the device info. */
    private JSONObject known(String entity) throws JSONException {
        if (!devices.containsKey(entity)) {
            devices.put(entity, new JSONObject().put("entity_id", entity));
        }
        return devices.get(entity);
    }
}
