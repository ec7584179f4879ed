package com.zenvelor.editor.wrapper.maker;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 水印配置生成类
 */
public class SimpleMarkConfigMaker {

    /**
     * 创建无动画水印配置
     *
     * @param noAnimBaseConfigs 无动画配置
     * @return JSONObject 无动画配置json
     */
    public static JSONObject createNoAnim(List<NoAnimBaseConfig> noAnimBaseConfigs) {
        JSONObject actionJsonObject = new JSONObject();
        JSONObject resourceObject = new JSONObject();
        JSONObject actionsObject = new JSONObject();
        JSONArray videoWatermarkActionsArray = new JSONArray();
        JSONArray textArray = new JSONArray();
        JSONArray imageArray = new JSONArray();
        JSONArray jsonInputs = new JSONArray();
        // Null or empty input returns an empty object with no version, resource or actions.
        if (noAnimBaseConfigs == null || noAnimBaseConfigs.size() <= 0) {
            return actionJsonObject;
        }
        try {
            JSONObject videoActionsObject = new JSONObject();
            // Every call uses the fixed action id text_1, whatever ids the configs carry.
            videoActionsObject.put("id", "text_1");
            videoActionsObject.put("name", "WatermarkAction");
            // timeline
            JSONObject timelineObject = new JSONObject();
            timelineObject.put("base", "timeline");
            timelineObject.put("from_end", false);
            // 0% and 100% make the action itself cover the whole video, and each input narrows
            // that with its own timeline.
            timelineObject.put("start_point", "0%");
            timelineObject.put("length", "100%");
            videoActionsObject.put("timeline", timelineObject);


            // inputs always opens with an empty object, so two configs produce three entries and
            // the real inputs start at index 1.
            jsonInputs.put(new JSONObject());

            // inputs
            String lastType = "";

            for (NoAnimBaseConfig noAnimBaseConfig : noAnimBaseConfigs) {
                if (noAnimBaseConfig instanceof NoAnimTextConfig) {
                    NoAnimTextConfig noAnimTextConfig = (NoAnimTextConfig) noAnimBaseConfig;
                    // 配置text
                    JSONObject jsonText = new JSONObject();
                    jsonText.put("id", noAnimTextConfig.id);
                    // 文字水印可变
                    jsonText.put("content", noAnimTextConfig.content);
                    jsonText.put("size", noAnimTextConfig.size);
                    // A null argb puts null, which org.json treats as removing the key, so no argb
                    // field is written.
                    jsonText.put("argb", noAnimTextConfig.argb == null ? null : new JSONArray(noAnimTextConfig.argb));
                    jsonText.put("font", noAnimTextConfig.font);
                    jsonText.put("bold", noAnimTextConfig.bold);
                    jsonText.put("italic", noAnimTextConfig.italic);
                    textArray.put(jsonText);
                    lastType = "text";

                } else if (noAnimBaseConfig instanceof NoAnimIconConfig) {
                    //image
                    NoAnimIconConfig noAnimIconConfig = (NoAnimIconConfig) noAnimBaseConfig;
                    JSONObject jsonImage = new JSONObject();
                    jsonImage.put("id", noAnimIconConfig.id);
                    jsonImage.put("name", noAnimIconConfig.name);
                    jsonImage.put("path", noAnimIconConfig.path);
                    imageArray.put(jsonImage);
                    lastType = "image";
                }

                // 封装inputs配置
                JSONObject jsonInput = new JSONObject();
                jsonInput.put("type", lastType);
                jsonInput.put("id", noAnimBaseConfig.id);
                jsonInput.put("x", noAnimBaseConfig.x);
                jsonInput.put("y", noAnimBaseConfig.y);
                jsonInput.put("scale_width", noAnimBaseConfig.scaleWidth);
                jsonInput.put("scale_height", noAnimBaseConfig.scaleHeight);
                jsonInput.put("hiden_direct_center", true);
                // timeline素 材的显示模式 start_point + length为值
                // 只支持无动画模式
                JSONObject timelineObject1 = new JSONObject();
                timelineObject1.put("base", "timeline");
                timelineObject1.put("from_end", "false");
                timelineObject1.put("start_point", noAnimBaseConfig.startAt);
                // length is end minus start: startAt 1000 and endWhen 4000 give length 3000.
                timelineObject1.put("length", noAnimBaseConfig.endWhen - noAnimBaseConfig.startAt);
                jsonInput.put("timeline", timelineObject1);
                jsonInputs.put(jsonInput);
                // Both keys are put again on every pass, so both appear once the loop has run,
                // even when one of the arrays stays empty.
                resourceObject.put("text", textArray);
                resourceObject.put("image", imageArray);
            }
            videoActionsObject.put("inputs", jsonInputs);
            videoWatermarkActionsArray.put(videoActionsObject);
            actionsObject.put("video_actions", videoWatermarkActionsArray);
            actionJsonObject.put("json_version", "2.2.0.0");
            actionJsonObject.put("resource", resourceObject);
            actionJsonObject.put("actions", actionsObject);
        } catch (JSONException e) {
            // A JSONException is only logged, and the partly built object is returned.
            e.printStackTrace();
        }
        return actionJsonObject;
    }

}
