/*
 * Snapshots the stack of every thread in the given map and adds the current thread if it is
 * missing. A Throwable, when given, replaces the current thread's stack with its own. Threads are
 * sorted by id, those without frames are dropped, and each is wrapped in Thread with the current
 * thread flagged as the reporting one. toStream then writes that list as a JSON array in the same
 * order.
 */
package com.rentafen.crashreport.collector

import com.rentafen.crashreport.ImmutableConfig
import com.rentafen.crashreport.Logger
import com.rentafen.crashreport.store.JsonStream

/**
 * By default the map is a fresh snapshot from getAllStackTraces; a map passed in by the caller is
 * changed in place by captureThreadTrace.
 */
class ThreadState @JvmOverloads constructor(exc:Throwable?, logger: Logger, currentThread: java.lang.Thread = java.lang.Thread.currentThread(), stackTraces: MutableMap<java.lang.Thread, Array<StackTraceElement>> = java.lang.Thread
        .getAllStackTraces())
    : JsonStream.Streamable {
    val threads: List<Thread>

    init {
        // stacktrace of the current and other threads
        threads = captureThreadTrace(stackTraces, currentThread, exc, logger)
    }

    /**
     * Uses the config's logger and keeps the defaults for the current thread and the stack
     * snapshot.
     */
    constructor(exc: Throwable?, config: ImmutableConfig) : this(exc, config.logger)

    private fun captureThreadTrace(stackTraces: MutableMap<java.lang.Thread, Array<StackTraceElement>>,
                                   currentThread: java.lang.Thread, exc: Throwable?,
                                   logger: Logger): List<Thread> {
        if (!stackTraces.containsKey(currentThread)) {
            stackTraces[currentThread] = currentThread.stackTrace
        }
        // This runs after the insertion above, so the exception's frames win even when the map
        // already held the live stack.
        if (exc != null) {
            // prioritise the exception stacktrace over the thread's
            stackTraces[currentThread] = exc.stackTrace
        }
        val reportingThreadId = currentThread.id

        // Example: ids 5, 1 and 3, where thread 3 has an empty stack, yield threads 1 and 5, with
        // only the current thread's entry flagged.
        return stackTraces.keys
                .sortedBy { it.id }
                .filter { stackTraces[it] != null && stackTraces[it]!!.isNotEmpty() }
                .map { thread ->
                    val stacktrace = Stacktrace(stackTraces[thread]!!, logger)
                    Thread(thread.id, thread.name, thread.id == reportingThreadId,
                        stacktrace, logger) }.toMutableList()
    }

    override fun toStream(writer: JsonStream) {
        writer.beginArray()
        for (thread in threads) {
            writer.value(thread)
        }
        writer.endArray()
    }
}
