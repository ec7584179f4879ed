package com.dortefen.client.module.video.recorder.commonview;

/**
 * 录制界面回调，与资料模块的录制presenter共用
 */
public interface IWBRecorderView extends com.dortefen.jobb.information.view.activity.video.recoder.commonview.IWBRecorderView {
}
