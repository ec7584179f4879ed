package com.dortefen.client.module.video.recorder.commonview;

/**
 * 录制滤镜，与资料模块的录制滤镜同一类型
 */
public class Filter extends com.dortefen.jobb.information.view.activity.video.recoder.commonview.Filter {
}
