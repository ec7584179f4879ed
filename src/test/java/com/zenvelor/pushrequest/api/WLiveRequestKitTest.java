package com.zenvelor.pushrequest.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WLiveRequestKitTest {

    private static class Recorder implements WLiveRequestKit.MessageListener {
        final List<RoomInfo> rooms = new ArrayList<>();
        final List<MessageList> messages = new ArrayList<>();

        @Override
        public void onMessageReceived(MessageList messageList) {
            messages.add(messageList);
        }

        @Override
        public void onRoomInfoReceived(RoomInfo roomInfo) {
            rooms.add(roomInfo);
        }

        @Override
        public void onSessionStatusChanged(int status) {
        }
    }

    @Test
    public void pushedRoomUpdateReachesListener() {
        Recorder listener = new Recorder();
        WLiveRequestKit kit = new WLiveRequestKit(RuntimeEnvironment.getApplication(), listener);
        kit.dispatch("{\"channel_id\":\"88\",\"online_num\":3,\"total_num\":9,\"next_push_interval\":5,"
                + "\"live_users\":[{\"userid\":\"1\",\"status\":\"0\",\"time\":\"t1\",\"ext_json\":\"{}\"},"
                + "{\"userid\":\"2\",\"status\":\"1\"}],"
                + "\"live_msg\":[{\"userid\":\"1\",\"msg_type\":30002,\"msg_id\":\"m1\",\"content\":{\"msg\":\"job\"}}]}");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, listener.rooms.size());
        RoomInfo room = listener.rooms.get(0);
        assertEquals("88", room.getChannel_id());
        assertEquals(3, room.getOnlineUser());
        assertEquals("1", room.getJoinUserList().get(0).getId());
        assertEquals("t1", room.getJoinUserList().get(0).joinTime);
        assertEquals("2", room.getExitUserList().get(0).getId());
        WLMessage msg = listener.messages.get(0).getWLMessageList().get(0);
        assertEquals(30002, msg.getMessageType());
        assertEquals("job", msg.messageContent);
        assertNull(msg.receiver);
        assertEquals("88", kit.getChannelId());
    }

    @Test
    public void roomUpdateWithoutMessagesAndBadFramesAreQuiet() {
        Recorder listener = new Recorder();
        WLiveRequestKit kit = new WLiveRequestKit(RuntimeEnvironment.getApplication(), listener);
        kit.dispatch("not json");
        kit.dispatch("{\"online_num\":1}");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, listener.rooms.size());
        assertTrue(listener.rooms.get(0).getJoinUserList().isEmpty());
        assertTrue(listener.messages.isEmpty());
    }
}
