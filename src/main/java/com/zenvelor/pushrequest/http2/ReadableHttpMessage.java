package com.zenvelor.pushrequest.http2;

import java.util.Iterator;

/**
 * Read-only view of an HTTP message: headers by name and a raw body. containsHeader is the only
 * way to tell an unset header from one set to an empty value.
 */
public interface ReadableHttpMessage {
    /**
     * Returns an iterator over all unique header names.
     * @return an iterator over the header names.
     */
    Iterator<String> getHeaderNames();

    /**
     * Returns the value of a header.
     *
     * @param name the name of the header.
     * @return the value of the header or an empty string if the header
     * was not yet set.
     */
    String getHeader(String name);

    /**
     * Returns this message's body.
     *
     * @return the content of the body.
     */
    byte[] getBody();

    /**
     * Returns a boolean value indicating whether <tt>name</tt> is contained in
     * the header set.
     * @param name the name of the header
     * @return <tt>true</tt> if this message contains the header <tt>name</tt>
     */
    boolean containsHeader(String name);
}
