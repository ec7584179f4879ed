/*
 * Provides shared executors: a fixed pool for disk work, a fixed pool for network work, a
 * single-thread executor, and one that posts tasks to the main looper. The no-argument constructor
 * builds the default pools and is used by the lazily created singleton. The primary constructor
 * lets callers pass in other executors, which the accessors then return.
 */
package com.dortefen.bangjob.dexsoloader.loader

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class DexExecutors(diskIO: Executor, networkIO: Executor, mainThread: Executor) {

    private val diskIO: Executor = diskIO

    /**
     * Created for every instance, whichever constructor is used; it runs tasks one at a time in
     * submission order.
     */
    val singleIO: Executor = Executors.newSingleThreadExecutor()


    private val networkIO: Executor = networkIO

    private val mainThread: Executor = mainThread

    fun diskIO(): Executor = diskIO

    fun networkIO(): Executor = networkIO

    fun mainThread(): Executor = mainThread

    /**
     * Initialised on the first read of instance, so the default pools are built only when first
     * needed.
     */
    private object SingletonHolder {
        val instance = DexExecutors()
    }

    companion object {
        /**
         * For example, 4 cores gives 5 network threads and 8 disk threads.
         */
        private val CPU_COUNT = Runtime.getRuntime().availableProcessors()
        private val NET_THREAD_COUNT = CPU_COUNT + 1
        private val IO_THREAD_COUNT = CPU_COUNT * 2

        val instance: DexExecutors
            get() = SingletonHolder.instance
    }

    constructor() : this(
        DiskIOThreadExecutor(),
        NetworkThreadExecutor(),
        MainThreadExecutor()
    )

    private class DiskIOThreadExecutor : Executor {
        private val mDiskIO = Executors.newFixedThreadPool(IO_THREAD_COUNT)
        override fun execute(command: Runnable) {
            mDiskIO.execute(command)
        }
    }

    private class MainThreadExecutor : Executor {
        val mainThreadHandler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }
    }

    // Only valid when the main-thread executor is the default MainThreadExecutor
    fun poseDelayOnUi(delay: Long, runnable: Runnable?) {
        (mainThread as MainThreadExecutor).mainThreadHandler.postDelayed(runnable!!, delay)
    }

    private class NetworkThreadExecutor : Executor {
        private val mNetworkIO = Executors.newFixedThreadPool(NET_THREAD_COUNT)
        override fun execute(command: Runnable) {
            mNetworkIO.execute(command)
        }
    }

}
