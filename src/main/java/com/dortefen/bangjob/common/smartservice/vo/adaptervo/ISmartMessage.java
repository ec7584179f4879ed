/*
 * Read-only view of one chat message: both sides' ids and names, timestamp, content, type code and
 * direction.
 */
package com.dortefen.bangjob.common.smartservice.vo.adaptervo;

public interface ISmartMessage {
    boolean isSelfSendMsg();

    String getFromname();

    String getToname();

    long getTime();

    String getDescription();

    int getType();

    String getTouid();

    long getMsgid();

    String getFromuid();
}
