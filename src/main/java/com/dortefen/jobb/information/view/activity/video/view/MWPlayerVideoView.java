package com.dortefen.jobb.information.view.activity.video.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.jobb.information.interview.recorder.commonview.AIWPlayerVideoView;

/**
 * 公司视频播放器：AI视频播放器加上画面比例设置
 */
public class MWPlayerVideoView extends AIWPlayerVideoView {

    public MWPlayerVideoView(Context context) {
        super(context);
    }

    public MWPlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MWPlayerVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAspectRatio(int ratio) {
        getwPlayerVideoView().setAspectRatio(ratio);
    }
}
