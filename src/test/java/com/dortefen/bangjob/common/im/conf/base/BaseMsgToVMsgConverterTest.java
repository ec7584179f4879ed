package com.dortefen.bangjob.common.im.conf.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.msg.data.IMTipMsg;
import com.common.gmacs.parse.message.Message;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;
import com.dortefen.bangjob.common.im.msg.AbstractMessage;
import com.dortefen.wchat.api.Define;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A received text becomes a page message that carries both sides, the ids and the send state of
 * the IM message; a type the converter does not take gives null.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseMsgToVMsgConverterTest {

    private static class TextOnly extends BaseMsgToVMsgConverter {
        @Override
        protected UIMessage imMsgToMsg(IMMessage imMessage) {
            if (!(imMessage instanceof IMTextMsg)) {
                return null;
            }
            AbstractMessage msg = new AbstractMessage() {
            };
            msg.setDescription(imMessage.getPlainText());
            return msg;
        }
    }

    private static Message received(IMMessage content) {
        Message message = new Message();
        message.mMsgId = 42;
        message.mLocalId = 7;
        message.mMsgUpdateTime = 1000;
        message.mSenderInfo = new Message.MessageUserInfo("2002", 2, "");
        message.mReceiverInfo = new Message.MessageUserInfo("1001", 2, "");
        message.setMsgContent(content);
        return message;
    }

    @Test
    public void convertsTheTextAndFillsIdsSidesAndStatus() {
        IMTextMsg text = new IMTextMsg();
        text.mMsg = "你好";
        Message source = received(text);
        source.setMsgSendStatus(Define.SendStatus.MSG_SEND_FAILED.getValue());

        UIMessage ui = new TextOnly().convert(source);
        assertEquals("你好", ui.getDescription());
        assertEquals(42, ui.getMsgId());
        assertEquals(42, ui.getMsgid());
        assertEquals(7, ui.getLocalId());
        assertEquals("2002", ui.getFromuid());
        assertEquals("1001", ui.getTouid());
        assertFalse(ui.isSelfSendMsg());
        assertTrue(ui.isSendFail());
        assertSame(source, ui.getOriMsg());

        IMTipMsg tip = new IMTipMsg();
        tip.mText = "提示";
        assertNull(new TextOnly().convert(received(tip)));
    }
}
