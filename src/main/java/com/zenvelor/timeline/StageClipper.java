/*
 * Trims one stage of an adaptive timeline to a new range and keeps the rest of the timeline
 * consistent with it. clipStage packs the request into one reused task and hands it to the
 * executor. The task first moves or drops the stage's actions against the stage's still unchanged
 * bounds, then rewrites the stage range and shifts later stages. For a normal clip it also spreads
 * the length change to actions, the grabber cache, transitions and rendering. With the divide flag
 * set, only the range change is done.
 */
package com.zenvelor.timeline;

import com.zenvelor.action.BaseAction;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.LogUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 自适应时间轴Timeline的Stage的剪裁的工具类
 */
public class StageClipper extends TransitionAdjuster {

    /**
     * One task instance serves every clip request; clipStage overwrites its fields just before
     * each submission.
     */
    private ClipStageTask clipTask = new ClipStageTask();

    public StageClipper(Timeline timeline, RenderContext renderContext) {
        super(timeline, renderContext);
    }

    /**
     * Only command 290 is accepted; any other cmd returns null without touching the task. The
     * result is what the executor returns for the task, whose call yields true or false;
     * timeline.dividing is passed along with it.
     */
    public Object clipStage(int cmd, int index, long timeFrom, long timeTo, boolean isDivide) {
        // 290: 剪裁Stage的任务码
        if(cmd == 290) {
            clipTask.setIndex(index);
            clipTask.setClipStart(timeFrom);
            clipTask.setClipEnd(timeTo);
            clipTask.setDivide(isDivide);
            return ActionExecutor.getInstance().execute(clipTask,timeline.dividing);
        }
        return null;
    }

    class ClipStageTask extends EditorTask {

        private int index;
        private long clipStart;
        private long clipEnd;
        private boolean isDivide;

        public void setIndex(int index) {
            this.index = index;
        }

        public void setClipStart(long clipStart) {
            this.clipStart = clipStart;
        }

        public void setClipEnd(long clipEnd) {
            this.clipEnd = clipEnd;
        }

        public void setDivide(boolean divide) {
            isDivide = divide;
        }

        private ClipStageTask() {
            super(ClipStageTask.class.getName());
        }

        @Override
        public Object call() {
            LogUtils.d(NAME, "VideoEditorClipRunnable; threadId = " + Thread.currentThread().getId() + "; isDivide = " + isDivide);

            if (!"adaptive".equals(timeline.getType())) {
                try {
                    throw new CodeMessageException(196868, "只有自适应时间轴可进行设置");
                } catch (CodeMessageException e) {
                    e.printStackTrace();
                }
            }

            // 处理Actions
            HashMap<String, List<String>> actionMap = timeline.getActionMap();
            StageInfo videoStageInfo = timeline.getStages().get(index);
            // Actions are adjusted before adjustStageRange because dealActions compares the
            // requested bounds with the stage's current start and length. A divide request skips
            // this step.
            if (videoStageInfo != null && (actionMap.get(videoStageInfo.getStageHash()) != null) && (actionMap.get(videoStageInfo.getStageHash()).size() > 0) && !isDivide) {
                dealStageActions(index, clipStart, clipEnd, actionMap.get(videoStageInfo.getStageHash()));
            }

            // Length is read before the change so the difference can be spread below, e.g. a
            // timeline of 60000 shrinking to 57000 gives -3000.
            long oldTimelineDuration = timeline.getLength();
            try {

                adjustStageRange(index, clipStart, clipEnd);

                // Cleared here after the range step and again in the catch below, so a
                // CodeMessageException does not leave the flag set either.
                timeline.dividing = false;

                if (!isDivide) {
                    long deltaTimelineLen = timeline.getLength() - oldTimelineDuration;
                    timeline.applyLengthDelta(deltaTimelineLen);
                    timeline.applyDurationDelta(deltaTimelineLen);
                    timeline.shiftActionsAfter(index, deltaTimelineLen, actionMap);

                    // Both cached ranges are recomputed from the updated stage: its placement on
                    // the timeline and the part of the source video it plays.
                    BaseStage baseStage = timeline.getStageList().get(index);
                    if((baseStage instanceof VideoStage)) {

                        // timeline内的开始和结束
                        VideoStage videoStage = (VideoStage) baseStage;
                        long startPoint = videoStage.getAbsoluteStartPoint();
                        long endPoint = videoStage.getAbsoluteStartPoint() + videoStage.getAbsoluteLength();
                        // video content内的开始和结束
                        long videoStart = videoStage.getAbsoluteVideoStartPoint();
                        long videoEnd = videoStage.getAbsoluteVideoStartPoint() + videoStage.getAbsoluteVideoLength();

                        timeline.updateGrabberCache(videoStage.stageId,videoStart,videoEnd,startPoint,endPoint);
                    }

                    // Transitions around the clipped stage are re-checked with command 290, then
                    // current time, render and timeline are refreshed against the render context's
                    // absolute duration.
                    adjustTransitAt(index, 0, 290);
                    timeline.updateCurrentTime(renderContext.getRenderAbsoluteDur());
                    timeline.refreshRender(renderContext.getRenderAbsoluteDur());

                    timeline.refreshTimeline(renderContext.getRenderAbsoluteDur());
                }

                return true;

            } catch (CodeMessageException e) {
                e.printStackTrace();
                timeline.dividing = false;
            }

            return false;
        }
    }

