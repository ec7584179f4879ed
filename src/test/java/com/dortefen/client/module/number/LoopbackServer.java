package com.dortefen.client.module.number;

import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTaskTest;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * A stand-in backend on a loopback port: answers each path with the reply queued for it and keeps
 * the query and form parameters of every request it gets.
 */
public class LoopbackServer {

    private final HttpServer server;
    private final Map<String, String> replies = new LinkedHashMap<>();
    public final List<String> paths = new ArrayList<>();
    public final List<Map<String, String>> forms = new ArrayList<>();

    public LoopbackServer() throws IOException {
        // The host registers the request encryption; the registry lives for the whole run, so the
        // generator another test registered may already be there. The tasks here turn it off.
        try {
            TestServices.replace(IZpEncryptGenerator.class, ZpBaseTaskTest.TestGenerator.class);
        } catch (IllegalStateException registeredElsewhere) {
            // kept as it is
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
            String body = scanner.hasNext() ? scanner.next() : "";
            synchronized (this) {
                paths.add(path);
                Map<String, String> form = parse(exchange.getRequestURI().getRawQuery());
                form.putAll(parse(body));
                forms.add(form);
            }
            String reply = replies.get(path);
            byte[] bytes = (reply == null ? "" : reply).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The tests' base-URL setting: whatever host a task names, its request comes here.
        LoopbackOkHttpFactory.route(server.getAddress().getPort());
    }

    public void reply(String path, String json) {
        replies.put(path, json);
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public Map<String, String> lastForm() {
        return forms.get(forms.size() - 1);
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> parse(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        if (body == null || body.isEmpty()) {
            return form;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            try {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return form;
    }
}
