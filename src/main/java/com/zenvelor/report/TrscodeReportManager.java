/*
 * Collects the data for a transcode report and queues it through ReportActuator. init() copies the
 * shared base message from ReportDataManager and sets its sdk_version, and the report methods do
 * nothing until that has succeeded. The setters store a preset, a raw video and a composite, in
 * any order. report() then checks all of them and sends a TranscodeReport under code 5, while
 * reportError() sends an ErrorReport under code 6. The editor-only methods of the interface have
 * empty bodies here, and stored fields are not cleared after a report.
 */
package com.zenvelor.report;

import com.zenvelor.report.message.ErrorReport;
import com.zenvelor.report.message.TranscodeReport;
import com.zenvelor.report.bean.BaseMsg;
import com.zenvelor.report.bean.EditorVideoComposite;
import com.zenvelor.report.bean.ImageRaw;
import com.zenvelor.report.bean.ReportError;
import com.zenvelor.report.bean.VideoComposite;
import com.zenvelor.report.bean.VideoPreset;
import com.zenvelor.report.bean.VideoRaw;
import com.zenvelor.report.bean.VideoRawEditor;
import com.dortefen.bangjob.permission.LogProxy;

import java.util.HashMap;

/**
 * 繁琐的数据采集功能
 */
public class TrscodeReportManager implements IEditorReportManager {


    /**
     * Set only by the setters below and kept across report() calls, so calling report() again
     * sends the same objects.
     */
    private VideoPreset preset;
    private EditorVideoComposite composite;

    private VideoRaw rawVideo;
    private BaseMsg baseMsg;

    /**
     * Becomes true only if ReportDataManager held a base message when init() ran; otherwise both
     * report methods log and return.
     */
    private boolean initialized = false;

    @Override
    public void init(String sdkVersion) {
        if (ReportDataManager.getInstance().getBaseMsg() != null) {
            // 防止sdk版本号被修改
            baseMsg = new BaseMsg(ReportDataManager.getInstance().getBaseMsg());
            if (baseMsg != null) {
                baseMsg.sdk_version = sdkVersion;
            }
            initialized = true;
        }
    }

    @Override
    public void release() {
        // The actuator is a process-wide singleton, so this also drops reports queued by any other
        // caller.
        ReportActuator.getInstance().release();
    }

    @Override
    public void reportError(int error_code, String error_msg) {

        if (!initialized) {
            LogProxy.e("TrscodeReportManager", "report: \u4e0a\u62a5\u6a21\u5757\u672a\u521d\u59cb\u5316");
            return;
        }

        if (baseMsg == null) {
            LogProxy.e("TrscodeReportManager", "report: BaseMsg\u4e3anull");
            return;
        }

        ReportError reportError = new ReportError(error_code, error_msg);

        ErrorReport report = new ErrorReport();
        report.setBaseMsg(baseMsg);
        report.setReportError(reportError);

        // Code 6 is routed to ReportUrls.editorErrorUrl() by ReportActuator.
        ReportActuator.getInstance().send(6, report);
    }

    @Override
    public void setVideoComposite(String composite_parameter, long elapsed_time, int video_block_count, HashMap<Integer, Integer> frame_time) {
        VideoComposite videoComposite = ReportUtils.resolverVideo(composite_parameter);
        // If the parameter string cannot be resolved, any composite stored earlier is left in
        // place.
        if (videoComposite == null) {
            return;
        }

        composite = new EditorVideoComposite(videoComposite);
        // Divided by 1000f into a float, so 2500 becomes 2.5.
        composite.elapsed_time = elapsed_time / 1000f;
        composite.interval_block_count = video_block_count;
        // Uses the fps and duration taken from the parsed parameter, not from the preset or raw
        // video.
        composite.video_block_count_one_seconds = ReportUtils.getBlockCountOneSeconds(frame_time, composite.fps, composite.duration);
    }

    @Override
    public void setVideoPreset(VideoPreset preset) {
        // A null preset is ignored and the previous one is kept.
        if (preset == null) {
            return;
        }
        this.preset = preset;
    }

