package com.dortefen.bangjob.job.activity;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A loopback server for screen tests: answers each request by its cmd (or the last part of its
 * path) with {resultcode 0, result} in the forms the backend stand-in uses (Base64 for an encrypted
 * request, the JSON text for the "zcm" index),
 * and keeps the parameters of every request.
 */
public final class ScreenServer {
    private final HttpServer server;
    private final Map<String, String> answers = new java.util.concurrent.ConcurrentHashMap<>();
    public final List<Map<String, String>> requests = new ArrayList<>();
    private final java.util.Set<String> whole = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public ScreenServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public ScreenServer answer(String cmd, String resultJson) {
        answers.put(cmd, resultJson);
        return this;
    }

    /** the task of this cmd decrypts the whole body: it gets Base64 of the plain JSON reply */
    public ScreenServer whole(String cmd) {
        whole.add(cmd);
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized Map<String, String> last(String cmd) {
        Map<String, String> found = null;
        for (Map<String, String> r : requests) {
            if (cmd.equals(r.get("cmd"))) {
                found = r;
            }
        }
        return found;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(exchange.getRequestURI().getRawQuery(), p);
        form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        boolean encrypted = p.containsKey("ENCRYPT_CMDENCRYPT_CMD");
        String hbody = p.get("hbody");
        if (hbody != null) {
            String h = hbody.trim().startsWith("{") ? hbody : URLDecoder.decode(hbody, "UTF-8");
            encrypted |= !h.trim().startsWith("{");
            try {
                JSONObject o = new JSONObject(h);
                for (java.util.Iterator<String> it = o.keys(); it.hasNext(); ) {
                    String k = it.next();
                    p.put(k, o.optString(k));
                }
            } catch (Exception ignored) {
                // not JSON: kept as sent
            }
        }
        String path = exchange.getRequestURI().getPath();
        // tasks with no command of their own send "default": the path names them
        if (!p.containsKey("cmd") || "default".equals(p.get("cmd"))) {
            p.put("cmd", path.substring(path.lastIndexOf('/') + 1));
        }
        synchronized (this) {
            requests.add(p);
        }
        String result = answers.get(p.get("cmd"));
        // the "zcm" index is not decrypted: the app reads the result as the text of its JSON
        boolean zcm = "zcm".equals(p.get("index")) && hbody != null && !p.containsKey("ENCRYPT_CMDENCRYPT_CMD");
        byte[] out;
        if (result != null && zcm) {
            out = ("{\"resultcode\":0,\"resultmsg\":\"\",\"result\":" + JSONObject.quote(result) + "}").getBytes(StandardCharsets.UTF_8);
        } else if (result == null) {
            out = "{\"resultcode\":1,\"resultmsg\":\"no answer\"}".getBytes(StandardCharsets.UTF_8);
        } else if (whole.contains(p.get("cmd"))) {
            out = Base64.getEncoder().encode(("{\"resultcode\":0,\"resultmsg\":\"\",\"result\":" + result + "}").getBytes(StandardCharsets.UTF_8));
        } else {
            String r = encrypted ? JSONObject.quote(Base64.getEncoder().encodeToString(result.getBytes(StandardCharsets.UTF_8))) : result;
            out = ("{\"resultcode\":0,\"resultmsg\":\"\",\"result\":" + r + "}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void form(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty() || text.trim().startsWith("{")) {
            return;
        }
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                into.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
    }
}
