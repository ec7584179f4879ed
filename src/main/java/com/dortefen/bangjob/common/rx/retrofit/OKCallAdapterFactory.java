/*
 * Supplies Retrofit with a call adapter whose calls run asynchronous requests as synchronous
 * executes on an RxJava io worker. The factory accepts only Call return types and resolves their
 * response type. It wraps each Call that Retrofit creates in OkCallProxy, which delegates
 * everything but enqueue to a private clone of the original call.
 */
package com.dortefen.bangjob.common.rx.retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Scheduler;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * okhttp3 call 工厂
 */
public class OKCallAdapterFactory extends CallAdapter.Factory {


    private static OKCallAdapterFactory INSTANCE = null;

    /**
     * Builds the instance on first use and returns that same one afterwards.
     */
    public static OKCallAdapterFactory create() {
        if (INSTANCE == null) {
            INSTANCE = new OKCallAdapterFactory();
        }
        return INSTANCE;
    }



    @Override
    public CallAdapter<Call<?>> get(final Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        // Returning null lets Retrofit try the next registered factory for return types other than
        // Call.
        if (rawType != Call.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException(
                    "Call return type must be parameterized" + " as Call<Foo> or Call<? extends Foo>");
        }
        // Takes the upper bound of the type argument, so Call<? extends Foo> yields Foo as the
        // body type.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);

        return new CallAdapter<Call<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public <R> Call<?> adapt(Call<R> call) {
                return new OkCallProxy(call);
            }
        };


    }

    /**
     * 代理okcall对象，异步请求改为在io线程中同步执行，回调也在io线程中
     */
    private static class OkCallProxy implements retrofit2.Call {

        private retrofit2.Call call;

        public OkCallProxy(Call call) {
            // Cloning gives the proxy its own unexecuted call, so executing it does not consume
            // the call it was built from.
            this.call = call.clone();
        }

        @Override
        public Response execute() throws IOException {
            return call.execute();
        }

        @Override
        public void enqueue(final Callback callback) {
            final Scheduler.Worker worker = Schedulers.io().createWorker();
            worker.schedule(new Action0() {
                @Override
                public void call() {
                    try {
                        // Runs synchronously on the io worker thread, so the callback's methods
                        // are also invoked on that thread, not the main thread.
                        Response response = execute();
                        callback.onResponse(OkCallProxy.this, response);
                    } catch (IOException e) {
                        callback.onFailure(OkCallProxy.this, new IOException(e));
                    } finally {
                        // hands the io thread back to the pool
                        worker.unsubscribe();
                    }
                }
            });

        }

        @Override
        public boolean isExecuted() {
            return call.isExecuted();
        }

        @Override
        public void cancel() {
            call.cancel();

        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }

        @Override
        //一个真是 call.clone
        public retrofit2.Call clone() {
            // The constructor clones again, so the copy shares no execution state with this proxy.
            return new OkCallProxy(call);
        }

        @Override
        public Request request() {
            return call.request();
        }
    }


}
