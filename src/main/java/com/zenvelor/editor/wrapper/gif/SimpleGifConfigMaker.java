package com.zenvelor.editor.wrapper.gif;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desction: gif模板配置生成类
 */
public class SimpleGifConfigMaker {


    /**
     * 创建无动画gif配置
     * @param gifViewConfigs  giff的配置列表
     * @return JSONObject
     */
    public static JSONObject createGifNoAnim(List<GifViewConfig> gifViewConfigs) {
        JSONObject actionJsonObject = new JSONObject();
        JSONObject resourceObject = new JSONObject();
        JSONObject actionsObject = new JSONObject();
        JSONArray videoActionsArray = new JSONArray();
        JSONArray giffArray = new JSONArray();
        try {
            // An empty list skips the loop, so the result is an empty object with no json_version.
            // A null list throws NullPointerException, which the JSONException catch does not
            // handle.
            for (GifViewConfig gifViewConfig : gifViewConfigs) {
                JSONObject giffConfigObject = new JSONObject();
                giffConfigObject.put("id", gifViewConfig.id);
                giffConfigObject.put("name", gifViewConfig.name);
                giffConfigObject.put("path", gifViewConfig.path);
                giffArray.put(giffConfigObject);

                // video_actions
                JSONObject videoActionsObject = new JSONObject();
                videoActionsObject.put("id", gifViewConfig.id);
                // input_id and the single input's id both reuse the GIF id, which ties the action
                // to its resource entry.
                videoActionsObject.put("input_id", gifViewConfig.id);
                // gif与视频合成的actions 包含parent的id timeline input这几个字段
                videoActionsObject.put("name","GifMaskAction");
                // timeline
                JSONObject timelineObject = new JSONObject();
                timelineObject.put("base", "timeline");
                timelineObject.put("from_end", false);
                timelineObject.put("start_point", gifViewConfig.startAt);
                // length is a span, not an end point: startAt 500 and endWhen 2500 give length
                // 2000.
                timelineObject.put("length", gifViewConfig.endWhen - gifViewConfig.startAt);

                videoActionsObject.put("timeline", timelineObject);


                // inputs
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", gifViewConfig.id);
                jsonObject.put("type", "gif");
                jsonObject.put("x", gifViewConfig.dx);
                jsonObject.put("y", gifViewConfig.dy);
                jsonObject.put("anchor_x", 0.5);
                jsonObject.put("anchor_y", 0.5);
                jsonObject.put("scale_width", gifViewConfig.scaleWidth);
                jsonObject.put("scale_height", gifViewConfig.scaleHeight);
                jsonObject.put("angle", gifViewConfig.degree);
                JSONArray inputArray = new JSONArray();
                inputArray.put(jsonObject);

                // These puts run again on every pass and store the same growing arrays under the
                // same keys, so the finished object holds every config.
                resourceObject.put("gif", giffArray);

                videoActionsObject.put("inputs", inputArray);
                videoActionsArray.put(videoActionsObject);

                actionsObject.put("video_actions", videoActionsArray);
                actionJsonObject.put("json_version", "2.2.0.0");
                actionJsonObject.put("resource", resourceObject);
                actionJsonObject.put("actions", actionsObject);
            }
        } catch (JSONException e) {
            // On a JSONException the partly filled object is still returned rather than null.
            e.printStackTrace();
        }
        return actionJsonObject;
    }

}
