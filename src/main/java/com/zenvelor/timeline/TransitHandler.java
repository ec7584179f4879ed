/*
 * Entry point for transition edits on a timeline: dispatchTransitOp picks one of three reusable
 * tasks (add, remove, change length), loads its fields, hands it to ActionExecutor.getInstance()
 * and returns whatever the task returns. The tasks call back into the protected helpers here.
 * fillTransitInputs tags the incoming JSON, insertTransitActions registers the parsed actions,
 * setTransitDurations stores half-lengths on the two neighbouring stages, and shiftStagesFrom with
 * shiftActionsFrom moves every later stage, action and global item. Transit actions are found
 * again only by their id, "transit_insert" followed by the stage index, which ties all three tasks
 * to that naming.
 */
package com.zenvelor.timeline;

import com.zenvelor.action.BaseAction;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.JsonUtil;
import com.zenvelor.core.util.LogUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类功能：处理转场操作的入口（包括对转场控件的增删改的管理）
 * 转场可能会导致timeline的调整和其他action的移动
 */

public class TransitHandler extends TransitionAdjuster {

    /**
     * One instance of each task is kept and reconfigured on every dispatch, so the setters must
     * run before execute, and a task object holds whatever values the last dispatch left in it.
     */
    private TransitSwitchTask switchTask = new TransitSwitchTask();
    private TransitRemoveTask removeTask = new TransitRemoveTask();
    private TransitUpdateTask updateTask = new TransitUpdateTask();

    public TransitHandler(Timeline timeline, RenderContext renderContext) {
        super(timeline, renderContext);
    }

    /**
     * Passes no input JSON and zero start and end points, so only the type, op and stage index
     * reach the task.
     */
    public Object dispatchTransit(int type, int op, int suggestedPoint) {
        return dispatchTransitOp(type, op, suggestedPoint, null, 0L, 0L);
    }

    public Object dispatchTransitOp(int type, int op, int stageIndex,
            JSONObject switchInputJSON, long transStartPoint, long duration) {
        // The log subtracts 4416 so the op prints as 0, 1 or 2; for example op 4417 prints 1, the
        // remove case.
        LogUtils.d(NAME, "转场操作-0添加-1删除-2修改 = " + (op - 4416)
                + "; 转场切入点的索引 = " + stageIndex
                + "; 转场timeline的起始时间点 = " + transStartPoint
                + "; 转场timeline的结束时间点 = " + duration);
        // Stays null for any type other than 276 or any op outside 4416 to 4418, so callers get
        // null when nothing was dispatched.
        Object ret = null;
        if (type == 276) {
            switch (op) {
                case 4416:
                    // 添加转场
                    switchTask.setInputJson(switchInputJSON);
                    switchTask.setStartPoint(transStartPoint);
                    switchTask.setEndPoint(duration);
                    switchTask.setStageIndex(stageIndex);
                    ret = ActionExecutor.getInstance().execute(switchTask);
                    break;
                case 4417:
                    // 删除转场
                    removeTask.setStageIndex(stageIndex);
                    ret = ActionExecutor.getInstance().execute(removeTask);
                    break;
                case 4418:
                    // 修改转场时长
                    updateTask.setStartPoint(transStartPoint);
                    updateTask.setEndPoint(duration);
                    updateTask.setStageIndex(stageIndex);
                    ret = ActionExecutor.getInstance().execute(updateTask);
                    break;
            }
        }
        return ret;
    }

