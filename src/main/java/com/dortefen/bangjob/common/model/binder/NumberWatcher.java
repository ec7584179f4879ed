/*
 * Pairs a badge type with a weak reference to its destination, so registering does not keep the
 * callback alive. NumberBinder drops the watcher once the reference is cleared.
 */
package com.dortefen.bangjob.common.model.binder;

import com.dortefen.client.hotfix.Hack;

import java.lang.ref.WeakReference;

/**
 * 角标数据的监听者
 */

public class NumberWatcher {
    //代表调到的类型
    final String type;


    //弱引用回调对象
    //可以进行弱引用判断是否回收
    public final WeakReference callback;

    /**
     * Pass the same type that was given to createTrigger, otherwise register throws.
     */
    public NumberWatcher(String type, CornerNumberObeserver.NumberBinderDestination callback) {
        this.type = type;
        this.callback = new WeakReference<>(callback);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
