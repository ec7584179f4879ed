package com.zenvelor.timeline;

import com.zenvelor.core.IStage;
import com.zenvelor.core.codec.TempoProcessor;
import com.zenvelor.core.struct.PercentageStruct;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 时间线上一个stage的公共部分：json里的通用属性、在时间线上的起点和长度、速度和角度
 */
public abstract class Stage implements IStage {

    protected JSONObject inputJson;
    protected String stageId;
    protected String stageName;
    protected String typeName;
    protected String resourceId;
    protected StageInfo stageInfo;
    protected JSONObject extras;

    protected int outputWidth;
    protected int outputHeight;
    protected float speed = 1f;
    protected int degree;
    protected float volume = 1f;
    protected int displayMode;
    protected long mediaDuration;

    // 时间线上的起点：百分比或毫秒
    protected double startPoint;
    protected boolean isStartPercentage;
    // 时间线上的长度：百分比或毫秒
    protected double length;
    protected boolean isLengthPercentage;
    protected long absoluteStartPoint;
    protected long absoluteLength;
    protected double emptyAudioTimestamp;
    protected TempoProcessor tempoProcessor;
    protected boolean stageAdded;

    protected void parseCommon(JSONObject object) throws Exception {
        stageId = JsonUtil.getParameterFromJson(object, "id", "");
        stageName = JsonUtil.getParameterFromJson(object, "name", "");
        volume = JsonUtil.getParameterFromJson(object, "volume", 1f);
        displayMode = JsonUtil.getParameterFromJson(object, "display_mode", 0);
    }

    protected abstract void parseResource(JSONObject object) throws Exception;

    protected void parseExtras(JSONObject object) {
        extras = JsonUtil.getParameterFromJson(object, "extras", new JSONObject());
    }

    protected void parseTimelineStart(JSONObject object) throws Exception {
        JSONObject timeline = JsonUtil.getParameterFromJson(object, "timeline", new JSONObject());
        PercentageStruct struct = JsonUtil.parsePercentage(JsonUtil.getParameterFromJson(timeline, "start_point", "0"));
        startPoint = struct.value;
        isStartPercentage = struct.isPercentage;
        if (!isStartPercentage) {
            absoluteStartPoint = (long) startPoint;
        }
    }

    protected abstract void parseTimelineLength(JSONObject object) throws Exception;

    public boolean setStageIdJson(String stageId) throws JSONException {
        this.stageId = stageId;
        if (inputJson == null) {
            return false;
        }
        inputJson.put("id", stageId);
        return true;
    }

    @Override
    public void onPreAdded(RenderContext context, boolean resumeHint) {
    }

    @Override
    public void onAdded(RenderContext context) {
        stageAdded = true;
    }

    @Override
    public void onRemoved(RenderContext context) {
        stageAdded = false;
    }

    public abstract void releaseConvertInGL();

    public StageInfo getStageInfo() {
        return stageInfo;
    }

    public float getCurSpeed() {
        return speed;
    }

    public void setCurrentSpeed(float speed) {
        this.speed = speed;
    }

    public int getCurrentDegree() {
        return degree;
    }

    public void setCurrentDegree(int degree) {
        this.degree = degree;
    }

    public void setOutputSize(int outputWidth, int outputHeight) {
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
    }

    public long getAbsoluteStartPoint() {
        return absoluteStartPoint;
    }

    public void setAbsoluteStartPoint(long absoluteStartPoint) {
        this.absoluteStartPoint = absoluteStartPoint;
    }

    public long getAbsoluteLength() {
        return absoluteLength;
    }

    public void setAbsoluteLength(long absoluteLength) {
        this.absoluteLength = absoluteLength;
    }
}
