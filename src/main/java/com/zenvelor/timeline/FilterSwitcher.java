/*
 * Switches the timeline's filter on request. For type 280 and status 4480, it stores the edit JSON
 * and a history flag in one reused task and runs it through the ActionExecutor singleton. The task
 * prepares the timeline for editing and clears history only when the flag is set. It then parses
 * the JSON, hands the first parsed action to switchFilter, re-seeks to the current render position
 * and returns switchFilter's result.
 */
package com.zenvelor.timeline;

import com.zenvelor.action.BaseAction;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.LogUtils;

import java.util.LinkedList;

import org.json.JSONObject;

public class FilterSwitcher extends TransitionAdjuster {


    private SwitchFilterRunnable switchFilterRunnable = new SwitchFilterRunnable();

    public FilterSwitcher(Timeline timeline,RenderContext renderContext) {
        super(timeline,renderContext);
    }

    /**
     * Returns null for any other type or status. Otherwise it returns whatever ActionExecutor
     * gives back for the task.
     */
    public Object dispatchSwitchFilter(int type, int editorStatus, JSONObject extra, boolean editorCurrent) {
        if (type != 280) {
            return null;
        }
        Object result = null;
        switch(editorStatus) {
            case 4480:
                switchFilterRunnable.setInputJson(extra);
                switchFilterRunnable.setClearHistory(editorCurrent);
                result = ActionExecutor.getInstance().execute(switchFilterRunnable);
            default:
        }
        return result;
    }


    class SwitchFilterRunnable extends EditorTask {

        private JSONObject inputJson;
        private boolean clearHistory;

        public void setInputJson(JSONObject inputJson) {
            this.inputJson = inputJson;
        }

        public void setClearHistory(boolean clearHistory) {
            this.clearHistory = clearHistory;
        }

        private SwitchFilterRunnable() {
            super(SwitchFilterRunnable.class.getName());
        }

        @Override
        public Object execute() {
            LogUtils.d(NAME, "VideoSwitchFilterRunnable; threadId = " + Thread.currentThread().getId());
            try {
                timeline.prepareEdit();
                if (clearHistory) {
                    timeline.clearHistory(true);
                }
                Timeline.ParseResult temp = timeline.parseEditJson(inputJson);
                LinkedList<BaseAction> effects = temp.actions;
                // Only the first parsed action is used. On an empty list getFirst throws
                // NoSuchElementException, which the CodeMessageException handler below does not
                // catch.
                BaseAction effect = effects.getFirst();
                boolean result = timeline.switchFilter(effect);
                timeline.seekTo(renderContext.getRenderAbsoluteDur());
                return result;
            } catch (CodeMessageException e) {
                e.printStackTrace();
            }
            return false;
        }
    }
}
