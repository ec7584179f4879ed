package com.dortefen.jobb.information.view.activity.video.vo;

import java.io.Serializable;

/**
 * 本地媒体文件信息（视频、图片、音频）
 */
public class FileInfoVo implements Serializable {
    public String filePath;//文件路径
    public String fileName;//文件名
    public long duration;//时长（毫秒）
    public int type;//文件类型:0 视频、1 图片、2 音频
    public long modifyDate;//修改时间
    public long fileSize;//文件大小
    public int audioWidth;//视频宽
    public int audioHeight;//视频高
}