    @Override
    public void setVideoPreset(int resolution_width, int resolution_height, int video_bitrate,
                               int audio_bitrate, int fps, int audio_simple_rate,
                               String video_mime, String audio_mime,int code_type) {
        preset = new VideoPreset();
        // For example 1280 and 720 give "1280*720"; the bitrates use integer division, so 2500000
        // becomes 2500 and 128500 becomes 128.
        preset.resolution = resolution_width + "*" + resolution_height;
        preset.video_bitrate = video_bitrate / 1000;
        preset.audio_bitrate = audio_bitrate / 1000;
        preset.audio_simple_rate = audio_simple_rate;
        preset.fps = fps;
        preset.video_mime = video_mime;
        preset.audio_mime = audio_mime;
        preset.code_type = code_type;
    }

    @Override
    public void setVideoRaw(VideoRaw videoRaw) {
        // A null argument keeps the stored raw video, and the block count below is still
        // recomputed on it.
        if (videoRaw != null) {
            rawVideo = videoRaw;
        }
        if (rawVideo == null) {
            return;
        }

        // The field is read as input and then overwritten with the result, so calling this twice
        // recomputes from the value already computed.
        rawVideo.video_block_count_one_seconds = ReportUtils.getBlockCountOneSeconds(rawVideo.video_block_count_one_seconds, rawVideo.fps, rawVideo.duration);
    }

    @Override
    public void setVideoRaw(int raw_width, int raw_height, int orient, long duration,
                            String raw_url, int video_bitrate, int audio_bitrate,
                            int fps, int audio_sample_rate, String videoMime, String audioMime) {
        // Unlike the preset overload, bitrates are stored as passed, MIME strings go through
        // ReportUtils, and video_block_count_one_seconds is left unset.
        rawVideo = new VideoRaw();
        rawVideo.resolution = raw_width + "*" + raw_height;
        rawVideo.orient = orient;
        rawVideo.duration = duration;
        rawVideo.url = raw_url;
        rawVideo.video_bitrate = video_bitrate;
        rawVideo.audio_bitrate = audio_bitrate;
        rawVideo.fps = fps;
        rawVideo.audio_sample_rate = audio_sample_rate;

        rawVideo.video_mine = ReportUtils.getInterpretVideoMime(videoMime);
        rawVideo.audio_mine = ReportUtils.getInterpretAudioMime(audioMime);

    }

    /**
     * Editor-only hooks: the arguments are ignored and nothing is stored.
     */
    @Override
    public void setEditorDisplayMode(int display_mode) {

    }

    @Override
    public void setEditorVolume(float original_voluem, float music_volume) {
    }

    @Override
    public void setMusics(String filter_names, float volume_scale) {

    }

    @Override
    public void setActions(String actions, String extend_json) {

    }

    @Override
    public void addVideoRaw(int raw_width, int raw_height, int orient, long duration, String raw_url, int video_bitrate, int audio_bitrate, int fps, int audio_sample_rate, String videoMime, String audioMime, double speed, int effect, float video_volume) {
    }

    @Override
    public void addImageRaw(int raw_width, int raw_height, int degress, String raw_path) {
    }

    @Override
    public void addVideoRaw(VideoRawEditor videoRawEditor) {
    }

    @Override
    public void addImageRaw(ImageRaw imageRaw) {
    }


    @Override
    public void report() {
        // The checks run in order and the first missing piece is logged; nothing is queued unless
        // all five are present.
        if (!initialized) {
            LogProxy.e("TrscodeReportManager", "report: \u4e0a\u62a5\u6a21\u5757\u672a\u521d\u59cb\u5316");
            return;
        }

        if (baseMsg == null) {
            LogProxy.e("TrscodeReportManager", "report: BaseMsg\u4e3anull");
            return;
        }

        if (composite == null) {
            LogProxy.e("TrscodeReportManager", "report: VideoComposite\u4e3anull\uff0c\u6ca1\u6709\u4f20\u5165\u751f\u6210\u4fe1\u606f");
            return;
        }

        if (preset == null) {
            LogProxy.e("TrscodeReportManager", "report: VideoPreset\u4e3anull\uff0c\u6ca1\u6709\u4f20\u5165\u9884\u8bbe\u4fe1\u606f");
            return;
        }

        if (rawVideo == null) {
            LogProxy.e("TrscodeReportManager", "report: \u89c6\u9891\u539f\u59cb\u4fe1\u606f\u4e3anull");
            return;
        }

        TranscodeReport report = new TranscodeReport();
        report.setBaseMsg(baseMsg);
        report.setVideoRaw(rawVideo);
        report.setVideoPreset(preset);
        report.setComposite(composite);

        // Code 5 is routed to ReportUrls.transcodeUrl() by ReportActuator.
        ReportActuator.getInstance().send(5, report);
    }
}
