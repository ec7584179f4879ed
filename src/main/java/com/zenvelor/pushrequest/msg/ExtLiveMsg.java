/*
 * Extends LiveMsg with an ext_json payload of type E, beside content of type T.
 */
package com.zenvelor.pushrequest.msg;

public class ExtLiveMsg <T,E> extends LiveMsg<T>{
    E ext_json;

    public E getExt_json() {
        return ext_json;
    }
}
