package com.zenvelor.wbrtckit.request;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormRequestBodyTest {

    @Test
    public void paramsGoOutAsUrlEncodedJsonBuiltOnce() throws Exception {
        FormRequestBody body = new FormRequestBody(Object.class, "http://127.0.0.1/rtc");
        body.addParam("room id", "a b");
        body.addParam("skip", null);
        JSONObject sent = new JSONObject(new String(body.toBytes()));
        assertEquals("a+b", sent.getString("room+id"));
        assertEquals(1, sent.length());

        body.addParam("late", "x");
        assertEquals(sent.toString().length(), body.contentLength());
    }
}
