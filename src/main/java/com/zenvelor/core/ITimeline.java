/*
 * Declares an editing and playback timeline built from JSON. It parses input into actions and
 * stages, prepares and drives rendering (start, pause, resume, stop, seek, single frame then
 * pause), and reports progress to an ITimelineListener. It also exposes in-place edits such as
 * inserting, deleting, splitting, swapping and removing stages, changing filters, text, watermark
 * and music, undoing and restoring, and producing the final JSON result. State is read through
 * getState using the TIMELINE_STATE constants.
 */
package com.zenvelor.core;

import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.ActionMessage;
import com.zenvelor.core.struct.AudioInfo;
import com.zenvelor.core.struct.ExportInfo;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.RenderResult;
import com.zenvelor.core.struct.TextureBundle;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public interface ITimeline {

    /**
     * Values returned by getType.
     */
    String TYPE_MOMENTARY = "momentary";
    String TYPE_CIRCULAR = "circular";
    String TYPE_ADAPTIVE = "adaptive";

    /**
     * The action and stage type codes share the values 0 for video and 1 for audio and are passed
     * to getAction and getStage respectively.
     */
    int ACTION_TYPE_VIDEO = 0;
    int ACTION_TYPE_AUDIO = 1;

    int STAGE_TYPE_VIDEO = 0;
    int STAGE_TYPE_AUDIO = 1;

    /**
     * Non-render states 0–3 stay below 0x10.
     */
    int TIMELINE_STATE_NO_DATA = 0;
    int TIMELINE_STATE_PARSING = 1;
    int TIMELINE_STATE_IDLE = 2;
    int TIMELINE_STATE_PREPARING = 3;

    // RENDERING 的状态都应该 & 0x10
    int TIMELINE_STATE_RENDER_PREPARED = 16;
    /**
     * 16 equals 0x10, and 17–19 add only low bits, so a state & 0x10 test is true for all four
     * render states.
     */
    int TIMELINE_STATE_RENDERING = 17;
    int TIMELINE_STATE_RENDER_PAUSED = 18;
    int TIMELINE_STATE_RENDER_END = 19;

    /**
     * These micro-states, 20 (0x14) to 24 (0x18), also have the 0x10 bit set, so a mask test alone
     * does not tell them apart from the render states.
     */
    int TIMELINE_MICRO_STATE_RENDER_SEEKING = 20;
    int TIMELINE_MICRO_STATE_RENDER_THEN_PAUSE = 21;
    int TIMELINE_MICRO_STATE_RENDER_RELEASE = 22;
    int TIMELINE_MICRO_STATE_GL_NO_DATA = 23;
    int TIMELINE_MICRO_STATE_RENDER_SEEK_END = 24;


    String getType();

    void setListener(ITimelineListener listener);

    void setInputTextureBundle(String stageType, String id, TextureBundle bundle);

    void setCameraRecordEndFlag(boolean cameraRecordEndFlag);

    void setRenderMusic(boolean renderMusic);

    void setMusicVolume(float musicVolume);

    void setVideoVolume(float videoVolume);

    void parseJson(JSONObject input, String outputAudioPath) throws Exception;

    void dynamicParseJson(JSONObject input) throws Exception;

    void prepare() throws Exception;

    void reprepare() throws Exception;

    void renderStart() throws Exception;

    void renderResume() throws Exception;

    void renderPause() throws Exception;

    void renderStop() throws Exception;

    void renderSingleThenPause() throws Exception;

    void release();

    /**
     * The accurate flag and a callback are passed together; the callback is a plain Runnable with
     * no result.
     */
    void seekTo(long seekTime, boolean accurate, Runnable callback);

    void beforeRender();

    RenderResult render();

    void afterRender();

    void stopClear();

    RenderContext getRenderContext();

    ExportInfo getExportInfo();

    void clearResource();

    void initSeek() throws Exception;

    void suspendSeek(boolean on) throws Exception;

    void needReleaseInGlThread();

    JSONObject generateFinalEditorResult() throws CodeMessageException;

    List<ActionMessage> getActionMessage();

    IAction getAction(String id, int actionType);

    IStage getStage(String id, int stageType);

    void clearMarkRecords(int track);

    void setOutputSize(int width, int height);

    boolean needLoadResource();

    void loadResource() throws Exception;

    void generateRecord(boolean forceGenerate) throws CodeMessageException;

    void setExport(boolean isExportProcess);

    void setDisplayMode(int displayMode);

    int getDisplayMode();

    boolean abuseRecord(int abuseFix, boolean forceDrop);

    LinkedList<AudioInfo> getAudiosInfo();

    JSONObject getInputJson();

    void setLastRenderTime(long lastRenderTime);

    boolean showCertainStage(int index) throws CodeMessageException;

    void setNeedEntopTextsLayer(boolean need);

    /**
     * Returns a long and pairs with finishDynamicActionAdd, which returns whether the add was
     * completed.
     */
    long startDynamicActionAdd(JSONObject input, boolean cache) throws CodeMessageException;

    boolean finishDynamicActionAdd() throws CodeMessageException;

    void setNeedGrabAudio(boolean needGrabAudio);

    long getStartAt();

    void setCircularStartRealTime(long circularStartRealTime);

    int getState();

    float getVideoVolume();

    float getMusicVolume();

    void refreshAdaptiveTimestamp();

    void refreshCircularTimestamp(long timestamp);

    /**
     * Reverts a given number of edit actions; restoreRevertAction takes a version type instead of
     * a count.
     */
    boolean revertEditActionWithCount(int count, boolean cached) throws CodeMessageException;

    boolean restoreRevertAction(int verType);

    long getLength();

    void setSpeed(float orignSpeed);

    float getSpeed();

    boolean updateTextTexture(JSONObject args, boolean isFinal) throws CodeMessageException;

    boolean changeGlobalWatermark(JSONObject args, boolean isFinal) throws CodeMessageException;

    boolean deleteActionsIn(long start, long dur) throws CodeMessageException;

    boolean insertAction(JSONObject args, long start, long dur, boolean showText) throws CodeMessageException;

    /**
     * The first overload sets the range of the whole timeline without a result; the second targets
     * one index and returns a boolean.
     */
    void setTimelineRange(long tsStart, long tsLen) throws CodeMessageException;

    boolean setTimelineRange(int index, long tsStart, long tsLen) throws CodeMessageException;

    boolean changeGlobalFilter(JSONObject args, boolean isFinal) throws CodeMessageException;

    boolean startDynamicMusicAdd(JSONObject args) throws CodeMessageException;

    boolean startDynamicMusicDel() throws CodeMessageException;

    void setDegree(int degree);

    float getDegree();

    void updateFeatureParams(String transition, String featureParams);

    /**
     * Splits the stage at curStageIndex by forwardLen and, unlike the other stage edits, may throw
     * any Exception.
     */
    boolean divideVideoStage(int curStageIndex, long forwardLen) throws Exception;

    boolean switchVideoStage(int stageIndex1, int stageIndex2) throws CodeMessageException;

    boolean removeVideoStage(int stageIndex) throws CodeMessageException;

    boolean insertVideoStage(JSONObject input, int stageIndex) throws CodeMessageException;

    boolean changeBeautyFilter(JSONObject args, boolean isFinal) throws CodeMessageException;

    void updateDeviceOrient(int deviceOrient);
}
