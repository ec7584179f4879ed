package com.dortefen.jobb.information.view.activity.video.media;

import android.app.Activity;

import com.dortefen.jobb.information.view.activity.video.vo.FileInfoVo;

import java.util.ArrayList;

/**
 * 媒体文件选择页面，接收SelectMediaPresenter加载的结果
 */
public interface ISelectorMediaView {
    Activity getActivity();

    void onLoadedFileList(ArrayList<FileInfoVo> fileList);

    void onError(int code, String msg);
}