    /**
     * 转场费素材输入项填充，填充完的输入项便可以做增删改操作
     * @param inputJSON 转场的输入json
     * @param suggestPoint 转场切入点的索引
     * @param transStartPoint 转场timeline的起始时间点（入参）
     * @param duration 转场timeline的结束时间点（入参）
     */
    protected void fillTransitInputs(JSONObject inputJSON, int suggestPoint,
            long transStartPoint, long duration) {
        try {
            // A transit sits between stage suggestPoint and the stage after it, so without a
            // following stage nothing is filled and the JSON goes on unchanged.
            if (suggestPoint + 1 < timeline.getStageList().size()) {
                Stage stageInfo = timeline.getStageList().get(suggestPoint);
                Stage nextStageInfo = timeline.getStageList().get(suggestPoint + 1);
                // Index 0 holds the stage before the cut and index 1 the stage after it, and the
                // inputs loop below uses each input's position to pick from this pair.
                String[] stageHashArray = {stageInfo.stageId, nextStageInfo.stageId};

                if (inputJSON != null && JsonUtil.hasParameter(inputJSON, "actions")) {
                    JSONObject actions = JsonUtil.getParameterFromJson(inputJSON,
                            "actions", new JSONObject());
                    if (actions != null
                            && JsonUtil.hasParameter(actions, "video_actions")) {
                        JSONArray videoActionJSONS = JsonUtil.getParameterFromJson(actions,
                                "video_actions", new JSONArray());
                        for (int index = 0; index < videoActionJSONS.length(); ++index) {
                            JSONObject actionObject = videoActionJSONS.getJSONObject(index);
                            if (actionObject != null && actionObject.has("inputs")) {
                                JSONArray inputs = JsonUtil.getParameterFromJson(actionObject,
                                        "inputs", new JSONArray());
                                for (int j = 0; j < inputs.length(); j++) {
                                    JSONObject object = inputs.getJSONObject(j);
                                    // Each input becomes a transit input bound to a stage id, so
                                    // the first input reads the outgoing stage and the second the
                                    // incoming one.
                                    object.put("type", "transit");
                                    object.put("id", stageHashArray[j]);
                                }
                            }

                            if (actionObject != null && actionObject.has("name")) {
                                String actionName = actionObject.getString("name");
                                if (BaseAction.mTransitNoOverLapList.contains(actionName)) {
                                    ;
                                }
                                // The action's timeline is rewritten to start at transStartPoint
                                // on the main timeline, counted from the start, with a length of
                                // duration minus transStartPoint; for example 2000 and 2600 give
                                // start_point "2000" and length "600", both stored as strings.
                                if (actionObject.has("timeline")) {
                                    JSONObject actionTimeline = JsonUtil.getParameterFromJson(
                                            actionObject,
                                            "timeline", new JSONObject());
                                    actionTimeline.put("base",
                                            "timeline");
                                    actionTimeline.put("from_end",
                                            false);
                                    actionTimeline.put("start_point",
                                            String.valueOf(transStartPoint));
                                    actionTimeline.put("length",
                                            String.valueOf(duration - transStartPoint));
                                    actionObject.put("timeline",
                                            actionTimeline);
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException is printed and swallowed, so the JSON may be left half filled and
            // the caller still goes on to parse it.
            e.printStackTrace();
        }
    }

    /**
     * 插入转场素材
     *
     * @param transActions
     * @param transStartPoint 转场timeline的起始时间点（入参）
     * @param duration 转场timeline的结束时间点（入参）
     */
    protected synchronized boolean insertTransitActions(LinkedList<BaseAction> transActions,
            long transStartPoint, long duration, int stageIndex) throws CodeMessageException {
        // Here duration is the end point, so the span is duration minus transStartPoint, and spans
        // shorter than 100 are refused; for example start 1000 with end 1080 gives 80 and returns
        // false without touching the timeline.
        if (transActions == null || (duration - transStartPoint) < 100) {
            return false;
        }

        long duration2 = duration - transStartPoint;
        LinkedHashMap<String, String> actionIdMap = new LinkedHashMap<>();
        LinkedHashMap<String, String> idMap = new LinkedHashMap<>();
        LinkedList<BaseAction> list = new LinkedList<>();
        // 设置每一个action的时间轴和actionIdJson
        for (int i = 0; i < transActions.size(); i++) {
            BaseAction action = transActions.get(i);
            try {
                // Every action of one transit gets the same id, for example "transit_insert3" for
                // stage index 3, and the remove, update and shift code later finds them by this
                // id.
                String oldId = "transit_insert" + stageIndex;
                action.setAbsoluteStartPoint(transStartPoint);
                action.setAbsoluteLength(duration2);
                action.setTimeline(transStartPoint, duration2);
                action.setActionIdJson(oldId);
                // The two maps link each action's id and the transit id in both directions. The
                // first loop must finish before the second starts, because setCloneInputIdJson
                // receives the whole map.
                actionIdMap.put(action.getActionId(), oldId);
                idMap.put(oldId, action.getActionId());
                list.add(action);
            } catch (Exception e) {
                // Any failure while setting the timing aborts the whole insert with code 196872.
                throw new CodeMessageException(196872, "时间轴处理失败");
            }
        }
        // 设置cloneInputIdJson，生成actionRecord并初始化action
        HashMap<String, ActionRecord> actionRecordHashMap = new HashMap<>();
        // Each action gets a record created on the timeline under its transit id, and is then
        // initialized and given the timeline's cache manager.
        for (BaseAction action : list) {
            try {
                action.setCloneInputIdJson(actionIdMap);
                String id = action.getActionId();
                String idJson = idMap.get(id);
                ActionRecord actionRecord = timeline.createActionRecord(action, idJson);
                actionRecord.addAction(id, action);
                actionRecordHashMap.put(id, actionRecord);
                action.onInitialized();
                action.attachCacheManager(timeline.cacheManager);
            } catch (Exception e) {
                throw new CodeMessageException(196872, e.getMessage());
            }
        }
        // Actions and records are appended only after both loops succeed, so this method adds
        // nothing to the action list or record map when either loop throws.
        timeline.getActionList().addAll(list);
        timeline.getActionRecordMap().putAll(actionRecordHashMap);

        return true;
    }

    /**
     * 设置切入点左右两边转场时长
     * @param duration
     * @param stageIndex
     * @param opLeft
     */
    protected void setTransitDurations(long duration, int stageIndex, boolean opLeft) {
        // Half of the transit length goes to each side of the cut: the right edge of this stage
        // and the left edge of the next. With opLeft true and duration 800 both sides get 400.0;
        // with opLeft false both are reset to 0.
        timeline.getStageList().get(stageIndex).getStageInfo().rightTransitDuration = (opLeft ? duration : 0)
                / 2.0f;
        // The last stage has no next stage, so only its right side is set.
        if (stageIndex + 1 < timeline.getStageList().size()) {
            timeline.getStageList().get(stageIndex + 1).getStageInfo().leftTransitDuration = (opLeft ? duration
                    : 0) / 2.0f;
        }
    }

    /**
     * 移动stageIndex之后的所有stages
     * @param previousAbsoluteDuration 增删某个转场timeline的长度
     * @param stageIndex 修改的转场控件
     * @param duration 转场timeline的结束时间点（入参）
     * @param opLeft
     */
    protected void shiftStagesFrom(long previousAbsoluteDuration, int stageIndex, long duration,
            boolean opLeft) {
        try {
            // opLeft true shortens the timeline by the given amount and opLeft false lengthens it;
            // for example an overlap of 600 on a length of 10000 gives 9400 when adding and 10600
            // when removing.
            timeline.setLength(opLeft ? timeline.getLength() - previousAbsoluteDuration
                    : timeline.getLength() + previousAbsoluteDuration);
            // Actions are shifted before the stages move, because shiftActionsFrom reads the start
            // of stage stageIndex + 1 as its threshold and needs that stage's position from before
            // this shift.
            shiftActionsFrom(previousAbsoluteDuration, stageIndex + 1, duration, opLeft);
            // Only stages after the cut move; the stage at stageIndex keeps its start.
            for (int i = stageIndex + 1; i < timeline.getStageList().size(); i++) {
                Stage stageInfo = timeline.getStageList().get(i);
                if (opLeft) {
                    stageInfo.absoluteStartPoint -= previousAbsoluteDuration;
                } else {
                    stageInfo.absoluteStartPoint += previousAbsoluteDuration;
                }
                stageInfo.setTimeline(stageInfo.absoluteStartPoint, stageInfo.absoluteLength);
                // 更新stage映射表
                timeline.getStageMap().put(stageInfo.stageId, stageInfo);
                // Video stages report both their place on the timeline and their video span, so
                // the timeline can update the times it stores for that stage.
                if (stageInfo instanceof VideoStage) {
                    VideoStage videoStageAction = (VideoStage) stageInfo;
                    long stageStamp = videoStageAction.getAbsoluteStartPoint();
                    long stageStampEnd = videoStageAction.getAbsoluteStartPoint()
                            + videoStageAction.getAbsoluteLength();
                    long videoStampStart = videoStageAction.getAbsoluteVideoStartPoint();
                    long videoStampEnd = videoStageAction.getAbsoluteVideoStartPoint()
                            + videoStageAction.getAbsoluteVideoLength();
                    timeline.updateVideoStageTime(videoStageAction.stageId, videoStampStart,
                            videoStampEnd, stageStamp, stageStampEnd);
                }
            }
        } catch (JSONException e) {
            // JSON errors are printed and swallowed, and the length change above has already been
            // applied by then.
            e.printStackTrace();
        }
    }

    /**
     * 从stageIndex开始，移动actions的起始时间点
     * @param previousAbsoluteDuration 增删某个转场timeline的长度
     * @param stageIndex 起始stage的索引
     * @param duration 转场timeline的结束时间点（入参）
     * @param opLeft
     */
    private void shiftActionsFrom(long previousAbsoluteDuration, int stageIndex, long duration,
            boolean opLeft) {
        // Index 0, or an index past the last stage, skips the per-stage shifting, for example when
        // the cut follows the last stage; the global shift at the end still runs.
        if (stageIndex < timeline.getStageList().size() && stageIndex > 0) {
            long startTime = timeline.getStageList().get(stageIndex).absoluteStartPoint;
            // Transit actions that start at or after the first moved stage are moved by the same
            // amount; earlier ones keep their start.
            for (BaseAction action : timeline.getActionList()) {
                if (action.getActionId().startsWith("transit_insert") &&
                        action.getAbsoluteStartPoint() >= startTime) {
                    try {
                        if (opLeft) {
                            action.setAbsoluteStartPoint(action.getAbsoluteStartPoint()
                                    - previousAbsoluteDuration);
                        } else {
                            action.setAbsoluteStartPoint(action.getAbsoluteStartPoint()
                                    + previousAbsoluteDuration);
                        }
                        // After the start changes, the action's timeline fields and every record
                        // that holds the action are refreshed.
                        action.setTimeline(action.getAbsoluteStartPoint(), action.getAbsoluteLength());
                        timeline.updataAllRecordList(action);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Next, each action registered under a moved stage's hash is moved too, and ids with
            // no live action are skipped.
            if (timeline.getActionMap().size() > 0 && stageIndex < timeline.getStageList().size()) {
                for (int i = stageIndex; i < timeline.getStageList().size(); i++) {
                    String preStagehash = timeline.getStages().get(i).getStageHash();
                    if (timeline.getActionMap().get(preStagehash) != null) {
                        List<String> actionIds = timeline.getActionMap().get(preStagehash);
                        for (String actionId : actionIds) {
                            BaseAction action = timeline.getActionWithActionId(actionId);
                            if (action == null) {
                                continue;
                            }
                            try {
                                if (opLeft) {
                                    action.setAbsoluteStartPoint(action.getAbsoluteStartPoint()
                                            - previousAbsoluteDuration);
                                } else {
                                    action.setAbsoluteStartPoint(action.getAbsoluteStartPoint()
                                            + previousAbsoluteDuration);
                                }
                                action.setTimeline(action.getAbsoluteStartPoint(), action.getAbsoluteLength());
                                timeline.updataAllRecordList(action);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            LogUtils.e(NAME, " changeActionsStartPoint " + action.outputInfo());
                        }
                    }
                }
            }
        }

        // Global actions and records shift by the same signed amount in every case, negative when
        // opLeft is true.
        timeline.shiftGlobalActions(opLeft ? -previousAbsoluteDuration : previousAbsoluteDuration);
        timeline.shiftGlobalRecords(opLeft ? -previousAbsoluteDuration : previousAbsoluteDuration);

    }

    /**
     * Moves only the first transit action whose id suffix equals index, by start, which may be
     * negative, and leaves its length unchanged.
     */
    protected void shiftTransitAction(long start, int index) {
        for (BaseAction action : timeline.getActionList()) {

            if (action.getActionId().startsWith("transit_insert")) {
                // The stage index is read back from the text after "transit_insert", so
                // "transit_insert3" gives 3.
                int transitIndex = Integer.parseInt(action.getActionId().replace("transit_insert", ""));
                if (transitIndex == index) {
                    try {
                        //变更timeline所有变量
                        action.setAbsoluteStartPoint(action.getAbsoluteStartPoint() + start);
                        action.setTimeline(action.getAbsoluteStartPoint(), action.getAbsoluteLength());
                        timeline.updataAllRecordList(action);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    /**
     * 转场换样式
     */
    class TransitSwitchTask extends EditorTask {

        /**
         * These fields hold the values from the last dispatch: the transit JSON, the start and end
         * points of the span, and the stage index of the cut.
         */
        private JSONObject inputJson;
        private long startPoint;
        private long endPoint;
        private int stageIndex;

        public void setInputJson(JSONObject value) {
            this.inputJson = value;
        }

        public void setStartPoint(long point) {
            this.startPoint = point;
        }

        public void setEndPoint(long point) {
            this.endPoint = point;
        }

        public void setStageIndex(int index) {
            this.stageIndex = index;
        }

        private TransitSwitchTask() {
            super(TransitSwitchTask.class.getName());
        }

        @Override
        public Object run() {
            LogUtils.d(NAME, "VideoTransitSwitchRunnable; threadId = " + Thread.currentThread().getId());
            boolean result = false;
            try {
                // The edit is prepared and playback is paused before the timeline's lists and
                // stages change.
                timeline.prepareEdit();
                timeline.pause(true);
                // Inputs are filled before parsing, so the parsed actions already carry the stage
                // ids and the transit timeline.
                fillTransitInputs(inputJson, stageIndex, startPoint, endPoint);
                LinkedList<BaseAction> transActions = timeline.parseActions(inputJson).actionList;
                if (transActions != null && !transActions.isEmpty()) {
                    // The first parsed action stands for the whole transit: its name, overlap flag
                    // and extra value drive the stage adjustment below.
                    BaseAction transAction = transActions.get(0);

                    result = insertTransitActions(transActions, startPoint, endPoint, stageIndex);
                    // The list is scanned for the first action with the transit's name, so the
                    // stage and feature updates run at most once, and they do not run when the
                    // insert returned false.
                    for (BaseAction action : timeline.getActionList()) {
                        if (result && transAction.getActionName().equals(action.getActionName())) {
                            // An overlapping transit pulls the later stages earlier by its span,
                            // for example start 2000 and end 2600 move them 600 earlier and give
                            // 300 to each side. A non-overlapping one passes 0, which clears both
                            // side durations and leaves every stage where it is.
                            setTransitDurations(transAction.isOverLap() ? endPoint - startPoint : 0, stageIndex, true);
                            shiftStagesFrom(transAction.isOverLap() ? endPoint - startPoint : 0, stageIndex, endPoint - startPoint, true);
                            if (timeline.featureUpdater != null) {
                                timeline.featureUpdater.updateCertainFeature(action, "length", String.valueOf(endPoint - startPoint));
                                timeline.featureUpdater.updateCertainFeature(action, "extra", String.valueOf(transAction.getExtra()));
                            }
                            break;
                        }
                    }
                }

                // 这里影响一二级timeline的长度
                timeline.updateFirstLevelTimeline(renderContext.getRenderAbsoluteDur());
                timeline.updateSecondLevelTimeline(renderContext.getRenderAbsoluteDur());
                timeline.refreshTimeline(renderContext.getRenderAbsoluteDur());
            } catch (CodeMessageException e) {
                // A failed insert ends the task with false, and the pause and any changes made
                // before the exception stay in place.
                e.printStackTrace();
                return false;
            }
            return result;
        }
    }

    /**
     * 删除转场
     *
     */
    class TransitRemoveTask extends EditorTask {
        int stageIndex;

        public void setStageIndex(int index) {
            this.stageIndex = index;
        }

        private TransitRemoveTask() {
            super(TransitRemoveTask.class.getName());
        }

        @Override
        public Object run() {
            LogUtils.d(NAME, "VideoTransitRemoveRunnable; threadId = " + Thread.currentThread().getId());
            try {
                timeline.prepareEdit();
                // All actions of one transit share this id, so each of them is removed and kept in
                // the deleted list.
                String actionIdOfTransit = "transit_insert" + stageIndex;
                BaseAction action = null;
                int i;
                // Searching from the end lets each match be removed at its index without
                // skipping the remaining actions of the same transit.
                for (i = timeline.getActionList().size() - 1; i >= 0; i--) {
                    if (actionIdOfTransit.equals(timeline.getActionList().get(i).getActionId())) {
                        action = timeline.getActionList().get(i);
                        timeline.getActionList().remove(i);
                        timeline.getDeletedActionList().add(action);
                    }
                }


                // After the loop, action holds the match with the lowest index, and its length and
                // overlap flag stand for the whole transit.
                if (action != null) {
                    // The record map is keyed here by the transit id.
                    timeline.getActionRecordMap().remove(actionIdOfTransit);
                    // 各个转场点时长改变
                    setTransitDurations(action.isOverLap() ? action.getAbsoluteLength() : 0, stageIndex, false);
                    shiftStagesFrom(action.isOverLap() ? action.getAbsoluteLength() : 0, stageIndex, action.getAbsoluteLength(), false);
                    timeline.updateFirstLevelTimeline(renderContext.getRenderAbsoluteDur());
                    timeline.updateSecondLevelTimeline(renderContext.getRenderAbsoluteDur());
                    return true;
                }
            } catch (CodeMessageException e) {
                e.printStackTrace();
                return false;
            }
            // If no action carries the transit id, nothing was removed and the task reports false.
            return false;
        }
    }

    /**
     * 主要是对转场timeline的调整
     */
    class TransitUpdateTask extends EditorTask {

        private long startPoint;
        private long endPoint;
        private int stageIndex;

        public void setStageIndex(int value) {
            this.stageIndex = value;
        }

        public void setStartPoint(long point) {
            this.startPoint = point;
        }

        public void setEndPoint(long point) {
            this.endPoint = point;
        }

        private TransitUpdateTask() {
            super(TransitUpdateTask.class.getName());
        }

        @Override
        public Object run() {
            LogUtils.d(NAME, "VideoTransitUpdateRunnable; threadId = " + Thread.currentThread().getId());
            boolean result = false;
            try {
                timeline.prepareEdit();
                // Only the first action carrying the transit id is updated.
                String actionIdOfTransit = "transit_insert" + stageIndex;
                BaseAction action = null;
                for (BaseAction action1 : timeline.getActionList()) {
                    if (actionIdOfTransit.equals(action1.getActionId())) {
                        action = action1;
                        break;
                    }
                }
                if (action == null) {
                    result = false;
                } else {
                    result = true;
                    try {
                        // The old length is kept to work out how far things must move once the new
                        // length is set.
                        long originalLength = action.getAbsoluteLength();
                        action.setAbsoluteLength(endPoint - startPoint);
                        if (action.isOverLap()) {
                            // For an overlapping transit the side durations take the new span and
                            // the later stages move by old minus new. Going from 800 to 600 moves
                            // them 200 later; going from 600 to 800 gives -200 and moves them
                            // earlier.
                            setTransitDurations(endPoint - startPoint, stageIndex, true);
                            shiftStagesFrom(originalLength - (endPoint - startPoint), stageIndex, endPoint - startPoint, false);
                        } else {
                            // 非重叠转场只移动该转场action的起始时间点
                            shiftTransitAction((originalLength - (endPoint - startPoint)) / 2, stageIndex);
                        }
                        // The feature updater gets the new length and the new start point as
                        // strings.
                        if (timeline.featureUpdater != null && action != null) {
                            timeline.featureUpdater.updateCertainFeature(action, "length", String.valueOf(endPoint - startPoint));
                            timeline.featureUpdater.updateCertainFeature(action, "start_point", String.valueOf(startPoint));
                        }
                    } catch (Exception e) {
                        // Errors here are printed and swallowed, so result stays true even when
                        // the shift failed part way.
                        e.printStackTrace();
                    }
                }
                // Both timeline levels are recomputed even when no transit matched.
                timeline.updateFirstLevelTimeline(renderContext.getRenderAbsoluteDur());
                timeline.updateSecondLevelTimeline(renderContext.getRenderAbsoluteDur());
            } catch (CodeMessageException e) {
                e.printStackTrace();
                return false;
            }
            return result;
        }
    }
}
