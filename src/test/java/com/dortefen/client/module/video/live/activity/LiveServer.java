package com.dortefen.client.module.video.live.activity;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The live pages' server on loopback: answers a request by the last part of its path with
 * {resultcode 0, result} (the JSON text for the "zcm" index, Base64 of the result for another
 * encrypted request, of the whole body for the auth guide, whose task decrypts the whole body), and keeps the last parameters (hbody) per path.
 */
final class LiveServer {
    private final HttpServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    final Map<String, String> lastBody = new ConcurrentHashMap<>();

    LiveServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    LiveServer answer(String name, String resultJson) {
        answers.put(name, resultJson);
        return this;
    }

    void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String result = answers.get(name);
        String hbody = null;
        boolean zcm = false;
        for (String pair : body.split("&")) {
            if (pair.startsWith("hbody=")) {
                hbody = URLDecoder.decode(pair.substring(6), "UTF-8");
            }
            zcm |= pair.equals("index=zcm");
        }
        String sent = hbody != null && !hbody.trim().startsWith("{") ? URLDecoder.decode(hbody, "UTF-8") : hbody;
        lastBody.put(name, sent != null ? sent : body);
        boolean encrypted = body.contains("ENCRYPT_CMDENCRYPT_CMD") || (hbody != null && !hbody.trim().startsWith("{"));
        String out;
        if (result == null) {
            out = "{\"resultcode\":1,\"resultmsg\":\"no answer\"}";
        } else if (zcm && !body.contains("ENCRYPT_CMDENCRYPT_CMD")) {
            // the "zcm" index is not decrypted: the app reads the result as the text of its JSON
            out = "{\"resultcode\":0,\"resultmsg\":\"\",\"result\":" + JSONObject.quote(result) + "}";
        } else if ("guideauth".equals(name)) {
            out = Base64.getEncoder().encodeToString(("{\"resultcode\":0,\"resultmsg\":\"\",\"result\":" + result + "}")
                    .getBytes(StandardCharsets.UTF_8));
        } else {
            String r = encrypted ? JSONObject.quote(Base64.getEncoder().encodeToString(result.getBytes(StandardCharsets.UTF_8))) : result;
            out = "{\"resultcode\":0,\"resultmsg\":\"\",\"result\":" + r + "}";
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
