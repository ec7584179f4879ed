/*
 * Deletes one stage from the adaptive timeline and repairs what referred to it. dispatch fills one
 * reused task; the task prepares the edit, runs removeStage, re-checks transitions and refreshes
 * timeline and render. removeStage drops the stage's actions and shifts later ones, clears the
 * neighbours' facing transitions, and removes the stage from the in-memory lists, the input JSON
 * and the texture cache. It then lays out the following stages again and moves selection and
 * playhead. Order matters: actions are found by index before the stage leaves the list, and
 * resource use is counted after.
 */
package com.zenvelor.timeline;

import android.opengl.GLES20;
import android.text.TextUtils;

import com.zenvelor.action.BaseAction;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.TextureBundle;
import com.zenvelor.core.util.LogUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自适应时间轴Timeline的Stage的删除工具类
 */
public class StageRemover extends TransitionAdjuster {

    /**
     * Reused for every delete; dispatch sets its index just before submission.
     */
    private DeleteStageTask deleteTask = new DeleteStageTask();

    public StageRemover(Timeline timeline, RenderContext renderContext) {
        super(timeline, renderContext);
    }

    /**
     * Only command 272 deletes; other commands return null.
     */
    public Object dispatch(int cmd, int index) {
        // 272: 删除Stage的任务码
        if (cmd == 272) {
            deleteTask.setIndex(index);
            return ActionExecutor.getInstance().execute(deleteTask);
        }
        return null;
    }

