package com.dortefen.client.module.number.publish.net.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dortefen.client.module.number.LoopbackServer;
import com.dortefen.client.module.number.common.bean.ContactItem;
import com.dortefen.client.module.number.common.bean.ContactSendSmsResult;
import com.dortefen.hrg.zrequest.exception.ServerApiException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * Binding a contact phone: the SMS code is requested first, then the bind carries the code and the
 * id the server handed out.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactPhoneBindTest {

    private LoopbackServer server;

    @Before
    public void start() throws Exception {
        server = new LoopbackServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void smsCheckThenBindSendsTheCodeAndItsId() {
        server.reply("/sms", "{\"code\":0,\"data\":{\"pass\":true,\"skipSms\":false,\"responseId\":\"r-9\"}}");
        server.reply("/bind", "{\"code\":0,\"data\":{\"contactId\":42,\"name\":\"Li\",\"gender\":2,\"phone\":\"13800000000\"}}");
        Map<String, Object> scene = new HashMap<>();
        scene.put("bindScene", 1);

        ContactSendSmsTask sms = new ContactSendSmsTask(server.url("/sms"), scene);
        sms.setEncrypt(false);
        sms.setPhone("13800000000");
        sms.setName("Li");
        sms.setGenderCode(2);
        ContactSendSmsResult smsResult = sms.exe1().blockingFirst();
        assertTrue(smsResult.needVerifySms());
        Map<String, String> smsForm = server.lastForm();
        assertEquals("1", smsForm.get("bindScene"));
        assertEquals("2", smsForm.get("gender"));
        assertEquals("", smsForm.get("telephone"));
        assertEquals("2.24.0", smsForm.get("pbsdkversion"));
        assertFalse(smsForm.containsKey("smsCode"));

        ContactBindTask bind = new ContactBindTask(server.url("/bind"), scene);
        bind.setEncrypt(false);
        bind.setPhone("13800000000");
        bind.setName("Li");
        bind.setGenderCode(2);
        bind.setSmsCode("1234");
        bind.setResponseId(smsResult.getResponseId());
        ContactItem bound = bind.exe1().blockingFirst();
        assertEquals(42, bound.getContactId());
        assertEquals("1234", server.lastForm().get("smsCode"));
        assertEquals("r-9", server.lastForm().get("responseId"));
    }

    @Test
    public void emptyFieldsStayOutButTelephoneIsAlwaysSent() {
        server.reply("/bind", "{\"code\":0,\"data\":{\"contactId\":1}}");
        ContactBindTask bind = new ContactBindTask(server.url("/bind"), null);
        bind.setEncrypt(false);
        bind.setPhone("");
        bind.setSmsCode("");
        bind.exe1().blockingFirst();
        Map<String, String> form = server.lastForm();
        assertFalse(form.containsKey("phone"));
        assertFalse(form.containsKey("gender"));
        assertFalse(form.containsKey("smsCode"));
        assertFalse(form.containsKey("responseId"));
        assertEquals("", form.get("telephone"));
    }

    @Test
    public void aRefusedCodeEndsInServerApiExceptionWithTheServerMessage() {
        server.reply("/sms", "{\"code\":-7,\"msg\":\"code expired\",\"data\":null}");
        ContactSendSmsTask sms = new ContactSendSmsTask(server.url("/sms"), null);
        sms.setEncrypt(false);
        sms.setPhone("13800000000");
        try {
            sms.exe1().blockingFirst();
            fail();
        } catch (ServerApiException e) {
            assertEquals(-7, e.getCode());
            assertEquals("code expired", e.getMessage());
        }
    }
}
