// Stand-in for the passport (sign-in) server that PassportApi calls: a loopback HTTP server
// keeping users, SMS codes, picture captchas and sessions in memory.
// Start: java -cp target/classes passport.PassportServer [port]   (default 8710, path /passport)
package passport;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.ImageIO;

public class PassportServer {
    /** wrong passwords in a row after which a picture captcha is required */
    public static final int FAILURES_BEFORE_CAPTCHA = 2;

    static final class User {
        final String userId;
        String mobile;
        String userName;
        String password;
        String nickName;
        String face;
        String sex;
        String birthday;

        User(String userId) {
            this.userId = userId;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String[]> smsTokens = new ConcurrentHashMap<>();   // token -> {mobile, code}
    private final Map<String, String> lastSms = new ConcurrentHashMap<>();       // mobile -> code
    private final Map<String, String> lastVoice = new ConcurrentHashMap<>();     // mobile -> code read out by a voice call
    private final Map<String, String> captchas = new ConcurrentHashMap<>();      // vcodekey -> text
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();     // username -> count
    private final Map<String, String> sessions = new ConcurrentHashMap<>();      // ppu -> userId
    private final Map<String, String> regTokens = new ConcurrentHashMap<>();     // regtoken -> mobile
    private final Map<String, String> thirdLinks = new ConcurrentHashMap<>();    // type:openid -> userId
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();  // accesstoken -> type:openid
    private final Map<String, String> held = new ConcurrentHashMap<>();          // userId -> notice
    private final Map<String, String> guideTokens = new ConcurrentHashMap<>();   // guidetoken -> userId
    private final Map<String, String> resetTokens = new ConcurrentHashMap<>();   // reset token -> userId
    private final Set<String> smsGuarded = ConcurrentHashMap.newKeySet();         // mobiles whose SMS needs a picture captcha
    private final HttpServer server;
    private int nextId = 1000;
    private volatile String lastCaptcha;
    private final AtomicBoolean stopped = new AtomicBoolean();

    public PassportServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/passport", this::handle);
    }

    public static void main(String[] args) throws IOException {
        PassportServer s = new PassportServer(args.length > 0 ? Integer.parseInt(args[0]) : 8710);
        s.addUser("13800000000", "demo", "demo123");
        s.start();
        System.out.println("passport on http://127.0.0.1:" + s.getPort() + "/passport (user demo / demo123)");
    }

    public PassportServer start() {
        server.start();
        return this;
    }