    /**
     * For a video stage, timelineStart becomes the start inside the source video; for an audio
     * stage it becomes the timeline start point. In both cases the length becomes end minus start.
     * The difference between the old and new duration moves every later stage and the timeline
     * length.
     */
    private void adjustStageRange(int index, long timelineStart, long timelineEnd) throws CodeMessageException {
        BaseStage oldBaseStage = timeline.getStageList().get(index);
        long timelineDuration = timelineEnd - timelineStart;
        long oldPureEverDuration = 0;

        if(oldBaseStage instanceof  VideoStage) {

            VideoStage videoStage = (VideoStage) oldBaseStage;

            // Old duration is video length divided by speed, e.g. 10000 at speed 2.0 gives 5000.
            // Clipping to 1000..4000 sets 3000, so the delta is 2000 and later stages move 2000
            // earlier.
            oldPureEverDuration = (long) (videoStage.getAbsoluteVideoLength() / videoStage.getCurSpeed());
            oldBaseStage.setAbsoluteLength(timelineDuration);
            videoStage.setAbsoluteVideoStartPoint(timelineStart);
            videoStage.setStartPointSeconds(videoStage.getAbsoluteVideoStartPoint());
            videoStage.setAbsoluteVideoLength(timelineDuration);

            // A negative video start throws code 197125; the stage fields above are already
            // written by then.
            if(videoStage.getAbsoluteVideoStartPoint() < 0) {
                throw new CodeMessageException(197125, "timelineStartAt设置小于当前原始视频起点");
            }

        }else if(oldBaseStage instanceof AudioStage) {

            oldPureEverDuration = oldBaseStage.getAbsoluteLength();
            oldBaseStage.setAbsoluteStartPoint(timelineStart);
            oldBaseStage.setAbsoluteLength(timelineDuration);
        }

        long deltaTimelineLen = oldPureEverDuration - timelineDuration;
        if ((index + 1) < timeline.getStageList().size()) {
            for (int i = index + 1; i < timeline.getStageList().size(); i++) {
                BaseStage nextStage = timeline.getStageList().get(i);
                nextStage.setAbsoluteStartPoint(nextStage.getAbsoluteStartPoint() - deltaTimelineLen);
            }
        }

        timeline.updateLength(timeline.getLength() - deltaTimelineLen);
    }


    /**
     * Returns at once for a null or empty action list; otherwise passes the stage at index, still
     * carrying its old bounds, to dealActions.
     */
    private void dealStageActions(int index, long timelineStart, long timelineEnd, List<String> indexActionList) {
        if (indexActionList == null || indexActionList.size() == 0) {
            return;
        }
        BaseStage stage = timeline.getStageList().get(index);
        //处理视频裁剪后action的操作
        dealActions(stage, timelineStart, timelineEnd, indexActionList);
    }

