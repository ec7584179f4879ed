package com.dortefen.loginsdk.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dortefen.loginsdk.data.LoginConfig;
import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.model.VerifyMsgBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class LoginClientTest {

    private HttpServer server;
    private final Map<String, Function<Map<String, String>, String>> routes = new HashMap<>();
    private final Result result = new Result();

    static class Result extends SimpleLoginCallback {
        Boolean loginOk;
        String loginMsg;
        LoginSDKBean loginBean;
        Boolean smsOk;
        VerifyMsgBean smsBean;

        @Override
        public void onLoginFinished(boolean isSuccess, String msg, LoginSDKBean bean) {
            loginOk = isSuccess;
            loginMsg = msg;
            loginBean = bean;
        }

        @Override
        public void onSMSCodeSendFinished(boolean isSuccess, String msg, VerifyMsgBean bean) {
            smsOk = isSuccess;
            smsBean = bean;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/passport", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> form = new HashMap<>();
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    form.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
                }
            }
            String path = exchange.getRequestURI().getPath().substring("/passport".length());
            Function<Map<String, String>, String> route = routes.get(path);
            byte[] out = (route == null ? "" : route.apply(form)).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(route == null ? 500 : 200, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        LoginConfig.setPassportUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/passport");
        LoginSdk.register(RuntimeEnvironment.getApplication(), new LoginSdk.LoginConfig());
        UserCenter.getUserInstance(RuntimeEnvironment.getApplication()).clearLogin();
        LoginClient.register(result);
    }

    @After
    public void tearDown() {
        LoginClient.unregister(result);
        server.stop(0);
        LoginConfig.setPassportUrl(null);
    }

    private void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no callback", done.getAsBoolean());
    }

    @Test
    public void smsCodeThenPhoneLogin() throws Exception {
        routes.put("/sms/send", f -> "13800000000".equals(f.get("mobile"))
                ? "{\"code\":0,\"msg\":\"ok\",\"data\":{\"tokencode\":\"tk1\",\"times\":60}}"
                : "{\"code\":1,\"msg\":\"bad mobile\"}");
        routes.put("/login/sms", f -> "tk1".equals(f.get("tokencode")) && "123456".equals(f.get("smscode"))
                ? "{\"code\":0,\"data\":{\"ppu\":\"P1\",\"userid\":\"42\"}}"
                : "{\"code\":2,\"msg\":\"code wrong\"}");

        assertTrue(LoginClient.requestPhoneCodeForLogin(null, "13800000000"));
        await(() -> result.smsOk != null);
        assertTrue(result.smsOk);
        assertEquals("tk1", result.smsBean.getTokenCode());
        assertEquals(60, result.smsBean.getCountdownTime());

        assertTrue(LoginClient.requestLoginWithPhone(null, "13800000000", "123456", result.smsBean.getTokenCode()));
        await(() -> result.loginOk != null);
        assertTrue(result.loginOk);
        assertEquals(LoginClient.REQUEST_TYPE_PHONE, result.loginBean.getRequestType());
        assertTrue(LoginClient.isLogin());
        assertEquals("42", LoginClient.getUserID());
        assertEquals("P1", LoginClient.getTicketService().getTicket(".example", "PPU"));
    }

    @Test
    public void passwordLogin() throws Exception {
        routes.put("/login/password", f -> "alice".equals(f.get("username")) && "secret".equals(f.get("password"))
                ? "{\"code\":0,\"data\":{\"ppu\":\"P2\",\"userid\":\"7\",\"username\":\"alice\"}}"
                : "{\"code\":3,\"msg\":\"wrong\"}");

        assertFalse(LoginClient.requestLoginWithAccountPassword(null, "alice", ""));
        assertTrue(LoginClient.requestLoginWithAccountPassword(null, "alice", "secret"));
        await(() -> result.loginOk != null);
        assertTrue(result.loginOk);
        assertEquals("alice", result.loginBean.getName());
        assertEquals("alice", LoginClient.getUserName());
    }

    @Test
    public void pictureCaptchaRequiredThenRetriedWithCode() throws Exception {
        routes.put("/login/password", f -> f.get("validcode") == null
                ? "{\"code\":785,\"msg\":\"need captcha\",\"data\":{\"vcodekey\":\"vk9\"}}"
                : "vk9".equals(f.get("vcodekey")) && "ab12".equals(f.get("validcode"))
                ? "{\"code\":0,\"data\":{\"ppu\":\"P3\",\"userid\":\"8\"}}"
                : "{\"code\":786,\"msg\":\"captcha wrong\"}");

        LoginClient.requestLoginWithAccountPassword(null, "bob", "pw");
        await(() -> result.loginOk != null);
        assertFalse(result.loginOk);
        assertEquals(LoginClient.CODE_NEED_IMAGE_CODE, result.loginBean.getCode());
        assertEquals("vk9", result.loginBean.getVcodekey());
        assertFalse(LoginClient.isLogin());

        String vcodekey = result.loginBean.getVcodekey();
        result.loginOk = null;
        LoginClient.requestLoginWithAccountPassword(null, "bob", "pw", "zz", vcodekey);
        await(() -> result.loginOk != null);
        assertEquals(LoginClient.CODE_IMAGE_CODE_ERROR, result.loginBean.getCode());

        result.loginOk = null;
        LoginClient.requestLoginWithAccountPassword(null, "bob", "pw", "ab12", vcodekey);
        await(() -> result.loginOk != null);
        assertTrue(result.loginOk);
        assertEquals("8", LoginClient.getUserID());
    }

    @Test
    public void serverErrorsReachTheCallback() throws Exception {
        routes.put("/login/password", f -> "{\"code\":1001,\"msg\":\"account locked\"}");
        LoginClient.requestLoginWithAccountPassword(null, "carol", "pw");
        await(() -> result.loginOk != null);
        assertFalse(result.loginOk);
        assertEquals(1001, result.loginBean.getCode());
        assertEquals("account locked", result.loginMsg);
        assertFalse(LoginClient.isLogin());

        // no route: HTTP 500 from the server
        result.smsOk = null;
        LoginClient.requestPhoneCodeForLogin(null, "13800000000");
        await(() -> result.smsOk != null);
        assertFalse(result.smsOk);
        assertNotNull(result.smsBean);
        assertEquals(-101, result.smsBean.getCode());
    }
}
