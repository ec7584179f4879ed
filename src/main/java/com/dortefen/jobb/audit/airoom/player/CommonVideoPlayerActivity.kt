/*
 * Plays one video, full screen, from a URL passed in the launching Intent, and reports user and
 * playback events to ZpTrace. onCreate reads the extras and wires the back button, tap area and
 * play button. It then gives a PlayerCore the container and progress views and registers a
 * callback that updates the play button and the playFailed and playStartedOnce flags. Those flags
 * gate the tap handlers and pick which trace action is sent. Lifecycle callbacks forward pause,
 * resume and release to the core.
 */
package com.dortefen.jobb.audit.airoom.player

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.jobb.audit.R
import com.dortefen.jobb.audit.base.RxActivity
import com.dortefen.jobb.audit.utils.JsonUtils
import com.dortefen.client.module.number.publish.util.StatusBarUtil
import com.dortefen.zpb.platform.api.toast.ZPToast

/**
 * 通用播放页，通过 [launch] 跳转。
 *
 * 入参：
 * - [EXTRA_VIDEO_URL] 必填，http(s) 视频地址
 * - [EXTRA_SHOW_PROGRESS_BAR] 可选，"1" 时显示底部拖动播放条，其余或缺省不显示
 */
class CommonVideoPlayerActivity : RxActivity() {

    private var playerCore: PlayerCore? = null
    private var playBtn: ImageView? = null
    /**
     * Set by onError and cleared by onCompleted. While true, taps on the video and the play button
     * are ignored and the button stays hidden.
     */
    private var playFailed = false

    /** 是否曾开始播放成功 */
    private var playStartedOnce = false

    /** 固定取自 Intent 的 videoUrl */
    private var videoUrl: String = ""

    /** 是否显示播放页面底部拖动播放条 */
    private var showProgressBar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.transparencyBar(this)
        setContentView(R.layout.zpb_audit_activity_video_player)

        val container: FrameLayout = findViewById(R.id.zpb_audit_video_container)
        val progressBar: View = findViewById(R.id.zpb_audit_video_progress_bar)
        val seekBar: SeekBar = findViewById(R.id.zpb_audit_video_seek)
        val tvTime: TextView = findViewById(R.id.zpb_audit_video_time)
        val tapArea: View = findViewById(R.id.zpb_audit_video_tap_area)
        playBtn = findViewById(R.id.zpb_audit_video_play_btn)

        findViewById<View>(R.id.zpb_audit_video_dual_overlay).visibility = View.GONE
        findViewById<View>(R.id.zpb_audit_video_remaining_tip).visibility = View.GONE
        findViewById<ImageView>(R.id.zpb_audit_video_back).setOnClickListener { reportBackAndFinish() }
        tapArea.setOnClickListener { if (!playFailed) onTapToggle() }
        playBtn?.setOnClickListener { if (!playFailed) onTapToggle() }

        // A missing extra becomes an empty string, which isValidVideoUrl rejects further down.
        videoUrl = intent.getStringExtra(EXTRA_VIDEO_URL).orEmpty()
        showProgressBar = parseShowProgressBar(intent.getStringExtra(EXTRA_SHOW_PROGRESS_BAR))
        tracePlay("zpb_common_video_enter")

