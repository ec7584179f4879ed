package com.dortefen.jobb.information.utils;

import com.dortefen.jobb.information.view.activity.video.vo.FileInfoVo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把选中的视频、图片拼成编辑工程json：resource里登记素材，timeline.stages按顺序排成片段
 */
public class GalleryJsonManager {

    /**
     * 图片未指定时长时每张显示的毫秒数
     */
    public static final long DEFAULT_IMAGE_DURATION = 3000;

    /**
     * @param imageDuration 每张图片的毫秒数，小于等于0时用{@link #DEFAULT_IMAGE_DURATION}
     */
    public static String generateJson(List<FileInfoVo> fileInfoVos, long imageDuration) throws JSONException {
        if (fileInfoVos == null || fileInfoVos.isEmpty()) {
            return "";
        }
        long imageLength = imageDuration > 0 ? imageDuration : DEFAULT_IMAGE_DURATION;
        JSONArray videos = new JSONArray();
        JSONArray images = new JSONArray();
        JSONArray stages = new JSONArray();
        for (int i = 0; i < fileInfoVos.size(); i++) {
            FileInfoVo vo = fileInfoVos.get(i);
            String id = String.valueOf(i + 1);
            JSONObject resource = new JSONObject();
            resource.put("id", id);
            resource.put("name", vo.fileName == null ? "res" + id : vo.fileName);
            resource.put("path", vo.filePath);
            long length;
            if (vo.type == 1) {
                images.put(resource);
                length = imageLength;
            } else {
                videos.put(resource);
                length = vo.duration;
            }
            JSONObject stage = new JSONObject();
            stage.put("resource_id", id);
            stage.put("start_point", "0");
            stage.put("length", String.valueOf(length));
            stages.put(stage);
        }
        JSONObject resourceJson = new JSONObject();
        resourceJson.put("video", videos);
        resourceJson.put("image", images);
        JSONObject timelineJson = new JSONObject();
        timelineJson.put("stages", stages);
        JSONObject json = new JSONObject();
        json.put("resource", resourceJson);
        json.put("timeline", timelineJson);
        return json.toString();
    }
}
