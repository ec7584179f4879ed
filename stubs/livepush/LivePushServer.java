// Stand-in for the live push server that the live room talks to (com.zenvelor.pushrequest:
// WLiveRequestKit's WebSocket and the room calls of client/module/video/live/manager): one loopback
// port for both. A client opens the WebSocket /websocket?appid=&biz=&source=&userid=; the form
// posts /live/inout/ (status 0 joins a channel, 1 leaves it), /live/user/pull (the room),
// /live/comment/pull (comments after last_id, at most count), /live/comment/push (a comment, the
// SendEntity JSON in "message"), /live/stop (closes the channel) and /live/report are answered in
// the pushed frame's form (channel_id, online_num, total_num, create_time, channel_state,
// live_users, live_msg). Joins, leaves, comments and the close are pushed to every socket of the
// channel's users. Rooms are kept in memory; there is no token check (the app asks with test=1).
// Start: java -cp target/classes livepush.LivePushServer [port]   (default 8724); the app reaches
// it through the setting -Dwlive.server.url=http://127.0.0.1:8724. Joins, leaves and comments are
// also reported to the live's backend (setting bangjob.backend.url, default http://127.0.0.1:8720,
// path /zplive/pushevent), as the live service counts a live's viewers and comments.
package livepush;

import backend.Json;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LivePushServer {
    public static final int DEFAULT_PORT = 8724;

    private final ServerSocket server;
    private final Map<String, Channel> channels = new LinkedHashMap<>();
    private final Map<String, OutputStream> sockets = new LinkedHashMap<>();   // user key -> socket
    private final List<String> reports = new ArrayList<>();

    private static final class Channel {
        final String id;
        final long created = System.currentTimeMillis();
        String state = "OPEN";
        final Map<String, Map<String, Object>> users = new LinkedHashMap<>();   // user key -> user
        final List<Map<String, Object>> messages = new ArrayList<>();

        Channel(String id) {
            this.id = id;
        }
    }

    public LivePushServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread t = new Thread(() -> serve(s), "livepush-conn");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "livepush");
        accept.setDaemon(true);
        accept.start();
    }

    public static void main(String[] args) throws IOException {
        LivePushServer s = new LivePushServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("live push server on " + s.getUrl());
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
        synchronized (this) {
            for (OutputStream out : sockets.values()) {
                out.close();
            }
            sockets.clear();
        }
    }

    /** whether the user (by id) has a WebSocket open */
    public synchronized boolean connected(String userId) {
        for (String key : sockets.keySet()) {
            if (key.endsWith("/" + userId)) {
                return true;
            }
        }
        return false;
    }

    /** the ids of the users in the channel, in the order they joined */
    public synchronized List<String> users(String channelId) {
        List<String> in = new ArrayList<>();
        Channel c = channels.get(channelId);
        for (Map<String, Object> u : c == null ? List.<Map<String, Object>>of() : c.users.values()) {
            if ("0".equals(u.get("status"))) {
                in.add((String) u.get("userid"));
            }
        }
        return in;
    }

    /** the comments of the channel, oldest first (msg_id, userid, msg_type, content {msg}, ...) */
    public synchronized List<Map<String, Object>> comments(String channelId) {
        Channel c = channels.get(channelId);
        return c == null ? new ArrayList<>() : new ArrayList<>(c.messages);
    }

    /** the channel's state: OPEN, CLOSE, or null when nobody joined it */
    public synchronized String state(String channelId) {
        Channel c = channels.get(channelId);
        return c == null ? null : c.state;
    }

    /** the push reports received, oldest first */
    public synchronized List<String> reports() {
        return new ArrayList<>(reports);
    }

    private void serve(Socket s) {
        try {
            InputStream in = s.getInputStream();
            String head = readHead(in);
            if (head == null) {
                s.close();
                return;
            }
            String[] lines = head.split("\r\n");
            String target = lines[0].split(" ")[1];
            Map<String, String> headers = new LinkedHashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) {
                    headers.put(lines[i].substring(0, colon).trim().toLowerCase(), lines[i].substring(colon + 1).trim());
                }
            }
            String path = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
            Map<String, String> p = new LinkedHashMap<>();
            form(target.contains("?") ? target.substring(target.indexOf('?') + 1) : "", p);
            if (headers.containsKey("sec-websocket-key")) {
                socket(s, headers.get("sec-websocket-key"), p);
                return;
            }
            int length = headers.containsKey("content-length") ? Integer.parseInt(headers.get("content-length")) : 0;
            form(new String(in.readNBytes(length), StandardCharsets.UTF_8), p);
            String reply;
            synchronized (this) {
                reply = route(path, p);
            }
            byte[] body = (reply == null ? "" : reply).getBytes(StandardCharsets.UTF_8);
            OutputStream out = s.getOutputStream();
            out.write(((reply == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK")
                    + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: " + body.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(body);
            out.flush();
            s.close();
        } catch (Exception e) {
            try {
                s.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    private String route(String path, Map<String, String> p) {
        String channelId = p.getOrDefault("channel_id", "");
        String user = key(p.get("biz"), p.get("source"), p.get("userid"));
        if (path.startsWith("/live/inout")) {
            if (channelId.isEmpty()) {
                return "{\"code\":1,\"msg\":\"no channel\"}";
            }
            Channel c = channels.computeIfAbsent(channelId, Channel::new);
            if ("CLOSE".equals(c.state)) {
                // the channel was closed: code 2 (the room ended)
                return "{\"code\":2,\"msg\":\"closed\"}";
            }
            boolean leave = "1".equals(p.get("status"));
            Map<String, Object> u = c.users.computeIfAbsent(user, k -> new LinkedHashMap<>());
            long minutes = leave && u.containsKey("time") ? (System.currentTimeMillis() - Long.parseLong((String) u.get("time"))) / 60000 : 0;
            report(leave ? "leave" : "join", channelId, p.getOrDefault("biz", ""),
                    p.containsKey("ext_json") ? p.get("ext_json") : str(u.get("ext_json")), "minutes=" + minutes);
            u.put("biz", p.getOrDefault("biz", ""));
            u.put("source", num(p.get("source")));
            u.put("userid", p.getOrDefault("userid", ""));
            u.put("ext_json", p.containsKey("ext_json") ? p.get("ext_json") : u.getOrDefault("ext_json", ""));
            u.put("status", leave ? "1" : "0");
            u.put("time", String.valueOf(System.currentTimeMillis()));
            String change = room(c, List.of(u), null);
            broadcast(c, change);
            return room(c, c.users.values(), null);
        } else if (path.startsWith("/live/user/pull")) {
            Channel c = channels.get(channelId);
            return c == null ? "{\"code\":1,\"msg\":\"no channel\"}" : room(c, c.users.values(), null);
        } else if (path.startsWith("/live/comment/pull")) {
            Channel c = channels.get(channelId);
            if (c == null) {
                return "{\"code\":1,\"msg\":\"no channel\"}";
            }
            long last = num(p.get("last_id"));
            int count = p.containsKey("count") ? (int) num(p.get("count")) : 100;
            List<Map<String, Object>> after = new ArrayList<>();
            for (Map<String, Object> m : c.messages) {
                if (Long.parseLong((String) m.get("msg_id")) > last && after.size() < count) {
                    after.add(m);
                }
            }
            return room(c, List.of(), after);
        } else if (path.startsWith("/live/comment/push")) {
            Channel c = channels.get(channelId);
            if (c == null || "CLOSE".equals(c.state)) {
                return "{\"code\":1,\"msg\":\"no open channel\"}";
            }
            Object entity;
            try {
                entity = Json.parse(p.getOrDefault("message", "{}"));
            } catch (RuntimeException bad) {
                entity = null;
            }
            Map<?, ?> message = entity instanceof Map && ((Map<?, ?>) entity).get("message") instanceof Map
                    ? (Map<?, ?>) ((Map<?, ?>) entity).get("message") : Map.of();
            Map<?, ?> sender = message.get("sender") instanceof Map ? (Map<?, ?>) message.get("sender") : Map.of();
            Map<?, ?> receiver = message.get("receiver") instanceof Map ? (Map<?, ?>) message.get("receiver") : null;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("msg_id", String.valueOf(c.messages.size() + 1));
            m.put("msg_type", (int) num(str(message.get("messageType"))));
            m.put("userid", str(sender.get("id")).isEmpty() ? p.getOrDefault("userid", "") : str(sender.get("id")));
            m.put("biz", str(sender.get("biz")));
            m.put("source", (int) num(str(sender.get("source"))));
            m.put("ext_json", str(sender.get("extra")));
            if (receiver != null) {
                m.put("to_id", str(receiver.get("id")));
                m.put("to_source", (int) num(str(receiver.get("source"))));
                m.put("to_ext_json", str(receiver.get("extra")));
            }
            m.put("time", String.valueOf(System.currentTimeMillis()));
            m.put("content", Map.of("msg", str(message.get("messageContent"))));
            c.messages.add(m);
            if (!m.get("msg_type").equals(30003)) {
                // a delivery notice is the live service's own, no comment
                report("comment", channelId, str(m.get("biz")), str(m.get("ext_json")), "content=" + enc(str(message.get("messageContent"))));
            }
            broadcast(c, room(c, List.of(), List.of(m)));
            return "{\"code\":0,\"msg_id\":\"" + m.get("msg_id") + "\"}";
        } else if (path.startsWith("/live/stop")) {
            Channel c = channels.get(channelId);
            if (c == null) {
                return "{\"code\":1,\"msg\":\"no channel\"}";
            }
            c.state = "CLOSE";
            broadcast(c, room(c, List.of(), null));
            return "{\"code\":0}";
        } else if (path.startsWith("/live/report")) {
            reports.add(p.getOrDefault("report", ""));
            return "{\"code\":0}";
        }
        return null;
    }

    /** the room in the pushed frame's form, with the given users and messages */
    private static String room(Channel c, Iterable<Map<String, Object>> users, List<Map<String, Object>> messages) {
        int online = 0;
        for (Map<String, Object> u : c.users.values()) {
            online += "0".equals(u.get("status")) ? 1 : 0;
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", 0);
        r.put("channel_id", c.id);
        r.put("online_num", online);
        r.put("aonline_num", online);
        r.put("total_num", c.users.size());
        r.put("atotal_num", c.users.size());
        r.put("create_time", String.valueOf(c.created));
        r.put("channel_state", c.state);
        r.put("stream_status", "OPEN".equals(c.state) ? 1 : 0);
        List<Object> list = new ArrayList<>();
        users.forEach(list::add);
        r.put("live_users", list);
        if (messages != null) {
            r.put("live_msg", messages);
        }
        return Json.write(r);
    }

    private void broadcast(Channel c, String frame) {
        for (String user : c.users.keySet()) {
            OutputStream out = sockets.get(user);
            if (out == null || !"0".equals(c.users.get(user).get("status")) && !"CLOSE".equals(c.state)) {
                continue;
            }
            try {
                frame(out, 0x1, frame.getBytes(StandardCharsets.UTF_8));
            } catch (IOException gone) {
                sockets.remove(user);
            }
        }
    }

    private void socket(Socket s, String key, Map<String, String> p) throws Exception {
        byte[] sha = MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8));
        OutputStream out = s.getOutputStream();
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                + Base64.getEncoder().encodeToString(sha) + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
        String user = key(p.get("biz"), p.get("source"), p.get("userid"));
        synchronized (this) {
            sockets.put(user, out);
        }
        InputStream in = s.getInputStream();
        try {
            while (true) {
                int b0 = in.read();
                int b1 = in.read();
                if (b0 < 0 || b1 < 0) {
                    break;
                }
                long len = b1 & 0x7f;
                if (len == 126) {
                    len = (in.read() << 8) | in.read();
                } else if (len == 127) {
                    len = 0;
                    for (int i = 0; i < 8; i++) {
                        len = (len << 8) | in.read();
                    }
                }
                byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
                byte[] data = in.readNBytes((int) len);
                for (int i = 0; mask != null && i < data.length; i++) {
                    data[i] ^= mask[i % 4];
                }
                int opcode = b0 & 0x0f;
                synchronized (this) {
                    if (opcode == 0x8) {
                        frame(out, 0x8, data);
                        break;
                    } else if (opcode == 0x9) {
                        frame(out, 0xA, data);
                    }
                }
            }
        } finally {
            synchronized (this) {
                sockets.remove(user, out);
            }
            s.close();
        }
    }

    /** one unmasked frame, as a server sends */
    private static void frame(OutputStream out, int opcode, byte[] data) throws IOException {
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        f.write(0x80 | opcode);
        if (data.length < 126) {
            f.write(data.length);
        } else if (data.length < 65536) {
            f.write(126);
            f.write(data.length >> 8);
            f.write(data.length & 0xff);
        } else {
            f.write(127);
            for (int i = 7; i >= 0; i--) {
                f.write((int) ((long) data.length >> (8 * i)) & 0xff);
            }
        }
        f.write(data);
        out.write(f.toByteArray());
        out.flush();
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int last4 = 0;
        for (int b = in.read(); b >= 0; b = in.read()) {
            head.write(b);
            last4 = (last4 << 8) | b;
            if (last4 == 0x0d0a0d0a) {
                return head.toString(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private static void form(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                into.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
    }

    /** tells the backend of a join, leave or comment in a channel; nothing when no backend answers */
    private static void report(String event, String channelId, String biz, String extJson, String more) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                    System.getProperty("bangjob.backend.url", "http://127.0.0.1:8720") + "/zplive/pushevent").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setConnectTimeout(1000);
            c.getOutputStream().write(("event=" + event + "&channel_id=" + enc(channelId) + "&biz=" + enc(biz)
                    + "&ext_json=" + enc(extJson) + "&" + more).getBytes(StandardCharsets.UTF_8));
            c.getResponseCode();
            c.disconnect();
        } catch (IOException noBackend) {
            // the backend is not running
        }
    }

    private static String enc(String s) {
        return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String key(String biz, String source, String userId) {
        return (biz == null ? "" : biz) + "/" + (source == null ? "" : source) + "/" + (userId == null ? "" : userId);
    }

    private static long num(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return o == null ? "" : String.valueOf(o);
    }
}
