/*
 * Drives a Timeline through parsing, preparing, playing, pausing, stopping and releasing. dispatch
 * maps integer message codes to task objects that are created once and handed to ActionExecutor
 * again on every call. Most tasks first call timeline.checkState with the stages they accept, then
 * do their work, set timeline.currStage and report it through sendStateMessage or sendMessage.
 * Parsing turns a JSON description into stages, music and actions, and gives each stage an
 * absolute start point and length according to the timeline type (momentary, circular or
 * adaptive). The render task runs once per frame and returns a small status code that only
 * dispatchWithArgs passes back to the caller.
 */
package com.zenvelor.timeline;

import android.opengl.GLES20;
import android.text.TextUtils;

import com.zenvelor.action.BaseAction;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.TextureBundle;
import com.zenvelor.core.util.JsonUtil;
import com.zenvelor.core.util.LogUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TimelineController {
    /**
     * Used only as the log tag for every message written here.
     */
    private final String NAME = TimelineController.class.getName();
    /**
     * Lowest accepted json_version, one entry per dot-separated part, compared part by part in
     * checkVersion.
     */
    private static final int[] minVersion = new int[]{0, 0, 0, 0};
    private Timeline timeline;
    /**
     * Each task is created once and reused for every dispatch of its code, so the parse task
     * receives its arguments through setters on this one shared instance.
     */
    private ParseJsonRunnable parseJsonRunnable = new ParseJsonRunnable();
    private PrepareRunnable prepareRunnable = new PrepareRunnable();
    private RePrepareRunnable rePrepareRunnable = new RePrepareRunnable();
    private StartRunnable startRunnable = new StartRunnable();
    private RenderRunnable renderRunnable = new RenderRunnable();
    private PauseRunnable pauseRunnable = new PauseRunnable();
    private ResumeRunnable resumeRunnable = new ResumeRunnable();
    private FinishRunnable finishRunnable = new FinishRunnable();
    private StopRunnable stopRunnable = new StopRunnable();
    private ReleaseRunnable releaseRunnable = new ReleaseRunnable();
    /**
     * Holds the json_version read by the latest checkVersion call, or the default when the key is
     * missing.
     */
    private String version = "0.0.0.0";
    /**
     * Set by the start task and cleared by the first render, so only the first frame after each
     * start is logged.
     */
    private boolean firstRender = true;

    public TimelineController(Timeline timeline) {
        this.timeline = timeline;
    }

    /**
     * Passes no JSON or tag, and drops the result, so a render status is only available through
     * dispatchWithArgs.
     */
    public void dispatch(int msgWhat) {
        dispatchWithArgs(msgWhat, null, null);
    }

    /**
     * Routes a message code to its task. Only code 19 (render) returns the executor's result;
     * every other code, known or unknown, returns -1. inputJson and tag are read only for code 0.
     */
    public Object dispatchWithArgs(int msgWhat, JSONObject inputJson, String tag) {
        switch (msgWhat) {
            case 0:
                parseJson(inputJson, tag);
                break;
            case 16:
                postPrepare();
                break;
            case 24:
                postRePrepare();
                break;
            case 17:
                postStart();
                break;
            case 19:
                return postRender();
            case 18:
                postPause();
                break;
            case 20:
                postResume();
                break;
            case 22:
                postFinish();
                break;
            case 21:
                postStop();
                break;
            case 23:
                postRelease();
                break;
            default:
                break;
        }
        return -1;
    }

    /**
     * 解析json
     */
    private void parseJson(JSONObject inputJson, String tag) {
        // The fields must be set before execute, because runTask reads them rather than taking
        // parameters.
        parseJsonRunnable.setInputJson(inputJson);
        parseJsonRunnable.setTag(tag);
        ActionExecutor.getInstance().execute(parseJsonRunnable);
    }

    /**
     * 准备渲染
     */
    private void postPrepare() {
        ActionExecutor.getInstance().execute(prepareRunnable);
    }

    /**
     * 重新准备
     */
    private void postRePrepare() {
        ActionExecutor.getInstance().execute(rePrepareRunnable);
    }

    /**
     * 开始渲染
     */
    private void postStart() {
        ActionExecutor.getInstance().execute(startRunnable);
    }

    /**
     * 渲染每一帧
     */
    private Object postRender() {
        // Returns whatever the executor yields for the render task, whose runTask produces 0, 1, 2
        // or 3.
        return ActionExecutor.getInstance().execute(renderRunnable);
    }

    /**
     * 暂停渲染
     */
    private void postPause() {
        ActionExecutor.getInstance().execute(pauseRunnable);
    }

    /**
     * 恢复渲染
     */
    private void postResume() {
        ActionExecutor.getInstance().execute(resumeRunnable);
    }

    /**
     * 结束渲染
     */
    private void postFinish() {
        ActionExecutor.getInstance().execute(finishRunnable);
    }

    /**
     * 停止渲染
     */
    private void postStop() {
        ActionExecutor.getInstance().execute(stopRunnable);
    }

    /**
     * 释放资源
     */
    private void postRelease() {
        ActionExecutor.getInstance().execute(releaseRunnable);
    }

    class ParseJsonRunnable extends EditorTask {

        private String tag;
        private JSONObject inputJson;

        private ParseJsonRunnable() {
            super(ParseJsonRunnable.class.getName());
        }

        @Override
        public Object runTask() {
            LogUtils.i(NAME, "VideoParseJsonRunnable parse json mState=" + timeline.getState() +
                    "; thread id = " + Thread.currentThread().getId());
            // Captured so a failed parse can put currStage back to where it was.
            int oldState = timeline.getState();
            try {
                // Parsing is accepted only from state 0; a rejected state throws into the catch
                // below.
                timeline.checkState("Json必须在没有任何操作之前才能进行解析", 0);
                timeline.currStage = 1;

                // Re-parsing the string gives an independent JSONObject, so the stored mInputJson
                // is not tied to the caller's object.
                JSONObject json = new JSONObject(inputJson.toString());
                // The version is checked before any resources are parsed. Stages come before
                // actions, and updateTransitDurations runs last because it needs both.
                parseEntopFlag(json);
                checkVersion(json);
                timeline.parseResources(json);
                parseTimeline(json);
                timeline.parseActions(json);
                timeline.mInputJson = json;
                updateTransitDurations();
                timeline.currStage = 2;
            } catch (Exception e) {
                LogUtils.e(NAME, "parseJson error:" + e.getMessage() + ",currStage:" + timeline.currStage);
                // Any exception from parsing or validation restores currStage and returns before
                // sendMessage, so message 0 is sent only after a successful parse.
                timeline.currStage = oldState;
                e.printStackTrace();
                return timeline.getState();
            }
            // Success notification carrying the caller's tag.
            timeline.sendMessage(0, tag);
            return timeline.getState();
        }

        public void setInputJson(JSONObject inputJson) {
            this.inputJson = inputJson;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * Missing key defaults to true.
     */
    protected void parseEntopFlag(JSONObject json) throws Exception {
        timeline.needEntopTextsLayer = JsonUtil.getParameterFromJson(json,
                "need_entop_textslayer",
                true);
    }

    protected void checkVersion(JSONObject json) throws Exception {
        version = JsonUtil.getParameterFromJson(json, "json_version", "0.0.0.0");
        String[] temp = version.split("\\.");
        if (temp.length != 4) {
            throw new CodeMessageException(196865,
                    "Version格式不合法：version长度不是4位");
        }
        for (int i = 0; i < 4; i++) {
            int verPart = Integer.valueOf(temp[i]);
            if (verPart > minVersion[i]) {
                break;
            } else if (verPart == minVersion[i]) {
            } else {
                throw new CodeMessageException(196866,
                        "Version小于最低支持版本");
            }
        }
    }

    /**
     * The type defaults to adaptive and must be set before parseStages, which branches on it.
     * Momentary zeroes the length, circular requires a positive cycle_length, and any other type
     * throws.
     */
    protected void parseTimeline(JSONObject json) throws Exception {
        JSONObject timelineJson = json.getJSONObject("timeline");

        timeline.mType = JsonUtil.getParameterFromJson(timelineJson, "type", "adaptive");
        switch (timeline.getType()) {
            case "momentary":
                timeline.setLength(0L);
                break;
            case "circular":
                timeline.cycleLength = JsonUtil.getParameterFromJson(timelineJson, "cycle_length", 0L);
                if (timeline.getCycleLength() <= 0L) {
                    throw new CodeMessageException(196867,
                            "循环长度必须大于0");
                }
                break;
            case "adaptive":
                break;
            default:
                throw new CodeMessageException(196868,
                        "type非法，type只能是momentary、circular、adaptive其中之一");
        }

        parseStages(timelineJson);
        parseMusic(timelineJson);
    }

    private void parseStages(JSONObject timelineJson) throws Exception {
        // A missing "stages" key yields an empty array.
        JSONArray stages = JsonUtil.getParameterFromJson(timelineJson, "stages", new JSONArray());

        // Clearing first means ids are only checked for duplicates against stages from this parse,
        // not from an earlier one.
        timeline.getStages().clear();
        timeline.getStageMap().clear();
        timeline.setLength(0L);
        /*
         * Circular类型的Timeline，最早就初始化length。
         */
        if ("circular".equals(timeline.getType())) {
            timeline.setLength(timeline.getCycleLength());
        }
        // An empty stage list is an error only for adaptive; the other types continue with no
        // stages.
        if (stages == null || stages.length() < 1) {
            if ("adaptive".equals(timeline.getType())) {
                throw new CodeMessageException(196869,
                        "Stages不可为空");
            } else {
                stages = new JSONArray();
            }
        }
        // Starts at 0, so it only changes when some stage resolves to a negative start.
        long minStartPoint = 0L;
        for (int i = 0; i < stages.length(); i++) {
            JSONObject stageJson = stages.getJSONObject(i);

            String stageName = JsonUtil.getParameterFromJson(stageJson, "name", "");

            if (TextUtils.isEmpty(stageName)) {
                throw new CodeMessageException(197132,
                        "StageName为空，请检查Json。");
            }

            // The stage is built from the entity registered under stageName with these arguments;
            // null means no entity is registered under that name.
            Stage stage = (Stage) EntityGeneratorProtocol
                    .generateEntity(
                            stageName,
                            new Object[]
                                    {
                                            stageJson,
                                            timeline.stageContext,
                                            timeline.outputWidth,
                                            timeline.outputHeight,
                                            timeline.stageConfig,
                                            timeline.getStageExtra()
                                    }
                    );
            if (stage == null) {
                throw new CodeMessageException(197134,
                        "找不到" + stageName + "，请确认该Stage是否已经注册。");
            }
            // Duplicate ids are rejected as they are met, checked against the stages already added
            // in this loop.
            if (timeline.getStageMap().get(stage.stageId) != null) {
                throw new CodeMessageException(196870,
                        "StageId冲突：" + stage.stageId);
            }
            if (stage instanceof VideoStage) {
                ((VideoStage) stage).setCurrentSpeed(((VideoStage) stage).getCurSpeed());
            }
            // index records the stage's position in the JSON array.
            stage.index = i;
            // Called on every iteration, so after the loop it holds the id of the last stage.
            timeline.setLastStageIndex(stage.stageId);
            // Unless keepStageSize is set, every stage is forced to the timeline's output size.
            if (!timeline.keepStageSize) {
                stage.setOutputSize(timeline.outputWidth, timeline.outputHeight);
            }
            // In a momentary timeline every stage starts at 0 with length 1, whatever its base
            // says.
            if ("momentary".equals(timeline.getType())) {
                stage.setAbsoluteStartPoint(0L);
                stage.setAbsoluteLength(1L);
            } else {
                // adaptive的第一个stage必须是以timeline为基准的
                if ("adaptive".equals(timeline.getType())) {
                    // A "stage" base can only point to a stage added earlier, so the first
                    // adaptive stage has nothing to reference and must use the timeline.
                    if (i == 0 && !"timeline".equals(stage.base)) {
                        throw new CodeMessageException(196871,
                                "Adaptive类型的Timeline的第一个Stage的参考系必须为timeline");
                    }
                }
                // A circular timeline aligns against its full cycle. An adaptive timeline has no
                // length yet, so percentage starts and from_end are rejected and the raw values
                // are cast to long, which drops any fraction.
                if ("timeline".equals(stage.base)) {
                    if ("circular".equals(timeline.getType())) {
                        timeline.alignStage(0L, timeline.getLength(), stage);
                    } else if ("adaptive".equals(timeline.getType())) {
                        if (stage.isStartPointPercentage) {
                            throw new CodeMessageException(196871,
                                    "在Adaptive类型的Timeline中，基于timeline为参考系的Stage的start_point不可以是百分比形式，因为此时Timeline的总长度还未形成。");
                        }
                        if (stage.fromEnd) {
                            throw new CodeMessageException(196871,
                                    "在Adaptive类型的Timeline中，基于timeline为参考系的Stage的from_end不可以为true，因为此时Timeline的总长度还未形成。");
                        }
                        stage.setAbsoluteStartPoint((long) stage.startPoint);
                        stage.setAbsoluteLength((long) stage.length);
                    }
                } else if ("stage".equals(stage.base)) {
                    // baseInfo是参考stage的id
                    Stage _stage = timeline.getStageMap().get(stage.baseInfo);
                    // The referenced stage must appear earlier in the array, since the map only
                    // holds stages already processed; the new stage is then aligned within that
                    // stage's absolute span.
                    if (_stage == null) {
                        throw new CodeMessageException(196871,
                                "找不到Stage" + stage.stageId + "的参考系（" + stage.base + ":" + stage.baseInfo + "）");
                    }
                    timeline.alignStage(_stage.absoluteStartPoint, _stage.absoluteLength, stage);
                }
            }
            timeline.getStageList().add(stage);
            timeline.getStageMap().put(stage.stageId, stage);
            // A stage whose base is neither timeline nor stage is not aligned here but still
            // counts toward the minimum.
            if (stage.absoluteStartPoint < minStartPoint) {
                minStartPoint = stage.absoluteStartPoint;
            }
        }

        // Shifts every stage by the same amount so spacing is kept. For example, starts of -300, 0
        // and 500 become 0, 300 and 800.
        if (minStartPoint < 0L) {
            // 计算出最小的start_point小于0，就根据最小值统一补偿回来
            for (Stage stage : timeline.getStageList()) {
                stage.setAbsoluteStartPoint(stage.absoluteStartPoint - minStartPoint);
            }
        }

        // Circular stages are clipped at the cycle end. For example, with length 1000, a stage
        // starting at 800 with length 500 gets length 200.
        if ("circular".equals(timeline.getType())) {
            for (Stage stage : timeline.getStageList()) {
                if ((stage.absoluteStartPoint + stage.absoluteLength) > timeline.getLength()) {
                    stage.setAbsoluteLength(timeline.getLength() - stage.absoluteStartPoint);
                }
            }
        } else if ("adaptive".equals(timeline.getType())) {
            // The adaptive length, reset to 0 above, grows to the latest stage end. For example,
            // ends at 1200 and 900 give length 1200.
            timeline.setStartTimestamp(0L);
            for (Stage stage : timeline.getStageList()) {
                long stageEndTimestamp = stage.absoluteStartPoint + stage.absoluteLength;
                if (stageEndTimestamp > timeline.getLength()) {
                    timeline.setLength(stageEndTimestamp);
                }
            }
        }
    }

    /**
     * Music entries take their own start point and length as absolute values with no alignment. A
     * missing "music" key gives no entries, and a repeated id throws.
     */
    private void parseMusic(JSONObject timelineJson) throws Exception {
        JSONArray music = JsonUtil.getParameterFromJson(timelineJson, "music", new JSONArray());

        timeline.getMusicStages().clear();
        timeline.getMusicStageMap().clear();
        for (int i = 0; i < music.length(); i++) {
            JSONObject musicJson = music.getJSONObject(i);

            MusicStage musicStage = new MusicStage(musicJson);
            musicStage.setAbsoluteStartPoint((long) musicStage.startPoint);
            musicStage.setAbsoluteLength((long) musicStage.length);
            if (timeline.getMusicStageMap().get(musicStage.stageId) != null) {
                throw new CodeMessageException(196870,
                        "MusicId冲突：" + musicStage.stageId);
            }
            timeline.getMusicStages().add(musicStage);
            timeline.getMusicStageMap().put(musicStage.stageId, musicStage);
        }
    }

    class PrepareRunnable extends EditorTask {

        private PrepareRunnable() {
            super(PrepareRunnable.class.getName());
        }

        /**
         * Accepted only from states 2 or 19. State 3 is held while the loaders and renderer are
         * prepared and stages outside the rendering lists are re-prepared; it ends in 16 and
         * reports 16.
         */
        @Override
        public Object runTask() {
            LogUtils.i(NAME, "VideoPrepareRunnable prepare mState=" + timeline.getState() +
                    "; thread id = " + Thread.currentThread().getId());
            int oldState = timeline.getState();
            try {
                timeline.checkState("视频准备必须在完全停止状态下才可以执行",
                        2, 19);
                timeline.currStage = 3;
            } catch (Exception e) {
                // On a rejected state nothing is prepared, and the unchanged state is returned.
                timeline.currStage = oldState;
                e.printStackTrace();
                return timeline.getState();
            }
            timeline.videoLoader.prepare();
            timeline.audioLoader.prepare();

            timeline.prepareRender();
            reloadStages();

            timeline.currStage = 16;
            timeline.sendStateMessage(16);
            return timeline.getState();
        }
    }

    class RePrepareRunnable extends EditorTask {

        private RePrepareRunnable() {
            super(RePrepareRunnable.class.getName());
        }

        @Override
        public Object runTask() {
            LogUtils.i(NAME, "VideoRePrepareRunnable reprepare mState=" + timeline.getState() +
                    "; thread id = " + Thread.currentThread().getId());
            int oldState = timeline.getState();
            try {
                timeline.checkState("视频 reprepare 必须在完全停止状态下才可以执行",
                        2,
                        19,
                        21);
                timeline.currStage = 3;
            } catch (Exception e) {
                timeline.currStage = oldState;
                e.printStackTrace();
            }
            // Clears the video stages' reset flag before re-preparing, then restarts rendering at
            // once; it ends in 16 like prepare.
            updateStageFlags(false);

            timeline.rePrepareRender();
            timeline.startRender();

            timeline.currStage = 16;
            timeline.sendStateMessage(16);
            return timeline.getState();
        }
    }

    class StartRunnable extends EditorTask {

        private StartRunnable() {
            super(StartRunnable.class.getName());
        }

        /**
         * Accepted only from 16. Video stages are marked for reset before startRender, then the
         * state becomes 17, and the next render logs once.
         */
        @Override
        public Object runTask() {
            LogUtils.i(NAME, "VideoStartRunnable start mState=" + timeline.getState() +
                    "; thread id = " + Thread.currentThread().getId());
            try {
                timeline.checkState("视频播放必须在已准备完成的状态下才可以执行",
                        16);
            } catch (Exception e) {
                e.printStackTrace();
                return timeline.getState();
            }

            updateStageFlags(true);

            timeline.startRender();

            timeline.currStage = 17;
            timeline.sendStateMessage(17);
            firstRender = true;
            return timeline.getState();
        }
    }

    class RenderRunnable extends EditorTask {

        private RenderRunnable() {
            super(RenderRunnable.class.getName());
        }

        /**
         * Return codes: 0 for an adaptive timeline with no length, 2 when stopped or not in a
         * renderable state, 3 when an adaptive timeline has just run past its end, and 1 after a
         * frame is drawn.
         */
        @Override
        public Object runTask() {
            if (firstRender) {
                LogUtils.i(NAME, "rendering mState=" + timeline.getState() +
                        "; thread id = " + Thread.currentThread().getId());
                firstRender = false;
            }
            if ("adaptive".equals(timeline.getType()) && timeline.getLength() == 0L) {
                return 0;
            }

            // State 19 calls stopRender on every render call until another task changes the state.
            if (timeline.currStage == 19) {
                timeline.stopRender();
                return 2;
            }

            // Frames are drawn only in states 17, 20, 24 and 21.
            if (timeline.currStage != 17 &&
                    timeline.currStage != 20 &&
                    timeline.currStage != 24 &&
                    timeline.currStage != 21) {
                return 2;
            }

            // Running past the length is only handled in state 17, because the other renderable
            // states are excluded here.
            if (!timeline.isWithinLength() &&
                    timeline.currStage != 20 &&
                    timeline.currStage != 24 &&
                    timeline.currStage != 21) {
                if ("circular".equals(timeline.getType())) {
                    // 在这里重定义context里面的timestamp基准
                    timeline.setCircularBaseStartTimestamp();
                    if (timeline.ismCameraRecordEndFlag()) {
                        timeline.stopRender();
                        timeline.sendStateMessage(21);
                    }
                    timeline.renderManager.setTimestamp(timeline.getRenderContext(), timeline.getRenderContext().getTimestamp() - timeline.getCycleLength());
                } else if ("adaptive".equals(timeline.getType())) {
                    // Switches to 19, reports 22, rewinds to 0 and returns 3 without drawing; the
                    // next call then takes the state-19 branch and returns 2.
                    timeline.currStage = 19;
                    timeline.sendStateMessage(22);
                    timeline.renderManager.setTimestamp(timeline.getRenderContext(), 0L);
                    return 3;
                }
            }

            // The refresh happens before drawing so the frame uses the refreshed stages. A pending
            // update is applied after drawing, so it shows from the next frame.
            refreshIfReady();

            timeline.renderFrame();

            if (timeline.hasPendingUpdate()) {
                timeline.applyPendingUpdate();
            }

            /**
             * 回调 timeline 的渲染时长给外面能够知道。
             */
            timeline.sendMessage(19, timeline.getRenderContext().getRenderAbsoluteDur());

            return 1;
        }
    }

    /**
     * Refreshes stages, music and additions together, then clears the flag, so the work runs only
     * when something sets needsRefresh again.
     */
    private void refreshIfReady() {
        if (timeline.needsRefresh()) {
            timeline.refreshStages();
            timeline.refreshMusic();
            timeline.refreshAdditions();
            timeline.setNeedsRefresh(false);
        }
    }

    class PauseRunnable extends EditorTask {

        private PauseRunnable() {
            super(PauseRunnable.class.getName());
        }

        /**
         * Accepted from 16, 17, 20, 24 and 21. The reset flag is cleared, every stage and music
         * stage is paused (not only those rendering), and the state becomes 18.
         */
        @Override
        public Object runTask() {
            LogUtils.i(NAME, "VideoPauseRunnable pause mState=" + timeline.getState() +
                    "; thread id = " + Thread.currentThread().getId());
            try {
                timeline.checkState("视频暂停必须在播放的状态下才可以执行",
                        16,
                        17,
                        20,
                        24,
                        21
                );
            } catch (Exception e) {
                e.printStackTrace();
                return timeline.getState();
            }

            updateStageFlags(false);

            pauseStages();

            timeline.currStage = 18;
            timeline.sendStateMessage(18);
            return timeline.getState();
        }
    }

    class ResumeRunnable extends EditorTask {

        private ResumeRunnable() {
            super(ResumeRunnable.class.getName());
        }

        /**
         * Accepted from 18, 20, 24 and 21. reloadStages re-prepares stages that are not in the
         * rendering lists, and resumedRender resumes those that are. currStage becomes 17 while
         * message 20 is sent.
         */
        @Override
        public Object runTask() {
            LogUtils.i(NAME, "VideoResumeRunnable resume mState=" + timeline.getState() +
                    "; thread id = " + Thread.currentThread().getId());
            try {
                timeline.checkState("视频暂停必须在暂停的状态下才可以执行",
                        18,
                        20,
                        24,
                        21
                );
            } catch (Exception e) {
                e.printStackTrace();
                return timeline.getState();
            }

            updateStageFlags(true);

            reloadStages();

            resumedRender();

            timeline.currStage = 17;
            timeline.sendStateMessage(20);
            return timeline.getState();
        }
    }

    class FinishRunnable extends EditorTask {

        private FinishRunnable() {
            super(FinishRunnable.class.getName());
        }

        /**
         * Makes no state change and calls nothing on the timeline; it only logs and returns the
         * current state.
         */
        @Override
        public Object runTask() {
            LogUtils.i(NAME, "VideoFinishRunnable finish mState=" + timeline.getState() +
                    "; thread id = " + Thread.currentThread().getId());
            return timeline.getState();
        }
    }

    class StopRunnable extends EditorTask {

        private StopRunnable(){
            super(StopRunnable.class.getName());
        }
        /**
         * Accepted from any of the prepared, playing, paused or stopped states listed. It ends in
         * 19 and reports 21.
         */
        @Override
        public Object runTask() {
            LogUtils.i(NAME, "VideoStopRunnable stop mState=" + timeline.getState() +
                    "; thread id = " + Thread.currentThread().getId());
            try {
                timeline.checkState("视频停止播放必须在正在播放、暂停、准备的状态下才可以执行",
                        16,
                        17,
                        18,
                        19,
                        20,
                        24,
                        21);
            } catch (Exception e) {
                e.printStackTrace();
                return timeline.getState();
            }
            updateStageFlags(false);

            timeline.stopRender();

            timeline.currStage = 19;
            timeline.sendStateMessage(21);
            return timeline.getState();
        }
    }

    class ReleaseRunnable extends EditorTask {

        private ReleaseRunnable(){
            super(ReleaseRunnable.class.getName());
        }

        /**
         * Runs without a state check. The stage read before releasing decides the result: 22 leads
         * to 23, and anything else leads back to 0. Either way, 23 is reported.
         */
        @Override
        public Object runTask() {
            LogUtils.i(NAME, "VideoReleaseRunnable release mState=" + timeline.getState() +
                    "; thread id = " + Thread.currentThread().getId());
            int oldState = timeline.currStage;
            timeline.videoLoader.releaseAll();
            timeline.audioLoader.releaseAll();
            releaseResource();
            releaseActions();
            releaseStages();
            timeline.renderTarget = null;
            timeline.currStage = oldState == 22 ? 23 : 0;
            timeline.sendStateMessage(23);
            return timeline.getState();
        }
    }

    /**
     * Only VideoStage instances carry the flag; other stage types are skipped.
     */
    protected void updateStageFlags(boolean flag) {
        for (int i = 0; i < timeline.getStageList().size(); i++) {
            Stage stage = timeline.getStageList().get(i);
            if (stage instanceof VideoStage) {
                ((VideoStage) stage).setResetRequired(flag);
            }
        }
    }

    /**
     * A stage counts as rendering when its stageId matches an entry in the matching rendering
     * list. TextUtils.equals treats two null ids as equal. Every stage without a match is
     * re-prepared, which compares each stage against the whole rendering list.
     */
    protected void reloadStages() {
        // 不在渲染列表中的Music与Stage重新准备
        boolean needR;
        for (MusicStage oStage : timeline.getMusicStages()) {
            needR = true;
            for (Stage nStage : timeline.getRenderingMusicStages()) {
                if (TextUtils.equals(nStage.stageId, oStage.stageId)) {
                    needR = false;
                    break;
                }
            }
            if (needR) {
                oStage.repreparedRender(false);
            }
        }

        for (Stage oStage : timeline.getStageList()) {
            needR = true;
            for (Stage nStage : timeline.getRenderingStages()) {
                if (TextUtils.equals(nStage.stageId, oStage.stageId)) {
                    needR = false;
                    break;
                }
            }
            if (needR) {
                oStage.repreparedRender(false);
            }
        }
    }

    /**
     * Pauses every stage and music stage, whether or not it is currently rendering.
     */
    protected void pauseStages() {
        for (int i = 0; i < timeline.getStageList().size(); i++) {
            Stage stage = timeline.getStageList().get(i);
            stage.pausedRender();
        }
        for (int i = 0; i < timeline.getMusicStages().size(); i++) {
            MusicStage stage = timeline.getMusicStages().get(i);
            stage.pausedRender();
        }
    }

    /**
     * Covers only the rendering lists, which is exactly the set that reloadStages leaves alone.
     */
    protected void resumedRender() {
        for (int i = 0; i < timeline.getRenderingStages().size(); i++) {
            Stage stage = timeline.getRenderingStages().get(i);
            stage.resumedRender();
        }
        for (int i = 0; i < timeline.getRenderingMusicStages().size(); i++) {
            MusicStage musicStage = timeline.getRenderingMusicStages().get(i);
            musicStage.resumedRender();
        }
    }

    /**
     * 释放资源
     */
    protected void releaseResource() {
        // A one-element array is reused because glDeleteTextures takes an array. The GL calls act
        // on the context current on the calling thread.
        int[] textureIds = new int[1];
        for (Map.Entry<String, ImageResource> e : timeline.getImageResources().entrySet()) {
            String id = e.getKey();
            MediaResource mediaResource = e.getValue();
            // Ids starting with "#" are looked up in ResourceManager instead of using the value
            // stored in the map.
            if (id.startsWith("#")) {
                mediaResource = ResourceManager.getInstance().getImageResource(id);
            }
            if (mediaResource != null) {
                TextureBundle textureBundle = timeline.getRenderContext().getTexture("image", mediaResource.textureKey);
                // A texture is deleted only when the bundle exists with a positive id; it is then
                // also removed from the render context so the deleted id is not reused.
                if (textureBundle != null && textureBundle.textureId > 0) {
                    textureIds[0] = textureBundle.textureId;
                    GLES20.glDeleteTextures(1, textureIds, 0);
                    timeline.renderManager.clearTexture(timeline.getRenderContext(), "image", mediaResource.textureKey);
                }
            }
        }

        for (Map.Entry<String, SizedResource> e : timeline.getTextResources().entrySet()) {
            String id = e.getKey();
            // Text resources are always looked up by key in ResourceManager; the map's value is
            // not used.
            SizedResource mediaResource = ResourceManager.getInstance().getFileResource(id);
            if (mediaResource != null) {
                TextureBundle textureBundle = timeline.getRenderContext().getTexture("text", mediaResource.textureKey);
                if (textureBundle != null && textureBundle.textureId > 0) {
                    textureIds[0] = textureBundle.textureId;
                    GLES20.glDeleteTextures(1, textureIds, 0);
                    timeline.renderManager.clearTexture(timeline.getRenderContext(), "text", mediaResource.textureKey);
                }
            }
        }
    }

    /**
     * Each stage is released before the lists are cleared, so no stage is dropped without release
     * being called.
     */
    protected void releaseStages() {
        for (int i = 0; i < timeline.getStageList().size(); i++) {
            Stage stage = timeline.getStageList().get(i);
            stage.release();
        }
        for (int i = 0; i < timeline.getMusicStages().size(); i++) {
            Stage stage = timeline.getMusicStages().get(i);
            stage.release();
        }
        timeline.getStageList().clear();
        timeline.getMusicStages().clear();
    }

    /**
     * Each action gets onReleased before the list is cleared, and each record is cleared before
     * the record map itself is emptied.
     */
    protected void releaseActions() {
        for (int i = 0; i < timeline.getActions().size(); i++) {
            BaseAction action = timeline.getActions().get(i);
            action.onReleased();
        }
        timeline.getActions().clear();
        for (Map.Entry<String, ActionRecord> e : timeline.getActionRecords().entrySet()) {
            e.getValue().clear();
        }
        timeline.getActionRecords().clear();
    }

    /**
     * 根据Transit动作的时长，更新其两侧Stage的转场时长。
     */
    private void updateTransitDurations() {
        for (BaseAction baseAction : timeline.getActions()) {
            if (baseAction.getActionId().startsWith("transit_insert")) {
                int id = Integer.parseInt(baseAction.getActionId().replace("transit_insert", ""));
                if (id + 1 < timeline.getStages().size()) {
                    timeline.getStages().get(id).rightTransitDuration = (float) baseAction.getAbsoluteLength() / 2f;
                    timeline.getStages().get(id + 1).leftTransitDuration = (float) baseAction.getAbsoluteLength() / 2f;
                }
            }
        }
    }

}
