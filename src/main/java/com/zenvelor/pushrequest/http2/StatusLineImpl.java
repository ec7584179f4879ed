/*
 * Mutable response message that stores a status code and a reason phrase alongside the headers and
 * body from BasicHttpMessage.
 */
package com.zenvelor.pushrequest.http2;

public class StatusLineImpl extends BasicHttpMessage implements MutableStatusLine {

    private short statusCode;
    /**
     * Null until setReasonPhrase is called, and getReasonPhrase returns it as it is.
     */
    private String reasonPhrase;

    @Override
    public String getReasonPhrase() {
        return reasonPhrase;
    }

    @Override
    public void setReasonPhrase(String phrase) {
        this.reasonPhrase = phrase;
    }

    @Override
    public void setStatusCode(short code) {
        statusCode = code;
    }
}