    /**
     * 删除指定Stage
     *
     * @param index stage
     * @return true 执行成功  false 执行失败
     */
    protected boolean removeStage(int index) throws CodeMessageException {

        // Out-of-range indexes, negative ones included, return false before any state changes.
        if (index < 0 || index >= timeline.getStageList().size()) {
            LogUtils.e(NAME, "doRemoveStage index:" + index + ",size:" + timeline.getStageList().size());
            return false;
        }

        long lastStartPoint = -1;
        BaseStage lastBaseStage = null;
        // For a selected stage, lastStartPoint is its start plus twice its left transition, so the
        // playhead offset from it can be restored later; -1 means no selection.
        if (timeline.getSelectedIndex() != -1) {
            lastBaseStage = timeline.getStageList().get((int) timeline.getSelectedIndex());
            lastStartPoint = (long) (lastBaseStage.absoluteStartPoint + lastBaseStage.getStageInfo().getLeftTransitDuration() * 2);
        }
        long oldTimelineLength = timeline.getTimelineLength();

        BaseStage mStage = timeline.getStageList().get(index);
        // Runs while the stage is still in the list, so collectStageActions finds its actions by
        // the same index; the timeline shrinks by the stage length.
        refreshTimelineAfter(index,-mStage.absoluteLength);

        BaseStage preStage = null;
        if (index - 1 >= 0) {
            preStage = timeline.getStageList().get(index - 1);
            // The neighbours' transitions facing the removed stage are cleared; with the next
            // stage's left transition at zero, the layout loop below starts it exactly at
            // lastEndPoint.
            preStage.getStageInfo().rightTransitDuration = 0.0f;
        }

        BaseStage nextStage = null;
        if (index + 1 < timeline.getStageList().size()) {
            nextStage = timeline.getStageList().get(index + 1);
            nextStage.getStageInfo().leftTransitDuration = 0.0f;
        }

        mStage.onRemoved(renderContext);
        timeline.getStageList().remove(index);
        timeline.getStageMap().remove(mStage.stageId);
        timeline.getRemovedStages().add(mStage);
        timeline.getPreparedStages().remove(mStage);
        timeline.getLoadedStages().remove(mStage);

        // removeStageFromJson counts remaining users of the resource, so it must run after the
        // list removal above.
        removeStageFromJson(mStage);
        deleteStageTexture(mStage);

        long timelineDurPredict = timeline.getLength() - mStage.absoluteLength + oldTimelineLength;
        // Layout starts at the removed stage's start plus twice its left transition. Each
        // following stage starts at lastEndPoint minus twice its own left transition. For example,
        // removed start 10000 with transition 500 gives 11000. The next stage, its transition
        // cleared, starts at 11000 and with length 3000 ends at 14000. One after it with
        // transition 250 starts at 13500.
        long lastEndPoint = (long) (mStage.absoluteStartPoint + mStage.getStageInfo().getLeftTransitDuration() * 2);
        try {
            for (int i = index; i < timeline.getStageList().size(); i++) {
                BaseStage stage = timeline.getStageList().get(i);
                long startPoint = (long) (lastEndPoint - stage.getStageInfo().getLeftTransitDuration() * 2);
                long len = stage.absoluteLength;
                long endPoint = startPoint + len;

                if (endPoint > lastEndPoint) {
                    lastEndPoint = endPoint;
                }

                timeline.getStageMap().remove(stage.stageId);

                stage.setAbsoluteStartPoint(startPoint);
                stage.setTimeline(startPoint, len);
                // The stored index is one-based: the stage at list position i gets i + 1, and its
                // map entry is put back under the same id.
                stage.index = i + 1;

                timeline.getStageMap().put(stage.stageId, stage);
            }
        } catch (Exception e) {
            // Any failure in the layout loop is rethrown as code 196880.
            throw new CodeMessageException(196880, "时间轴处理失败");
        }

        long deltaTimelineLen = timelineDurPredict - timeline.getTimelineLength();
        timeline.updateLength(deltaTimelineLen);

        if (timeline.getStageList().size() > 1) {
            // Re-sorted with the timeline's comparator after the start points changed.
            Collections.sort(timeline.getStageList(), timeline.getStageComparator());
        }

        if (timeline.hasSelection() && lastStartPoint != -1) {

            // Playhead offset inside the previously selected stage, e.g. render time 21500 and
            // lastStartPoint 20000 give 1500.
            long updateTimestamp = renderContext.getRenderAbsoluteDur() - lastStartPoint;

            int lastIndex = (int) timeline.getSelectedIndex();
            // If the removed stage was selected, selection stays on the same index, or on the new
            // last stage when it was last, and the offset resets to 0 so the seek lands at that
            // stage's start. A selection after the removed one moves down by one.
            if (timeline.getSelectedIndex() == index) {
                if (index >= timeline.getStageList().size()) {
                    timeline.setSelectedIndex(timeline.getStageList().size() - 1);
                } else {
                    timeline.setSelectedIndex(index);
                }
                updateTimestamp = 0;
            } else if (timeline.getSelectedIndex() > index) {
                timeline.setSelectedIndex(lastIndex - 1);
            }

            // An empty list leaves the selection at -1 and skips the seek.
            if (timeline.getSelectedIndex() < 0) {
                return true;
            }

            BaseStage mSelectedStage = timeline.getStageList().get((int) timeline.getSelectedIndex());
            // Seek target is the selected stage's new start plus the saved offset: offset 1500 and
            // start 15000 give 16500.
            updateTimestamp += mSelectedStage.absoluteStartPoint;

            timeline.selectedStageStart = mSelectedStage.absoluteStartPoint;
            timeline.selectedStageLength = mSelectedStage.absoluteLength;
            timeline.player.setSeekAbsoluteTime(renderContext, updateTimestamp);
        }
        return true;
    }

    /**
     * Deletes the stage texture only when the render context holds a positive id for it, then
     * clears the player's entry; glDeleteTextures acts on the GL context current on the calling
     * thread.
     */
    private void deleteStageTexture(BaseStage stage) {

        if(stage == null) {
            return ;
        }

        String stageId = stage.stageId;
        int[] textureId = new int[1];
        TextureBundle deleteBundle = renderContext.getTexture("stage", stageId);

        if(deleteBundle != null && deleteBundle.textureId > 0) {
            textureId[0] = deleteBundle.textureId;
            GLES20.glDeleteTextures(1,textureId,0);
            timeline.player.clearTexture(renderContext,"stage",stageId);
        }
    }

