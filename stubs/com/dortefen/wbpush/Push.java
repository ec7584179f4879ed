// Stand-in for the push SDK's entry class (com.dortefen.wbpush.Push); only the pushed-message
// type is here so far.
package com.dortefen.wbpush;

import java.util.Map;

public class Push {

    public static class PushMessage {
        public String messageID;
        public String messageContent;
        public Map<String, String> messageInfos;
        public String alert;
        public String sound;
        public int badge;
        public MessageType messageType = MessageType.PassThrough;
    }
}
