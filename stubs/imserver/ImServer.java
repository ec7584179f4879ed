/*
 * Stand-in for the IM server behind the chat SDK (an outside service that can't be had here).
 * A minimal server on a loopback port: users log in with a token, text and other messages are
 * relayed between users, and each user's recent talks and history are kept in memory. The wire
 * protocol is one JSON object per line (see com.dortefen.wchat.api.internal.ClientInternal).
 */
package imserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;

public class ImServer implements Closeable {

    public static final int NOT_LOGGED_IN = 40001;
    public static final int TOKEN_INVALID = 40002;
    public static final int BAD_REQUEST = 40003;
    public static final int BLACKED_BY_OTHER = 41102;
    public static final int BLACKED_OTHER = 41103;

    private static class User {
        String id;
        int source;
        String token;
        String name;
        String avatar = "";
        final Set<String> blacks = new HashSet<>();
        final Map<String, JSONObject> talks = new LinkedHashMap<>();
        final Map<String, String> remarks = new HashMap<>();
    }

    private class Session {
        final Socket socket;
        final Writer out;
        User user;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        }

        void send(JSONObject packet) {
            try {
                synchronized (out) {
                    out.write(packet.toString());
                    out.write('\n');
                    out.flush();
                }
            } catch (IOException ignored) {
                // the reader thread drops the session
            }
        }
    }

    private final ServerSocket serverSocket;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Session> online = new HashMap<>();
    private final Map<String, List<JSONObject>> history = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Random random = new Random();
    private long lastMsgId;
    private volatile boolean closed;

    /** Listens on 127.0.0.1 at the given port (0 picks a free one). */
    public ImServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, "imserver-accept");
        t.setDaemon(true);
        t.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** Registers a user that may log in with the token. */
    public synchronized void addUser(String id, int source, String token, String name) {
        User u = new User();
        u.id = id;
        u.source = source;
        u.token = token;
        u.name = name;
        users.put(key(id, source), u);
    }

    /**
     * Sets the business remark (a JSON string) that the owner keeps on the other user, as the
     * business server does when a candidate is marked; it is sent with the owner's talk.
     */
    public synchronized void setRemark(String ownerId, int ownerSource, String otherId, int otherSource, String remark)
            throws JSONException {
        User owner = users.get(key(ownerId, ownerSource));
        String otherKey = key(otherId, otherSource);
        owner.remarks.put(otherKey, remark);
        JSONObject t = owner.talks.get(otherKey);
        if (t != null) {
            t.put("other_remark", remark);
            push(owner, new JSONObject().put("op", "talk").put("talk", t));
        }
    }

    /** the same, kept by the holder of this token */
    public synchronized void setRemark(String token, String otherId, int otherSource, String remark) throws JSONException {
        for (User u : users.values()) {
            if (u.token.equals(token)) {
                setRemark(u.id, u.source, otherId, otherSource, remark);
            }
        }
    }

    /** the users (id:source) that the holder of this token blacked, as the business server reads them */
    public synchronized List<String> blacked(String token) {
        List<String> out = new ArrayList<>();
        for (User u : users.values()) {
            if (u.token.equals(token)) {
                out.addAll(u.blacks);
            }
        }
        return out;
    }

    /** the talks (id:source) of the holder of this token that wait for its reply: the other side spoke last */
    public synchronized List<String> awaitingReply(String token) {
        List<String> out = new ArrayList<>();
        for (User u : users.values()) {
            for (Map.Entry<String, JSONObject> t : u.talks.entrySet()) {
                JSONObject last = t.getValue().optJSONObject("last_msg");
                if (u.token.equals(token) && last != null
                        && !key(u.id, u.source).equals(key(last.optString("sender_id"), last.optInt("sender_source")))) {
                    out.add(t.getKey());
                }
            }
        }
        return out;
    }

    /**
     * Sends a message from the holder of this token to the other user, as the business server does
     * with its cards: relayed to the other user and shown on the holder's open sessions too. No client made it, so its
     * local id (the chat pages' anchor for the page before it) is the id the server gives it.
     */
    public synchronized void sendAs(String token, String otherId, int otherSource, String contentType, String content)
            throws JSONException {
        for (User u : users.values()) {
            if (u.token.equals(token)) {
                JSONObject msg = new JSONObject().put("talk_type", 2).put("sender_id", u.id).put("sender_source", u.source)
                        .put("receiver_id", otherId).put("receiver_source", otherSource)
                        .put("content_type", contentType).put("content", content).put("local_id", lastMsgId + 1);
                if (store(u, msg, false, new JSONObject()) == 0) {
                    push(u, new JSONObject().put("op", "msg").put("msg", msg));
                }
            }
        }
    }

    /**
     * Sends a command (the {name, data} JSON the chat SDK parses) to the holder of this token, as the
     * business server does with its events.
     */
    public synchronized void command(String token, String data) throws JSONException {
        for (User u : users.values()) {
            if (u.token.equals(token)) {
                push(u, new JSONObject().put("op", "cmd").put("data", data));
            }
        }
    }

    @Override
    public void close() throws IOException {
        closed = true;
        serverSocket.close();
        synchronized (this) {
            for (Session s : online.values()) {
                s.socket.close();
            }
            online.clear();
        }
    }

    private static String key(String id, int source) {
        return id + ":" + source;
    }

    private void acceptLoop() {
        while (!closed) {
            try {
                Socket socket = serverSocket.accept();
                Session session = new Session(socket);
                Thread t = new Thread(() -> serve(session), "imserver-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Session session) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(session.socket.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                JSONObject req;
                try {
                    req = new JSONObject(line);
                } catch (JSONException e) {
                    continue;
                }
                JSONObject resp = new JSONObject();
                JSONObject data = new JSONObject();
                int code;
                try {
                    code = handle(session, req, data);
                } catch (JSONException e) {
                    code = BAD_REQUEST;
                }
                try {
                    resp.put("op", "resp").put("seq", req.optLong("seq")).put("code", code)
                            .put("msg", code == 0 ? "" : "error " + code).put("data", data);
                } catch (JSONException ignored) {
                }
                session.send(resp);
                if ("logout".equals(req.optString("op"))) {
                    break;
                }
            }
        } catch (IOException ignored) {
        } finally {
            synchronized (this) {
                if (session.user != null && online.get(key(session.user.id, session.user.source)) == session) {
                    online.remove(key(session.user.id, session.user.source));
                }
            }
            try {
                session.socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private synchronized int handle(Session session, JSONObject req, JSONObject data) throws JSONException {
        String op = req.optString("op");
        if ("login".equals(op)) {
            User u = users.get(key(req.optString("user_id"), req.optInt("source")));
            if (u == null || !u.token.equals(req.optString("token"))) {
                return TOKEN_INVALID;
            }
            session.user = u;
            Session old = online.put(key(u.id, u.source), session);
            if (old != null && old != session) {
                old.send(new JSONObject().put("op", "kick"));
                try {
                    old.socket.close();
                } catch (IOException ignored) {
                }
            }
            return 0;
        }
        User me = session.user;
        if (me == null) {
            return NOT_LOGGED_IN;
        }
        String otherKey = key(req.optString("other_id"), req.optInt("other_source"));
        User other = users.get(otherKey);
        switch (op) {
            case "logout":
                online.remove(key(me.id, me.source));
                return 0;
            case "send":
            case "insert":
                return store(me, req.getJSONObject("msg"), "insert".equals(op), data);
            case "update": {
                JSONObject msg = req.getJSONObject("msg");
                String peer = key(me.id, me.source).equals(key(msg.optString("sender_id"), msg.optInt("sender_source")))
                        ? key(msg.optString("receiver_id"), msg.optInt("receiver_source"))
                        : key(msg.optString("sender_id"), msg.optInt("sender_source"));
                List<JSONObject> list = history.get(pair(key(me.id, me.source), peer));
                for (int i = 0; list != null && i < list.size(); i++) {
                    if (list.get(i).optLong("msg_id") == msg.optLong("msg_id") && visible(list.get(i), me)) {
                        msg.put("owner", list.get(i).optString("owner"));
                        list.set(i, msg);
                        return 0;
                    }
                }
                return BAD_REQUEST;
            }
            case "history": {
                List<JSONObject> list = history.getOrDefault(pair(key(me.id, me.source), otherKey), new ArrayList<>());
                long begin = req.optLong("begin");
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject m : list) {
                    if (visible(m, me) && (begin <= 0 || m.optLong("msg_id") < begin)) {
                        found.add(m);
                    }
                }
                int count = Math.max(0, req.optInt("count", 10));
                // newest first, as the chat pages read a page
                JSONArray msgs = new JSONArray();
                for (int i = found.size() - 1; i >= Math.max(0, found.size() - count); i--) {
                    msgs.put(new JSONObject(found.get(i).toString())
                            .put("link_msg_id", i == 0 ? -3 : found.get(i - 1).optLong("msg_id")));
                }
                data.put("msgs", msgs);
                return 0;
            }
            case "talks": {
                JSONArray types = req.optJSONArray("types");
                Set<Integer> wanted = new HashSet<>();
                for (int i = 0; types != null && i < types.length(); i++) {
                    wanted.add(types.getInt(i));
                }
                List<JSONObject> talks = new ArrayList<>();
                int unread = 0;
                for (JSONObject t : me.talks.values()) {
                    if (wanted.isEmpty() || wanted.contains(t.optInt("talk_type"))) {
                        talks.add(t);
                        unread += t.optInt("unread");
                    }
                }
                talks.sort((a, b) -> Long.compare(b.optLong("update_time"), a.optLong("update_time")));
                int max = req.optInt("max", 0);
                data.put("talks", new JSONArray(max > 0 && talks.size() > max ? talks.subList(0, max) : talks));
                data.put("unread", unread);
                return 0;
            }
            case "talk":
                data.putOpt("talk", me.talks.get(otherKey));
                return 0;
            case "del_talk": {
                JSONObject t = me.talks.remove(otherKey);
                if (t != null) {
                    push(me, new JSONObject().put("op", "talk").put("talk", new JSONObject(t.toString()).put("deleted", true)));
                }
                return 0;
            }
            case "ack": {
                JSONObject t = me.talks.get(otherKey);
                if (t != null) {
                    t.put("unread", 0);
                    push(me, new JSONObject().put("op", "talk").put("talk", t));
                }
                JSONObject theirs = other == null ? null : other.talks.get(key(me.id, me.source));
                List<JSONObject> list = history.get(pair(key(me.id, me.source), otherKey));
                if (theirs != null && list != null && !list.isEmpty()) {
                    theirs.put("other_showed_last_msg_id", list.get(list.size() - 1).optLong("msg_id"));
                    push(other, new JSONObject().put("op", "talk").put("talk", theirs));
                }
                return 0;
            }
            case "talk_flag": {
                JSONObject t = me.talks.get(otherKey);
                if (t == null) {
                    return BAD_REQUEST;
                }
                t.put(req.optString("flag"), req.optBoolean("value"));
                push(me, new JSONObject().put("op", "talk").put("talk", t));
                return 0;
            }
            case "user":
                if (other == null) {
                    return BAD_REQUEST;
                }
                data.put("user_id", other.id).put("source", other.source).put("name", other.name)
                        .put("avatar", other.avatar).put("online", online.containsKey(otherKey));
                return 0;
            case "is_black":
                data.put("blacked", me.blacks.contains(otherKey));
                return 0;
            case "black":
                if (req.optBoolean("value")) {
                    me.blacks.add(otherKey);
                } else {
                    me.blacks.remove(otherKey);
                }
                push(me, new JSONObject().put("op", "contacts").put("user_id", req.optString("other_id")).put("source", req.optInt("other_source")));
                return 0;
            case "cmd":
                if (other == null) {
                    return BAD_REQUEST;
                }
                push(other, new JSONObject().put("op", "cmd").put("data", req.optString("data")));
                return 0;
            case "captcha": {
                String id = Long.toHexString(random.nextLong());
                String code = String.format("%04d", random.nextInt(10000));
                captchas.put(id, code);
                data.put("response_id", id).put("image", drawCaptcha(code));
                return 0;
            }
            case "validate_captcha":
                return req.optString("code").equals(captchas.remove(req.optString("response_id"))) ? 0 : BAD_REQUEST;
            default:
                return BAD_REQUEST;
        }
    }

    private static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    private static boolean visible(JSONObject msg, User me) {
        String owner = msg.optString("owner");
        return owner.isEmpty() || owner.equals(key(me.id, me.source));
    }

    /**
     * Stores a message in the pair's history and updates both talks. A local (inserted) message
     * is kept for its owner alone and is not relayed.
     */
    private int store(User me, JSONObject msg, boolean local, JSONObject data) throws JSONException {
        String meKey = key(me.id, me.source);
        String senderKey = key(msg.optString("sender_id"), msg.optInt("sender_source"));
        String receiverKey = key(msg.optString("receiver_id"), msg.optInt("receiver_source"));
        String peerKey = senderKey.equals(meKey) ? receiverKey : senderKey;
        User peer = users.get(peerKey);
        if (!local) {
            if (!senderKey.equals(meKey) || peer == null) {
                return BAD_REQUEST;
            }
            if (peer.blacks.contains(meKey)) {
                return BLACKED_BY_OTHER;
            }
            if (me.blacks.contains(peerKey)) {
                return BLACKED_OTHER;
            }
        }
        long now = System.currentTimeMillis();
        msg.put("msg_id", ++lastMsgId).put("update_time", now);
        if (local) {
            msg.put("owner", meKey);
        } else {
            msg.put("send_status", 3);
        }
        history.computeIfAbsent(pair(meKey, peerKey), k -> new ArrayList<>()).add(msg);
        if (!msg.optBoolean("hidden")) {
            touchTalk(me, peerKey, msg, false);
        }
        if (!local) {
            touchTalk(peer, meKey, msg, true);
            push(peer, new JSONObject().put("op", "msg").put("msg", msg));
        }
        data.put("msg_id", lastMsgId).put("update_time", now);
        return 0;
    }

    private void touchTalk(User owner, String peerKey, JSONObject msg, boolean unread) throws JSONException {
        JSONObject t = owner.talks.get(peerKey);
        if (t == null) {
            int sep = peerKey.lastIndexOf(':');
            t = new JSONObject().put("other_id", peerKey.substring(0, sep))
                    .put("other_source", Integer.parseInt(peerKey.substring(sep + 1)))
                    .put("talk_type", msg.optInt("talk_type")).put("unread", 0).put("other_showed_last_msg_id", -1);
            User peer = users.get(peerKey);
            t.putOpt("other_name", peer == null ? null : peer.name);
            t.putOpt("other_remark", owner.remarks.get(peerKey));
            owner.talks.put(peerKey, t);
        }
        t.put("last_msg", msg).put("update_time", msg.optLong("update_time"));
        if (unread) {
            t.put("unread", t.optInt("unread") + 1);
        }
        push(owner, new JSONObject().put("op", "talk").put("talk", t));
    }

    private void push(User user, JSONObject packet) {
        Session s = online.get(key(user.id, user.source));
        if (s != null) {
            s.send(packet);
        }
    }

    private static String drawCaptcha(String code) {
        BufferedImage img = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(Color.BLACK);
        g.drawString(code, 20, 20);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", bytes);
        } catch (IOException ignored) {
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }
}
