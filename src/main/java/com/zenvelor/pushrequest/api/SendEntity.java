package com.zenvelor.pushrequest.api;

/**
 * A message to send, with its ack flag ("0" asks for no ack).
 */
public class SendEntity {
    public WLMessage message;
    public String needAck;

    public SendEntity(WLMessage message, String needAck) {
        this.message = message;
        this.needAck = needAck;
    }
}