        // The core is built and stored before the URL is checked, so onPause, onResume and
        // onDestroy still reach it when nothing is played.
        val core = PlayerCore(this, container)
        // 进度条始终挂载，是否显示由 setShowProgressBar 控制
        core.attach(seekBar, tvTime, progressBar)
        core.setShowProgressBar(showProgressBar)
        core.setCallback(object : PlayerCore.Callback {
            override fun onPlayStateChanged(playing: Boolean) {
                // After a failure, the play button stays hidden whatever state is reported,
                // matching the disabled tap handlers.
                if (playFailed) {
                    playBtn?.visibility = View.GONE
                    return
                }
                playBtn?.visibility = if (playing) View.GONE else View.VISIBLE
                // Only the first switch to playing sends play_start. Later resumes are traced from
                // onTapToggle instead.
                if (playing && !playStartedOnce) {
                    playStartedOnce = true
                    tracePlay("zpb_common_video_play_start")
                }
            }

            override fun onCompleted() {
                tracePlay("zpb_common_video_play_complete")
                // Finishing playback clears a failure flag and shows the button again, so taps
                // toggle the core once more.
                playFailed = false
                playBtn?.visibility = View.VISIBLE
            }

            override fun onError(what: Int, extra: Int) {
                tracePlay("zpb_common_video_load_fail")
                playFailed = true
                ZPToast.showToast("视频播放失败，请稍后重试")
                playBtn?.visibility = View.GONE
            }

            override fun onSeekDragEnd() {
                tracePlay("zpb_common_video_play_drag")
            }
        })
        playerCore = core

        // An invalid URL only shows a toast. The activity stays open with the core attached, but
        // play is never called.
        if (!isValidVideoUrl(videoUrl)) {
            ZPToast.showToast("视频地址无效")
            return
        }
        core.play(videoUrl)
    }

    private fun onTapToggle() {
        val core = playerCore ?: return
        // The trace comes from the state before toggling. Playing sends pause. Paused after a
        // successful start sends resume. Paused before any start sends nothing.
        if (core.isPlaying) {
            tracePlay("zpb_common_video_play_pause")
        } else if (playStartedOnce) {
            tracePlay("zpb_common_video_play_resume")
        }
        core.togglePlayPause()
    }

    override fun onPause() {
        // This is checked before pausing the core, so the background trace fires only if video was
        // playing when the activity left the foreground.
        if (playerCore?.isPlaying == true) {
            tracePlay("zpb_common_video_app_background")
        }
        super.onPause()
        playerCore?.pause()
    }

    override fun onResume() {
        super.onResume()
        playerCore?.resume()
    }

    override fun onDestroy() {
        // Setting the field to null makes later onPause, onResume and tap calls skip the released
        // core through their null checks.
        playerCore?.release()
        playerCore = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The system back key goes through the same trace-then-finish path as the on-screen back
        // button.
        reportBackAndFinish()
    }

    private fun reportBackAndFinish() {
        tracePlay("zpb_common_video_back")
        finish()
    }

    /**
     * showProgressBar is written back as "1" or "0", the same format the Intent extra uses.
     */
    private fun commonVideoKvs(): Map<String, Any> = mapOf(
        "videoUrl" to videoUrl,
        "showProgressBar" to if (showProgressBar) "1" else "0",
        "scene" to SCENE_COMMON,
    )

    private fun tracePlay(action: String) {
        ZpTrace.build(this, action, "zp_b_ai_common_video_page")
            .withEx1(JsonUtils.toJson(commonVideoKvs()))
            .trace()
    }

    companion object {
        const val EXTRA_VIDEO_URL = "videoUrl"

        const val EXTRA_SHOW_PROGRESS_BAR = "showProgressBar"

        private const val SCENE_COMMON = "common"

        fun launch(context: Context, videoUrl: String?, showProgressBar: String?) {
            val intent = Intent(context, CommonVideoPlayerActivity::class.java).apply {
                putExtra(EXTRA_VIDEO_URL, videoUrl)
                putExtra(EXTRA_SHOW_PROGRESS_BAR, showProgressBar)
                // A context that is not an Activity has no task to start into, so Android requires
                // FLAG_ACTIVITY_NEW_TASK there.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }

        /**
         * 判定 [raw] 是否表示"显示进度条"：
         * - "1" => true
         * - 其他（含 null/空）=> false
         */
        fun parseShowProgressBar(raw: String?): Boolean = raw == "1"

        /**
         * 判定 [url] 是否为合法的 http(s) 视频地址，空或空白视为无效。
         */
        fun isValidVideoUrl(url: String?): Boolean {
            if (url.isNullOrBlank()) return false
            return url.startsWith("http://") || url.startsWith("https://")
        }
    }
}
