/*
 * Plays a guide video, then lets the user replay it or enter the AI audit room. onCreate reads the
 * intent extras and goes straight to enterAuditRoom when the URL is not valid. Otherwise it builds
 * a PlayerCore whose Callback drives the views: progress updates the countdown tip, and completion
 * or error hides the play button and tip and shows the dual overlay. That overlay's visibility is
 * the shared state the handlers check, so taps, progress and onResume leave playback alone while
 * it shows. Completion also sends the played report, and most user and player events emit a trace
 * event.
 */
package com.dortefen.jobb.audit.airoom.player

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.jobb.audit.R
import com.dortefen.jobb.audit.airoom.AiAuditEntry
import com.dortefen.jobb.audit.airoom.task.ZpbAuditGuideVideoPlayedReportTask
import com.dortefen.jobb.audit.base.RxActivity
import com.dortefen.jobb.audit.utils.JsonUtils
import com.dortefen.client.module.number.publish.util.StatusBarUtil
import com.dortefen.zpb.platform.api.toast.ZPToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * 引导视频页：
 * - 播放引导视频；
 * - 播完自动上报"引导播放已读"；
 * - 播完展示重播与进入房间按钮。
 * 播放核心由 [PlayerCore] 处理。
 */
class AiGuideVideoPlayerActivity : RxActivity() {

