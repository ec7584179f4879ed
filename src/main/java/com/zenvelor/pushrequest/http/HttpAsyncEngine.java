/*
 * Runs NetRequest objects, as Runnables, on one shared bounded thread pool. startRequest hands a
 * request to the pool. When the pool and its queue are full, the rejection handler reports
 * SYSTEM_CANCELLED to the request's listener instead of throwing. removeAllReqs drops still-queued
 * requests that belong to a given listener; requests already running are not touched.
 */
package com.zenvelor.pushrequest.http;

import com.zenvelor.pushrequest.api.LogUtils;

import java.util.Iterator;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HttpAsyncEngine {

    private final static String TAG = "HttpAsyncEngine";

    public static final int NET_REQUEST_TYPE_GET = 0;
    public static final int NET_REQUEST_TYPE_POST = 1;

    /**
     * Three core threads take work first and further tasks wait in the 50-slot queue. Extra
     * threads, up to 6 in all, start only once that queue is full, and an extra thread idle for 8
     * seconds is reclaimed. With 6 running and 50 queued, the next task is rejected.
     */
    public static final int COREPOOL_SIZE = 3;
    public static final int POOL_SIZE = 6;
    public static final int THREAD_KEEP_ALIVE_TIME_IN_SECS = 8;
    public static final int MAXIMUM_BLOCK_QUEUE_SIZE = 50;

    /**
     * Created eagerly at class load, so the synchronized getInstance only guards a read.
     */
    private static HttpAsyncEngine httpSyncEngine = new HttpAsyncEngine();

    private ThreadPoolExecutor mThreadPool;
    private BlockingQueue<Runnable> mWorkQueue
            = new ArrayBlockingQueue<Runnable>(MAXIMUM_BLOCK_QUEUE_SIZE);

    private HttpAsyncEngine() {

        mThreadPool = new ThreadPoolExecutor(COREPOOL_SIZE, POOL_SIZE, THREAD_KEEP_ALIVE_TIME_IN_SECS,
                TimeUnit.SECONDS, mWorkQueue, new ThreadPoolExecutor.DiscardPolicy() {

            // Overriding DiscardPolicy keeps execute from throwing on rejection. Tasks that are
            // not NetRequests, and requests without a listener, are dropped silently.
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                if (r != null && r instanceof NetRequest) {
                    NetRequest request = (NetRequest)r;
                    if (request.onHttpReqListener != null) {
                        LogUtils.e(TAG, "Request is rejected because of busy: url: " + request.url);
                        request.onHttpReqListener.onReqError(request, IHttpEngine.SYSTEM_CANCELLED, "requst canceled becauseof too many requests ..");
                    }
                }
            }

        });
    }


    public static synchronized HttpAsyncEngine getInstance() {
        return httpSyncEngine;
    }

    /**
     * Listeners are matched by reference. Each match is marked cancelled and removed through the
     * queue's iterator, which ArrayBlockingQueue supports.
     */
    public void removeAllReqs(HttpReqListener onHttpReqListener) {
        if (mWorkQueue != null) {
            Iterator<Runnable> itr = mWorkQueue.iterator();
            while (itr.hasNext()) {
                Runnable r = itr.next();
                if (r != null && r instanceof NetRequest) {
                    NetRequest request = (NetRequest)r;
                    if (request.onHttpReqListener == onHttpReqListener) {
                        LogUtils.d(TAG, "The cancel and discard request url: " + request.url);
                        request.isCancelled = true;
                        itr.remove();
                    }
                }
            }
        }
    }

    public synchronized void startRequest(final NetRequest request) {
        try {
            mThreadPool.execute(request);
        } catch (Exception e) {
            LogUtils.e(TAG, "thread pool execute exception: " + e);
            if (request != null && request.onHttpReqListener != null) {
                LogUtils.e(TAG, "Request is rejected because of busy: url: " + request.url);
            }
        }
    }
}
