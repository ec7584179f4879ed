/*
 * Read-only response view that adds a reason phrase to the readable message methods.
 */
package com.zenvelor.pushrequest.http2;

public interface StatusLine extends ReadableHttpMessage {
    String getReasonPhrase();
}
