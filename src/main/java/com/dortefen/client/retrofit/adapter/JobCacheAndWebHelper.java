/*
 * Builds a Retrofit call adapter that reads any cached JobResultEntry for the request, whatever
 * its age, and returns an Observable. That Observable emits the cached value first and then runs
 * the real network call through JobCacheCallOnSubscribe. The cache lookup happens once in adapt,
 * before anyone subscribes, and its result is captured by the OnSubscribe. The optional Scheduler
 * decides where subscription work runs. A subscriber can therefore receive two values: the cached
 * entry, then the network result.
 */
package com.dortefen.client.retrofit.adapter;

import com.dortefen.client.retrofit.cache.annotation.CacheInfo;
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

public class JobCacheAndWebHelper {

    // 支持 Observable<JobResultEntry> 和Observable<ResponseBody> 两种
    public static CallAdapter<Observable<?>> createAdapter(Type responseType,Scheduler scheduler,CacheInfo cacheInfo,IRxCache cacheSystem) {
        return new JobCacheCallAdapter(responseType,scheduler,cacheInfo,cacheSystem);
    }

    // 支持 Observable<JobResultEntry> 和Observable<ResponseBody> 两种
    static final class JobCacheCallAdapter implements CallAdapter<Observable<?>> {
        private final Type responseType;
        private final Scheduler scheduler;
        private final CacheInfo cacheInfo;
        private final IRxCache cacheSystem;

        JobCacheCallAdapter(Type responseType, Scheduler scheduler,CacheInfo cacheInfo,IRxCache cacheSystem) {
            this.responseType = responseType;
            this.scheduler = scheduler;
            this.cacheInfo = cacheInfo;
            this.cacheSystem = cacheSystem;
        }

        @Override public Type responseType() {
            return responseType;
        }

        @Override public <R> Observable<R> adapt(Call<R> call) {
            /*
            由于网络请求没有回来，所以要解析出JobResultEntry 类型 ，同时这个缓存是无视有效期的。 timeVaild 传递false
             */
            Request request =  call.request();
            // Null comes back when the response type is not a parameterized JobResultEntry, when
            // there is no cache system, or when nothing parseable is stored; in that case only the
            // network result is emitted.
            JobResultEntry result =  JobCacheUtil.cacheToJobEntry(request,cacheSystem,responseType,false);
            Observable observable = null;
            // 先发射缓存数据，再发起网络请求
            observable = Observable.create(new JobCacehAndWebSubscribe(result,call));

            if (scheduler != null) {
                // subscribeOn moves both the cached emission and the start of the network call
                // onto this scheduler; with no scheduler both run on the subscribing thread.
                observable = observable.subscribeOn(scheduler);
            } else {
               // 用当前线程，没事
            }
            return observable;
        }

        class JobCacehAndWebSubscribe<R> implements Observable.OnSubscribe<R> {
            final JobResultEntry mCache;
            Call<R> mCall;
            JobCacehAndWebSubscribe(JobResultEntry cache,Call<R> call) {
                this.mCache = cache;
                this.mCall = call;
            }
            @Override public void call(Subscriber<? super R> subscriber) {

                // The cached value is pushed without an unsubscription check and with an unchecked
                // cast to R; it is only non-null when the raw response type is JobResultEntry.
                if (mCache != null) {
                    subscriber.onNext((R) mCache);
                }

                // With no call, the stream completes right after any cached value.
                if (mCall == null) {
                    subscriber.onCompleted();
                } else {
                    // 真实网络请求
                    Observable<R> observable = Observable.create(new JobCacheCallOnSubscribe<>(mCall,cacheInfo.value(), cacheSystem))
                            .lift(OperatorMapResponseToBodyOrError.instance());
                    // The network stream takes over the same subscriber, so its value, completion
                    // or error follow the cached value; cacheInfo.value() is passed on as the
                    // cache time.
                    observable.subscribe(subscriber);
                }
            }
        }


    }
}
