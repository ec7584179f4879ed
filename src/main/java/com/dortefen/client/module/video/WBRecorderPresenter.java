package com.dortefen.client.module.video;

import android.content.Context;

/**
 * 录制presenter，与资料模块的录制presenter同一逻辑
 */
public class WBRecorderPresenter extends com.dortefen.jobb.information.view.activity.video.recoder.WBRecorderPresenter {

    public WBRecorderPresenter(Context context, long minTime, long maxTime, String savePath, boolean useFrontCamera) {
        super(context, minTime, maxTime, savePath, useFrontCamera);
    }
}
