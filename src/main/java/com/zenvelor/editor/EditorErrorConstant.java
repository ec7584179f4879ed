/*
 * Integer error codes the editor reports through error callbacks such as onExportError and inside
 * CodeMessageException. Because they are declared in an interface, each field is implicitly
 * public, static and final, so the values are compile-time constants inlined into callers.
 */
package com.zenvelor.editor;

import com.zenvelor.core.IUnProguard;

public interface EditorErrorConstant extends IUnProguard {

    int ERROR_CODE_JSON_PARSE_ERROR = 8519937; // 解析json出错
    int ERROR_CODE_JSON_PREPARE_ERROR = 8519938; // 解析json后，准备视频片段出错
    int ERROR_CODE_NO_PREVIEW_ERROR = 8519939; // 未准备解析json或者准备视频片段时出错
    int ERROR_CODE_NO_TIMELINE_ERROR = 8519940; // 未准备解析json或者准备视频片段时出错
    int ERROR_CODE_PLAY_ERROR = 8519941; // play的时候出现的错误
    int ERROR_CODE_PAUSE_ERROR = 8519942; // pause的时候出现的错误
    int ERROR_CODE_STOP_ERROR = 8519943; // stop的时候出现的错误
    int ERROR_CODE_RESOURCE_ERROR = 8519944; //资源异常，请检查资源是否存在或者是否损坏
    int ERROR_CODE_SAMPLE_RATE_NOTE_SAME_ERROR = 8519945; //拼接或者配乐音频采样率必须一致
    int ERROR_CODE_SEEK_ERROR = 8519953; //拖动出错
    int ERROR_CODE_TIME_NOT_REGISTER = 8519954; //time生成器未初始化

    int ERROR_CODE_ACTION_INSERT_DYNAMIC_START = 8520449; // 移动镜头中插入Moov-Clip时吗，插入开始宠片段出错
    int ERROR_CODE_ACTION_INSERT_DYNAMIC_FINISH = 8520450; // 移动镜头中插入Moov-Clip时吗，插入结束前段出错
    int ERROR_CODE_ACTION_INSERT = 8520451; // 插入镜头错误,moov
    int ERROR_CODE_ACTION_DELETE = 8520452; // 删除镜头moov
    int ERROR_CODE_VIDEO_DYNAMIC_CLIP = 8520453; // 插入移动镜头的引用视频clip,w2m
    int ERROR_CODE_VIDEO_INSERT = 8520454; // 插入镜头mw2,w2m
    int ERROR_CODE_VIDEO_DELETE = 8520455; // 删除镜头 w2m
    int ERROR_CODE_VIDEO_SWITCH = 8520456; // 切换视频类型，w2m(Highlight),w2m(LongVideo)
    int ERROR_CODE_VIDEO_SHOW_CERTAIN = 8520457; // 获准帧是反序还是正序发生的错误,w2m
    int ERROR_CODE_AUDIO_INSERT = 8520458; // 音频插入，音频长度，音频时间轴
    int ERROR_CODE_AUDIO_DELETE = 8520459; // 音频删除，所在音轨删除的是哪段音频
    int ERROR_CODE_AUDIO_DIVIDE = 8520460; // 多音轨音频框拖动操作错误

    int ERROR_CODE_PROCESS_ERROR = 8520193; // 逻辑处理层出错
    int ERROR_CODE_SYNTHESIZE_ERROR = 8520194; // 合成出错
    int ERROR_CODE_PREPARE_ERROR = 8520195; // 合成准备阶段出错
    int ERROR_CODE_DIR_NOT_FOUND = 8520196; // 合成准备阶段获取不到对应目录

    int ERROR_CODE_AUDIO_NOT_FOUND = 8519952; // 配乐不存在

    int ERROR_CODE_EXPORTER = 8520192; //compress过程中其他的出错

    /**
     * Sent by EditorTranscode.checkTemplate when the template's range resolution is 0 or below.
     */
    int ERROR_CODE_TEMPLATE_TRANSCODE_RESOLUTION = 8520960; // 模版分辨率是0

    /**
     * Sent by checkTemplate when the template bit rate is negative; a bit rate of 0 passes the
     * check.
     */
    int ERROR_CODE_TEMPLATE_TRANSCODE_BITRATE = 8520961; // 模版分辨率设置的码率是-1

    /**
     * Thrown by EditorCodecManager.validateEntity both for a missing entity and for MEDIACODEC
     * below SDK 21.
     */
    int ERROR_CODE_CODEC_MANAGER_ERROR = 8520704; // 编辑器注册/加载Entity出错(如未注册某类型Entity，或注册的是5.0以下硬编解码)
}
