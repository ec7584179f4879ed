package com.zenvelor.pushrequest.http2;

/**
 * Adds setters for body and headers to the read-only message view.
 */
public interface MutableHttpMessage extends ReadableHttpMessage {
    /**
     * Sets this message's content body.
     * @param body the new content of the body.
     */
    void setBody(byte[] body);

    /**
     * Sets a header value. If the header was already set then the
     * new value will override the old one.
     * @param name the name of the header.
     * @param value the new value of the header.
     */
    void addHeader(String name, String value);
}
