/*
 * Inserts stages parsed from JSON at a given index by queueing a reusable task on the shared
 * editor thread and returning its result, or returns null when the action id is not 273. The task
 * checks state, parses the stages and applies them at the index, then adjusts the transitions
 * around the inserted run. On success it refreshes stage operations and the timeline at the
 * current render time. A state or parse exception makes it return false.
 */
package com.zenvelor.timeline;

import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.LogUtils;

import java.util.LinkedList;

import org.json.JSONObject;

public class VideoInsertHandler extends TransitionAdjuster {

  private VideoInsertAction insertAction = new VideoInsertAction();

  public VideoInsertHandler(Timeline timeline, RenderContext renderContext) {
    super(timeline, renderContext);
  }

  public Object dispatchInsert(int actionId, JSONObject jsonObject, int insertAt) {
    Object result = null;
    switch (actionId) {
      case 273:
        insertAction.setInputJson(jsonObject);
        insertAction.setIndex(insertAt);
        result = ActionExecutor.getInstance()
            .execute(insertAction);
        break;
    }
    return result;
  }

  class VideoInsertAction extends EditorTask {

    private JSONObject inputJson;
    private int index;

    public void setInputJson(JSONObject inputJson) {
      this.inputJson = inputJson;
    }

    public void setIndex(int index) {
      this.index = index;
    }

    private VideoInsertAction() {
      super(VideoInsertAction.class.getName());
    }

    @Override
    public Object call() {
      LogUtils.d(NAME, "VideoEditorInsertRunnable; " + "threadId = " + Thread.currentThread()
          .getId());

      boolean ret = true;
      try {
        timeline.checkState();
        LinkedList<Stage> parseStages = timeline.parseStages(inputJson).stages;
        ret = timeline.applyStages(parseStages, index, 273);

        // Transition adjustment starts at the insertion index and covers as many positions as
        // stages were parsed. It runs before ret is checked, so it happens whether or not
        // applyStages succeeded.
        adjustTransitAt(index, parseStages.size(), 273);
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
