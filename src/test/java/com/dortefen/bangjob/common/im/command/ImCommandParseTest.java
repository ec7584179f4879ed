package com.dortefen.bangjob.common.im.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.common.gmacs.parse.command.Command;
import com.common.gmacs.parse.command.EventCommand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Server commands that lock a chat or kick the signed-in user out are recognised only in their
 * own form.
 */
@RunWith(RobolectricTestRunner.class)
public class ImCommandParseTest {

    private static EventCommand event(String type, String info) {
        EventCommand command = new EventCommand();
        command.eventType = type;
        command.eventInfo = info;
        return command;
    }

    @Test
    public void chatLockTakesStateFromEventTypeAndRejectsOthers() {
        ImChatLockCommand lock = ImChatLockCommand.parse(event("zp_im_chat_lock",
                "{\"toChatId\":\"u1\",\"isLock\":false,\"content\":{\"unlockingPrompt\":\"p\"}}"));
        assertNotNull(lock);
        assertTrue(lock.isLock);
        assertEquals("u1", lock.toChatId);
        assertEquals("p", lock.content.unlockingPrompt);
        assertFalse(ImChatLockCommand.parse(event("zp_im_chat_unlock", "{\"toChatId\":\"u1\"}")).isLock);

        assertNull(ImChatLockCommand.parse(event("call_state", "{\"toChatId\":\"u1\"}")));
        assertNull(ImChatLockCommand.parse(event("zp_im_chat_lock", "")));
        assertNull(ImChatLockCommand.parse(event("zp_im_chat_lock", "not json")));
        assertNull(ImChatLockCommand.parse(null));
    }

    @Test
    public void kickOutIsOnlyThePassportKickTicketEvent() {
        String kick = "{\"name\":\"UPDATEEVENT\",\"data\":{\"event_type\":\"CLOUD_PASSPORT\","
                + "\"event_info\":\"{\\\"operationType\\\":\\\"KICKTICKET\\\"}\"}}";
        PassportKickTicketCommand fromCommand = PassportKickTicketCommand.parse(Command.parse(kick));
        assertNotNull(fromCommand);
        assertEquals("CLOUD_PASSPORT", fromCommand.event_type);

        assertNotNull(PassportKickTicketCommand.parse("{\"name\":\"UPDATEEVENT\",\"event_type\":\"CLOUD_PASSPORT\","
                + "\"event_info\":\"{\\\"operationType\\\":\\\"KICKTICKET\\\"}\"}"));
        assertNull(PassportKickTicketCommand.parse("{\"name\":\"UPDATEEVENT\",\"event_type\":\"CLOUD_PASSPORT\","
                + "\"event_info\":\"{\\\"operationType\\\":\\\"LOGOUT\\\"}\"}"));
        assertNull(PassportKickTicketCommand.parse("{\"name\":\"CALL\",\"event_type\":\"CLOUD_PASSPORT\","
                + "\"event_info\":\"{\\\"operationType\\\":\\\"KICKTICKET\\\"}\"}"));
        assertNull(PassportKickTicketCommand.parse("garbage"));
    }
}
