/*
 * Moves a stage between two indices by queueing a reusable task on the shared editor thread and
 * returning its result, or returns null when the action id is not 293. The task checks timeline
 * state and calls doSwitchStage with fromIndex and toIndex. It then refreshes stage operations and
 * the timeline at the current render time.
 */
package com.zenvelor.timeline;

import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;

public class SwitchStageHandler extends TransitionAdjuster {

  private final SwitchStageAction switchAction = new SwitchStageAction();

  public SwitchStageHandler(Timeline timeline, RenderContext renderContext) {
    super(timeline, renderContext);
  }

  public Object dispatchSwitchStage(int actionId, int fromIndex, int toIndex) {
    Object result = null;
    if (actionId == 293) {
      switchAction.setFromIndex(fromIndex);
      switchAction.setToIndex(toIndex);

      result = ActionExecutor.getInstance().execute(switchAction);
    }
    return result;
  }

  class SwitchStageAction extends EditorTask {

    private int fromIndex;
    private int toIndex;

    public void setFromIndex(int fromIndex) {
      this.fromIndex = fromIndex;
    }

    public void setToIndex(int toIndex) {
      this.toIndex = toIndex;
    }

    private SwitchStageAction() {
      super(SwitchStageAction.class.getName());
    }

    @Override public Object call() {
      boolean ret;
      try {
        // Unlike the show task, a failed state check here stops the switch: control jumps to the
        // catch, and the task returns false.
        timeline.checkState();

        if (renderContext == null) {
          return false;
        }
        ret = timeline.doSwitchStage(fromIndex, toIndex);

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
