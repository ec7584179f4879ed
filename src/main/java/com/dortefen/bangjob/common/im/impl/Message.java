/*
 * Read-only chat message giving sender, receiver, description, send state, time and id.
 */
package com.dortefen.bangjob.common.im.impl;

public interface Message {

	String getFromuid();

	String getFromname();

	String getToname();

	String getTouid();

	String getDescription();

	boolean isSendFail();

	boolean isSelfSendMsg();

    long getTime();

	long getMsgid();
}
