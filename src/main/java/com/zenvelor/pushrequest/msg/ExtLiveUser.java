/*
 * Extends LiveUser with an ext_json payload of type K.
 */
package com.zenvelor.pushrequest.msg;

public class ExtLiveUser<K> extends LiveUser {
    K ext_json;

    public K getExt_json() {
        return ext_json;
    }
}
