/*
 * Fixes cmd to "default" and addresses each request by path instead: exeForObservable posts to
 * domain followed by path, with the same processParams, decoding and thread switching as
 * BaseEncryptTask.
 */
package com.dortefen.client.framework.rx.task;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base网络请求   包含固定 cmd=default
 */
public abstract class NewBaseEncryptTask<T> extends BaseEncryptTask<T> {


    public NewBaseEncryptTask(String path) {
        this(path, 0);
    }

    public NewBaseEncryptTask(String path, int firstPageIndex) {
        this(path, firstPageIndex, 20);
    }

    public NewBaseEncryptTask(String path, int firstPageIndex, int pageSize) {
        super("default", firstPageIndex, pageSize);
        // Set after super returns, so path still holds its empty default while the base
        // constructors run.
        this.path = path; //使用 path参数   cmd参数固定default
    }

    @Override
    public Observable<T> exeForObservable() {
        processParams();
        return encryptDomainApi.encryptForObservable(domain + path, getRequestParams())
                .subscribeOn(Schedulers.io())
                .map(getMapFunc())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
