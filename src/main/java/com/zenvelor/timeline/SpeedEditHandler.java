/*
 * Changes the playback speed of one clip stage and moves the rest of the timeline to match.
 * changeSpeed acts only on category 274 and runs a reused ChangeSpeedTask through the shared
 * ActionExecutor. The task first moves timed actions with applySpeedToActions, while the stage
 * still has its old speed and length, then rescales the stage length, writes its clip info and
 * ranges, shifts later stages by the change in length, updates the timeline length and refreshes
 * rendering at the current position.
 */
package com.zenvelor.timeline;

import com.zenvelor.action.BaseAction;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.LogUtils;

import java.util.HashMap;
import java.util.List;

public class SpeedEditHandler extends TransitionAdjuster{

    private ChangeSpeedTask speedTask = new ChangeSpeedTask();

    public SpeedEditHandler(Timeline timeline, RenderContext renderContext) {
        super(timeline, renderContext);
    }


    class ChangeSpeedTask extends EditorTask {
        private float speed;
        private int index;

        public void setSpeed(float speed) {
            this.speed = speed;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        private ChangeSpeedTask() {
            super(ChangeSpeedTask.class.getName());
        }

        @Override
        public Object execute() {
            LogUtils.d(SpeedEditHandler.this.NAME, "VideoEditorChangeSpeedRunnable; threadId = " + Thread.currentThread().getId() + "; updateSpeedState = " + index + " speed = " + speed);
            applySpeedToActions(speed, index);
            if (timeline.getClipStages().size() > 0 && index < timeline.getClipStages().size()) {
                Stage stage = timeline.getClipStages().get(index);
                long lengthInit = stage.getAbsoluteLength();
                float curSpeedInit = stage.getCurSpeed();
                stage.setCurrentSpeed(speed);
                if (stage instanceof VideoStage) {
                    VideoStage videoStage = (VideoStage) stage;
                    // New length is old length times old speed over new speed; for example 10000
                    // at speed 1 changed to speed 2 gives 10000 * 1 / 2 = 5000.
                    videoStage.setAbsoluteLength((long) (stage.getAbsoluteLength()
                            * curSpeedInit / speed));
                    videoStage.setAbsoluteVideoLength(stage.getAbsoluteLength());

                    try {
                        videoStage.setStageClipInfo(stage.getAbsoluteStartPoint(), stage.getAbsoluteLength(), stage.getCurSpeed(), stage.getCurrentDegree());
                    } catch (Exception e) {
                        LogUtils.e(SpeedEditHandler.this.NAME, "updateSpeedState Json Write  is Exception");
                    }

                    long newRenderStart = videoStage.getAbsoluteStartPoint();
                    long newRenderEnd = videoStage.getAbsoluteStartPoint() + videoStage.getAbsoluteLength();
                    long newAssetStart = videoStage.getAbsoluteVideoStartPoint();
                    long newAssetEnd = videoStage.getAbsoluteVideoStartPoint() + videoStage.getAbsoluteVideoLength();
                    timeline.updateStageRange(videoStage.stageId, newAssetStart, newAssetEnd, newRenderStart, newRenderEnd);
                } else {
                    // Stages that are not VideoStage return false, with the new speed already set
                    // on the stage and the actions already moved.
                    return false;
                }
                long stageStartPoint = stage.getAbsoluteStartPoint();
                // Positive when the stage got shorter; in the example above 10000 - 5000 = 5000,
                // so later stages move 5000 earlier.
                long lengthDelta = lengthInit - stage.getAbsoluteLength();
                try {
                    shiftStagesAndTrim(index, stageStartPoint, lengthDelta);
                    timeline.applyLengthDelta(-lengthDelta);
                } catch (Exception e) {
                    LogUtils.e(SpeedEditHandler.this.NAME, "updateSpeedState  is Exception");
                }

            }
            timeline.updateTimeline();

            timeline.refreshAt(renderContext.getRenderAbsoluteDur(), new boolean[0]);
            timeline.refreshOperationsAt(renderContext.getRenderAbsoluteDur());
            return true;
        }
    }

