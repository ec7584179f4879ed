/*
 * Shows the stage at a given index by queueing a reusable task on the shared editor thread and
 * returning its result, or returns null when the action id is not 292. The task checks timeline
 * state and returns false when there is no render context. Otherwise it prepares the stages, shows
 * the chosen stage, and refreshes stage operations and the timeline at the current render time.
 */
package com.zenvelor.timeline;

import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.LogUtils;

public class ShowStageHandler extends TransitionAdjuster {

  private final ShowStageAction showAction = new ShowStageAction();

  public ShowStageHandler(Timeline timeline, RenderContext renderContext) {
    super(timeline, renderContext);
  }

  public Object dispatchShowStage(int actionId, int stageIndex) {
    Object result = null;
    if (actionId == 292) {
      showAction.setIndex(stageIndex);
      result = ActionExecutor.getInstance().execute(showAction);
    }
    return result;
  }

  class ShowStageAction extends EditorTask {

    private int index;

    public void setIndex(int index) {
      this.index = index;
    }

    private ShowStageAction() {
      super(ShowStageAction.class.getName());
    }

    @Override
    public Object call() {
      LogUtils.d(NAME, "showCertainStage " + index);

      try {
        // A failed state check is only printed, and the task goes on to prepare and show the stage
        // anyway.
        timeline.checkState();
      } catch (CodeMessageException e) {
        e.printStackTrace();
      }
      if (renderContext == null) {
        return false;
      }
      timeline.prepareStages();
      boolean ret = timeline.doShowCertainStage(index);

      timeline.refreshStageOperationsAt(renderContext.getRenderAbsoluteDur(), new boolean[] {});
      timeline.refreshAt(renderContext.getRenderAbsoluteDur());
      return ret;
    }
  }
}
