/*
 * Runs a subclass's doInBackground2 on a worker thread and delivers progress and the final result
 * to the main thread through one static Handler shared by every instance. executeOnExecutor moves
 * a task from PENDING to RUNNING, calls onPreExecute on the calling thread, stores the params in
 * the worker callable and submits the FutureTask to an executor. The worker posts its own result
 * message. If the future is cancelled before the worker starts, done() posts a null result
 * instead. The handler then calls finish, which chooses onCancelled or onPostExecute and marks the
 * task FINISHED. The thread pool, its queue and the default executor are static, so all tasks
 * share them.
 */
package com.dortefen.loginsdk.model.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.dortefen.loginsdk.log.LOGGER;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 并发异步任务实现，接口仿照Android的AsyncTask。</P>
 * 默认使用 THREAD_POOL_EXECUTOR 并发执行任务，可通过 setDefaultExecutor() 替换默认的 Executor。
 * ConcurrentAsyncTask应该用于短期异步操作。
 * </P>
 * 
 * @see android.os.AsyncTask
 * </P>
 * @param <Params> 参数类型，在后台执行的作为参数发送到执行.
 * @param <Progress> 后台进度执行时的单元。
 * @param <Result> 后台执行的结果的结果类型。
 */
public abstract class ConcurrentAsyncTask<Params, Progress, Result> {
    /**
     * Tag used when done() logs an interrupted get().
     */
    private static final String TAG = "AsyncTask";

