/*
 * Keeps transition actions consistent after stages are added, removed or moved. Transitions are
 * identified by the id "transit_insert" plus a stage index. adjustTransitAt is the entry point.
 * Depending on editorStatus, it removes the transition on one or both sides of the changed stage
 * and shifts effect actions on later stages. It then renumbers and re-times the remaining
 * transitions from stage start points, and for some statuses clamps transition lengths around the
 * edit. All steps read and mutate the timeline's action list, record map, removed list, stage list
 * and its action map keyed by stage hash.
 */
package com.zenvelor.timeline;

import com.zenvelor.action.BaseAction;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.JsonUtil;
import com.zenvelor.core.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransitionAdjuster {
    public final String NAME = TransitionAdjuster.class.getName();

    protected Timeline timeline;
    protected RenderContext renderContext;

    /**
     * Upper bound for a transition length. trimTransitOverlap lowers it further to half the
     * shorter neighbouring stage.
     */
    public final int maxTransitDuration = 2500;

    /**
     * This constructor leaves renderContext null.
     */
    public TransitionAdjuster(Timeline timeline){
        this.timeline = timeline;
    }

    public TransitionAdjuster(Timeline timeline,RenderContext renderContext){
        this.timeline = timeline;
        this.renderContext = renderContext;
    }

    /**
     * @param index 改动转场的起始位置相关的stage编号
     * @param editorStatus 改动转场的类型
     */
    protected void adjustTransitAt(int index, int effectRecordPoint, int editorStatus) {
        // Status 273 removes only transit_insert index-1. Statuses 291 and 272 remove that one
        // without shifting in place, then also remove transit_insert index.
        if (editorStatus == 273) {
            restoreTransitAt(index - 1, editorStatus);
        }else if (editorStatus == 291 || editorStatus == 272) {
            deactivateTransit(index - 1, editorStatus, false);
            restoreTransitAt(index, editorStatus);
        }
        reindexTransits(index, effectRecordPoint, editorStatus);
        // Statuses 274 and 290 trim transitions index-1 and index, and 256 also trims index+1. The
        // start is clamped at 0. All other statuses skip trimming. Example: index 3 with status
        // 256 trims transitions 2, 3 and 4.
        if (editorStatus != 274 &&
                editorStatus != 290){
            if(editorStatus == 256){
                trimTransitOverlap(index-1 > 0 ? index-1 : 0 , index+2, editorStatus);
            }
            return;
        }
        trimTransitOverlap(index-1 > 0 ? index-1 : 0 , index+1, editorStatus);
    }

    private void restoreTransitAt(int i, int editorStatus) {
        deactivateTransit(i, editorStatus, true);
    }

    /**
     * Moves transit_insert i from the action list and record map to the removed list. Later effect
     * actions are shifted by its length when it overlapped stages, otherwise by 0. A negative i or
     * a missing transition does nothing.
     */
    private void deactivateTransit(int i, int editorStatus, boolean shiftEffectActions) {
        if (i < 0) {
            return;
        }
        BaseAction transitAction = null;
        int index = 0;
        String actionId = "transit_insert" + i;
        for (int y = 0; y < timeline.getActionList().size(); y++) {
            if (actionId.equals(timeline.getActionList().get(y).getActionId())) {
                transitAction = timeline.getActionList().get(y);
                index = y;
                break;
            }
        }
        if (transitAction != null) {
            long offTime = 0;
            if (transitAction.isOverLap()) {
                offTime = transitAction.getAbsoluteLength();
            }
            timeline.getActionList().remove(index);
            timeline.getRemovedActionList().add(transitAction);
            timeline.getActionRecordMap().remove(actionId);
            // Shifting starts at stage i in place and at i+1 otherwise, before the status-based
            // increment inside shiftEffectActions.
            if (shiftEffectActions) {
                shiftEffectActions(i, offTime, editorStatus);
            } else {
                shiftEffectActions(i + 1, offTime, editorStatus);
            }
        }
    }

    /**
     * Adds offTime to the start of every effect action that the action map attaches to stages from
     * index onward, then refreshes its timeline and records. Nothing happens when the map is empty
     * or index is past the last stage. Statuses 274, 290, 273 and 256 start one stage later; for
     * example, index 2 with status 273 shifts stages 3 onward.
     */
    private void shiftEffectActions(int index, long offTime, int editorStatus) {
        if (timeline.getActionMap().size() > 0 && index < timeline.getStageList().size()) {
            if(editorStatus==274
                    ||editorStatus == 290
                    || editorStatus == 273
                    || editorStatus == 256){
                index++;
            }

            for (int l = index; l < timeline.getStageList().size(); l++) {
                StageInfo stageInfo = timeline.getStages().get(l);
                String stageHash = stageInfo.getStageHash();
                if(timeline.getActionMap().get(stageHash) == null){
                    continue;
                }
                for (String actionId2 : timeline.getActionMap().get(stageHash)) {
                    BaseAction action = timeline.getActionWithActionId(actionId2);
                    if(action == null){
                        continue;
                    }
                    try {
                        LogUtils.e(NAME," changeEffectActionTime  pre "+action.outputInfo()+ " offset "+offTime+ " editorStatus:"+editorStatus + " index:" + index);
                        action.setAbsoluteStartPoint(action.getAbsoluteStartPoint() + offTime);
                        // setTimeline gets the already-shifted start. A JSONException skips only
                        // the remaining steps for this action.
                        action.setTimeline(action.getAbsoluteStartPoint(), action.getAbsoluteLength());
                        timeline.updataAllRecordList(action);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogUtils.e(NAME," changeEffectActionTime "+action.outputInfo() + " editorStatus:"+editorStatus + " index:" + index);
                }
            }
        }
    }

    /**
     * 将动作编号id重新赋值
     */
    private void reindexTransits(int index, int count, int editorStatus) {
        // Transitions below index keep their ids and only re-record length and extra. For the
        // rest, except under 274 and 290, the id becomes transit_insert(actionIndex+count), with
        // count negated for 272. The ids in its inputs become those of stages actionIndex+count+k.
        // Example: transit_insert3 with count 1 becomes transit_insert4, with inputs from stages 4
        // and 5.
        List<BaseAction> temp = new ArrayList<BaseAction>();
        try {
            if (editorStatus == 272) {
                count = -count;
            }
            for (int z = 0; z < timeline.getActionList().size(); z++) {
                BaseAction action = timeline.getActionList().get(z);
                String actionId = action.getActionId();
                if (actionId.contains("transit_insert")) {
                    boolean fakeTransition = !BaseAction.mTransitNoOverLapList.contains(action.getActionName());
                    JSONObject inputJson = action.getInputJson();
                    // The id suffix is read as the stage index. A non-numeric suffix throws and
                    // ends the whole pass in the outer catch.
                    int actionIndex = Integer.parseInt(actionId.replace("transit_insert", ""));

                    if (actionIndex < index) {
                        if (timeline.featureRecorder != null) {
                            timeline.featureRecorder.updateCertainFeature(action, "length", String.valueOf(action.getAbsoluteLength()));
                            timeline.featureRecorder.updateCertainFeature(action, "extra", String.valueOf(action.getExtra()));
                        }
                        continue;
                    }

                    if (editorStatus != 274 && editorStatus != 290) {
                        // 生成新的actionId并将更新过的action归入temp集合
                        timeline.getActionRecordMap().remove(actionId);
                        temp.add(action);
                        if (inputJson.has("inputs")) {
                            JSONArray inputs = JsonUtil.getParameterFromJson(inputJson, "inputs", new JSONArray());
                            for (int k = 0; k < inputs.length(); k++) {
                                JSONObject input = inputs.getJSONObject(k);
                                input.put("id", getStageId(actionIndex + count + k));
                            }
                            inputJson.put("id", "transit_insert" + (actionIndex + count));
                        }
                        action.setActionId("transit_insert" + (actionIndex + count));
                    }

                    if (inputJson.has("timeline")) {
                        // Example: transit_insert1 with count 1, a length of 1000 and a name in
                        // mTransitNoOverLapList, where stage 3 starts at 9000, gets start 8500. An
                        // index past the stage list throws and ends the pass.
                        long startPoint = timeline.getStageList().get(actionIndex + count + 1).getAbsoluteStartPoint();
                        if (!fakeTransition) {
                            startPoint -= action.getAbsoluteLength() / 2;
                        }
                        JSONObject timeline = JsonUtil.getParameterFromJson(inputJson, "timeline", new JSONObject());
                        timeline.put("base", "timeline");
                        timeline.put("from_end", false);
                        timeline.put("start_point", startPoint);
                        timeline.put("length", action.getAbsoluteLength());
                        inputJson.put("timeline", timeline);
                        action.setAbsoluteStartPoint(startPoint);
                        action.setAbsoluteLength(action.getAbsoluteLength());
                        if (fakeTransition) {
                            action.setCloneInputIdJson(null);
                        }
                    }
                    if (timeline.featureRecorder != null) {
                        timeline.featureRecorder.updateCertainFeature(action, "length", String.valueOf(action.getAbsoluteLength()));
                        timeline.featureRecorder.updateCertainFeature(action, "extra", String.valueOf(action.getExtra()));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even after a failure, so every action whose record was removed above gets a new
            // one and is reinitialised.
            try {
                // 为重新编号的转场action重建记录
                for (BaseAction action : temp) {
                    ActionRecord record = timeline.createActionRecord(action, action.getActionId());
                    record.addAction(action.getActionId(), action);
                    action.onInitialized();
                    action.attachCacheManager(timeline.cacheManager);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For each transition index from index up to count-1 that exists and has a right neighbour,
     * caps its length at the smaller of maxTransitDuration and half the shorter neighbour. A
     * longer transition passes the excess (offTime) on through the timeline. Example: stages of
     * 3000 and 4000 give a cap of 1500, so a 2000-long transition becomes 1500 with offTime 500.
     */
    private void trimTransitOverlap(int index, int count, int editorStatus){
        for(; index<count;index++) {
            BaseAction transitAction = null;
            String actionId = "transit_insert" + index;
            for (int y = 0; y < timeline.getActionList().size(); y++) {
                if (actionId.equals(timeline.getActionList().get(y).getActionId())) {
                    transitAction = timeline.getActionList().get(y);
                    break;
                }
            }
            if(transitAction!=null && (index+1)<timeline.getStageList().size()){
                Stage leftStage = timeline.getStageList().get(index);
                Stage rightStage = timeline.getStageList().get(index+1);
                long offTime = transitAction.getAbsoluteLength();
                long max_transit_duration = maxTransitDuration;
                // When both stages are equal, the left stage's half is used.
                if(leftStage.absoluteLength > rightStage.absoluteLength){
                    if((rightStage.absoluteLength/2)<=maxTransitDuration){
                        max_transit_duration = rightStage.absoluteLength/2;
                    }
                }else{
                    if((leftStage.absoluteLength/2)<=maxTransitDuration){
                        max_transit_duration = leftStage.absoluteLength/2;
                    }
                }

                boolean fakeTransition = !BaseAction.mTransitNoOverLapList.contains(transitAction.getActionName());
                // Transitions already within the cap are left unchanged.
                if(max_transit_duration >= transitAction.getAbsoluteLength()){
                    continue;
                }
                offTime = offTime - max_transit_duration;
                try{
                    // For names not in mTransitNoOverLapList, the right stage moves later by the
                    // excess. Each side's transit duration becomes half the cap.
                    if(fakeTransition){
                        rightStage.setAbsoluteStartPoint(rightStage.getAbsoluteStartPoint() + transitAction.getAbsoluteLength() - max_transit_duration);
                        rightStage.setTimeline(rightStage.getAbsoluteStartPoint(), rightStage.absoluteLength);
                        if(editorStatus == 256 ){
                            leftStage.getStageInfo().rightTransitDuration = (float)max_transit_duration/2.0f;
                            rightStage.getStageInfo().leftTransitDuration = (float)max_transit_duration/2.0f;
                        } else {
                            rightStage.getStageInfo().leftTransitDuration = (float)max_transit_duration/2.0f;
                            leftStage.getStageInfo().rightTransitDuration = (float)max_transit_duration/2.0f;
                        }
                    }
                    JSONObject inputJson = transitAction.getInputJson();
                    if (inputJson.has("timeline")) {
                        // Transitions listed in mTransitNoOverLapList start half the cap before
                        // the right stage's start.
                        long startPoint = rightStage.getAbsoluteStartPoint();
                        if (!fakeTransition) {
                            startPoint -= max_transit_duration/2;
                        }
                        JSONObject timelineJson = JsonUtil.getParameterFromJson(inputJson, "timeline", new JSONObject());
                        timelineJson.put("base", "timeline");
                        timelineJson.put("from_end", false);
                        timelineJson.put("start_point", startPoint);
                        timelineJson.put("length", max_transit_duration);
                        inputJson.put("timeline", timelineJson);
                        transitAction.setAbsoluteStartPoint(startPoint);
                        transitAction.setAbsoluteLength(max_transit_duration);
                        if (timeline.featureRecorder != null) {
                            timeline.featureRecorder.updateCertainFeature(transitAction, "length", String.valueOf(transitAction.getAbsoluteLength()));
                        }
                    }

                    if(fakeTransition){
                        // Stages from index+2 onward move by the same excess, keeping their
                        // spacing.
                        for (int z = index+2; z < timeline.getStageList().size(); z++) {
                            Stage stage = timeline.getStageList().get(z);
                            stage.setAbsoluteStartPoint(stage.getAbsoluteStartPoint() + offTime);
                            stage.setTimeline(stage.getAbsoluteStartPoint(), stage.absoluteLength);
                        }
                    }

                    // Timeline length grows by offTime for every trimmed transition.
                    timeline.setLength(timeline.getLength()+offTime);

                }catch (JSONException e){
                    e.printStackTrace();
                }
                // Effect actions are shifted even if a JSONException interrupted the steps above.
                shiftEffectActions(index, offTime, editorStatus);
            }

        }
    }

    /**
     * Throws IndexOutOfBoundsException when index is past the last stage.
     */
    private String getStageId(int index) {
        return timeline.getStageList().get(index).stageId;
    }

}
