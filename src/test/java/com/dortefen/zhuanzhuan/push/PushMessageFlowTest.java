package com.dortefen.zhuanzhuan.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dortefen.zhuanzhuan.push.core.ZZPushEvent;
import com.dortefen.zhuanzhuan.push.core.ZZPushMessage;
import com.dortefen.zhuanzhuan.push.xiaomi.XMPushReceiver;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushMessageFlowTest {

    static class RecordingReceiver extends ZZPushReceiver {
        final List<ZZPushMessage> passThrough = new ArrayList<>();
        final List<ZZPushEvent> commands = new ArrayList<>();

        @Override
        public void onReceivePassThroughMessage(Context context, ZZPushMessage message) {
            passThrough.add(message);
        }

        @Override
        public void onNotificationMessageClicked(Context context, ZZPushMessage message) {
        }

        @Override
        public void onCommandResult(Context context, ZZPushEvent event) {
            commands.add(event);
        }

        @Override
        public void onToken(int channel, Context context, String token, Bundle extras) {
        }
    }

    /** Hands the broadcast the vendor receiver sent to the app's receiver and runs the handler service. */
    private static void deliverLastBroadcast(Application app, RecordingReceiver receiver) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent broadcast = sent.get(sent.size() - 1);
        receiver.onReceive(app, broadcast);
        Robolectric.buildService(MessageHandleService.class).create().get().onHandleIntent(shadowOf(app).getNextStartedService());
    }

    @Test
    public void passThroughMessageFromXiaomiReachesTheAppReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        MiPushMessage mi = new MiPushMessage();
        mi.setContent("{\"biz\":\"im\"}");
        mi.setTopic("jobs");
        new XMPushReceiver().onReceivePassThroughMessage(app, mi);
        RecordingReceiver receiver = new RecordingReceiver();
        deliverLastBroadcast(app, receiver);

        assertEquals(1, receiver.passThrough.size());
        assertEquals("{\"biz\":\"im\"}", receiver.passThrough.get(0).getContent());
        assertEquals("jobs", receiver.passThrough.get(0).getTopic());
    }

    @Test
    public void failedSetAliasCommandReportsTheReasonWithoutAlias() {
        Application app = RuntimeEnvironment.getApplication();
        new XMPushReceiver().onCommandResult(app,
                new MiPushCommandMessage("set-alias", Collections.singletonList("u1"), 70000001L, "timeout"));
        RecordingReceiver receiver = new RecordingReceiver();
        deliverLastBroadcast(app, receiver);

        ZZPushEvent event = receiver.commands.get(0);
        assertEquals(-1L, event.getResultCode());
        assertEquals("timeout", event.getReason());
        assertNull(event.getAlias());
    }
}
