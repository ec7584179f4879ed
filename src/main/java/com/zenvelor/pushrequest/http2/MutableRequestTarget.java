package com.zenvelor.pushrequest.http2;

/**
 * Request message whose target, headers and body can all be changed.
 */
public interface MutableRequestTarget extends MutableHttpMessage, RequestTarget {
    /**
     * Sets the target resource of a request, i.e. an opaque identifier
     * of the resource the request is aimed at.
     * @param s the resource, may not be null.
     */
    void setTarget(String s);
}
