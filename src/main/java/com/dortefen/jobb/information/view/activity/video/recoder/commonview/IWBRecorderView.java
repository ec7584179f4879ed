package com.dortefen.jobb.information.view.activity.video.recoder.commonview;

import com.zenvelor.recorder.wrapper.IRecorderView;

/**
 * 录制界面：美颜开关和滤镜状态回调
 */
public interface IWBRecorderView extends IRecorderView {

    void onOpenBeautyChanged(boolean isOpenBeauty);

    void onFilterHave(boolean isFilterHave);
}
