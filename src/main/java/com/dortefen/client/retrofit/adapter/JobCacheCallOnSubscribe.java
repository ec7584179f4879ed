package com.dortefen.client.retrofit.adapter;

import com.dortefen.client.retrofit.cache.utils.IRxCache;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

/**
 * Runs one Retrofit call per subscriber through a request arbiter, which also receives the cache
 * time and cache system.
 */
public class JobCacheCallOnSubscribe<T> implements Observable.OnSubscribe<Response<T>> {

    private final Call<T> originalCall;
    private final int cacheTime;
    private final IRxCache cacheSystem;

    JobCacheCallOnSubscribe(Call<T> originalCall, int cacheTime, IRxCache cacheSystem) {
        this.originalCall = originalCall;
        this.cacheTime = cacheTime;
        this.cacheSystem = cacheSystem;
    }

    @Override
    public void call(Subscriber<? super Response<T>> subscriber) {
        // Since Call is a one-shot type, clone it for each new subscriber.
        Call<T> call = originalCall.clone();

        // Attempt to cancel the call if it is still in-flight on unsubscription.
        JobCacheRequestArbiter<T> requestArbiter = new JobCacheRequestArbiter<>(call, subscriber,cacheTime, cacheSystem);
        // The arbiter is added as a subscription before it becomes the producer, so unsubscribing
        // can reach the call as soon as it may start.
        subscriber.add(requestArbiter);
        subscriber.setProducer(requestArbiter);
    }
}
