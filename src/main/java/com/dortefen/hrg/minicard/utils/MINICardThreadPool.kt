/*
 * Runs work on two shared thread pools or on the Android main thread, and returns a CancelableTask
 * handle for each post. postAsync wraps work in a NamedRunnable for renderThreadPool, while
 * postOnUI and postOnUIAtFront post to a main-looper Handler. When full, both pools drop their
 * oldest queued task and resubmit the rejected one.
 */
package com.dortefen.hrg.minicard.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object MINICardThreadPool {
    /**
     * Both thread factories share this counter, so thread numbers never repeat across the two
     * pools.
     */
    private var index = AtomicInteger(0)
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Starts up to 3 threads, then queues up to 100 tasks, and adds threads up to 5 only once the
     * queue is full; threads beyond 3 exit after 10 seconds idle. With 5 threads busy and 100
     * tasks queued, the next task goes to the rejection handler.
     */
    internal val globalThreadPool = ThreadPoolExecutor(
        3, 5, 10000, TimeUnit.MILLISECONDS, ArrayBlockingQueue<Runnable>(100),
        object : ThreadFactory {
            override fun newThread(runnable: Runnable): Thread {
                val name = "MINICardThreadPool-Global-Thread#(${index.getAndIncrement()})"
                // The factory receives the pool's worker loop, so this wrapper logs once when the
                // thread starts, not once per task.
                val thread =
                    Thread(
                        NamedRunnable("MINICardThreadPool-Global-Dispatch", runnable),
                        name
                    )
                XMINICardLog.d("MINICardThreadPool-Global>>>>创建新线程：$name")
                thread.priority = Thread.MAX_PRIORITY
                return thread
            }
        },
        // 队列已满时移除最老的任务，再重新提交新任务
        object : RejectedExecutionHandler {
            override fun rejectedExecution(runnable: Runnable?, executor: ThreadPoolExecutor) {
                // Removes the longest-waiting task, which then never runs; this is null when the
                // queue is empty.
                val oldTask = executor.queue.poll()
                XMINICardLog.e("MINICardThreadPool-Global->>>>1-----线程池已满，移除最老的任务：${oldTask}, 新的任务入队：${runnable}, 队列长度：${executor.queue.size}")
                // Resubmission goes back through the pool's normal path and is skipped once the
                // pool is shut down.
                if (!executor.isShutdown) {
                    executor.submit(runnable)
                    XMINICardLog.e("MINICardThreadPool-Global->>>>2-----线程池已满，移除最老的任务：${oldTask}, 新的任务入队：${runnable}, 队列长度：${executor.queue.size}")
                }
            }
        }
    )

    /**
     * Uses the same policy as globalThreadPool at larger sizes: 6 core threads, up to 10000 queued
     * tasks, then up to 8 threads.
     */
    internal val renderThreadPool = ThreadPoolExecutor(
        6, 8, 10000, TimeUnit.MILLISECONDS, ArrayBlockingQueue<Runnable>(10000),
        object : ThreadFactory {
            override fun newThread(runnable: Runnable): Thread {
                val name = "MINICardThreadPool-Thread#(${index.getAndIncrement()})"
                val thread = Thread(runnable, name)
                XMINICardLog.d("MINICardThreadPool>>>>创建新线程：$name")
                thread.priority = Thread.MAX_PRIORITY
                return thread
            }
        },
        // 队列已满时移除最老的任务，再重新提交新任务
        object : RejectedExecutionHandler {
            override fun rejectedExecution(runnable: Runnable?, executor: ThreadPoolExecutor) {
                val oldTask = executor.queue.poll()
                XMINICardLog.e("MINICardThreadPool>>>>1-----线程池已满，移除最老的任务：$oldTask, 新的任务入队：$runnable, 队列长度：${executor.queue.size}")
                if (!executor.isShutdown) {
                    executor.submit(runnable)
                    XMINICardLog.e("MINICardThreadPool>>>>2-----线程池已满，移除最老的任务：$oldTask, 新的任务入队：$runnable, 队列长度：${executor.queue.size}")
                }
            }
        }
    )

    /**
     * @param name 任务标识
     * @param r 具体任务
     */
    fun postAsync(
        name: String = "",
        r: Runnable
    ): CancelableTask {
        val runnable = NamedRunnable("WORKER线程($name)", r)
        val future = renderThreadPool.submit(runnable)

        return object : CancelableTask {
            override fun cancel() {
                // Passing true interrupts the worker if the task is running; a task that is still
                // queued is skipped when it is dequeued.
                future.cancel(true)
                XMINICardLog.d("MINICardThreadPool>>>>WORKER线程取消任务（$runnable）")
            }
        }
    }

    fun postOnUI(
        name: String = "",
        r: Runnable
    ): CancelableTask {
        val runnable = NamedRunnable("UI线程($name)", r)
        mainHandler.post(runnable)

        return object : CancelableTask {
            override fun cancel() {
                // Removes only pending posts of this exact wrapper instance and has no effect once
                // it has started.
                mainHandler.removeCallbacks(runnable)
                XMINICardLog.d("MINICardThreadPool>>>>UI线程取消任务（$runnable）")
            }
        }
    }

    fun postOnUIAtFront(
        name: String = "",
        r: Runnable
    ): CancelableTask {
        val runnable = NamedRunnable("UI线程($name)", r)

        // Places the task ahead of every message already waiting on the main looper.
        mainHandler.postAtFrontOfQueue(runnable)

        return object : CancelableTask {
            override fun cancel() {
                mainHandler.removeCallbacks(runnable)
                XMINICardLog.d("MINICardThreadPool>>>>UI线程取消任务（$runnable）")
            }
        }
    }
}
