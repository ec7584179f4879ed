/*
 * PlayerCore drives one video view inside a container. attach() tears down any earlier view and
 * presenter, inflates a fresh view, binds its listeners and wires an optional seek bar. play()
 * only sets a proxied path, and playback then starts through replay(), togglePlayPause() or
 * resume(). Every seek goes through beginSeek(), which sets seekInFlight and posts an 800 ms
 * fallback; onSeekFinished() starts playback only if startAfterSeek is set and userPaused is
 * false. attach() must come before play(), because the play methods return early without a view,
 * and release() makes every later listener callback a no-op.
 */
package com.dortefen.jobb.audit.airoom.player

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.jobb.audit.R
import com.dortefen.wplayer.api.WBPlayerPresenter
import com.dortefen.wplayer.widget.WPlayerVideoView
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 播放器内核：封装 WPlayerVideoView 的播放、暂停、拖动 seek 与进度回调。
 *
 * seekTo 是异步的：需要 seek 后继续播放时，等 onSeekComplete（或超时兜底）再 start。
 */
class PlayerCore(
    private val context: Context,
    private val container: FrameLayout,
) {

    /**
     * onCompleted and onError have no default body. onError receives both player errors and the
     * code (1, 0) that this class reports when setting the path, starting or resuming throws.
     */
    interface Callback {
        fun onPrepared() {}
        fun onCompleted()
        fun onError(what: Int, extra: Int)
        fun onPlayStateChanged(playing: Boolean) {}
        fun onProgress(currentMs: Int, durationMs: Int) {}
        fun onSeekDragEnd() {}
    }

    private var videoView: WPlayerVideoView? = null
    private var wbPlayerPresenter: WBPlayerPresenter? = null
    private var callback: Callback? = null
    private var videoUrl = ""

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /**
     * Set by the prepared listener and cleared by play(). resume() uses it to choose between
     * seeking back to pausePositionMs and starting directly.
     */
    private var prepared = false
    /**
     * True only after setVideoPath returned without throwing, so resume() does nothing while no
     * path is loaded.
     */
    private var pathSet = false
    /** 用户主动暂停 */
    private var userPaused = false
    /** 暂停时记下当前位置，恢复时 seek 到此处 */
    private var pausePositionMs = 0
    private var durationMs = 0

    /** seek 进行中 */
    private var seekInFlight = false
    /**
     * Read once in onSeekFinished() and then cleared. Drag start, pause(), the pause branch of
     * togglePlayPause() and clearSeekState() also reset it, which drops a queued start.
     */
    private var startAfterSeek = false
    /**
     * Runs on the container's handler. The seekInFlight check makes it a no-op if onSeekComplete
     * already finished the seek.
     */
    private val seekTimeoutRunnable = Runnable {
        if (!released && seekInFlight) {
            Logger.w(TAG, "seek timeout, force finish")
            onSeekFinished()
        }
    }

    /** 是否显示进度条与时间 */
    private var showProgressBar = false

    private var seekBar: SeekBar? = null
    private var timeText: TextView? = null
    private var progressContainer: View? = null
    /** 释放后不再处理回调 */
    private var released = false

    val isPlaying: Boolean get() = videoView?.isPlaying == true
    val isUserPaused: Boolean get() = userPaused

    /**
     * With a progressContainer, only the container is toggled and the bar and text stay VISIBLE
     * inside it. Without one, the bar and text are toggled themselves. The bar is disabled
     * whenever the progress bar is hidden. attach() does not reapply these settings to views it
     * receives later.
     */
    fun setShowProgressBar(showProgressBar: Boolean) {
        this.showProgressBar = showProgressBar
        val v = if (showProgressBar) View.VISIBLE else View.GONE
        progressContainer?.visibility = v
        seekBar?.visibility = if (progressContainer == null) v else View.VISIBLE
        seekBar?.isEnabled = showProgressBar
        timeText?.visibility = if (progressContainer == null) v else View.VISIBLE
    }

    fun attach(seekBar: SeekBar?, timeText: TextView? = null, progressContainer: View? = null) {
        this.seekBar = seekBar
        this.timeText = timeText
        this.progressContainer = progressContainer

        // 代理与 presenter 使用 application context
        val appCtx = context.applicationContext
        ZenveLorProxyHelper.ensureInit(appCtx)
        // The old view and presenter are stopped before new ones are made. Errors from a
        // half-released player are swallowed so that attach can continue.
        videoView?.let { old ->
            try {
                old.stopPlayback()
                old.release(true)
                old.stopBackgroundPlay()
            } catch (_: Exception) {}
        }
        try { wbPlayerPresenter?.onEndPlayerNative() } catch (_: Exception) {}
        wbPlayerPresenter = WBPlayerPresenter(appCtx).apply { initPlayer() }

        val view = LayoutInflater.from(context)
            .inflate(R.layout.zpb_audit_wplayer_video_view, container, false) as WPlayerVideoView
        view.enableAccurateSeek(true)
        view.setAspectRatio(1)
        // 15 * 1024 * 1024 is 15,728,640 bytes.
        view.setIsUseBuffing(true, 15 * 1024 * 1024)
        videoView = view
        // Clears the container so that only the newly inflated view remains in it.
        container.removeAllViews()
        container.addView(view, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        ))
        bindPlayerListeners(view)

        seekBar?.let { bar ->
            bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Only user drags are handled here. Player-driven progress arrives through the
                // progress listener instead.
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (!fromUser) return
                    updateTimeAndNotify(progress, durationMs)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    // While dragging is true, the progress listener stops writing to the bar, so
                    // the thumb does not jump under the finger.
                    dragging = true
                    startAfterSeek = false
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // No start is queued here, because drag start cleared startAfterSeek. A
                    // resume() or togglePlayPause() made while the seek is pending can queue one.
                    val target = (seekBar?.progress ?: 0).coerceAtLeast(0)
                    dragging = false
                    pausePositionMs = target
                    updateTimeAndNotify(target, durationMs)
                    beginSeek(target)
                    callback?.onSeekDragEnd()
                    // seek 完成再起播（暂停态拖动不自动起来）
                }
            })
        }
    }

    private fun bindPlayerListeners(vv: WPlayerVideoView) {
        vv.setOnPreparedListener { mp ->
            if (released) return@setOnPreparedListener
            prepared = true
            // The bar max is at least 1 so that a zero duration still gives a valid SeekBar range.
            durationMs = mp.duration.toInt().coerceAtLeast(0)
            seekBar?.max = durationMs.coerceAtLeast(1)
            updateTimeAndNotify(currentPositionMs(), durationMs)
            callback?.onPrepared()
            Logger.d(TAG, "onPrepared duration=$durationMs playing=${vv.isPlaying}")
            // Play state is reported only if the view is already running by the time it is
            // prepared.
            if (vv.isPlaying) notifyPlayState(true)
        }

        vv.setOnCompletionListener {
            if (released) return@setOnCompletionListener
            // Setting userPaused keeps resume() from restarting playback. Because the position is
            // at the end, togglePlayPause() will take its seek-to-zero branch.
            userPaused = true
            pausePositionMs = durationMs
            seekInFlight = false
            startAfterSeek = false
            seekBar?.progress = seekBar?.max ?: 0
            updateTimeAndNotify(durationMs, durationMs)
            notifyPlayState(false)
            callback?.onCompleted()
        }

        vv.setOnErrorListener { _, what, extra ->
            if (released) return@setOnErrorListener true
            Logger.e(TAG, "onError what=$what extra=$extra url=$videoUrl")
            // After an error the player stays paused and any pending seek start is dropped, so
            // onSeekFinished() will not call start.
            userPaused = true
            seekInFlight = false
            startAfterSeek = false
            notifyPlayState(false)
            callback?.onError(what, extra)
            true
        }

        vv.setOnSeekCompleteListener {
            if (released) return@setOnSeekCompleteListener
            Logger.d(TAG, "onSeekComplete startAfterSeek=$startAfterSeek userPaused=$userPaused")
            onSeekFinished()
        }

        vv.setOnPlayProgressListener { position, duration, _ ->
            if (released) return@setOnPlayProgressListener
            val cur = position.coerceAtLeast(0)
            val total = duration.coerceAtLeast(0)
            // A positive duration from progress events overrides the one read at prepare time.
            if (total > 0) {
                durationMs = total
                seekBar?.max = total.coerceAtLeast(1)
            }
            // During a drag or a pending seek, stale positions would pull the bar back before the
            // seek lands.
            if (!dragging && !seekInFlight) {
                seekBar?.progress = cur
                updateTimeAndNotify(cur, durationMs)
            }
        }
    }

    /**
     * 拖动中不让播放进度覆盖进度条。
     */
    private var dragging = false

    /**
     * Resets all playback state for a new URL but does not start playback. If setVideoPath throws,
     * pathSet stays false and (1, 0) is reported.
     */
    fun play(url: String) {
        val vv = videoView ?: return
        userPaused = false
        pausePositionMs = 0
        prepared = false
        pathSet = false
        dragging = false
        clearSeekState()
        videoUrl = url
        try {
            val boundUrl = ZenveLorProxyHelper.proxyUrl(context, url)
            Logger.d(TAG, "setVideoPath raw=$url proxy=$boundUrl")
            vv.setVideoPath(boundUrl)
            pathSet = true
        } catch (e: Exception) {
            Logger.e(TAG, "play setVideoPath fail", e)
            callback?.onError(1, 0)
        }
    }

    /** 从头重播 videoUrl */
    fun replay() {
        val url = videoUrl
        if (url.isBlank()) return
        userPaused = false
        pausePositionMs = 0
        clearSeekState()
        seekBar?.progress = 0
        updateTimeAndNotify(0, durationMs)
        // play() resets state again and loads the path, and start is then called at once, without
        // waiting for prepare or a seek.
        play(url)
        val vv = videoView ?: return
        try {
            vv.start()
            notifyPlayState(true)
        } catch (e: Exception) {
            Logger.e(TAG, "replay start fail", e)
            callback?.onError(1, 0)
        }
    }

    /** 播放中则暂停；否则继续播放，已播完则从头播 */
    fun togglePlayPause() {
        val vv = videoView ?: return
        if (vv.isPlaying) {
            userPaused = true
            startAfterSeek = false
            pausePositionMs = currentPositionMs()
            vv.pause()
            notifyPlayState(false)
            return
        }
        userPaused = false
        // Playback counts as ended within 500 ms of the end. For example, with durationMs 60000
        // and a position of 59600, the position is at least 59500, so the player seeks to 0 and
        // starts when the seek finishes.
        if (durationMs > 0 && currentPositionMs() >= durationMs - 500) {
            // 已播到结尾，回到开头再播
            pausePositionMs = 0
            seekBar?.progress = 0
            updateTimeAndNotify(0, durationMs)
            startAfterSeek = true
            beginSeek(0)
            return
        }
        // A start issued now could run before the seek lands, so it is queued for onSeekFinished()
        // instead.
        if (seekInFlight) {
            startAfterSeek = true
            Logger.d(TAG, "togglePlay: wait seek then start")
            return
        }
        pausePositionMs = 0
        doStart()
    }

    /**
     * Unlike togglePlayPause(), this leaves userPaused unchanged and reports no play state, so a
     * later resume() restarts playback. A position of 0 keeps the previously saved
     * pausePositionMs.
     */
    fun pause() {
        val vv = videoView ?: return
        val pos = currentPositionMs()
        if (pos > 0) pausePositionMs = pos
        // resume() queues the start again if the seek is still pending.
        startAfterSeek = false
        if (vv.isPlaying) vv.pause()
    }

    fun resume() {
        if (userPaused) {
            // 用户主动暂停时保持暂停
            notifyPlayState(false)
            return
        }
        val vv = videoView ?: return
        if (!pathSet) return
        if (vv.isPlaying) return
        if (seekInFlight) {
            startAfterSeek = true
            return
        }
        try {
            // Playback resumes at the saved spot. For example, with pausePositionMs 12000 and a
            // prepared player, it seeks to 12000 and starts on seek completion or after the 800 ms
            // timeout.
            if (pausePositionMs > 0 && (prepared || vv.isPaused)) {
                startAfterSeek = true
                beginSeek(pausePositionMs)
            } else {
                doStart()
            }
        } catch (e: Exception) {
            Logger.e(TAG, "resume start fail", e)
            callback?.onError(1, 0)
        }
    }

    fun release() {
        // Set before teardown so that callbacks fired by stopPlayback are ignored. The flag is
        // never cleared, so listeners stay inert after this call.
        released = true
        callback = null
        container.removeCallbacks(seekTimeoutRunnable)
        clearSeekState()
        try {
            videoView?.stopPlayback()
            videoView?.release(true)
            videoView?.stopBackgroundPlay()
        } catch (_: Exception) {}
        try { wbPlayerPresenter?.onEndPlayerNative() } catch (_: Exception) {}
        videoView = null
        wbPlayerPresenter = null
        container.removeAllViews()
    }

    /**
     * Removing the old timeout keeps at most one pending. If safeSeekTo() finishes the seek
     * synchronously, the timeout posted next finds seekInFlight false and does nothing.
     */
    private fun beginSeek(ms: Int) {
        seekInFlight = true
        container.removeCallbacks(seekTimeoutRunnable)
        safeSeekTo(ms)
        // onSeekComplete 晚到或不来时兜底结束 seek
        container.postDelayed(seekTimeoutRunnable, SEEK_TIMEOUT_MS)
    }

    private fun onSeekFinished() {
        container.removeCallbacks(seekTimeoutRunnable)
        // Captured before the flags are cleared. A user pause that arrives during the seek
        // overrides a queued start.
        val shouldStart = startAfterSeek && !userPaused
        seekInFlight = false
        startAfterSeek = false
        if (shouldStart) {
            pausePositionMs = 0
            doStart()
        }
    }

    private fun clearSeekState() {
        container.removeCallbacks(seekTimeoutRunnable)
        seekInFlight = false
        startAfterSeek = false
    }

    private fun doStart() {
        val vv = videoView ?: return
        try {
            vv.start()
            notifyPlayState(true)
        } catch (e: Exception) {
            Logger.e(TAG, "doStart fail", e)
            callback?.onError(1, 0)
        }
    }

    /**
     * Returns 0 when there is no view or the player throws, and negative positions are clamped to
     * 0.
     */
    private fun currentPositionMs(): Int = try {
        (videoView?.currentPosition ?: 0).coerceAtLeast(0)
    } catch (_: Exception) { 0 }

    private fun safeSeekTo(ms: Int) {
        val vv = videoView ?: return
        try {
            // canSeekForward() is the only gate. When it returns false, the seek completes
            // immediately without moving.
            if (vv.canSeekForward()) {
                vv.seekTo(ms.coerceAtLeast(0))
            } else {
                // 不能 seek 时直接结束 seek
                onSeekFinished()
            }
        } catch (e: Exception) {
            Logger.e(TAG, "seekTo fail", e)
            onSeekFinished()
        }
    }

    /**
     * The time text is updated only while the progress bar is shown, but the callback always
     * receives progress.
     */
    private fun updateTimeAndNotify(currentMs: Int, durationMs: Int) {
        if (showProgressBar) {
            timeText?.text = formatTimePair(currentMs, durationMs)
        }
        callback?.onProgress(currentMs, durationMs)
    }

    private fun notifyPlayState(playing: Boolean) {
        callback?.onPlayStateChanged(playing)
    }

    /**
     * remainingSeconds rounds up. For example, 60000 − 58001 = 1999, and (1999 + 999) / 1000 = 2,
     * so any partial second counts as a full one.
     */
    companion object {
        private const val TAG = "AiPlayerCore"
        /**
         * Upper bound on how long a seek can wait for onSeekComplete before a queued start runs
         * anyway.
         */
        private const val SEEK_TIMEOUT_MS = 800L

        fun formatTimePair(currentMs: Int, durationMs: Int): String =
            "${formatMs(currentMs)}/${formatMs(durationMs)}"

        /**
         * Minutes are not wrapped into hours. For example, 125400 ms gives 125 s, shown as
         * "02:05", and 3700000 ms gives "61:40". Negative input shows as "00:00".
         */
        fun formatMs(ms: Int): String {
            val totalSec = TimeUnit.MILLISECONDS.toSeconds(ms.toLong().coerceAtLeast(0))
            val m = totalSec / 60
            val s = totalSec % 60
            return String.format(Locale.US, "%02d:%02d", m, s)
        }

        /**
         * 剩余秒数，向上取整。
         */
        fun remainingSeconds(currentMs: Int, durationMs: Int): Int =
            ((durationMs - currentMs).coerceAtLeast(0) + 999) / 1000
    }
}
