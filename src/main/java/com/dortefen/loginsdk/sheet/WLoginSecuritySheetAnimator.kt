/*
 * Drives the sheet's timed text effects on the main thread: a loading label with a cycling dot
 * count, then a per-character typing of the message followed by staggered reveals of each action.
 * Each start call and release bump a generation counter and cancel pending tasks. Every posted
 * task compares the generation it captured, so output from a superseded run is dropped. Callers
 * supply callbacks that apply each text change or reveal to the views.
 */
package com.dortefen.loginsdk.sheet

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.dortefen.loginsdk.R

internal class WLoginSecuritySheetAnimator(
    private val contextProvider: () -> Context,
    private val onLoadingTextChanged: (String) -> Unit,
    private val onTypingStarted: (WLoginSecuritySheetContent) -> Unit,
    private val onMessageChanged: (String) -> Unit,
    private val onActionReveal: (Int) -> Unit,
    private val onContactReveal: () -> Unit,
) {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val scheduledTasks = mutableListOf<Runnable>()
    private var generation: Int = 0
    private var loadingTick: Int = 0

    fun startLoading() {
        generation++
        cancel()
        loadingTick = 0
        onLoadingTextChanged(contextProvider().getString(R.string.loginsdk_security_sheet_loading))
        scheduleNextLoadingTick(generation)
    }

    fun showContent(content: WLoginSecuritySheetContent) {
        generation++
        cancel()
        val currentGeneration = generation
        onTypingStarted(content)
        typeMessage(content, currentGeneration)
    }

    fun release() {
        generation++
        cancel()
    }

    private fun typeMessage(
        content: WLoginSecuritySheetContent,
        currentGeneration: Int,
    ) {
        val fullText = content.message
        // An empty message skips typing and goes straight to the action reveals.
        if (fullText.isEmpty()) {
            revealAll(content, currentGeneration)
            return
        }
        val builder = StringBuilder(fullText.length)
        fullText.forEachIndexed { index: Int, character: Char ->
            postTask(index * TYPE_INTERVAL_MILLIS) {
                if (generation == currentGeneration) {
                    builder.append(character)
                    onMessageChanged(builder.toString())
                    if (index == fullText.lastIndex) {
                        revealAll(content, currentGeneration)
                    }
                }
            }
        }
    }

    private fun revealAll(
        content: WLoginSecuritySheetContent,
        currentGeneration: Int,
    ) {
        // Buttons are revealed first and contact service last; two buttons plus contact give three
        // reveals at 0, 320 and 640 ms, the third calling onContactReveal.
        val actionCount = content.buttons.size + if (content.showsContactService) 1 else 0
        repeat(actionCount) { index ->
            postTask(index * BUTTON_REVEAL_INTERVAL_MILLIS) {
                if (generation == currentGeneration) {
                    if (index < content.buttons.size) {
                        onActionReveal(index)
                    } else if (content.showsContactService) {
                        onContactReveal()
                    }
                }
            }
        }
    }

    private fun scheduleNextLoadingTick(currentGeneration: Int) {
        postTask(LOADING_DOT_INTERVAL_MILLIS) {
            if (generation != currentGeneration) {
                return@postTask
            }
            // The dot count cycles 1, 2, 3, 0 every 450 ms after the plain label shown by
            // startLoading.
            loadingTick = (loadingTick + 1) % 4
            val builder = StringBuilder()
            builder.append(contextProvider().getString(R.string.loginsdk_security_sheet_loading))
            repeat(loadingTick) {
                builder.append('.')
            }
            onLoadingTextChanged(builder.toString())
            // Reschedules itself indefinitely until a newer generation or a cancel stops it.
            scheduleNextLoadingTick(currentGeneration)
        }
    }

    private fun postTask(
        delayMillis: Int,
        block: () -> Unit,
    ) {
        // The lateinit variable lets the runnable refer to itself and drop itself from
        // scheduledTasks when it runs, so the list holds only tasks still pending.
        lateinit var task: Runnable
        task = Runnable {
            scheduledTasks.remove(task)
            block()
        }
        scheduledTasks += task
        mainHandler.postDelayed(task, delayMillis.toLong())
    }

    private fun cancel() {
        // Each pending runnable is removed from the handler and the list is cleared; a block
        // already running is not interrupted.
        scheduledTasks.forEach(mainHandler::removeCallbacks)
        scheduledTasks.clear()
    }

    private companion object {
        const val LOADING_DOT_INTERVAL_MILLIS = 450
        const val TYPE_INTERVAL_MILLIS = 45
        const val BUTTON_REVEAL_INTERVAL_MILLIS = 320
    }
}
