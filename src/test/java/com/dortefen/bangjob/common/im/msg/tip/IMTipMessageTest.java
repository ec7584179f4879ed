package com.dortefen.bangjob.common.im.msg.tip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.gmacs.msg.ChannelMsgParser;
import com.common.gmacs.parse.message.Message;
import com.dortefen.wchat.api.Define;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A tip inserted with a type is stored as zcm_tip and read back with its text and its type, which
 * decides what a tap on it does; the message type in the body does not overwrite it.
 */
@RunWith(RobolectricTestRunner.class)
public class IMTipMessageTest {

    @After
    public void tearDown() {
        ChannelMsgParser.getInstance().init(null);
    }

    @Test
    public void typedTipSurvivesStorage() {
        ChannelMsgParser.getInstance().init(type -> "zcm_tip".equals(type) ? new IMTipMessage() : null);
        IMTipMessage tip = new IMTipMessage();
        tip.setTip("可直接发起 <u>视频面试</u> 哦~");
        tip.setType(4);
        Message stored = new Message();
        stored.mSenderInfo = new Message.MessageUserInfo("1001", 2, "");
        stored.mReceiverInfo = new Message.MessageUserInfo("2002", 2, "");
        stored.setMsgContent(tip);

        Define.Msg row = stored.toMsg();
        assertEquals("zcm_tip", row.content_type);
        Message read = Message.fromMsg(row, "1001", 2);

        assertTrue(read.getMsgContent() instanceof IMTipMessage);
        IMTipMessage back = (IMTipMessage) read.getMsgContent();
        assertEquals(4, back.getType());
        assertEquals("可直接发起 <u>视频面试</u> 哦~", back.getTip());
        assertEquals(back.getTip(), back.getPlainText());
    }
}
