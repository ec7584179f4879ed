/*
 * Request message that adds a target string on top of the headers and body. The target starts as
 * "*" and cannot be set to null.
 */
package com.zenvelor.pushrequest.http2;

public class RequestTargetImpl extends BasicHttpMessage implements MutableRequestTarget{
    private String target = "*";

    public RequestTargetImpl() {

    }

    @Override
    public void setTarget(String target) throws IllegalArgumentException{
        // Null is refused with IllegalArgumentException and the old target is kept; an empty
        // string is accepted.
        if (target==null) {
            throw new IllegalArgumentException("http resource descriptor must not be null");
        }
        this.target = target;
    }

    @Override
    public String getTarget() {
        return target;
    }
}
