// Stand-in for the APM collector that the APM SDK (com.dortefen.apmsdk) uploads to: a loopback HTTP
// server that keeps each posted form by path and answers {"returnCode":"0"}.
// Start: java -cp target/classes apmcollector.ApmCollector [port]   (default 8730); the SDK reaches
// it through the setting -Dwapm.collector.url=http://127.0.0.1:8730 (or WAPM.setCollectorUrl).
package apmcollector;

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

public class ApmCollector {
    private final HttpServer server;
    private final List<String[]> received = new ArrayList<>();

    public ApmCollector(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (received) {
                received.add(new String[]{exchange.getRequestURI().getPath(), body});
                received.notifyAll();
            }
            byte[] answer = "{\"returnCode\":\"0\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** Waits up to timeoutMs for a post to path and returns its form fields, or null. */
    public Map<String, String> awaitForm(String path, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (received) {
            while (true) {
                for (String[] post : received) {
                    if (post[0].equals(path)) {
                        return parseForm(post[1]);
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                received.wait(left);
            }
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApmCollector collector = new ApmCollector(args.length > 0 ? Integer.parseInt(args[0]) : 8730);
        System.out.println("APM collector on " + collector.getUrl());
    }
}
