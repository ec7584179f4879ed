/*
 * Builds a Retrofit call adapter that answers from the cache when a still-valid JobResultEntry is
 * stored for the request, and otherwise performs the network call. adapt does the lookup once,
 * with the age check turned on. A hit yields an Observable that emits the cached entry and
 * completes. A miss yields the JobCacheCallOnSubscribe stream lifted through
 * OperatorMapResponseToBodyOrError, carrying cacheTime and the cache system.
 */
package com.dortefen.client.retrofit.adapter;

import com.dortefen.client.retrofit.cache.utils.IRxCache;
import com.dortefen.client.retrofit.cache.utils.JobCacheUtil;
import com.dortefen.client.retrofit.entry.JobResultEntry;

import java.lang.reflect.Type;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.CallAdapter;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;

public class JobCacheHelper {

    // 只支持 Observable<JobResultEntry> 这种返回格式
    public static CallAdapter<Observable<?>> createAdapter(Type responseType,Scheduler scheduler,int cacheSeconds,IRxCache cacheSystem) {
        return new JobCacheCallAdapter(responseType,scheduler,cacheSeconds,cacheSystem);
    }

    // 只支持 Observable<JobResultEntry> 这种返回格式
    static final class JobCacheCallAdapter implements CallAdapter<Observable<?>> {
        private final Type responseType;
        private final Scheduler scheduler;
        private final int cacheTime;
        private  final IRxCache cacheSystem;

        JobCacheCallAdapter(Type responseType, Scheduler scheduler,int cacheTime,IRxCache cacheSystem) {
            this.responseType = responseType;
            this.scheduler = scheduler;
            this.cacheTime = cacheTime;
            this.cacheSystem = cacheSystem;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public <R> Observable<R> adapt(Call<R> call) {

            // 把缓存的取出来  CacheEntry 里面带有 cacheTime 所以要判定时间

            // 从缓存拿
            Request request =  call.request();
            // true enforces the age check in JobCacheUtil; because the lookup runs here rather
            // than on subscribe, the choice between cache and network is fixed when adapt returns,
            // even if subscription happens later.
            final JobResultEntry result =  JobCacheUtil.cacheToJobEntry(request,cacheSystem,responseType,true);
            Observable observable = null;
            // 有效缓存直接发射，否则走网络请求
            if (result != null) {

                observable = Observable.create(new Observable.OnSubscribe<R>() {
                    @Override public void call(Subscriber child) {
                        // Check Subscriber is not unsubscribed
                        if (!child.isUnsubscribed()) {
                            child.onNext(result);
                            child.onCompleted();
                        }
                    }
                });

                if (scheduler != null) {
                    // observeOn shifts only the delivery of the cached value and completion to the
                    // scheduler; the emission itself starts on the subscribing thread.
                    observable = observable.observeOn(scheduler);
                } else {
                    // 用当前线程，没事
                }

            } else {
                Observable<R> originalObservable = Observable.create(new JobCacheCallOnSubscribe<>(call,cacheTime, cacheSystem))
                        .lift(OperatorMapResponseToBodyOrError.instance());
                if (scheduler != null) {
                    // subscribeOn here means the network call is started from the scheduler's
                    // thread rather than the caller's.
                    observable = originalObservable.subscribeOn(scheduler);
                } else {
                    observable = originalObservable;
                }
            }

            return observable;
        }
    }
}
