package com.dortefen.jobb;

import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.api.zp.trace.ITraceSupport;
import com.dortefen.api.zp.trace.ZpTraceTest;
import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTaskTest;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


/** A loopback HTTP server for the tests; the base-URL setting sends every request here. */
public class LoopbackServer {

    /** Reply body by path ending; a path with no reply gets HTTP 500. */
    public final Map<String, String> replies = new LinkedHashMap<>();
    public final List<String> paths = new ArrayList<>();
    private final HttpServer server;

    public LoopbackServer() throws Exception {
        registerIfFree(IZpEncryptGenerator.class, ZpBaseTaskTest.TestGenerator.class);
        // the pages trace their views; the trace test's recorder serves (one mapping for the run)
        registerIfFree(ITraceSupport.class, ZpTraceTest.Recorder.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            synchronized (paths) {
                paths.add(path);
            }
            String reply = null;
            for (Map.Entry<String, String> e : replies.entrySet()) {
                if (path.endsWith(e.getKey())) {
                    reply = e.getValue();
                }
            }
            byte[] body = (reply == null ? "" : reply).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(reply == null ? 500 : 200, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        LoopbackOkHttpFactory.route(server.getAddress().getPort());
    }

    public String lastPath() {
        synchronized (paths) {
            return paths.isEmpty() ? null : paths.get(paths.size() - 1);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** The registry lives for the whole run: another test class may have set this service already. */
    public static <T> void registerIfFree(Class<T> api, Class<? extends T> impl) {
        try {
            TestServices.replace(api, impl);
        } catch (IllegalStateException registeredElsewhere) {
            // kept as it is
        }
    }
}
