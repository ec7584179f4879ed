package com.dortefen.bangjob.common.im.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The chat page keeps one guessed reply per chat in the IM database: it is stored, found again
 * by chat and by the text the user then sends, updated, and old rows are pruned.
 */
@RunWith(RobolectricTestRunner.class)
public class GraphTest {

    private static <T> T offMain(Callable<T> call) throws Exception {
        // Room refuses queries on the main thread, as the page does them on a worker.
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            return io.submit(call).get();
        } finally {
            io.shutdown();
        }
    }

    private static GuessMsg guess(String chatId, String msgId, String content, long timestamp) {
        GuessMsg msg = new GuessMsg();
        msg.setChatId(chatId);
        msg.setUid("me");
        msg.setMsgId(msgId);
        msg.setContent(content);
        msg.setTimestamp(timestamp);
        return msg;
    }

    @Test
    public void guessedReplyIsStoredFoundUpdatedAndPruned() throws Exception {
        Graph.INSTANCE.provide(RuntimeEnvironment.getApplication());
        GuessMsgDao dao = Graph.INSTANCE.getDatabase().guessMsgDao();

        offMain(() -> {
            dao.addGuessMsg(guess("c1", "10", "你好，方便聊聊吗", 1));
            dao.addGuessMsg(guess("c2", "20", "好的", 2));
            return null;
        });
        GuessMsg stored = offMain(() -> dao.getGuessMsg("c1"));
        assertEquals("10", stored.getMsgId());
        assertFalse(stored.getShownFlag());
        assertNull(offMain(() -> dao.getGuessMsg("none")));

        stored.setMsgId("11");
        stored.setShownFlag(true);
        offMain(() -> {
            dao.updateGuessMsg(stored);
            return null;
        });
        GuessMsg sent = offMain(() -> dao.getGuessMsgBySendMsg("c1", "你好，方便聊聊吗"));
        assertEquals("11", sent.getMsgId());
        assertTrue(sent.getShownFlag());
        assertNull(offMain(() -> dao.getGuessMsgBySendMsg("c2", "你好，方便聊聊吗")));

        // Only the newest rows survive a prune.
        offMain(() -> {
            dao.deleteOldByCount(1);
            return null;
        });
        assertEquals(1, (int) offMain(dao::guessMsgCount));
        assertNull(offMain(() -> dao.getGuessMsg("c1")));
        assertEquals("20", offMain(() -> dao.getGuessMsg("c2")).getMsgId());
    }
}
