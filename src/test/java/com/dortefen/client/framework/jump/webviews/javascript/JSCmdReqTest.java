package com.dortefen.client.framework.jump.webviews.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSCmdReqTest {

    @Test
    public void h5CommandKeepsArrayArgsInOrderAndObjectArgsAsObject() {
        JSCmdReq list = new JSCmdReq();
        list.parser("{\"sessionId\":\"s1\",\"cmd\":\"showAlert\",\"args\":[\"title\",\"ok\",\"cancel\"]}");
        assertEquals("s1", list.getSessionId());
        assertEquals("showAlert", list.getCmd());
        assertEquals(3, list.getArgs().size());
        assertEquals("cancel", list.getArgs().get(2));

        String json = "{\"cmd\":\"pay\",\"args\":{\"orderType\":2}}";
        JSCmdReq encoded = new JSCmdReq();
        encoded.parser(Base64.encodeToString(json.getBytes(), Base64.NO_WRAP));
        assertEquals("pay", encoded.getCmd());
        assertTrue(encoded.getObject() instanceof JSONObject);
        assertEquals(2, ((JSONObject) encoded.getObject()).optInt("orderType"));
    }

    @Test
    public void commandWithoutCmdIsLeftUnparsed() {
        JSCmdReq req = new JSCmdReq();
        req.parser("{\"sessionId\":\"s2\",\"args\":\"x\"}");
        assertNull(req.getCmd());
        assertNull(req.getObject());
    }
}
