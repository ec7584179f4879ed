// Stand-in for the push SDK's message kinds (com.dortefen.wbpush.MessageType).
package com.dortefen.wbpush;

public enum MessageType {
    PassThrough, Notify
}