    // 核心线程数量
    private static final int CORE_POOL_SIZE = 15;
    // 设置最大线程数量
    private static final int MAXIMUM_POOL_SIZE = 128;
    // 线程池中空闲线程的保持时间(秒)
    private static final int KEEP_ALIVE_SECONDS = 1;
    // 消息类型
    private static final int MESSAGE_POST_RESULT = 0x1;
    /**
     * The Handler uses these what codes to tell a final result from a progress update.
     */
    private static final int MESSAGE_POST_PROGRESS = 0x2;

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * 工人线程工厂，依次创建线程会从1开始增加
     */
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        // getAndIncrement returns the value before adding one, so the first thread is named with
        // #1, the next with #2, and so on.
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "LoginSDK AsyncTask #" + threadNumber.getAndIncrement());
        }
    };

    /**
     * 任务队列
     */
    private static final BlockingQueue<Runnable> sPoolWorkQueue = new LinkedBlockingQueue<Runnable>(128);;

    /**
     * 线程池。
     * 核心15线程，最大128线程，空闲线程保持1秒，队列满时丢弃最旧的任务。
     */
    public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE,
            KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
            sPoolWorkQueue, sThreadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());

    /**
     * 一种Executor，以FIFO顺序使用THREAD_POOL_EXECUTOR来执行任务。
     */
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();

    /**
     * 主消息处理器
     */
    private static final InternalHandler sHandler = new InternalHandler(Looper.getMainLooper());

    /**
     * 默认异步任务
     */
    private static volatile Executor sDefaultExecutor = THREAD_POOL_EXECUTOR;

    /**
     * 任务的状态
     */
    private volatile Status mStatus = Status.PENDING;

    /**
     * Set by cancel() before the future is cancelled, so isCancelled() stays true even when
     * FutureTask.cancel fails because the task already completed.
     */
    private final AtomicBoolean mCancelled = new AtomicBoolean();
    /**
     * Becomes true once the worker body starts; finishIfNotCancelled reads it so that a task whose
     * worker already posted a result does not post a second one.
     */
    private final AtomicBoolean mTaskInvoked = new AtomicBoolean();

    /**
     * 后台执行的任务体
     */
    private final WorkerCallable<Params, Result> mWorker =
            new WorkerCallable<Params, Result>() {
                @Override
                public Result call() throws Exception {
                    // Set first, so done(), which runs only after call() returns or throws, sees
                    // true and skips its fallback post.
                    mTaskInvoked.set(true);
                    // Lowers the priority of the current pool thread, which is reused for later
                    // tasks.
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    // The result is posted to the main thread here, on the worker thread, and is
                    // also returned so it becomes the future's value for get2().
                    return postResult(doInBackground2(params));
                }
            };

    /**
     * 任务工人
     */
    private final FutureTask<Result> mFuture =
            new FutureTask<Result>(mWorker) {
                // Runs on whichever thread completes or cancels the future.
                @Override
                protected void done() {
                    try {
                        // get() does not block because done() runs after completion; after a
                        // normal run mTaskInvoked is true, so nothing more is posted.
                        finishIfNotCancelled(get());
                    } catch (InterruptedException e) {
                        // An interrupt is only logged and no result is posted.
                        LOGGER.w(TAG, e);
                    } catch (ExecutionException e) {
                        // An exception from doInBackground2 skips postResult, so no result message
                        // exists; it is rethrown here with the original cause.
                        throw new RuntimeException("An error occured while executing doInBackground()",
                                e.getCause());
                    } catch (CancellationException e) {
                        // On cancellation, a worker that never started gets a null result posted,
                        // which leads to onCancelled(null); a worker that did start posts its own
                        // result if doInBackground2 returns.
                        finishIfNotCancelled(null);
                    }
                }
            };


    /**
     * 确保主线程的消息处理器已创建
     */
    public static void touchMainLooper() {
        // Calling any static method initializes the class, which builds sHandler on the main
        // looper; getLooper itself only returns that looper.
        sHandler.getLooper();
    }

    /**
     * 配置默认线程池。
     * @param exec THREAD_POOL_EXECUTOR或SERIAL_EXECUTOR
     */
    public static void setDefaultExecutor(Executor exec) {
        // The field is volatile, so later calls to execute2 and executeRunnable on any thread use
        // the new executor; tasks already submitted keep their executor.
        sDefaultExecutor = exec;
    }

    /**
     * 任务未被调用时发送结果
     * @param result 返回结果
     */
    private void finishIfNotCancelled(Result result) {
        // Example: cancel(true) runs before the pool picks up the task, so mTaskInvoked is false
        // and null is posted, which reaches onCancelled(null).
        if (!mTaskInvoked.get()) {
            postResult(result);
        }
    }

    /**
     * 发送异步任务结果
     */
    private Result postResult(Result result) {
        // The result is wrapped as a one-element array by the varargs constructor; the handler
        // reads data[0].
        @SuppressWarnings("unchecked")
        Message message = sHandler.obtainMessage(MESSAGE_POST_RESULT,
                new TaskMessage<Result>(this, result));
        // The message is queued on the main looper; the value is returned unchanged so the worker
        // can hand it to the future.
        message.sendToTarget();
        return result;
    }

    /**
     * 任务状态
     */
    public enum Status {
        /**
         * 等待 状态
         */
        PENDING,
        /**
         * 工作状态
         */
        RUNNING,
        /**
         * 完成状态
         */
        FINISHED,

    }

    /**
     * 返回当前异步任务状态
     * @return status  异步任务状态
     */
    public final Status getStatus() {
        // RUNNING is set on the thread that calls execute; FINISHED is set on the main thread in
        // finish.
        return mStatus;
    }

    /**
     * 重写这个方法来执行后台执行的任务
     * @param params 参数
     * @return 计算结果
     */
    protected abstract Result doInBackground2(Params... params);

    /**
     * 在doInBackground2()之前运行，调用。
     *
     */
    protected void onPreExecute() {
    }

    /**
     * 运行在doInBackground2()之后
     * @param result 返回结果
     */
    @SuppressWarnings({
            "UnusedDeclaration"
    })
    protected void onPostExecute(Result result) {
    }

    /**
     * 运行在 {@link #doInBackground2} 中调用 {@link #publishProgress} 之后
     * @param values 要更新的值。
     */
    @SuppressWarnings({
            "UnusedDeclaration"
    })
    protected void onProgressUpdate(Progress... values) {
    }

    /**
     * 在取消任务后运行，结果为<em>null</em>{@link #cancel(boolean)},
     * <code>null</code>.
     *
     * @param result The result, if any, computed in
     *               {@link #doInBackground2(Object[])}, can be <code>null</code>
     * @see #cancel(boolean)
     * @see #isCancelled()
     */
    @SuppressWarnings({ "UnusedParameters" })
    protected void onCancelled(Result result) {
        // By default this delegates to the no-argument variant, so a subclass may override either
        // one.
        onCancelled();
    }

    /**
     * 在任务被取消时运行，默认由 {@link #onCancelled(Object)} 调用。
     *
     * @see #onCancelled(Object)
     * @see #cancel(boolean)
     * @see #isCancelled()
     */
    protected void onCancelled() {
    }

    /**
     * 返回一个值，表明任务是否被取消了 {@link #cancel(boolean)}.
     *
     * @return true If task was cancelled before it completed
     * @see #cancel(boolean)
     */
    public final boolean isCancelled() {
        // True once cancel() has been called, even if that call returned false.
        return mCancelled.get();
    }

    /**
     * 试图取消任务.
     * 取决于 cancel() 的mayInterruptIfRunning参数将会在任务运行时被中断
     * @param mayInterruptIfRunning 如果这个任务正在运行,这个发生
     *
     * @return 如果该任务没有取消没有正常完成
     *
     * @see #isCancelled()
     * @see #onCancelled(Object)
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The flag is set before the future is cancelled, so any result message handled afterwards
        // goes to onCancelled.
        mCancelled.set(true);
        // Returns FutureTask.cancel's answer, which is false when the task has already completed
        // or been cancelled.
        return mFuture.cancel(mayInterruptIfRunning);
    }

    /**
     * 当任务完成，等待完成并且返回如果有结果. 
     * @return The computed result.
     *
     * @see #cancel(boolean)
     * @see #isCancelled()
     *
     */
    public final Result get2() throws InterruptedException, ExecutionException {
        // Blocks until done; throws CancellationException after a cancel and ExecutionException
        // wrapping what doInBackground2 threw.
        return mFuture.get();
    }

    /**
     * 当任务完成，等待完成并且返回如果有结果. .
     *  TimeoutException  当等待超时.
     *
     * @param timeout 最大时间等待
     * @param unit 时间单位
     * @return 计算结果
     *
     * @see #cancel(boolean)
     * @see #isCancelled()
     *
     */
    public final Result getWithTimeout(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // On timeout the task keeps running; only this wait ends.
        return mFuture.get(timeout, unit);
    }

    /**
     * 使用默认的 Executor 执行任务。
     *
     * @see #executeOnExecutor(Executor, Object[])
     */
    public final ConcurrentAsyncTask<Params, Progress, Result> execute2(Params... params) {
        // sDefaultExecutor is read at call time, so a later setDefaultExecutor does not affect
        // this task.
        return executeOnExecutor(sDefaultExecutor, params);
    }

    /**
     * 执行任务在指定的 {@link Executor} 替代默认的 {@link Executor}。
     * 
     * @param exec 使用执行器
     * @param params 参数执行
     *
     * @see #execute2(Object[])
     */
    public final ConcurrentAsyncTask<Params, Progress, Result> executeOnExecutor(
            Executor exec, Params... params) {
        // A task runs only once: any state other than PENDING throws.
        if (mStatus != Status.PENDING) {
            switch (mStatus) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task has already been executed "
                            + "(a task can be executed only once)");
            }
        }

        // The status is set before onPreExecute, so a second execute on the same task fails even
        // if onPreExecute throws.
        mStatus = Status.RUNNING;
        onPreExecute();
        // Params are stored before the future is handed to the executor, so the worker sees them
        // when call() runs.
        mWorker.params = params;
        // With THREAD_POOL_EXECUTOR, a task beyond 15 busy threads waits in the 128-slot queue,
        // then extra threads up to 128 are added; after that the oldest queued runnable is
        // discarded and never runs.
        exec.execute(mFuture);
        return this;
    }

    /**
     * 运行一个 {@link Runnable} 在默认的 {@link Executor}.
     *
     * @param runnable 要执行的Runnable
     */
    public static void executeRunnable(Runnable runnable) {
        // The runnable runs on the default executor with no status checks, no callbacks and no
        // posting to the main thread.
        sDefaultExecutor.execute(runnable);
    }



    /**
     * 在用户界面线程上调用后台线程。在 {@link #onProgressUpdate} 被调用到 UI线程.
     *
     * @param values The progress values to update the UI with.
     *
     * @see #onProgressUpdate
     * @see #doInBackground2
     */
    protected final void publishProgress(Progress... values) {
        // After cancel, progress is no longer posted; a message queued before the cancel is still
        // delivered.
        if (!isCancelled()) {
            sHandler.obtainMessage(MESSAGE_POST_PROGRESS,
                    new TaskMessage<Progress>(this, values)).sendToTarget();
        }
    }

    /**
     * Runs on the main thread from the handler; the cancel flag is read at delivery time, not when
     * the result was computed.
     */
    private void finish(Result result) {
        if (isCancelled()) {
            onCancelled(result);
        } else {
            onPostExecute(result);
        }
        // FINISHED is set after either callback, including after onCancelled.
        mStatus = Status.FINISHED;
    }

    /**
     * Pairs a task with its payload: a single result becomes a one-element array, and progress
     * values pass through as their own array.
     */
    private static class TaskMessage<Data> {
        final ConcurrentAsyncTask task;
        final Data[] data;

        TaskMessage(ConcurrentAsyncTask task, Data... data) {
            this.task = task;
            this.data = data;
        }
    }

    /**
     * params is filled by executeOnExecutor before the future is submitted.
     */
    private static abstract class WorkerCallable<Params, Result> implements Callable<Result> {
        Params[] params;
    }

    @SuppressWarnings({
            "HandlerLeak"
    })
    private static class InternalHandler extends Handler {
        // Built with the main looper, so handleMessage runs on the UI thread.
        public InternalHandler(Looper looper) {
            super(looper);
        }

        @SuppressWarnings({
                "unchecked"
        })
        @Override
        public void handleMessage(Message msg) {
            TaskMessage result = (TaskMessage) msg.obj;
            switch (msg.what) {
                case MESSAGE_POST_RESULT:
                    // Result messages always carry exactly one element.
                    result.task.finish(result.data[0]);
                    break;
                case MESSAGE_POST_PROGRESS:
                    // The progress array is passed as the varargs of onProgressUpdate.
                    result.task.onProgressUpdate(result.data);
                    break;
            }
        }
    }

    /**
     * Runs submitted runnables one at a time, in submission order, each on THREAD_POOL_EXECUTOR.
     */
    private static class SerialExecutor implements Executor {
        final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
        Runnable active;

        synchronized public void execute(final Runnable r) {
            // scheduleNext sits in finally, so the next runnable starts even when r throws.
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    try {
                        r.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });
            // The chain is started only when idle; otherwise the running wrapper's finally picks
            // up this entry.
            if (active == null) {
                scheduleNext();
            }
        }

        protected synchronized void scheduleNext() {
            // active becomes the next wrapper or null; null ends the chain until the next execute
            // call.
            if ((active = tasks.poll()) != null) {
                THREAD_POOL_EXECUTOR.execute(active);
            }
        }
    }

}
