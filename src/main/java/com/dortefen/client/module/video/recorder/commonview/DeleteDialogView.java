package com.dortefen.client.module.video.recorder.commonview;

import android.content.Context;

/**
 * 录制页的确认弹窗，与资料模块的弹窗同一控件
 */
public class DeleteDialogView extends com.dortefen.jobb.information.view.activity.video.recoder.DeleteDialogView {

    public DeleteDialogView(Context context) {
        super(context);
    }
}
