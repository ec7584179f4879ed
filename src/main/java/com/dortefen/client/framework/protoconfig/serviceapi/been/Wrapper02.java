/*
 * Holds a response's numeric code, message and untyped result in public fields, and renders all
 * three as one string.
 */
package com.dortefen.client.framework.protoconfig.serviceapi.been;

public class Wrapper02 {
    public int resultcode;
    public String resultmsg;
    public Object result;

    @Override
    public String toString() {
        return "Wrapper02{" +
                "resultcode=" + resultcode +
                ", resultmsg='" + resultmsg + '\'' +
                ", result=" + result +
                '}';
    }
}
