/*
 * Shows a scrolling dialogue transcript of lrc lines for a video and keeps it in step with
 * playback. While shown, one runnable polls the player's current time every 400 ms and pushes it
 * to the dialogue view and the time label, and a second runnable hides the time bar after a delay.
 * Touching the list stops both, and a finger scroll shows the start time of the centred line. On
 * release, polling resumes after 2 s and the bar hides after 3 s. Tapping the bar seeks the player
 * to the centred line's start and starts playback if it is paused; isLarge records whether the
 * dialogue is hidden.
 */
package com.dortefen.jobb.information.interview.view.holder;

import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.interview.recorder.commonview.AIWPlayerVideoView;
import com.dortefen.jobb.information.interview.view.helper.AIVideoPlayerHelper;
import com.dortefen.jobb.information.interview.view.widget.AIScrollLinearLayout;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoLrc;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoPlayerVo;
import com.dortefen.jobb.information.view.widgets.base.BaseViewHolder;

/**
 * 视频详情对话列表
 */
public class AIVideoPlayerLrcHolder extends BaseViewHolder<AIVideoPlayerVo> {
    private static final String TAG = "AIVideoPlayerLrcHolder";

    /**
     * Current data item; onBind replaces it, but the lines are only reloaded into the view by
     * showDialogueView.
     */
    private AIVideoPlayerVo video;
    private AIWPlayerVideoView mwPlayerVideoView;

    private AIScrollLinearLayout dialogueView;
    private View layoutDialogueTime;
    private TextView txtDialogueTime;
    //是true，展示视频
    private boolean isLarge = true;
    /**
     * Created without a looper argument, so every runnable posted here runs on the looper of the
     * thread that built the holder.
     */
    private Handler handler = new Handler();
    //时间线
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Re-posts itself every 400 ms and keeps going until hideDialogueView or a touch
            // removes it from the handler.
            long currenttime = mwPlayerVideoView.getCurrentTime();
            dialogueView.updateTime(currenttime);
            txtDialogueTime.setText(AIVideoPlayerHelper.getTimeString(currenttime));
            handler.postDelayed(this, 400);
        }
    };

    public AIVideoPlayerLrcHolder(View itemView, AIVideoPlayerVo aiVideoPlayerVo, AIWPlayerVideoView videoView) {
        super(itemView);
        this.video = aiVideoPlayerVo;
        this.mwPlayerVideoView = videoView;
        dialogueView = itemView.findViewById(R.id.dialogue_view);
        layoutDialogueTime = itemView.findViewById(R.id.layout_dialogue_time);
        txtDialogueTime = itemView.findViewById(R.id.txt_dialogue_time);
        setTouchListener();
        // videoView is the same player stored in mwPlayerVideoView, so seeking and starting act on
        // one player.
        layoutDialogueTime.setOnClickListener((view) -> scrollToTimeline(videoView));
        dialogueView.setVideoPlayerVo(video);
        // Scroll-change listeners need API 23, so on older devices the time label is not updated
        // during finger scrolls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dialogueView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // v，正在滚动的 View
                    // scrollX，水平方向滚动后距离 left
                    // scrollY，垂直方向滚动后距离 top
                    // oldScrollX，水平方向原来距离 left
                    // oldScrollY，垂直方向原来距离 top
                    // 手指滑动时更新时间线
                    if (isTouching) {
                        Logger.d(TAG, String.format("onScrollChange <scrollY:%s, oldScrollY:%s", scrollY, oldScrollY));
                        // Runs only while a finger is down, so scrolls caused by the polling
                        // updateTime call do not overwrite the label with a line's start time.
                        updateTimeline();
                    }
                }
            });
        }
    }

    @Override
    public void onBind(AIVideoPlayerVo item, int position) {
        this.video = item;
        dialogueView.setVideoPlayerVo(video);
    }

    public void hideDialogueView() {
        // Setting isLarge to true makes updateView do nothing until showDialogueView is called
        // again.
        isLarge = true;
        dialogueView.setVisibility(View.GONE);
        layoutDialogueTime.setVisibility(View.GONE);
        // Both runnables are removed so nothing keeps polling the player or toggling the bar of a
        // hidden view.
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(timeLineRunnable);
    }

    public void showDialogueView() {
        isLarge = false;
        // With no data, isLarge is already false but nothing is shown and polling does not start.
        if (video == null) {
            return;
        }
        dialogueView.setVisibility(View.VISIBLE);
        layoutDialogueTime.setVisibility(View.VISIBLE);
        updateDialogueView();
        updateView();
    }


    private void updateDialogueView() {
        // A height of 0 means the view has not been measured yet, for example right after it
        // turned visible. The load is then retried once after 50 ms with whatever height is
        // available at that point.
        int height = dialogueView.getMeasuredHeight();
        if (height == 0) {
            handler.postDelayed(() -> {
                int lrcHeight = dialogueView.getMeasuredHeight();
                dialogueView.onLrcLoaded(video.videoLrcs, lrcHeight);
            }, 50);
        } else {
            dialogueView.onLrcLoaded(video.videoLrcs, height);
        }
    }

    public void updateView() {
        if (!isLarge) {
            // Starts polling immediately and schedules the bar to hide 2 s later.
            handler.post(runnable);
            layoutDialogueTime.setVisibility(View.VISIBLE);
            handler.postDelayed(timeLineRunnable, 2000);
        }
    }

    /**
     * 更新时间线
     */
    private void updateTimeline() {
        AIVideoLrc centerLrc = dialogueView.getCenterLrc();
        // The line's startTime is scaled by 1000 into the same millisecond unit the player
        // reports; a startTime of 12 gives 12000 for getTimeString.
        long time = centerLrc.startTime * 1000L;
        String str_time = AIVideoPlayerHelper.getTimeString(time);
        txtDialogueTime.setText(str_time);
    }

    /**
     * Written by the touch listener and read by the scroll listener to tell finger scrolls from
     * programmatic ones.
     */
    public boolean isTouching = false;
    //时间线
    public boolean isShowTimeline = false;
    /**
     * Only hides the time bar; the polling runnable keeps running.
     */
    private Runnable timeLineRunnable = new Runnable() {
        @Override
        public void run() {
            layoutDialogueTime.setVisibility(View.GONE);
        }
    };

    /**
     * 设置滑动事件
     */
    private void setTouchListener() {
        dialogueView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On release or cancel, polling of playback time resumes after 2 s and the bar
                // hides after 3 s.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    isTouching = false;
                    isShowTimeline = false;
                    //恢复时间线刷新
                    handler.postDelayed(timeLineRunnable, 3000);
                    handler.postDelayed(runnable, 2000);
                } else if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    // While the finger is down or moving, the pending hide and the polling are
                    // cancelled, so the label shows the scrolled line instead of the playback
                    // time.
                    isTouching = true;
                    isShowTimeline = true;
                    layoutDialogueTime.setVisibility(View.VISIBLE);
                    handler.removeCallbacks(timeLineRunnable);
                    handler.removeCallbacks(runnable);
                }
                // Returning false leaves the event to the dialogue view itself, so it still
                // scrolls.
                return false;
            }

        });
    }

    private void scrollToTimeline(AIWPlayerVideoView videoView) {
        AIVideoLrc lrc = dialogueView.scrollToTimeline();

        // A paused player is started before the seek, so tapping the bar always resumes playback.
        if (!mwPlayerVideoView.isPlaying()) {
            mwPlayerVideoView.start();
        }
        // Seeks in milliseconds to the selected line's start; a startTime of 12 seeks to 12000.
        videoView.seekTo((int) lrc.startTime * 1000);
    }
}
