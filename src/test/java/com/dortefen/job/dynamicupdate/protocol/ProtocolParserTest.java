package com.dortefen.job.dynamicupdate.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.dortefen.job.dynamicupdate.utils.DUJsonUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ProtocolParserTest {

    private static final String CALL = "{\"type\":\"static\",\"classname\":\"java.lang.Math\",\"method\":\"max\","
            + "\"args\":[{\"type\":\"int\",\"value\":\" 3\"},{\"type\":\"int\",\"value\":\"7\"}],"
            + "\"sessionid\":\"s1\",\"needreturn\":true}";

    /** A script's call to a static method is parsed into a method that reflection can run. */
    @Test
    public void scriptCallRunsNativeMethod() throws Exception {
        ProtocolParser parser = new ProtocolParser();
        parser.initWithJSONString(CALL);

        Object[] revoke = parser.getRevokeArgs();
        Class[] types = (Class[]) revoke[0];
        Object result = Class.forName(parser.getClassName()).getMethod(parser.getMethod(), types)
                .invoke(null, (Object[]) revoke[1]);

        assertEquals(ProtocolParser.TYPE_STATIC, parser.getType());
        assertArrayEquals(new Class[]{int.class, int.class}, types);
        assertEquals(7, result);
        assertTrue(parser.needReturn());
        assertEquals("s1", parser.getSessionId());
    }

    /** Calls may come Base64-encoded; they parse to the same call. */
    @Test
    public void base64CallIsDecoded() {
        ProtocolParser parser = new ProtocolParser();
        parser.initWithJSONString(Base64.encodeToString(CALL.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        assertEquals("max", parser.getMethod());
    }

    /** Each result kind goes back to the script as a JSON value that parses inside the reply. */
    @Test
    public void resultsEncodeAsJsonValues() throws Exception {
        Object[] results = {null, "a\"b", 5, true, new JSONObject("{\"k\":1}")};
        for (Object r : results) {
            JSONObject reply = new JSONObject("{\"type\":true,\"data\":" + DUJsonUtils.toJson(r) + "}");
            Object back = reply.get("data");
            assertEquals(r == null ? JSONObject.NULL.toString() : r.toString(), back.toString());
        }
    }
}