    /**
     * Moves, shortens or removes each action so it fits the requested range; oldStartTime and
     * oldEndTime hold the requested start and end, while the stage still has its previous bounds.
     * Ids without an action are skipped, and every other action goes to updataAllRecordList even
     * when unchanged.
     */
    private void dealActions(BaseStage stage, long oldStartTime, long oldEndTime, List<String> indexActionList) {
        for (String actionId : indexActionList) {
            BaseAction action = timeline.getActionWithActionId(actionId);
            if (action == null) {
                continue;
            }
            long newStartTime = action.getAbsoluteStartPoint();
            long newEndTime = newStartTime + action.getAbsoluteLength();

            LogUtils.d(NAME, "pre dealVideoAction: " + " newStartTime " + newStartTime + " newEndTime " + newEndTime + " newEndTime - newStartTime " + (newEndTime - newStartTime));

            /**
             * 处理start 点被裁剪的情况
             */
            if (oldStartTime != stage.getAbsoluteStartPoint()) {
                // Start-trim example: the stage starts at 1000, the requested start is 1500, so
                // offset is -500. An action at 2000..3000 lies after the cut and moves to
                // 1500..2500. An action at 1200..1400 starts before the cut, gets start 1000 and
                // end 900, and because it ends by 1500 it is removed.
                long offset = stage.getAbsoluteStartPoint() - oldStartTime;
                if (oldStartTime >= action.getAbsoluteStartPoint()) {//old start的时间在xx action的时间 之后
                    newStartTime = stage.getAbsoluteStartPoint();//newStartTime需要更新到新的的film 起点
                    newEndTime = newEndTime + (stage.getAbsoluteStartPoint() - oldStartTime);//new EndTime 也可以被更新 到接近film单的位置
                    //再次进行边界判断，如果是起始点之后，直接删除掉action
                    if (oldStartTime >= action.getAbsoluteStartPoint() + action.getAbsoluteLength()) {
                        timeline.removeAction(action);
                    }
                } else {
                    newStartTime += offset;
                    newEndTime += offset;
                }

                action.setAbsoluteStartPoint(newStartTime);
                action.setAbsoluteLength(newEndTime - newStartTime);
            }
            /**
             * 处理end点被裁剪的情况
             */

            long stageOldEndTime = stage.getAbsoluteStartPoint() + stage.getAbsoluteLength();
            // End trims compare the requested end with the stage's current end; e.g. a stage end
            // of 5000 and a requested end of 4000 give offset -1000.
            if (oldEndTime != stageOldEndTime) {
                long offset = oldEndTime - stageOldEndTime;
                // Case I, the action runs past both ends: with offset -1000 an end of 6000 becomes
                // 5000, then it is capped at timeline length plus offset. If the requested end is
                // at or before the action start, the action is removed.
                if (oldEndTime < newEndTime && stageOldEndTime <= newEndTime) {//定义点I
                    if (offset < 0) {
                        newEndTime += offset;
                    }
                    if (newEndTime > timeline.getLength() + offset) {
                        newEndTime = timeline.getLength() + offset;
                    }
                    //当oldEndTime <newStartTime ,长度为 负值， 需要删除该action BaseAction
                    if (oldEndTime <= newStartTime) {
                        timeline.removeAction(action);
                    }

                } else if (oldEndTime < newEndTime && stageOldEndTime >= newEndTime) {//定义点II
                    long endOffset = oldEndTime - newEndTime;
                    if (endOffset < 0) {
                        newEndTime += endOffset;
                    }
                    if (newEndTime > timeline.getLength() + offset) {
                        newEndTime = timeline.getLength() + offset;
                    }
                    //当oldEndTime <newStartTime ,长度为 负值， 需要删除该action BaseAction
                    if (oldEndTime <= newStartTime) {
                        timeline.removeAction(action);
                    }
                }
                action.setAbsoluteStartPoint(newStartTime);
                action.setAbsoluteLength(newEndTime - newStartTime);
            }
            timeline.updataAllRecordList(action);

            LogUtils.d(NAME, "dealVideoAction: " + " newStartTime " + newStartTime + " newEndTime " + newEndTime + " newEndTime - newStartTime " + (newEndTime - newStartTime));
        }
    }
}
