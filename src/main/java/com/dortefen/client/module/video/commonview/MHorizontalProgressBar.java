package com.dortefen.client.module.video.commonview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 视频播放进度条：与招聘视频里的进度条是同一个控件，在视频模块的布局里以此名引用
 */
public class MHorizontalProgressBar extends com.dortefen.jobb.information.view.activity.video.view.MHorizontalProgressBar {

    public MHorizontalProgressBar(Context context) {
        super(context);
    }

    public MHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
