// Stand-in for the certification service that the certify SDK (com.dortefen.certify) talks to: a
// loopback HTTP server. It serves a plain certify page for any GET, keeps each picture posted to
// /certify/ocr (the OCR upload) by its photoType and answers that nothing was recognised
// ({"code":0,"data":{"photoType":..,"size":..,"fields":{}}}); anything else, such as the face
// resource and plugin downloads, answers 404.
// Start: java -cp target/classes certifyserver.CertifyServer [port]   (default 8740); the SDK
// reaches it through the setting -Dcertify.server.url=http://127.0.0.1:8740.
package certifyserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class CertifyServer {
    private final HttpServer server;
    private final Map<String, byte[]> pictures = new LinkedHashMap<>();

    public CertifyServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if ("GET".equals(exchange.getRequestMethod()) && !path.endsWith(".zip") && !path.endsWith(".apk")) {
            answer(exchange, 200, "text/html", "<html><body>certify</body></html>");
        } else if ("/certify/ocr".equals(path)) {
            String type = formField(body, "photoType");
            byte[] picture = formFile(body);
            synchronized (pictures) {
                pictures.put(type, picture);
            }
            answer(exchange, 200, "application/json", "{\"code\":0,\"data\":{\"photoType\":\"" + type
                    + "\",\"size\":" + picture.length + ",\"fields\":{}}}");
        } else {
            answer(exchange, 404, "text/plain", "not found");
        }
    }

    /** The picture last uploaded for a photo type, or null. */
    public byte[] picture(String photoType) {
        synchronized (pictures) {
            return pictures.get(photoType);
        }
    }

    private static String formField(byte[] body, String name) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int at = text.indexOf("name=\"" + name + "\"");
        if (at < 0) {
            return "";
        }
        int start = text.indexOf("\r\n\r\n", at) + 4;
        return new String(body, start, text.indexOf("\r\n", start) - start, StandardCharsets.UTF_8);
    }

    private static byte[] formFile(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int at = text.indexOf("filename=");
        if (at < 0) {
            return new byte[0];
        }
        int start = text.indexOf("\r\n\r\n", at) + 4;
        String boundary = text.substring(0, text.indexOf("\r\n"));
        int end = text.indexOf("\r\n" + boundary, start);
        byte[] file = new byte[end - start];
        System.arraycopy(body, start, file, 0, file.length);
        return file;
    }

    private static void answer(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        CertifyServer server = new CertifyServer(args.length > 0 ? Integer.parseInt(args[0]) : 8740);
        System.out.println("certify server on " + server.getUrl());
    }
}
