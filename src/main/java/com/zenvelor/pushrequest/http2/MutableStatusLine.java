package com.zenvelor.pushrequest.http2;

/**
 * Response message whose status code and reason phrase can be set.
 */
public interface MutableStatusLine extends MutableHttpMessage, StatusLine {
    /**
     * Sets this response's status code
     * @param code the new status code.
     */
    void setStatusCode(short code);

    /**
     * Sets the reason phrase of the response.
     * @param phrase the new reason phrase.
     */
    void setReasonPhrase(String phrase);
}
