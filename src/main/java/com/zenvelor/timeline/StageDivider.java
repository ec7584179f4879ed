/*
 * Splits one stage of the adaptive timeline into two at a given time. divideStage fills one reused
 * task and submits it. The task builds the JSON for the second piece from the unchanged stage and
 * trims the original stage to end at the cut with the dividing flag set. It then inserts the new
 * piece right after it with the original speed and rotation. Finally it reassigns the original
 * stage's actions by their start points and refreshes transitions, timeline and render; a failed
 * step returns false and skips the rest.
 */
package com.zenvelor.timeline;

import com.zenvelor.action.BaseAction;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * 自适应时间轴Timeline的Stage的分割工具类
 */
public class StageDivider extends TransitionAdjuster {

    /**
     * Shared across calls; divideStage overwrites index and cut time before each submission.
     */
    private DivideStageTask divideTask = new DivideStageTask();

    public StageDivider(Timeline timeline, RenderContext renderContext) {
        super(timeline, renderContext);
    }

    /**
     * Only command 256 starts a split; divideRel is the cut time given to setTimelineRange as the
     * new end of the first piece. Other commands return null.
     */
    public Object divideStage(int cmd, int index, long divideRel) {
        // 256: 分割Stage的任务码
        if(cmd == 256) {
            divideTask.setIndex(index);
            divideTask.setDivideTime(divideRel);
            return ActionExecutor.getInstance().execute(divideTask);
        }
        return null;
    }

    class DivideStageTask extends EditorTask {

        private int index;
        private long divideTime;

        public void setIndex(int index) {
            this.index = index;
        }

        public void setDivideTime(long divideTime) {
            this.divideTime = divideTime;
        }

        private DivideStageTask() {
            super(DivideStageTask.class.getName());
        }

        @Override
        public Object call() {
            LogUtils.d(NAME, "VideoEditorDivideRunnable; threadId = " + Thread.currentThread().getId());
            try {
                // Runs before the index check and the JSON build.
                timeline.generateFinalEditorResult();

                // 判断Stage是否合法
                LinkedList<BaseStage> stageList = timeline.getStageList();
                // An empty list, or an index at or past the end, returns false before anything is
                // changed.
                if (stageList.size() == 0 || index >= stageList.size()) {
                    LogUtils.e(NAME, "divideVideoStage mStage is illegal index:" + index + ",size:" + stageList.size());
                    return false;
                }

                //获取待插入Stage的json
                JSONObject insertJson = timeline.buildDivideJson(index, divideTime);
                if (insertJson == null) {
                    LogUtils.e(NAME, "divideVideoStage insertJson is null");
                    return false;
                }

                // Defaults for a stage that is neither video nor audio; then set stays true and no
                // trimming happens. An audio stage keeps speed 1.0.
                float speed = 1.0f;
                int degree = 0;
                boolean set = true;

                BaseStage oldStage = stageList.get(index);
                if((oldStage instanceof VideoStage)) {
                    VideoStage videoStage = (VideoStage) oldStage;
                    // 调整Stage时间轴
                    long timelineStart = videoStage.getAbsoluteStartPoint();
                    timeline.dividing = true;
                    // The first piece keeps its timeline start and now ends at the cut; speed and
                    // rotation are read afterwards so the new piece can copy them.
                    set = timeline.setTimelineRange(index, timelineStart, divideTime,true);

                    speed = videoStage.getCurSpeed();
                    degree = videoStage.getCurrentDegree();

                    if(set) {
                        // The first piece's right transition is zeroed at the cut, and its cached
                        // ranges are refreshed from its new bounds.
                        stageList.get(index).getStageInfo().rightTransitDuration = 0.0f;
                        long startPoint = videoStage.getAbsoluteStartPoint();
                        long endPoint = videoStage.getAbsoluteStartPoint() + videoStage.getAbsoluteLength();
                        long videoStart = videoStage.getAbsoluteVideoStartPoint();
                        long videoEnd = videoStage.getAbsoluteVideoStartPoint() + videoStage.getAbsoluteVideoLength();

                        timeline.updateGrabberCache(videoStage.stageId,videoStart,videoEnd,startPoint,endPoint);
                    }
                } else if((oldStage instanceof AudioStage)) {
                    AudioStage audioStage = (AudioStage) oldStage;
                    degree = audioStage.getCurrentDegree();
                    long timelineStart = audioStage.getAbsoluteStartPoint();
                    timeline.dividing = true;
                    set = timeline.setTimelineRange(index, timelineStart, divideTime,true);
                }

                if(!set) {
                    LogUtils.e(NAME, "divideVideoStage setTimelineRange is fail");
                    return false;
                }

                // 新增BaseStage信息
                LinkedList<BaseStage> insertList = timeline.parseStages(insertJson);
                if (insertList.size() > 0 && (index + 1) < stageList.size()) {

                    // Read before insertion, so index + 1 is still the stage that followed the
                    // original; its left transition becomes the new piece's right transition.
                    float leftDuration = stageList.get(index + 1).getStageInfo().getLeftTransitDuration();
                    //将新插入Stage的右转场时长设置为其后Stage的 leftTransitDuration
                    insertList.get(0).getStageInfo().rightTransitDuration = leftDuration;
                }

                if(!timeline.insertStages(insertList, index + 1, 256)) {
                    LogUtils.e(NAME, "divideVideoStage insertVideoStage is fail");
                    return false;
                }

                // The inserted piece now sits at index + 1 and takes the speed and rotation
                // captured above.
                stageList.get(index + 1).setCurrentSpeed(speed);
                stageList.get(index + 1).setCurrentDegree(degree);

                stageList.get(index + 1).setAbsoluteLength(stageList.get(index + 1).getAbsoluteLength());

                // 对原视频的Action进行处理
                StageInfo videoNewStageInfo = timeline.getStages().get(index);

                HashMap<String, List<String>> actionMap = timeline.getActionMap();
                if ((videoNewStageInfo != null) && (actionMap.get(videoNewStageInfo.getStageHash()) != null) && (actionMap.get(videoNewStageInfo.getStageHash()).size() > 0)) {

                    // The ids are copied, so the loop walks a snapshot even if reassignAction
                    // alters the stored list.
                    List<String> indexActionList = new ArrayList<>(actionMap.get(videoNewStageInfo.getStageHash()));
                    if(indexActionList.size() > 0) {
                        for(String actId : indexActionList) {
                            BaseAction action = timeline.getActionWithActionId(actId);
                            if (action == null) {
                                continue;
                            }
                            timeline.reassignAction(action.getAbsoluteStartPoint(),action);
                        }
                    }
                }

                // Transitions are re-checked with command 256 before the stage-change notice and
                // the refreshes.
                adjustTransitAt(index, 1, 256);
                timeline.onStagesChanged();

                timeline.refreshTimeline(renderContext.getRenderAbsoluteDur());

                timeline.refreshRender(renderContext.getRenderAbsoluteDur());

                return true;

            } catch (CodeMessageException e) {
                e.printStackTrace();
                LogUtils.e(NAME, "divideVideoStage exception:" + e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(NAME, "divideVideoStage exception:" + e.getMessage());
            }

            return false;
        }
    }
}
