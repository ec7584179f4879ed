package com.dortefen.bangjob.hotfix.core;

import rx.Observable;

/**
 * 补丁流程中的一步，以 Observable 给出结果
 */
public abstract class HotfixBaseTask<T> {

    public abstract Observable<T> exeForObservable();
}
