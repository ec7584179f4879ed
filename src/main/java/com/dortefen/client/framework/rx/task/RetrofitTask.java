/*
 * Root of the request tasks: subclasses supply exeForObservable, and api builds Retrofit
 * interfaces through RetrofitApiFactory.
 */
package com.dortefen.client.framework.rx.task;

import com.dortefen.client.core.rx.task.ITask;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserHelper;

import rx.Observable;

/**
 * 网络请求任务
 */
public abstract class RetrofitTask<T> implements ITask {

    protected final String mTag;
    /**
     * User and uid are read once when the task is built, so each task keeps the values seen at
     * construction.
     */
    protected final User mUser = User.getInstance();
    protected final long mUid = UserHelper.getUidLong();

    public RetrofitTask() {
        mTag = getClass().getSimpleName();
    }

    @Override
    public void run() {

    }

    /**
     * 标准的CmdTask 需要将此方法实现
     * 请使用 Retrofit#create() 构造接口
     */
    public abstract Observable<T> exeForObservable();

    public <Api> Api api(Class<Api> api) {
        return RetrofitApiFactory.createApi(api);
    }
}
