/*
 * Requests the AI video player data for one delivery from the getvideo endpoint and parses the
 * response into AIVideoPlayerVo. The class extends ZpBaseTask directly rather than
 * AiInterBaseTask. It therefore supplies its own business tag, the same ZP_B_INFO tag that
 * SetAIVideoUnreadTask returns. Its only request parameter is added in the constructor, so
 * processParams has nothing left to do.
 */
package com.dortefen.jobb.information.interview.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoPlayerVo;

/**
 * 获取ai视频播放页
 *
 */
public class GetAIVideoPlayerTask extends ZpBaseTask<AIVideoPlayerVo> {

    /**
     * The deliver id is added under the lowercase key deliverid as soon as the task is built. The
     * parameter is therefore in place before the task runs, whatever processParams does.
     */
    public GetAIVideoPlayerTask(String deliverId) {
        addParam("deliverid", deliverId);
    }
    /**
     * Holds a fixed JSON object with player fields: name, position, icon, video width and height,
     * video and cover URLs, two state flags, a list of reason id and description pairs, questions,
     * delivery ids, suitable and unsuitable tag lists, and an empty lyric list.
     */
    String text = "{\n" +
            "    \"name\": \"张伟\",\n" +
            "    \"position\": \"教育产品开发2\",\n" +
            "    \"icon\": \"http://static.example/crop/zcm/static/ti_male/04@20170213_3x.png\",\n" +
            "    \"width\": 360,\n" +
            "    \"height\": 640,\n" +
            "    \"videourl\": \"http://media.example/eFcBazYeFek/joballnterviewvedio-7097cbaa/331550005.video_mix_audio.mp4?token=TOKEN_PLACEHOLDER\",\n" +
            "    \"imageurl\": \"http://media.example/eFcBazYeFek/joballnterviewvediocover/331550005.video_mix_audio.cover.jpg\",\n" +
            "    \"suitablestate\": 0,\n" +
            "    \"jbstate\": 0,\n" +
            "    \"jbinfo\": [\n" +
            "        {\n" +
            "            \"reasonid\": \"1\",\n" +
            "            \"reasondesc\": \"色情暴露\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"reasonid\": \"2\",\n" +
            "            \"reasondesc\": \"辱骂言论\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"reasonid\": \"3\",\n" +
            "            \"reasondesc\": \"广告\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"reasonid\": \"4\",\n" +
            "            \"reasondesc\": \"涉政\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"reasonid\": \"5\",\n" +
            "            \"reasondesc\": \"无人脸\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"reasonid\": \"6\",\n" +
            "            \"reasondesc\": \"与面试无关\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"reasonid\": \"10001\",\n" +
            "            \"reasondesc\": \"写原因\"\n" +
            "        }\n" +
            "    ],\n" +
            "    \"question\": [\n" +
            "        \"请你简单介绍一下自己，例如你的姓名、性格优势、学历情况、工作几年了等等\"\n" +
            "    ],\n" +
            "    \"infoid\": 0,\n" +
            "    \"deliverid\": 1273987527748927488,\n" +
            "    \"suitTagList\": [\n" +
            "        \"经验匹配\",\n" +
            "        \"综合素质优秀\",\n" +
            "        \"其他原因\"\n" +
            "    ],\n" +
            "    \"unsuitTagList\": [\n" +
            "        \"经验不匹配\",\n" +
            "        \"学历不合适\",\n" +
            "        \"薪资不匹配\",\n" +
            "        \"其他原因\"\n" +
            "    ],\n" +
            "    \"videoLrcs\": []\n" +
            "}";
    /**
     * Left empty because the constructor has already added the single deliverid parameter.
     */
    @Override
    protected void processParams() {
    }

    @Override
    public String getUrl() {
        return "https://api.example/aiinter/client/getvideo";
    }

    /**
     * Returns ZP_B_INFO, the same business tag that SetAIVideoUnreadTask returns.
     */
    @Override
    public String getBusinessTag() {
        return "ZP_B_INFO";
    }
}
