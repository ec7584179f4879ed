/*
 * Sets, replaces or clears the single global watermark action on a timeline. dispatchWaterMask
 * accepts only type 277, loads its one reused task with the JSON and pause flag, and runs it on
 * ActionExecutor.getInstance(). The task parses the first action from the JSON, or passes null to
 * clear, and applyWatermark removes the old action with id "watermark" before building a new one
 * that spans the whole timeline. Only the second-level timeline is recomputed afterwards.
 */
package com.zenvelor.timeline;

import android.text.TextUtils;

import com.zenvelor.action.BaseAction;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.LogUtils;

import org.json.JSONObject;

/**
 * 全局水印的设置
 */
public class WatermarkHandler extends TransitionAdjuster {
    private final String NAME = WatermarkHandler.class.getName();

    /**
     * The same task is reused for every dispatch, so its fields hold the values from the last
     * call.
     */
    private WatermarkTask waterMaskTask = new WatermarkTask();

    public WatermarkHandler(Timeline timeline, RenderContext renderContext) {
        super(timeline, renderContext);
    }

    public Object dispatchWaterMask(int type, JSONObject json, boolean flag) {
        Object ret = null;
        if (type == 277) {
            waterMaskTask.setInputJson(json);
            waterMaskTask.setNeedPause(flag);
            ret = ActionExecutor.getInstance().execute(waterMaskTask);
        }
        return ret;
    }

    /**
     * @param waterMaskAction 新的水印action，为null时只删除旧水印
     * @return true：设置成功；false：设置失败
     * @throws CodeMessageException
     */
    private synchronized boolean applyWatermark(BaseAction waterMaskAction) throws CodeMessageException {
        // 将act从actionList中删除、存入deletelist
        for (int i = 0; i < timeline.getActionList().size(); i++) {
            BaseAction action = timeline.getActionList().get(i);
            // Only the first action with id "watermark" is removed, and it goes to the deleted
            // list.
            if (TextUtils.equals(action.getActionId(), "watermark")) {
                timeline.getActionList().remove(i);
                timeline.getDeletedActionList().add(action);
                break;
            }
        }
        if (waterMaskAction == null) {
            return true;
        }
        try {

            // The new action is built from a copy of the parsed action's input JSON, made by
            // re-parsing its text, rather than by reusing the parsed action itself.
            JSONObject mInputJson = new JSONObject(waterMaskAction.getInputJson().toString());

            BaseAction newWaterMask = (BaseAction) EntityGeneratorProtocol.generateEntity(waterMaskAction.getActionName(), new Object[]{mInputJson});
            if (newWaterMask != null) {
                // 设置actionId、时间轴
                newWaterMask.setActionIdJson("watermark");
                newWaterMask.setAbsoluteStartPoint(0);
                // The watermark covers the timeline from 0 to the timeline's length at this
                // moment.
                newWaterMask.setAbsoluteLength(timeline.getLength());
                newWaterMask.setTimeline(0, timeline.getLength());
                newWaterMask.onInitialized();
                newWaterMask.attachCacheManager(timeline.cacheManager);
                // 生成新水印的记录
                timeline.createActionRecord(newWaterMask, "watermark").addAction("watermark", newWaterMask);
                // The watermark goes in at index 1, right after the first action, or at the end
                // when the list is empty.
                if (timeline.getActionList().size() < 1) {
                    timeline.getActionList().add(newWaterMask);
                } else {
                    timeline.getActionList().add(1, newWaterMask);
                }

                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // Any exception while building the action becomes a CodeMessageException with code
            // 196872, which the task turns into false.
            throw new CodeMessageException(196872, "全局水印修改失败");
        }
    }

    /**
     * 全局类控件的操作
     */
    class WatermarkTask extends EditorTask {

        private JSONObject inputJson;
        private boolean needPause;

        public void setInputJson(JSONObject value) {
            this.inputJson = value;
        }

        public void setNeedPause(boolean flag) {
            this.needPause = flag;
        }

        private WatermarkTask() {
            super(WatermarkTask.class.getName());
        }

        @Override
        public Object run() {
            LogUtils.d(NAME, "VideoEditorWaterMaskRunnable; threadId = " + Thread.currentThread().getId());
            try {
                timeline.prepareEdit();
                if (needPause) {
                    timeline.pause(true);
                }
                boolean ret = false;
                if (this.inputJson != null) {
                    // 转换成action
                    BaseAction innerAction = timeline.parseActions(this.inputJson).actionList.getFirst();
                    ret = applyWatermark(innerAction);
                } else {
                    ret = applyWatermark(null);
                }
                // 只影响二级timeline变量
                timeline.updateSecondLevelTimeline(renderContext.getRenderAbsoluteDur());
                return ret;
            } catch (CodeMessageException e) {
                e.printStackTrace();
            }
            return false;
        }
    }
}
