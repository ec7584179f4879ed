package com.dortefen.bangjob.common.im.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.MessageManager;
import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.parse.message.Message;
import com.dortefen.bangjob.common.im.core.IMLayoutManager;
import com.dortefen.bangjob.common.im.core.IMMessageRegistry;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;
import com.dortefen.bangjob.common.im.msg.error.UnknownUIMessage;
import com.dortefen.bangjob.common.im.msg.invitation.IMWubaCardMsg;
import com.dortefen.bangjob.common.im.msg.invitation.InvitationMsg;
import com.dortefen.bangjob.common.im.msg.normal.NormalTextMessage;
import com.dortefen.bangjob.common.im.msg.tip.IMTipMessage;
import com.dortefen.bangjob.common.im.msg.tip.TipMessage;
import com.dortefen.wchat.api.internal.ClientInternal;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import imserver.ImServer;

/**
 * A candidate sends a text, a tip, a job invitation card and a card type this version does not know; the chat page's
 * history (IMMsgHelper) turns each into a message the page's layout manager can show.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPageMessagesTest {

    private static final int SOURCE = 2;

    private ImServer server;
    private ClientInternal other;

    @Before
    public void setUp() throws Exception {
        server = new ImServer(0);
        server.addUser("1001", SOURCE, "token-boss", "Boss");
        server.addUser("2002", SOURCE, "token-seeker", "Seeker");
        ClientManager.getInstance().init(RuntimeEnvironment.getApplication(), "app_cat", "1.0", "key", false);
        ClientManager.getInstance().setServerAddress("127.0.0.1", server.getPort());
        IMMessageRegistry.register();
    }

    @After
    public void tearDown() throws Exception {
        ClientManager.getInstance().cleanup();
        if (other != null) {
            other.destroy();
        }
        server.close();
    }

    private static <T> T take(BlockingQueue<T> queue) throws InterruptedException {
        T value = queue.poll(15, TimeUnit.SECONDS);
        assertNotNull("no callback in time", value);
        return value;
    }

    private void sendFromCandidate(IMMessage content) {
        Message msg = new Message();
        msg.mSenderInfo = new Message.MessageUserInfo("2002", SOURCE, "dev-2");
        msg.mReceiverInfo = new Message.MessageUserInfo("1001", SOURCE, "");
        msg.setMsgContent(content);
        other.sendMsg(msg.toMsg(), (e, m) -> {
        });
    }

    @Test
    public void receivedTextTipAndUnknownCardAreShownOnTheChatPage() throws Exception {
        BlockingQueue<Integer> codes = new ArrayBlockingQueue<>(4);
        ClientManager.getInstance().loginAsync("1001", SOURCE, "dev-1", "token-boss", (code, msg) -> codes.add(code));
        assertEquals(0, (int) take(codes));
        other = new ClientInternal();
        other.setServerAddress("127.0.0.1", server.getPort());
        other.login("2002", "dev-2", "token-seeker", "token-seeker", SOURCE, e -> codes.add(e.getErrorCode()));
        assertEquals(0, (int) take(codes));

        BlockingQueue<Message> inbox = new ArrayBlockingQueue<>(8);
        MessageManager.ReceiveMsgListener listener = inbox::add;
        MessageManager.getInstance().regReceiveMsgListener(listener);
        try {
            IMTextMsg text = new IMTextMsg();
            text.mMsg = "您好，岗位还招吗";
            sendFromCandidate(text);
            take(inbox);
            IMTipMessage tip = new IMTipMessage();
            tip.setTip("对方已查看您的职位");
            sendFromCandidate(tip);
            take(inbox);
            sendFromCandidate(new IMMessage("zp_future_card") {
                @Override
                public void decode(JSONObject jsonObject) {
                }

                @Override
                public void encode(JSONObject jsonObject) {
                    try {
                        jsonObject.put("tipMsg", "{\"zcm_alert\":\"请升级后查看\"}");
                    } catch (JSONException ignored) {
                    }
                }

                @Override
                public String getPlainText() {
                    return "";
                }
            });
            take(inbox);
            sendFromCandidate(new IMWubaCardMsg("<card><content c=\"服务员\" id=\"77\" x=\"5000元\"/><interview/></card>"));
            take(inbox);
        } finally {
            MessageManager.getInstance().unregReceiveMsgListener(listener);
        }

        List<UIMessage> shown = IMMsgHelper.getHistoryMessages("2002", SOURCE).toBlocking().single();
        assertEquals(4, shown.size());
        IMLayoutManager layout = new IMLayoutManager();
        NormalTextMessage textShown = null;
        TipMessage tipShown = null;
        UnknownUIMessage unknownShown = null;
        InvitationMsg cardShown = null;
        for (UIMessage m : shown) {
            assertTrue(m.getClass().getSimpleName(), layout.contain(m));
            if (m instanceof NormalTextMessage) {
                textShown = (NormalTextMessage) m;
            } else if (m instanceof TipMessage) {
                tipShown = (TipMessage) m;
            } else if (m instanceof InvitationMsg) {
                cardShown = (InvitationMsg) m;
            } else if (m instanceof UnknownUIMessage) {
                unknownShown = (UnknownUIMessage) m;
            }
        }
        assertEquals("您好，岗位还招吗", textShown.getText().toString());
        assertEquals("2002", textShown.getFromuid());
        assertEquals("对方已查看您的职位", tipShown.getTip());
        assertEquals("请升级后查看", unknownShown.getContent());
        assertEquals(1, cardShown.getType());
        assertTrue(cardShown.getJsonText(), cardShown.getJsonText().contains("\"jobName\":\"服务员\""));
    }
}
