/*
 * Replaces timeline stages at a given index with stages parsed from JSON, by queueing a reusable
 * task on the shared editor thread and returning its result. It returns null when the action id is
 * not 291. The task follows the same steps as insertion, passing action id 291 to applyStages and
 * adjustTransitAt. It refreshes state only when applying succeeds, and a state or parse exception
 * makes it return false.
 */
package com.zenvelor.timeline;

import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.LogUtils;

import java.util.LinkedList;

import org.json.JSONObject;

public class VideoReplaceHandler extends TransitionAdjuster {

  private VideoReplaceAction replaceAction = new VideoReplaceAction();

  public VideoReplaceHandler(Timeline timeline, RenderContext renderContext) {
    super(timeline, renderContext);
  }

  public Object dispatchReplace(int actionId, JSONObject jsonObject, int index) {
    Object result = null;
    switch (actionId) {
      case 291:
        replaceAction.setInputJson(jsonObject);
        replaceAction.setIndex(index);
        result = ActionExecutor.getInstance().execute(replaceAction);
        break;
    }
    return result;
  }

  class VideoReplaceAction extends EditorTask {
    private JSONObject inputJson;
    private int index;

    public void setInputJson(JSONObject inputJson) {
      this.inputJson = inputJson;
    }

    public void setIndex(int index) {
      this.index = index;
    }

    private VideoReplaceAction() {
      super(VideoReplaceAction.class.getName());
    }

    @Override
    public Object call() {
      LogUtils.d(NAME, "VideoEditorReplaceRunnable; "
          + "threadId = " + Thread.currentThread().getId());

      boolean ret = true;

      try {
        timeline.checkState();
        LinkedList<Stage> parseStages = timeline.parseStages(inputJson).stages;

        ret = timeline.applyStages(parseStages, index, 291);

        // Adjustment starts one position before the replaced index and covers as many positions as
        // stages were parsed, so an index of 0 passes -1. It runs before ret is checked.
        adjustTransitAt(index - 1, parseStages.size(), 291);
        if (!ret) {
          return false;
        }

        timeline.refreshStageOperationsAt(renderContext.getRenderAbsoluteDur(), new boolean[] {});
        timeline.refreshAt(renderContext.getRenderAbsoluteDur());
      } catch (CodeMessageException e) {
        e.printStackTrace();
        ret = false;
      }
      return ret;
    }
  }

}
