package com.dortefen.client.module.video.recorder.commonview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 录制按钮，与资料模块的录制按钮同一控件
 */
public class CircleRecorderView extends com.dortefen.jobb.information.view.activity.video.recoder.commonview.CircleRecorderView {

    public interface OnRecordStateChanged extends OnRecordStateChangedListener {
    }

    public CircleRecorderView(Context context) {
        super(context);
    }

    public CircleRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
