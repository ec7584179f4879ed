/*
 * Turns an IM event command whose type is the lock or unlock event into a lock command by reading
 * its event info JSON. isLock is set from which of the two event types arrived, and the result is
 * kept only when a target chat id is present. Any other event type, empty info, unreadable JSON or
 * a missing chat id returns null.
 */
package com.dortefen.bangjob.common.im.command;

import android.text.TextUtils;

import com.common.gmacs.parse.command.EventCommand;
import com.dortefen.client.core.utils.JsonUtils;

public class ImChatLockCommand extends UpDateEventCommand {
    public static final String ACTION_IM_CHAT_LOCK = "ACTION_IM_CHAT_LOCK";

    private static final String EVENT_LOCK = "zp_im_chat_lock";
    private static final String EVENT_UNLOCK = "zp_im_chat_unlock";

    public String toChatId;
    public boolean isLock;

    public Content content;

    public static ImChatLockCommand parse(EventCommand eventCommand) {
        if (!(eventCommand instanceof EventCommand)) {
            return null;
        }
        if ((!EVENT_LOCK.equals(eventCommand.eventType)) && (!EVENT_UNLOCK.equals(eventCommand.eventType))) {
            return null;
        }
        if (TextUtils.isEmpty(eventCommand.eventInfo)) {
            return null;
        }

        ImChatLockCommand imChatLockCommand = null;
        try {
            imChatLockCommand = JsonUtils.toObject(eventCommand.eventInfo, ImChatLockCommand.class);
        } catch (Exception e) {
            return null;
        }

        try {
            // Set after deserialization, so the event type decides isLock whatever the payload
            // held; an exception here falls through to the null return.
            imChatLockCommand.isLock = EVENT_LOCK.equals(eventCommand.eventType);
            if (imChatLockCommand != null && !TextUtils.isEmpty(imChatLockCommand.toChatId)) {
                return imChatLockCommand;
            }
        } catch (Exception e) {
        }
        return null;
    }

    public class Content {
        public String unlockingPrompt;
        public String extend;
    }
}
