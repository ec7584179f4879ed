package com.dortefen.bangbang.uicomponents.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import androidx.core.app.NotificationCompat;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotifyManagerTest {

    private static final String CONTENT = "{\"k\":\"bjob:score_mall_tips\",\"biz\":\"mall\",\"title\":\"积分到账\","
            + "\"content\":\"你有 20 积分待领取\",\"extend\":\"{\\\"id\\\":7}\",\"showinapp\":true}";

    @Test
    public void pushMessageIsPostedAndClickReachesListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final NotifyMsg[] clicked = {null};
        NotifyManager.INSTANCE.setNotificationClickListener(new NotificationClickListener() {
            @Override
            public void onNotificationClicked(Context context, NotifyMsg msg) {
                clicked[0] = msg;
            }
        });

        NotifyMsg msg = NotifyMsg.build("m1", CONTENT, null);
        NotifyManager.INSTANCE.sendNormalNotify(app, 42, msg.getTitle(), msg.getBody(), msg.getSubTitle(),
                android.R.drawable.stat_notify_chat, null, msg);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(nm).getNotification(42);
        assertNotNull(posted);
        assertEquals(ChannelProvider.CHANNEL_DEFAULT, posted.getChannelId());
        assertEquals("积分到账", posted.extras.getString(NotificationCompat.EXTRA_TITLE));

        Intent click = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(NotifyClickReceiver.class.getName(), click.getComponent().getClassName());
        new NotifyClickReceiver().onReceive(app, click);
        assertNotNull(clicked[0]);
        assertEquals("m1", clicked[0].getMessageID());
        assertEquals("bjob:score_mall_tips", clicked[0].getTarget());
        NotifyManager.INSTANCE.setNotificationClickListener(null);
    }

    @Test
    public void savedAndParcelledMessagesKeepTheParsedFields() throws Exception {
        NotifyMsg saved = NotifyMsg.build(NotifyMsg.build("m2", CONTENT, null).toJson());
        assertEquals("mall", saved.getBiz());
        assertEquals("{\"id\":7}", saved.getExtData());
        assertTrue(saved.isNeedShowInApp());

        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        NotifyMsg restored = NotifyMsg.CREATOR.createFromParcel(parcel);
        assertEquals("你有 20 积分待领取", restored.getBody());

        NotifyMsg plain = NotifyMsg.build("m3", "bjob:main", null);
        assertEquals("bjob:main", plain.getMessageContent());
        assertNull(plain.getTarget());
        assertFalse(plain.isNeedShowInApp());
    }
}
