// Stand-in for the pay SDK's pay centre (a billing service): a loopback HTTP server that the pay
// pages reach through the setting pay58.paycenter.url (Utils.payCenterUrl keeps the path). Every
// order stays unpaid unless a test calls setPaid. Replies: rescode 0 ok, 1 failed; getinfo answers
// rescode 3 (order open, the user picks a way to pay); getorder answers paystate 1 paid, 0 unpaid.
// The bank pages (网银: GET /pay, /payservice/createrecharge) show the order's amount and its state.
// Start: java -cp target/classes paycenter.PayCenterServer [port]   (default 8721)
package paycenter;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PayCenterServer {
    public static final int DEFAULT_PORT = 8721;

    private final HttpServer server;
    private final List<String> paths = new ArrayList<>();
    private final Set<String> paid = new HashSet<>();
    private int nextPayId = 1;

    public PayCenterServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        PayCenterServer s = new PayCenterServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT).start();
        System.out.println("pay centre on " + s.getUrl());
    }

    public PayCenterServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** for tests only: the order with this pay id is paid from now on */
    public synchronized void setPaid(String payId) {
        paid.add(payId);
    }

    /** the paths requested so far, in order */
    public synchronized List<String> getPaths() {
        return new ArrayList<>(paths);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // a bank page that the pay and recharge pages open in their web view, the order in the query
        boolean page = "GET".equals(exchange.getRequestMethod()) && (path.endsWith("/pay") || path.endsWith("/createrecharge"));
        Map<String, String> params = form(page ? String.valueOf(exchange.getRequestURI().getRawQuery())
                : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String reply;
        synchronized (this) {
            paths.add(path);
            if (page) {
                reply = "<html><head><meta charset=\"utf-8\"><title>网银支付</title></head><body><p class=\"money\">"
                        + params.getOrDefault("orderMoney", "0").replace("&", "&amp;").replace("<", "&lt;") + "元</p><p class=\"state\">"
                        + (paid.contains(params.getOrDefault("payid", "")) ? "已支付" : "未支付") + "</p></body></html>";
            } else if (path.endsWith("/getinfo")) {
                reply = "{\"rescode\":\"3\",\"resmsg\":\"\"}";
            } else if (path.endsWith("/createpay") || path.endsWith("/createrecharge")) {
                reply = createPay(params);
            } else if (path.endsWith("/getorder")) {
                String payId = params.getOrDefault("payid", "");
                reply = "{\"rescode\":\"0\",\"payid\":\"" + payId + "\",\"paystate\":\"" + (paid.contains(payId) ? 1 : 0) + "\"}";
            } else if (path.endsWith("/checkappbidlimit")) {
                reply = "{\"rescode\":\"0\",\"data\":\"1\",\"giftmoney\":\"0\"}";
            } else {
                reply = "{\"rescode\":\"1\",\"resmsg\":\"unknown request\"}";
            }
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String createPay(Map<String, String> params) {
        String payId = "P" + (nextPayId++);
        String money = params.getOrDefault("orderMoney", "0");
        String channel = params.getOrDefault("channelId", "");
        StringBuilder reply = new StringBuilder("{\"rescode\":\"0\",\"payid\":\"" + payId + "\"");
        if ("119".equals(channel)) {
            reply.append(",\"alipayinfo\":{\"partner\":\"loopback\",\"seller_id\":\"loopback\",\"out_trade_no\":\"")
                    .append(payId).append("\",\"subject\":\"order\",\"total_fee\":\"").append(money)
                    .append("\",\"notify_url\":\"").append(getUrl()).append("/notify\",\"sign\":\"\"}");
        } else if ("117".equals(channel)) {
            reply.append(",\"wechatinfo\":{\"appid\":\"").append(params.getOrDefault("appid", ""))
                    .append("\",\"partnerid\":\"loopback\",\"prepayid\":\"").append(payId)
                    .append("\",\"noncestr\":\"0\",\"timestamp\":\"0\",\"package\":\"Sign=WXPay\",\"sign\":\"\"}");
        }
        return reply.append('}').toString();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
