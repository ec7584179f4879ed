package com.common.gmacs.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.talk.Talk;
import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.internal.ClientInternal;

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
 * The app's user (through ClientManager/MessageManager/RecentTalkManager) chats with a second user
 * on its own connection, both logged in to the stand-in IM server on a loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public class ImChatTest {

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

    private ClientInternal otherClient(String userId, String token) throws InterruptedException {
        ClientInternal client = new ClientInternal();
        client.setServerAddress("127.0.0.1", server.getPort());
        BlockingQueue<Integer> codes = new ArrayBlockingQueue<>(4);
        client.login(userId, "dev-2", token, token, SOURCE, e -> codes.add(e.getErrorCode()));
        assertEquals(0, (int) take(codes));
        return client;
    }

    private void login(String token, BlockingQueue<Integer> codes) {
        ClientManager.getInstance().loginAsync("1001", SOURCE, "dev-1", token, (code, msg) -> codes.add(code));
    }

    @Test
    public void textMessageReachesTheOtherUserAndTheTalkListShowsTheReply() throws Exception {
        BlockingQueue<Integer> loginCodes = new ArrayBlockingQueue<>(4);
        login("token-boss", loginCodes);
        assertEquals(0, (int) take(loginCodes));
        assertTrue(ClientManager.getInstance().isLoggedIn());

        other = otherClient("2002", "token-seeker");
        BlockingQueue<Define.Msg> otherInbox = new ArrayBlockingQueue<>(4);
        other.regRecvMsgCallback(msgs -> otherInbox.addAll(msgs));

        // The app's user sends a text; the other user receives it.
        IMTextMsg text = new IMTextMsg();
        text.mMsg = "你好，请来面试";
        Message.MessageUserInfo to = new Message.MessageUserInfo("2002", SOURCE, "");
        BlockingQueue<Integer> codes = new ArrayBlockingQueue<>(4);
        BlockingQueue<Message> results = new ArrayBlockingQueue<>(4);
        MessageManager.getInstance().sendIMMsg(Gmacs.TalkType.TALKTYPE_NORMAL.getValue(), text, "", to, null, resultTo(codes, results));
        Message sent = take(results);
        assertTrue(sent.isMsgSendSuccess());
        assertTrue(sent.mMsgId > 0);
        Define.Msg received = take(otherInbox);
        assertEquals("1001", received.sender_id);
        Message asMessage = Message.fromMsg(received, "2002", SOURCE);
        assertEquals("你好，请来面试", ((IMTextMsg) asMessage.getMsgContent()).mMsg);

        // The other user replies; the app's receive listener gets it and the talk list shows it.
        BlockingQueue<Message> inbox = new ArrayBlockingQueue<>(4);
        MessageManager.ReceiveMsgListener listener = inbox::add;
        MessageManager.getInstance().regReceiveMsgListener(listener);
        try {
            Message reply = new Message();
            reply.mSenderInfo = new Message.MessageUserInfo("2002", SOURCE, "dev-2");
            reply.mReceiverInfo = new Message.MessageUserInfo("1001", SOURCE, "");
            IMTextMsg replyText = new IMTextMsg();
            replyText.mMsg = "好的";
            reply.setMsgContent(replyText);
            other.sendMsg(reply.toMsg(), (e, m) -> {
            });
            Message got = take(inbox);
            assertFalse(got.isSentBySelf);
            assertEquals("2002", got.getTalkOtherUserInfo().mUserId);
            assertEquals("好的", got.getMsgContent().getPlainText());
        } finally {
            MessageManager.getInstance().unregReceiveMsgListener(listener);
        }

        BlockingQueue<List<Talk>> talkLists = new ArrayBlockingQueue<>(4);
        RecentTalkManager.getInstance().getTalkByMsgTypeAsync(new int[]{Gmacs.TalkType.TALKTYPE_NORMAL.getValue()},
                (code, msg, talks, unread) -> talkLists.add(talks));
        List<Talk> talks = take(talkLists);
        assertEquals(1, talks.size());
        Talk talk = talks.get(0);
        assertEquals("2002", talk.mTalkOtherUserId);
        assertEquals("Seeker", talk.mTalkOtherName);
        assertEquals(1, talk.mNoReadMsgCount);
        assertEquals("好的", talk.getLastMessage().getMsgContent().getPlainText());
    }

    @Test
    public void loginWithABadTokenIsRefusedAndReportedAsTokenInvalid() throws Exception {
        BlockingQueue<String> invalid = new ArrayBlockingQueue<>(4);
        ClientManager.ConnectListener listener = new ClientManager.ConnectListener() {
            @Override
            public void connectStatusChanged(int status) {
            }

            @Override
            public void connectionTokenInvalid(String info) {
                invalid.add(info);
            }
        };
        ClientManager.getInstance().regConnectListener(listener);
        try {
            BlockingQueue<Integer> codes = new ArrayBlockingQueue<>(4);
            login("stolen-token", codes);
            assertEquals(Define.ERROR_TOKEN_INVALID, (int) take(codes));
            take(invalid);
            assertFalse(ClientManager.getInstance().isLoggedIn());
        } finally {
            ClientManager.getInstance().unRegConnectListener(listener);
        }
    }

    @Test
    public void sendingAfterLogoutFailsAndMarksTheMessageFailed() throws Exception {
        BlockingQueue<Integer> codes = new ArrayBlockingQueue<>(4);
        login("token-boss", codes);
        assertEquals(0, (int) take(codes));
        ClientManager.getInstance().cleanup();

        IMTextMsg text = new IMTextMsg();
        text.mMsg = "还在吗";
        BlockingQueue<Integer> results = new ArrayBlockingQueue<>(4);
        BlockingQueue<Message> messages = new ArrayBlockingQueue<>(4);
        MessageManager.getInstance().sendIMMsg(Gmacs.TalkType.TALKTYPE_NORMAL.getValue(), text, "",
                new Message.MessageUserInfo("2002", SOURCE, ""), null, resultTo(results, messages));
        assertEquals(Define.ERROR_NOT_CONNECTED, (int) take(results));
        assertTrue(take(messages).isMsgSendFailed());
    }

    private static MessageManager.SendIMMsgListener resultTo(BlockingQueue<Integer> codes, BlockingQueue<Message> messages) {
        return new MessageManager.SendIMMsgListener() {
            @Override
            public void onPreSaveMessage(Message message) {
            }

            @Override
            public void onAfterSaveMessage(Message message, int errorCode, String errorMessage) {
            }

            @Override
            public void onSendMessageResult(Message message, int errorCode, String errorMessage) {
                codes.add(errorCode);
                messages.add(message);
            }
        };
    }

    @Test
    public void sendingToAUserWhoBlackedMeFailsWithTheBlockedCode() throws Exception {
        BlockingQueue<Integer> codes = new ArrayBlockingQueue<>(4);
        login("token-boss", codes);
        assertEquals(0, (int) take(codes));
        other = otherClient("2002", "token-seeker");
        BlockingQueue<Integer> blacked = new ArrayBlockingQueue<>(4);
        other.setBlacked("1001", SOURCE, true, e -> blacked.add(e.getErrorCode()));
        assertEquals(0, (int) take(blacked));

        IMTextMsg text = new IMTextMsg();
        text.mMsg = "在吗";
        BlockingQueue<Message> messages = new ArrayBlockingQueue<>(4);
        MessageManager.getInstance().sendIMMsg(Gmacs.TalkType.TALKTYPE_NORMAL.getValue(), text, "",
                new Message.MessageUserInfo("2002", SOURCE, ""), null, resultTo(codes, messages));
        assertEquals(ImServer.BLACKED_BY_OTHER, (int) take(codes));
        assertTrue(take(messages).isMsgSendFailed());
    }

    @Test
    public void loggingInElsewhereKicksTheAppOff() throws Exception {
        BlockingQueue<Integer> statuses = new ArrayBlockingQueue<>(8);
        ClientManager.ConnectListener listener = new ClientManager.ConnectListener() {
            @Override
            public void connectStatusChanged(int status) {
                statuses.add(status);
            }

            @Override
            public void connectionTokenInvalid(String info) {
            }
        };
        BlockingQueue<Integer> codes = new ArrayBlockingQueue<>(4);
        login("token-boss", codes);
        assertEquals(0, (int) take(codes));
        ClientManager.getInstance().regConnectListener(listener);
        try {
            other = otherClient("1001", "token-boss");
            assertEquals(Define.ConnectionStatus.KICKED_OFF.getValue(), (int) take(statuses));
            assertFalse(ClientManager.getInstance().isLoggedIn());
        } finally {
            ClientManager.getInstance().unRegConnectListener(listener);
        }
    }

    @Test
    public void historyPagesBackFromAMessageAndMarksTheFirstOne() throws Exception {
        BlockingQueue<Integer> codes = new ArrayBlockingQueue<>(8);
        login("token-boss", codes);
        assertEquals(0, (int) take(codes));
        BlockingQueue<Message> sent = new ArrayBlockingQueue<>(4);
        for (String line : new String[]{"一", "二"}) {
            IMTextMsg text = new IMTextMsg();
            text.mMsg = line;
            MessageManager.getInstance().sendIMMsg(Gmacs.TalkType.TALKTYPE_NORMAL.getValue(), text, "",
                    new Message.MessageUserInfo("2002", SOURCE, ""), null, resultTo(codes, sent));
            assertEquals(0, (int) take(codes));
        }
        long first = take(sent).mMsgId;
        long second = take(sent).mMsgId;

        BlockingQueue<List<Message>> pages = new ArrayBlockingQueue<>(4);
        MessageManager.getInstance().getHistoryAsync("2002", SOURCE, 0, 10, (code, msg, list) -> pages.add(list));
        List<Message> all = take(pages);
        assertEquals(2, all.size());
        assertEquals("二", all.get(0).getMsgContent().getPlainText());
        assertEquals(first, all.get(0).mLinkMsgId);
        assertEquals(-3, all.get(1).mLinkMsgId);

        MessageManager.getInstance().getHistoryAsync("2002", SOURCE, second, 10, (code, msg, list) -> pages.add(list));
        List<Message> older = take(pages);
        assertEquals(1, older.size());
        assertEquals(first, older.get(0).mMsgId);
    }
}
