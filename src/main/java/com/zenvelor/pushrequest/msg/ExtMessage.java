/*
 * Message variant whose lists hold ExtLiveMsg and ExtLiveUser items; these fields hide the
 * parent's private lists, and the overridden getters return them instead.
 */
package com.zenvelor.pushrequest.msg;

import java.util.List;

public class ExtMessage<T,E,K> extends Message<T>{
    List<ExtLiveMsg<T,E>> live_msg;
    List<ExtLiveUser<K>> live_users;

    @Override
    public List<? extends LiveMsg<T>> getLive_msg() {
        return live_msg;
    }

    @Override
    public List<? extends LiveUser> getLive_users() {
        return live_users;
    }
}
