/*
 * Takes a protobuf message body with sender and recipient ids and returns a boolean.
 */
package com.dortefen.bangjob.common.im.impl;

import com.bangbang.protocol.Msg;

public interface MessageDisposer {

	public boolean dispose(String fromUid, String toUid, Msg.CMsgPBContent cMsgPBBody);

}
