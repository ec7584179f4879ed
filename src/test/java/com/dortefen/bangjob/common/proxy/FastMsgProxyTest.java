package com.dortefen.bangjob.common.proxy;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;

import com.dortefen.bangjob.common.model.IMUserDaoMgr;
import com.dortefen.bangjob.common.model.orm.ChatFastReply;
import com.dortefen.client.framework.docker.Docker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FastMsgProxyTest {

    private static ChatFastReply reply(String content) {
        ChatFastReply r = new ChatFastReply();
        r.setId(100L);
        r.setType("new");
        r.setContent(content);
        return r;
    }

    /** Saving the quick replies replaces the stored set, skips empty ones, and deleting one removes it. */
    @Test
    public void quickRepliesAreSavedReplacedAndDeleted() {
        Docker.attach(RuntimeEnvironment.getApplication());
        FastMsgProxy proxy = new FastMsgProxy(new Handler(Looper.getMainLooper()), RuntimeEnvironment.getApplication());

        List<ChatFastReply> first = new ArrayList<>();
        first.add(reply("old"));
        proxy.saveAllFastMessage(first);

        List<ChatFastReply> second = new ArrayList<>();
        second.add(reply("您好，方便聊聊吗？"));
        second.add(reply(""));
        second.add(reply("明天来面试"));
        proxy.saveAllFastMessage(second);
        IMUserDaoMgr.getInstance().clearSession();

        List<ChatFastReply> stored = proxy.getFastMsgList();
        assertEquals(2, stored.size());
        assertEquals("您好，方便聊聊吗？", stored.get(0).getContent());
        assertEquals("job", stored.get(1).getType());

        proxy.delFastMsg(stored.get(0));
        assertEquals(1, proxy.getFastMsgList().size());
        assertEquals("明天来面试", proxy.getFastMsgList().get(0).getContent());
    }
}