    companion object {
        private const val TAG = "AiGuideVideoPlayer"

        const val EXTRA_VIDEO_URL = "videoUrl"
        const val EXTRA_SHOW_PROGRESS_BAR = "showProgressBar"
        const val EXTRA_INFOS = "infos"

        /** 埋点场景标识（引导视频） */
        private const val SCENE_GUIDE = "guide"

        /**
         * 从传入的 infos JSON 中解析 surveyTypeId 字段，仅用于引导视频相关埋点上报。
         * 解析失败或字段缺失返回空串。
         */
        fun parseSurveyTypeId(infos: String?): String {
            if (infos.isNullOrBlank()) return ""
            return try {
                // Example: {"surveyTypeId":" 12 "} yields "12"; text that is not a JSON object,
                // such as "[1]", makes the constructor throw and the catch returns "".
                JSONObject(infos).optString("surveyTypeId", "").trim()
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * Passes the three raw strings as extras, which onCreate reads back; a null argument comes
         * back as null and is turned into an empty or default value there.
         */
        fun launch(
            context: Context,
            videoUrl: String?,
            showProgressBar: String?,
            infos: String?
        ) {
            val intent = Intent(context, AiGuideVideoPlayerActivity::class.java)
            intent.putExtra(EXTRA_VIDEO_URL, videoUrl)
            intent.putExtra(EXTRA_SHOW_PROGRESS_BAR, showProgressBar)
            intent.putExtra(EXTRA_INFOS, infos)
            // Starting an activity from a non-Activity context, such as the application context,
            // needs FLAG_ACTIVITY_NEW_TASK or startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private var videoUrl: String = ""
    private var showProgressBar: Boolean = false
    private var infos: String? = null
    /**
     * 引导视频埋点用 surveyTypeId，从 [infos] 解析。
     */
    private var surveyTypeId: String = ""
    private var playerCore: PlayerCore? = null
    /**
     * Set the first time playback actually starts; it gates the single play_start event and lets
     * onTapToggle tell a resume apart from the initial start.
     */
    private var playStartedOnce: Boolean = false
    /**
     * Stops the room from being launched twice by repeated taps; it is cleared again only when the
     * launch reports failure.
     */
    private var enterRoomTriggered: Boolean = false

    private var playBtn: ImageView? = null
    private var remainingTip: TextView? = null
    private var dualOverlay: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.transparencyBar(this)
        setContentView(R.layout.zpb_audit_activity_video_player)

        val videoContainer = findViewById<FrameLayout>(R.id.zpb_audit_video_container)
        val progressBarLayout = findViewById<View>(R.id.zpb_audit_video_progress_bar)
        val seekBar = findViewById<SeekBar>(R.id.zpb_audit_video_seek)
        val timeView = findViewById<TextView>(R.id.zpb_audit_video_time)
        dualOverlay = findViewById(R.id.zpb_audit_video_dual_overlay)
        playBtn = findViewById(R.id.zpb_audit_video_play_btn)
        remainingTip = findViewById(R.id.zpb_audit_video_remaining_tip)

        // The overlay starts hidden and the countdown tip visible; these two are swapped on
        // completion and error, and swapped back on replay.
        dualOverlay?.visibility = View.GONE
        remainingTip?.visibility = View.VISIBLE

        findViewById<ImageView>(R.id.zpb_audit_video_back).setOnClickListener {
            reportBackAndFinish()
        }
        findViewById<View>(R.id.zpb_audit_video_tap_area).setOnClickListener {
            // While the end overlay is shown, taps on the video surface are ignored so that only
            // the replay and enter buttons act.
            if (dualOverlay?.visibility == View.VISIBLE) return@setOnClickListener
            onTapToggle()
        }
        playBtn?.setOnClickListener { onTapToggle() }
        findViewById<View>(R.id.zpb_audit_video_btn_replay).setOnClickListener {
            traceGuideCta(
                "zpb_remote_guide_video_replay_click",
                withSurveyTypeId = false
            )
            // Restores the playing layout before replay, because onProgress and onPlayStateChanged
            // bail out while the overlay is visible.
            dualOverlay?.visibility = View.GONE
            remainingTip?.visibility = View.VISIBLE
            playBtn?.visibility = View.GONE
            playerCore?.replay()
        }
        findViewById<View>(R.id.zpb_audit_video_btn_enter).setOnClickListener {
            traceGuideCta(
                "zpb_remote_guide_video_start_click",
                withSurveyTypeId = true
            )
            enterAuditRoom()
        }

        videoUrl = intent.getStringExtra(EXTRA_VIDEO_URL).orEmpty()
        showProgressBar =
            CommonVideoPlayerActivity.parseShowProgressBar(intent.getStringExtra(EXTRA_SHOW_PROGRESS_BAR))
        infos = intent.getStringExtra(EXTRA_INFOS)
        surveyTypeId = parseSurveyTypeId(infos)

        // Traced before URL validation, so the enter event is recorded even when playback is
        // skipped.
        tracePlay("zpb_common_video_enter")

        // With no playable URL the page goes straight to the room; if infos is also missing, the
        // toast shows and the page stays open with no player, so taps do nothing.
        if (!CommonVideoPlayerActivity.isValidVideoUrl(videoUrl)) {
            enterAuditRoom()
            return
        }

        val core = PlayerCore(this, videoContainer)
        core.attach(seekBar, timeView, progressBarLayout)
        core.setShowProgressBar(showProgressBar)
        core.setCallback(object : PlayerCore.Callback {
            override fun onProgress(currentMs: Int, durationMs: Int) {
                if (dualOverlay?.visibility == View.VISIBLE) return
                val secs = PlayerCore.remainingSeconds(currentMs, durationMs)
                remainingTip?.text = "验真教学 ${secs}秒"
            }

            // Every completion sends a played report, so a replay that finishes again reports
            // again.
            override fun onCompleted() {
                tracePlay("zpb_common_video_play_complete")
                reportVideoPlayed()
                playBtn?.visibility = View.GONE
                remainingTip?.visibility = View.GONE
                dualOverlay?.visibility = View.VISIBLE
            }

            // An error reuses the end layout so the user can still replay or enter the room, but
            // no played report is sent.
            override fun onError(what: Int, extra: Int) {
                tracePlay("zpb_common_video_load_fail")
                ZPToast.showToast("视频播放失败，请稍后重试")
                playBtn?.visibility = View.GONE
                remainingTip?.visibility = View.GONE
                dualOverlay?.visibility = View.VISIBLE
            }

            override fun onPlayStateChanged(playing: Boolean) {
                if (dualOverlay?.visibility == View.VISIBLE) {
                    playBtn?.visibility = View.GONE
                } else {
                    // The play button shows only while paused, and play_start fires only on the
                    // first switch to playing.
                    playBtn?.visibility = if (playing) View.GONE else View.VISIBLE
                    if (playing && !playStartedOnce) {
                        playStartedOnce = true
                        tracePlay("zpb_common_video_play_start")
                    }
                }
            }

            override fun onSeekDragEnd() {
                tracePlay("zpb_common_video_play_drag")
            }
        })
        core.play(videoUrl)
        playerCore = core
    }

    private fun onTapToggle() {
        if (dualOverlay?.visibility == View.VISIBLE) return
        val core = playerCore ?: return
        // A tap before the first start toggles playback without a pause or resume event.
        if (core.isPlaying) {
            tracePlay("zpb_common_video_play_pause")
        } else if (playStartedOnce) {
            tracePlay("zpb_common_video_play_resume")
        }
        core.togglePlayPause()
    }

    private fun reportVideoPlayed() {
        // The report runs on the io scheduler and only logs its result; a failure does not change
        // the UI or block entering the room.
        val disposable = ZpbAuditGuideVideoPlayedReportTask().exec1()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { Logger.d(TAG, "guide video played report ok") },
                { exception -> Logger.e(TAG, "guide video played report fail", exception) }
            )
        addDisposable(disposable)
    }

    private fun enterAuditRoom() {
        if (enterRoomTriggered) return
        val rawInfos = infos
        // Without infos there is nothing to hand to the room launcher, so the guard stays unset
        // and the user can try again.
        if (rawInfos.isNullOrBlank()) {
            ZPToast.showToast("缺少进房参数")
            return
        }
        // Set before launching so that a second tap while the launch is still pending is ignored.
        enterRoomTriggered = true
        AiAuditEntry.launchAiAuditRoom(this, rawInfos) { success ->
            if (success) {
                // Skips finish when the activity is already finishing or destroyed by the time the
                // callback arrives.
                if (!isFinishing && !isDestroyed) finish()
            } else {
                // Failure clears the guard so the enter button works again.
                enterRoomTriggered = false
            }
        }
    }

    override fun onPause() {
        // Checked before pause() changes the state, so the background event is traced only when
        // the video was actually playing.
        if (playerCore?.isPlaying == true) {
            tracePlay("zpb_common_video_app_background")
        }
        super.onPause()
        playerCore?.pause()
    }

    override fun onResume() {
        super.onResume()
        // A finished or failed video is not resumed and stays on the end screen after returning to
        // the app.
        if (dualOverlay?.visibility != View.VISIBLE) {
            playerCore?.resume()
        }
    }

    override fun onDestroy() {
        // Clearing the reference makes later onPause, onResume and tap handling see no core and do
        // nothing.
        playerCore?.release()
        playerCore = null
        super.onDestroy()
    }

    /**
     * Does not call super; the back event is traced and the page finishes through the same path as
     * the back icon.
     */
    override fun onBackPressed() {
        reportBackAndFinish()
    }

    private fun reportBackAndFinish() {
        tracePlay("zpb_common_video_back")
        finish()
    }

    /**
     * Key-values shared by the common video page events; showProgressBar is sent as "1" or "0".
     */
    private fun commonVideoKvs(): Map<String, Any?> = mapOf(
        "videoUrl" to videoUrl,
        "showProgressBar" to if (showProgressBar) "1" else "0",
        "scene" to SCENE_GUIDE
    )

    private fun tracePlay(actionType: String) {
        ZpTrace.build(this, actionType, "zp_b_ai_common_video_page")
            .withEx1(JsonUtils.toJson(commonVideoKvs()))
            .trace()
    }

    /**
     * 引导视频专属 CTA 埋点：
     * - 重播：zpb_remote_guide_video_replay_click（videoUrl + showProgressBar）
     * - 开始体验：zpb_remote_guide_video_start_click（再带 surveyTypeId）
     */
    private fun traceGuideCta(actionType: String, withSurveyTypeId: Boolean) {
        // Unlike commonVideoKvs, this map has no scene key and is sent under the guide page id.
        val kvs: MutableMap<String, Any?> = hashMapOf(
            "videoUrl" to videoUrl,
            "showProgressBar" to if (showProgressBar) "1" else "0"
        )
        if (withSurveyTypeId) {
            kvs["surveyTypeId"] = surveyTypeId
        }
        ZpTrace.build(this, actionType, "zp_b_ai_guide_video_page")
            .withEx1(JsonUtils.toJson(kvs))
            .trace()
    }
}
