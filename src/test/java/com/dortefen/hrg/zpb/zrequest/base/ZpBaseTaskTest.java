package com.dortefen.hrg.zpb.zrequest.base;

import com.dortefen.wand.spi.android.TestServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncrypt;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.exception.ServerApiException;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class ZpBaseTaskTest {

    public static class Job {
        public String name;
    }

    /** Encrypts only while ENCRYPT is set: then every parameter is sent under its name reversed. */
    public static class TestGenerator implements IZpEncryptGenerator {
        static boolean encrypt;

        @Override
        public IZpEncrypt generation() {
            if (!encrypt) {
                return null;
            }
            return new IZpEncrypt() {
                @Override
                public Map<String, Object> encrypt(Map<String, Object> params, String cmd) {
                    Map<String, Object> out = new HashMap<>();
                    for (Map.Entry<String, Object> e : params.entrySet()) {
                        out.put(new StringBuilder(e.getKey()).reverse().toString(), e.getValue());
                    }
                    return out;
                }

                @Override
                public String decryptOrSafecode(String json, String url, boolean needDecode) {
                    return json;
                }
            };
        }
    }

    static class JobTask extends ZpBaseTask<Job> {
        JobTask(String url) {
            setMethod("POST");
            setUrl(url);
            addParam("jobId", 7);
        }
    }

    private HttpServer server;
    private int status;
    private String reply;
    private String received;

    @BeforeClass
    public static void registerServices() {
        TestServices.replace(IZpEncryptGenerator.class, TestGenerator.class);
    }

    @Before
    public void start() throws Exception {
        TestGenerator.encrypt = false;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            received = URLDecoder.decode(new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next(), "UTF-8");
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        LoopbackOkHttpFactory.route(server.getAddress().getPort());
    }

    @After
    public void stop() {
        server.stop(0);
        TestGenerator.encrypt = false;
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/job";
    }

    @Test
    public void postsParamsAndParsesTheTypedResponse() {
        status = 200;
        reply = "{\"code\":0,\"message\":\"ok\",\"data\":{\"name\":\"cook\"}}";
        IBaseResponse<Job> response = new JobTask(url()).exec().blockingFirst();
        assertEquals("jobId=7", received);
        assertEquals(0, response.getCode());
        assertEquals("cook", response.getData().name);
    }

    @Test
    public void serverCodeAndMessageReadUnderTheirOtherNames() {
        status = 200;
        reply = "{\"resultcode\":1001,\"resultmsg\":\"no right\",\"result\":null}";
        IBaseResponse<Job> response = new JobTask(url()).exec().blockingFirst();
        assertEquals(1001, response.getCode());
        assertEquals("no right", response.getMessage());
    }

    @Test
    public void httpFailureAndUnreadableBodyBecomeServerApiExceptions() {
        status = 500;
        reply = "oops";
        assertEquals(500, codeOf(new JobTask(url())));
        status = 200;
        reply = "not json";
        assertEquals(Integer.MIN_VALUE, codeOf(new JobTask(url())));
    }

    @Test
    public void encryptedTaskSendsOnlyEncryptedParamsPlusTheZcmMarker() {
        TestGenerator.encrypt = true;
        status = 200;
        reply = "{\"code\":0,\"data\":{\"name\":\"x\"}}";
        JobTask task = new JobTask(url());
        task.setZCM(true);
        task.exec().blockingFirst();
        List<String> sent = java.util.Arrays.asList(received.split("&"));
        assertEquals(2, sent.size());
        assertTrue(sent.contains("dIboj=7"));
        assertTrue(sent.contains(ZpBaseTask.TMP_ENCRYPT_CMD + "=" + ZpBaseTask.TMP_ENCRYPT_CMD));
    }

    private static int codeOf(JobTask task) {
        try {
            task.exec().blockingFirst();
        } catch (ServerApiException e) {
            return e.getCode();
        }
        fail();
        return 0;
    }
}
