package com.dortefen.bangjob.job.live.video;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.jobb.information.view.activity.video.view.MWPlayerVideoView;

/**
 * 直播回放的视频播放器
 */
public class LiveWPlayerVideoView extends MWPlayerVideoView {

    public LiveWPlayerVideoView(Context context) {
        super(context);
    }

    public LiveWPlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveWPlayerVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
