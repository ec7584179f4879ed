/*
 * Sends the raw encrypted request to domain followed by path, the same address NewBaseEncryptTask
 * uses in exeForObservable, and runs processParams first so the subclass's parameters are part of
 * the body.
 */
package com.dortefen.client.framework.rx.task;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 加密请求以 domain + path 作为地址
 */
public abstract class DemotionNewBaseEncryptTask<T> extends NewBaseEncryptTask<T> {

    public DemotionNewBaseEncryptTask(String path) {
        this(path, 0);
    }

    public DemotionNewBaseEncryptTask(String path, int firstPageIndex) {
        this(path, firstPageIndex, 20);
    }

    public DemotionNewBaseEncryptTask(String path, int firstPageIndex, int pageSize) {
        super(path, firstPageIndex, pageSize);
    }

    @Override
    protected Observable<Wrapper02> encrptyExeForObservable() {
        // exeForObservable does not pass through this method, so processParams runs once per call
        // on either route.
        processParams();
        return encryptDomainApi.encryptForObservable(domain + path, getRequestParams())
                .subscribeOn(Schedulers.io())
                ;
    }
}