    /**
     * Moves every stage after index by lengthDelta first, then throws 197126 if the changed stage
     * starts below zero; in that case the later stages are already moved and the timeline length
     * is not updated.
     */
    protected void shiftStagesAndTrim(int index, long stageStartPoint, long lengthDelta) throws CodeMessageException {
        if (index + 1 < timeline.getClipStages().size()) {
            for (int i = index + 1; i < timeline.getClipStages().size(); i++) {
                Stage nextStage = timeline.getClipStages().get(i);
                nextStage.setAbsoluteStartPoint(nextStage.getAbsoluteStartPoint() - lengthDelta);
            }
        }

        if (stageStartPoint < 0) {
            throw new CodeMessageException(197126, "设置长度超过当前原始视频总时长");
        }

        timeline.updateLength(timeline.getLength() - lengthDelta);
    }


    /**
     * Uses the same index into getClipStages() and getStages(), so the two lists must line up.
     * Actions on the changed stage keep their offset from the stage start multiplied by old speed
     * over new speed: with stage start 1000, an action at 3000 and speed 1 to 2, the scale is 0.5
     * and the action moves to 1000 + 2000 * 0.5 = 2000. Only start points change; action lengths
     * stay as they are.
     */
    protected void applySpeedToActions(float speed, int index) {
        if (timeline.getClipStages().size() > 0) {
            Stage stage = timeline.getClipStages().get(index);

            float scale = stage.speed / speed;
            // Change in stage length under the new speed; 10000 * 0.5 - 10000 = -5000, which is
            // added to the start of every action on later stages.
            long lengthDelta = (long) (stage.getAbsoluteLength() * scale) - stage.getAbsoluteLength();

            timeline.getLength();

            HashMap<String, List<String>> mActionMap = timeline.getActionMap();
            StageInfo stageInfo = timeline.getStages().get(index);
            List<String> listAction = mActionMap.get(stageInfo.getStageHash());
            if (listAction != null && listAction.size() > 0) {
                for (String id : listAction) {
                    BaseAction action = timeline.getActionWithActionId(id);
                    if (action == null) {
                        continue;
                    }

                    long stageStartTime = stage.getAbsoluteStartPoint();
                    long oldStartTime = action.getAbsoluteStartPoint();

                    long newStartTime = stageStartTime + (long) ( ( ( oldStartTime - stageStartTime ) ) * scale);

                    action.setAbsoluteStartPoint(newStartTime);

                    LogUtils.d(NAME, " pre dealSpeedAction: newStartTime" + action.getAbsoluteStartPoint() + " newEndTime " + (action.getAbsoluteStartPoint() + action.getAbsoluteLength()));
                    timeline.updataAllRecordList(action);
                }
            }

            int i = index + 1;
            if (i < timeline.getClipStages().size()) {
                for (; i < timeline.getClipStages().size(); i++) {
                    stageInfo = timeline.getStages().get(i);
                    listAction = mActionMap.get(stageInfo.getStageHash());
                    if (listAction == null || listAction.size() == 0) {
                        continue;
                    }
                    for (String id : listAction) {
                        BaseAction action = timeline.getActionWithActionId(id);
                        if (action == null) {
                            continue;
                        }

                        long newStartTime = action.getAbsoluteStartPoint();
                        newStartTime += lengthDelta;
                        action.setAbsoluteStartPoint(newStartTime);

                        timeline.updataAllRecordList(action);
                    }
                }
            }
        }
    }

    /**
     * Other category values are ignored without running the task.
     */
    public void changeSpeed(int category, float speed, int index) {
        if (category == 274) {
            speedTask.setSpeed(speed);
            speedTask.setIndex(index);
            ActionExecutor.getInstance().execute(speedTask);
        }
    }




}
