package com.zenvelor.pushrequest.http2;

/**
 * Read-only message that also exposes the target resource of a request.
 */
public interface RequestTarget  extends ReadableHttpMessage {
    /**
     * Returns the target resource of a request, i.e. an opaque identifier
     * of the resource the request is aimed at.
     * @return the resource of the request.
     */
    String getTarget();
}