    // Not synchronized: the server's shutdown waits for a request thread that may hold the lock.
    public void stop() {
        if (stopped.compareAndSet(false, true)) {
            server.stop(0);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/passport";
    }

    public synchronized String addUser(String mobile, String userName, String password) {
        User u = new User(String.valueOf(nextId++));
        u.mobile = mobile;
        u.userName = userName;
        u.password = password;
        users.put(u.userId, u);
        return u.userId;
    }

    /** the code last sent to this phone, as the phone's owner reads it */
    public String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    /** the code last read out to this phone by a voice call, as its owner hears it */
    public String lastVoiceCode(String mobile) {
        return lastVoice.get(mobile);
    }

    /** the text of a picture captcha, as a person reads it off the picture */
    public String captchaText(String vcodekey) {
        return captchas.get(vcodekey);
    }

    /** the text of the captcha issued last */
    public String lastCaptchaText() {
        return lastCaptcha;
    }

    /** every ticket issued so far expires, as after a password change elsewhere */
    public void expireTickets() {
        sessions.clear();
    }

    /** sends to this number now need a picture captcha, as when the passport suspects SMS flooding */
    public void guardSms(String mobile) {
        smsGuarded.add(mobile);
    }

    /** the account's sign-ins are refused with this notice, which asks the client to show it on a card */
    public void hold(String userId, String notice) {
        held.put(userId, notice);
    }

    public void linkThird(String type, String openId, String userId) {
        thirdLinks.put(type + ":" + openId, userId);
    }

    /** whether a ticket of this user is still valid */
    public boolean hasSession(String userId) {
        return sessions.containsValue(userId);
    }

    public String findUserId(String mobileOrName) {
        User u = find(mobileOrName);
        return u == null ? null : u.userId;
    }

    public String profile(String userId) {
        User u = users.get(userId);
        return u == null ? null : u.nickName + "|" + u.face + "|" + u.mobile + "|" + u.sex + "|" + u.birthday;
    }

    private User find(String mobileOrName) {
        if (mobileOrName == null) {
            return null;
        }
        for (User u : users.values()) {
            if (mobileOrName.equals(u.mobile) || mobileOrName.equals(u.userName)) {
                return u;
            }
        }
        return null;
    }

    private String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie != null && !form.containsKey("ppu")) {
            for (String part : cookie.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && sessions.containsKey(kv[1])) {
                    form.put("ppu", kv[1]);
                }
            }
        }
        String path = exchange.getRequestURI().getPath().substring("/passport".length());
        String reply;
        int status = 200;
        synchronized (this) {
            reply = route(path, form);
        }
        if (reply == null) {
            status = 404;
            reply = "";
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> parse(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && !kv[1].isEmpty()) {
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        return form;
    }

    private String route(String path, Map<String, String> f) {
        switch (path) {
            case "/sms/send":
                return sendSms(f.get("mobile"), f.get("validcode"), f.get("vcodekey"), "3".equals(f.get("type")));
            case "/login/sms":
                return loginSms(f.get("mobile"), f.get("smscode"), f.get("tokencode"));
            case "/register/confirm": {
                String mobile = regTokens.remove(String.valueOf(f.get("regtoken")));
                if (mobile == null) {
                    return reply(1, "注册已失效", null);
                }
                return login(users.get(addUser(mobile, null, f.get("password"))));
            }
            case "/login/gateway":
                return loginGateway(f.get("token"));
            case "/login/password":
                return loginPassword(f.get("username"), f.get("password"), f.get("validcode"), f.get("vcodekey"));
            case "/captcha/image":
                return captchaImage(f.get("vcodekey"));
            case "/ppu/check": {
                User u = sessionUser(f);
                return u == null ? reply(1, "登录已失效", null) : login(u, f.get("ppu"));
            }
            case "/logout":
                if (f.get("ppu") != null) {
                    sessions.remove(f.get("ppu"));
                }
                return reply(0, "已退出", null);
            case "/account/cancel": {
                User u = sessionUser(f);
                if (u == null) {
                    return reply(1, "请先登录", null);
                }
                users.remove(u.userId);
                sessions.values().removeIf(u.userId::equals);
                thirdLinks.values().removeIf(u.userId::equals);
                return reply(0, "账号已注销", null);
            }
            case "/login/third":
                return loginThird(f.get("type"), f.get("code"));
            case "/account/bind": {
                User u = sessionUser(f);
                String third = accessTokens.get(String.valueOf(f.get("accesstoken")));
                if (u == null) {
                    return reply(1, "请先登录", null);
                }
                if (third == null) {
                    return reply(2, "授权已失效", null);
                }
                accessTokens.remove(f.get("accesstoken"));
                thirdLinks.put(third, u.userId);
                return reply(0, "绑定成功", null);
            }
            case "/third/unbind": {
                User u = sessionUser(f);
                if (u == null) {
                    return reply(1, "请先登录", null);
                }
                String prefix = String.valueOf(f.get("third")).toLowerCase() + ":";
                thirdLinks.entrySet().removeIf(e -> e.getKey().startsWith(prefix) && e.getValue().equals(u.userId));
                return reply(0, "解绑成功", null);
            }
            case "/phone/bind":
                return bindPhone(sessionUser(f), f.get("mobile"), f.get("smscode"), f.get("tokencode"));
            case "/phone/unbind": {
                User u = sessionUser(f);
                if (u == null) {
                    return reply(1, "请先登录", null);
                }
                u.mobile = null;
                return reply(0, "解绑成功", null);
            }
            case "/profile/fill": {
                User u = sessionUser(f);
                if (u == null) {
                    return reply(1, "请先登录", null);
                }
                String nick = f.get("nickname");
                if (nick != null && (nick.trim().isEmpty() || nick.length() > 20)) {
                    return reply(3, "昵称需为1-20个字符", null);
                }
                if (nick != null) {
                    u.nickName = nick.trim();
                }
                if (f.get("avatar") != null) {
                    u.face = getUrl() + "/face/" + u.userId + "-" + token().substring(0, 6);
                } else if (f.get("face") != null) {
                    u.face = f.get("face");
                }
                if (f.get("sex") != null && !f.get("sex").matches("-1|[0-2]")) {
                    return reply(3, "性别无效", null);
                }
                if (f.get("sex") != null && !"-1".equals(f.get("sex"))) {
                    u.sex = f.get("sex");
                }
                if (f.get("birthday") != null) {
                    u.birthday = f.get("birthday");
                }
                StringBuilder data = new StringBuilder("{\"userid\":\"").append(u.userId).append('"');
                field(data, "nickname", u.nickName);
                field(data, "face", u.face);
                field(data, "birthday", u.birthday);
                if (u.sex != null) {
                    data.append(",\"sex\":").append(Integer.parseInt(u.sex));
                }
                return reply(0, "保存成功", data.append('}').toString());
            }
            case "/login/guide": {
                // a held account may still sign in by SMS code (1) if it has a phone, or not at all
                String uid = guideTokens.remove(String.valueOf(f.get("guidetoken")));
                if (uid == null) {
                    return reply(1, "引导已失效", null);
                }
                String items = users.get(uid).mobile == null ? "" : "{\"loginType\":1,\"data\":\"\"}";
                return reply(0, "可改用以下方式登录", "{\"guideList\":[" + items + "]}");
            }
            case "/password/forget/verify": {
                // the phone's SMS code proves the owner; the answer is a one-time reset token
                String mobile = f.get("mobile");
                if (takeSms(mobile, f.get("smscode"), f.get("tokencode")) == null) {
                    return reply(2, "验证码错误或已失效", null);
                }
                User u = find(mobile);
                if (u == null) {
                    return reply(3, "该手机号未注册", null);
                }
                String rt = token();
                resetTokens.put(rt, u.userId);
                return reply(0, "验证成功", "{\"token\":\"" + rt + "\"}");
            }
            case "/password/forget/reset": {
                String password = f.get("password");
                if (password == null || password.length() < 8) {
                    return reply(4, "密码不符合要求", null);
                }
                String uid = resetTokens.remove(String.valueOf(f.get("token")));
                if (uid == null) {
                    return reply(2, "验证已失效，请重新验证", null);
                }
                users.get(uid).password = password;
                return reply(0, "密码已重置", null);
            }
            case "/password/retrieve/reset":
                return reply(1, "不支持", null);
            default:
                return null;
        }
    }

    private User sessionUser(Map<String, String> f) {
        String uid = f.get("ppu") == null ? null : sessions.get(f.get("ppu"));
        return uid == null ? null : users.get(uid);
    }

    /** voice: the code is read out by a call instead of sent by SMS (type 3) */
    private String sendSms(String mobile, String validcode, String vcodekey, boolean voice) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return reply(1, "手机号格式不正确", null);
        }
        if (smsGuarded.contains(mobile)) {
            if (validcode == null || vcodekey == null) {
                return captchaNeeded(785, "请输入图片验证码");
            }
            String text = captchas.remove(vcodekey);
            if (text == null || !text.equalsIgnoreCase(validcode)) {
                return captchaNeeded(786, "图片验证码错误");
            }
        }
        String code = String.format("%06d", random.nextInt(1000000));
        String tk = token();
        smsTokens.put(tk, new String[]{mobile, code});
        (voice ? lastVoice : lastSms).put(mobile, code);
        return reply(0, "验证码已发送", "{\"tokencode\":\"" + tk + "\",\"times\":60,\"length\":6,\"exist\":\""
                + (find(mobile) != null) + "\"}");
    }

    /** a code is accepted once; a wrong code leaves it usable */
    private String[] takeSms(String mobile, String code, String tokenCode) {
        String[] issued = tokenCode == null ? null : smsTokens.get(tokenCode);
        if (issued == null || !issued[0].equals(mobile) || !issued[1].equals(code)) {
            return null;
        }
        smsTokens.remove(tokenCode);
        return issued;
    }

    private String loginSms(String mobile, String code, String tokenCode) {
        if (takeSms(mobile, code, tokenCode) == null) {
            return reply(2, "验证码错误或已失效", null);
        }
        User u = find(mobile);
        if (u == null) {
            String rt = token();
            regTokens.put(rt, mobile);
            return reply(291, "账号不存在", "{\"regtoken\":\"" + rt + "\",\"mobile\":\"" + mobile + "\"}");
        }
        return login(u);
    }

    /** the carrier's token exchange is read in place: the carrier stand-in's token is the number in Base64 */
    private String loginGateway(String token) {
        String mobile = null;
        try {
            mobile = token == null ? null : new String(Base64.getDecoder().decode(token), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException ignored) {
        }
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return reply(1, "一键登录失败", null);
        }
        User u = find(mobile);
        if (u == null) {
            String rt = token();
            regTokens.put(rt, mobile);
            return reply(291, "账号不存在", "{\"regtoken\":\"" + rt + "\",\"mobile\":\"" + mobile + "\"}");
        }
        return login(u);
    }

    private String loginPassword(String name, String password, String validcode, String vcodekey) {
        String key = String.valueOf(name);
        if (failures.getOrDefault(key, 0) >= FAILURES_BEFORE_CAPTCHA) {
            if (validcode == null || vcodekey == null) {
                return captchaNeeded(785, "请输入图片验证码");
            }
            String text = captchas.remove(vcodekey);
            if (text == null || !text.equalsIgnoreCase(validcode)) {
                return captchaNeeded(786, "图片验证码错误");
            }
        }
        User u = find(name);
        if (u == null || u.password == null || !u.password.equals(password)) {
            failures.merge(key, 1, Integer::sum);
            return reply(3, "用户名或密码错误", null);
        }
        failures.remove(key);
        return login(u);
    }

    private String captchaNeeded(int code, String msg) {
        StringBuilder text = new StringBuilder();
        String letters = "abcdefghjkmnpqrstuvwxyz23456789";
        for (int i = 0; i < 4; i++) {
            text.append(letters.charAt(random.nextInt(letters.length())));
        }
        String key = token();
        captchas.put(key, text.toString());
        lastCaptcha = text.toString();
        return reply(code, msg, "{\"vcodekey\":\"" + key + "\"}");
    }

    private String captchaImage(String vcodekey) {
        String text = vcodekey == null ? null : captchas.get(vcodekey);
        if (text == null) {
            return reply(1, "验证码已失效", null);
        }
        BufferedImage img = new BufferedImage(96, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 96, 36);
        g.setColor(Color.DARK_GRAY);
        g.drawString(text, 24, 24);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", png);
        } catch (IOException e) {
            return reply(1, "验证码生成失败", null);
        }
        return reply(0, "", "{\"vcodekey\":\"" + vcodekey + "\",\"image\":\""
                + Base64.getEncoder().encodeToString(png.toByteArray()) + "\"}");
    }

    /** the stand-in takes the auth code a sign-in app hands over as that app's user id */
    private String loginThird(String type, String code) {
        if (type == null || code == null) {
            return reply(1, "授权失败", null);
        }
        String uid = thirdLinks.get(type + ":" + code);
        if (uid == null) {
            String at = token();
            accessTokens.put(at, type + ":" + code);
            return reply(4, "请绑定账号", "{\"regtoken\":\"" + at + "\"}");
        }
        return login(users.get(uid));
    }

    private String bindPhone(User u, String mobile, String code, String tokenCode) {
        if (u == null) {
            return reply(1, "请先登录", null);
        }
        if (takeSms(mobile, code, tokenCode) == null) {
            return reply(2, "验证码错误或已失效", null);
        }
        User other = find(mobile);
        if (other != null && other != u) {
            return reply(5, "该手机号已绑定其他账号", null);
        }
        u.mobile = mobile;
        return reply(0, "绑定成功", "{\"mobile\":\"" + mobile + "\"}");
    }

    private String login(User u) {
        String notice = held.get(u.userId);
        if (notice != null) {
            String guide = token();
            guideTokens.put(guide, u.userId);
            return reply(6, notice, "{\"guidetoken\":\"" + guide + "\",\"action\":{\"tipDisplayType\":2,"
                    + "\"cardBtnType\":1,\"servicePresetMsg\":\"unlock " + u.userId + "\"}}");
        }
        String ppu = token();
        sessions.put(ppu, u.userId);
        return login(u, ppu);
    }

    private String login(User u, String ppu) {
        StringBuilder data = new StringBuilder("{\"ppu\":\"").append(ppu).append("\",\"userid\":\"").append(u.userId).append('"');
        field(data, "username", u.userName);
        field(data, "nickname", u.nickName);
        field(data, "face", u.face);
        field(data, "mobile", u.mobile);
        return reply(0, "登录成功", data.append('}').toString());
    }

    private static void field(StringBuilder data, String name, String value) {
        if (value != null) {
            data.append(",\"").append(name).append("\":\"").append(value.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
    }

    private static String reply(int code, String msg, String data) {
        return "{\"code\":" + code + ",\"msg\":\"" + msg + "\"" + (data == null ? "" : ",\"data\":" + data) + "}";
    }
}
