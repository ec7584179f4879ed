package com.dortefen.bangjob.common.im.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.Gmacs;
import com.common.gmacs.core.RecentTalkManager;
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
 * The app's user sends through IMMessageMgr; a second user on its own connection receives the
 * text, and the app's talk list shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class IMMessageMgrTest {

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

    @Test
    public void textSentThroughTheAppReachesTheOtherUserAndItsTalkList() throws Exception {
        assertFalse("not sent before login", IMMessageMgr.sendIMTextMsg("在吗", "2002", "", SOURCE));

        BlockingQueue<Integer> codes = new ArrayBlockingQueue<>(4);
        ClientManager.getInstance().loginAsync("1001", SOURCE, "dev-1", "token-boss", (code, msg) -> codes.add(code));
        assertEquals(0, (int) take(codes));

        other = new ClientInternal();
        other.setServerAddress("127.0.0.1", server.getPort());
        other.login("2002", "dev-2", "token-seeker", "token-seeker", SOURCE, e -> codes.add(e.getErrorCode()));
        assertEquals(0, (int) take(codes));
        BlockingQueue<Define.Msg> inbox = new ArrayBlockingQueue<>(4);
        other.regRecvMsgCallback(inbox::addAll);

        assertFalse("blank text is not sent", IMMessageMgr.sendIMTextMsg("  ", "2002", "", SOURCE));
        assertTrue(IMMessageMgr.sendIMTextMsg("你好，请来面试", "2002", "", SOURCE));

        Define.Msg received = take(inbox);
        assertEquals("1001", received.sender_id);
        Message asMessage = Message.fromMsg(received, "2002", SOURCE);
        assertEquals("你好，请来面试", ((IMTextMsg) asMessage.getMsgContent()).mMsg);

        BlockingQueue<List<Talk>> talkLists = new ArrayBlockingQueue<>(4);
        RecentTalkManager.getInstance().getTalkByMsgTypeAsync(new int[]{Gmacs.TalkType.TALKTYPE_NORMAL.getValue()},
                (code, msg, list, unread) -> talkLists.add(list));
        List<Talk> list = take(talkLists);
        assertEquals(1, list.size());
        assertEquals("2002", list.get(0).mTalkOtherUserId);
        assertEquals("你好，请来面试", list.get(0).getLastMessage().getMsgContent().getPlainText());
    }
}