    /**
     * Removes the stage's entry from timeline.stages in the input JSON, matching by id from the
     * end. When no stage left in the list shares its resourceId, the resource goes too: from the
     * video map and resource.video for a video stage, otherwise released and removed from the
     * image map and resource.image. JSON errors are logged, not thrown.
     */
    private void removeStageFromJson(BaseStage mStage) {

        if(mStage == null) {
            return ;
        }

        String stageId = mStage.stageId;
        String resourceId = mStage.resourceId;

        int resourceCount = 0;
        for(BaseStage stage :timeline.getStageList()) {
            if(TextUtils.equals(stage.resourceId,resourceId)) {
                resourceCount ++;
            }
        }

        boolean isVideoStage = false;
        if(mStage instanceof VideoStage) {
            isVideoStage = true;
        }

        try {
            JSONObject videoJson = timeline.getInputJson();
            JSONObject timelineJson = videoJson.getJSONObject("timeline");
            JSONArray stagesJson = timelineJson.getJSONArray("stages");

            for(int i = stagesJson.length() - 1;i >= 0;i--) {

                JSONObject jsonObject = (JSONObject) stagesJson.getJSONObject(i);
                if(TextUtils.equals(stageId,jsonObject.getString("id"))) {
                    stagesJson.remove(i);
                    break;
                }
            }

            if(resourceCount == 0) {
                JSONObject resourceJson = videoJson.getJSONObject("resource");

                if(isVideoStage) {
                    timeline.getVideoResources().remove(resourceId);

                    JSONArray videoArr = resourceJson.getJSONArray("video");
                    for(int i = videoArr.length() - 1;i >= 0;i--) {

                        JSONObject jsonObject = (JSONObject) videoArr.getJSONObject(i);
                        if(TextUtils.equals(resourceId,jsonObject.getString("id"))) {
                            videoArr.remove(i);
                            break;
                        }
                    }

                } else {
                    if (timeline.getImageResources().containsKey(resourceId)) {
                        ImageResource imageResource = timeline.getImageResources().get(resourceId);
                        timeline.releaseImageResource(resourceId, imageResource);
                    }
                    timeline.getImageResources().remove(resourceId);

                    JSONArray imageArr = resourceJson.getJSONArray("image");
                    for(int i = imageArr.length() - 1;i >= 0;i--) {

                        JSONObject jsonObject = (JSONObject) imageArr.getJSONObject(i);
                        if(TextUtils.equals(resourceId,jsonObject.getString("id"))) {
                            imageArr.remove(i);
                            break;
                        }
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.w(NAME, "removeStageFromJson error:" + e.getMessage());
        }
    }

    private void refreshTimelineAfter(int index, long offset) {
        // 自适应时间轴后面的内容跟随索引后移
        timeline.applyLengthDelta(offset);
        timeline.applyDurationDelta(offset);
        timeline.shiftActionsAfter(index, offset, collectStageActions(index));
    }

    /**
     * 移除指定位置Stage上的Action，并返回Action映射
     */
    private HashMap<String, List<String>> collectStageActions(int index) {
        // Removes every action listed for the stage at index and returns the whole map for
        // shifting the rest; a missing or empty list returns the map unchanged. The StageInfo at
        // index must still describe the stage being removed.
        HashMap<String, List<String>> actionMap = timeline.getActionMap();
        StageInfo mStageInfo = timeline.getStages().get(index);
        List<String> indexActionList = actionMap.get(mStageInfo.getStageHash());
        if (indexActionList == null || indexActionList.size() <= 0) {
            return actionMap;
        }
        for (int i = 0; i < indexActionList.size(); i++) {
            BaseAction action = timeline.getActionWithActionId(indexActionList.get(i));
            if (action == null) {
                continue;
            }
            timeline.removeAction(timeline.getActionWithActionId(indexActionList.get(i)));
        }
        return actionMap;
    }

    class DeleteStageTask extends EditorTask {

        private int index;

        public void setIndex(int index) {
            this.index = index;
        }

        private DeleteStageTask() {
            super(DeleteStageTask.class.getName());
        }

        @Override
        public Object call() {
            LogUtils.d(NAME, "VideoEditorDeleteRunnable; threadId = " + Thread.currentThread().getId());
            try {
                timeline.prepareEdit();
                boolean deleteSuc = removeStage(index);
                // Transitions are re-checked with command 272 before refreshing; the task returns
                // removeStage's result, and a CodeMessageException gives false.
                adjustTransitAt(index, 1, 272);

                timeline.refreshTimeline(renderContext.getRenderAbsoluteDur());

                timeline.refreshRender(renderContext.getRenderAbsoluteDur());

                return deleteSuc;

            } catch (CodeMessageException e) {
                e.printStackTrace();
            }

            return false;
        }
    }
}
