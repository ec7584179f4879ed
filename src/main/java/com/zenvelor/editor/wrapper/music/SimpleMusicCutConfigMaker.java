/*
 * Builds the audio part of the editor JSON: a resource.audio array naming each file and a
 * timeline.music array saying where each one starts. creatMusicCutJson handles one config and
 * creatManyMusicCutJson a list, writing both arrays in list order with matching ids.
 * updateMusicCutJson guards the list and then hands it to the list version. RecordMusicConfig
 * entries differ: their source start is 0, and a nested timeline gives their position and length
 * on the video.
 */
package com.zenvelor.editor.wrapper.music;

import com.zenvelor.core.util.LogUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @desction: 音乐操作的Maker类
 */
public class SimpleMusicCutConfigMaker {

    private static final String DEFAULT_MUSIC_ACTION_ID = "music";

    /**
     * 更新音乐剪辑json
     *
     * @param musicCutConfigList 音乐配置列表
     */
    public static JSONObject updateMusicCutJson(List<MusicCutConfig> musicCutConfigList) {
        // Returns null for null or empty input, unlike creatManyMusicCutJson, which returns an
        // empty object in that case.
        if (musicCutConfigList == null || musicCutConfigList.size() < 1) {
            LogUtils.e(SimpleMusicCutConfigMaker.class.getName(), "updateMusicCutJson failed list is empty or null");
            return null;
        }
        return creatManyMusicCutJson(musicCutConfigList);
    }


    /**
     * 格式化json数据
     *
     * @param musicCutConfig 音乐配置信息
     * @return JSONObject配置json
     */
    public static JSONObject creatMusicCutJson(MusicCutConfig musicCutConfig) {
        // A null config throws inside the try, so the method returns null.
        JSONObject musicCutJson = new JSONObject();
        JSONObject resourceObject = new JSONObject();
        JSONObject timelineObject;
        JSONObject audioJsonObject;
        JSONObject musicJsonObject;
        try {
            // audio
            audioJsonObject = new JSONObject();
            audioJsonObject.put("id", musicCutConfig.id);
            audioJsonObject.put("name", musicCutConfig.name);
            audioJsonObject.put("path", musicCutConfig.path);
            JSONArray audioArray = new JSONArray();
            audioArray.put(audioJsonObject);
            resourceObject.put("audio", audioArray);

            timelineObject = new JSONObject();
            musicJsonObject = new JSONObject();
            musicJsonObject.put("id", musicCutConfig.id);
            // resource_id repeats the id, which links the music entry to its audio resource.
            musicJsonObject.put("resource_id", musicCutConfig.id);
            // start_point is written as a string, so startTime 1500 becomes "1500".
            musicJsonObject.put("start_point", String.valueOf(musicCutConfig.startTime));

            if (musicCutConfig instanceof  RecordMusicConfig) {
            // For a recording the start written above is replaced with "0". The nested timeline
            // holds numbers: a timeline from 2000 to 5000 gives start_point 2000 and length 3000.
            musicJsonObject.put("start_point", String.valueOf(0));
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("start_point", ((RecordMusicConfig) musicCutConfig).timelineStartTime);
            jsonObject.put("length", ((RecordMusicConfig) musicCutConfig).timelineEndTime - ((RecordMusicConfig) musicCutConfig).timelineStartTime);
            musicJsonObject.put("timeline", jsonObject);
            }

            JSONArray musicArray = new JSONArray();
            musicArray.put(musicJsonObject);
            timelineObject.put("music", musicArray);
            musicCutJson.put("resource",resourceObject);
            musicCutJson.put("timeline", timelineObject);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return musicCutJson;
    }


    /**
     * 格式化json数据
     *
     * @param musicCutConfigList 音乐配置列表
     * @return JSONObject json数据
     */
    public static JSONObject creatManyMusicCutJson(List<MusicCutConfig> musicCutConfigList) {
        JSONObject musicCutJson = new JSONObject();
        JSONObject resourceObject = new JSONObject();
        JSONObject timelineObject = new JSONObject();
        JSONObject audioJsonObject;
        JSONObject musicJsonObject;
        // Null or empty input gives an empty object here rather than null.
        if (musicCutConfigList == null || musicCutConfigList.size() < 1) {
            return musicCutJson;
        }
        try {

            JSONArray audioArray = new JSONArray();
            JSONArray musicArray = new JSONArray();
            // Index i keeps the two arrays aligned: entry i in audio and in music come from the
            // same config.
            for (int i = 0; i < musicCutConfigList.size(); i++) {
                MusicCutConfig musicCutConfig = musicCutConfigList.get(i);
                // audio
                audioJsonObject = new JSONObject();
                audioJsonObject.put("id", musicCutConfig.id);
                audioJsonObject.put("name", musicCutConfig.name);
                audioJsonObject.put("path", musicCutConfig.path);
                audioArray.put(audioJsonObject);
                // music
                musicJsonObject = new JSONObject();
                musicJsonObject.put("id", musicCutConfig.id);
                musicJsonObject.put("resource_id", musicCutConfig.id);
                musicJsonObject.put("start_point", String.valueOf(musicCutConfig.startTime));
                // Same handling of recorded clips as in creatMusicCutJson: the source start
                // becomes "0" and a timeline block gives start and length.
                if (musicCutConfig instanceof  RecordMusicConfig) {
                musicJsonObject.put("start_point", String.valueOf(0));
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("start_point", ((RecordMusicConfig) musicCutConfig).timelineStartTime);
                    jsonObject.put("length", ((RecordMusicConfig) musicCutConfig).timelineEndTime - ((RecordMusicConfig) musicCutConfig).timelineStartTime);
                    musicJsonObject.put("timeline", jsonObject);
                }
                musicArray.put(musicJsonObject);
            }

            resourceObject.put("audio", audioArray);
            timelineObject.put("music", musicArray);
            musicCutJson.put("resource", resourceObject);
            musicCutJson.put("timeline", timelineObject);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return musicCutJson;
    }

}
