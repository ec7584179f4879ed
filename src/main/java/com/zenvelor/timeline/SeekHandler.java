/*
 * Moves the editor to a requested time by queueing one reusable seek task on the shared editor
 * thread and waiting for it to finish. dispatchSeek only acts for action 289 together with seek
 * type 4624. The task clamps the time into the timeline's range, sets the seek target to the time
 * relative to the timeline start, and refreshes stage, music and timeline state at the absolute
 * time. It then seeks every stage and every music stage. processorType is 20 while the task runs
 * and 24 once it completes.
 */
package com.zenvelor.timeline;

import com.zenvelor.core.IStage;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.LogUtils;

public class SeekHandler extends TransitionAdjuster {

  private final String NAME = SeekHandler.class.getName();
  /**
   * One SeekAction instance serves every call; dispatchSeek overwrites its timestamp, callback and
   * force-render flag before each run.
   */
  private SeekAction seekAction = new SeekAction();

  public SeekHandler(Timeline timeline, RenderContext renderContext) {
    super(timeline, renderContext);
  }

  public void dispatchSeek(int actionId, int compSeekType, long timestamp, Runnable runnable,
                            boolean needForceRender) {
    switch (actionId) {
      case 289:
        if (compSeekType != 4624) break;
        seekAction.setTimestamp(timestamp);
        seekAction.setCallback(runnable);
        seekAction.setForceRender(needForceRender);
        ActionExecutor.getInstance().execute(seekAction);
        break;
    }
  }

  class SeekAction extends EditorTask {
    private long timestamp;
    private Runnable callback;
    private boolean forceRender;

    public void setTimestamp(long timestamp) {
      this.timestamp = timestamp;
    }

    public void setForceRender(boolean forceRender) {
      this.forceRender = forceRender;
    }

    public void setCallback(Runnable callback) {
      this.callback = callback;
    }


    private SeekAction() {
      super(SeekAction.class.getName());
    }

    @Override
    public Object call() {
      timeline.processorType = 20;
      LogUtils.d(NAME, "renderSeekTo " + timestamp);

      long totalDuration = timeline.getLength();
      long startAt = timeline.getStartAt();
      // An empty timeline returns false before anything is seeked, and processorType is left at
      // 20.
      if (totalDuration == 0) {
        return false;
      }
      long mTimestamp;
      // Worked example with startAt 1000 and length 5000, so the end is 6000: a request of 5950
      // lies within 100 of the end and becomes 5990. A request of -5 becomes 0, and a request of
      // 3000 stays 3000.
      if (timestamp >= totalDuration + startAt - 100) {
        mTimestamp = totalDuration + startAt - 10;
      } else if (timestamp <= 0) {
        mTimestamp = 0;
      } else {
        mTimestamp = timestamp;
      }

      long relativeTimestamp = mTimestamp - startAt;
      // The second clamp works relative to the start. From the example, 5990 gives 4990, which is
      // at least 4900 and so is set to 4990. An absolute time of 0 gives -1000, which becomes 1
      // rather than 0.
      if (relativeTimestamp >= totalDuration - 100) {
        relativeTimestamp = totalDuration - 10;
      } else if (relativeTimestamp <= 0) {
        relativeTimestamp = 1;
      }

      // seek
      if (timeline.seekTarget != null) {
        timeline.seekTarget.setSeekAbsoluteTime(renderContext, relativeTimestamp);
        timeline.seekTarget.setNextTimestampToSeekTime(renderContext, relativeTimestamp);
      }
      timeline.refreshStageOperationsAt(mTimestamp, new boolean[] { forceRender });
      timeline.refreshMusicStageOperationsAt(mTimestamp);
      timeline.refreshAt(mTimestamp);
      // stage seek
      for (Stage stage : timeline.getStages()) {
        // Every stage gets its own callback, but each one runs the same runnable, so the runnable
        // can run once for each stage that requests a render.
        stage.seekTo(mTimestamp, new IStage.SeekGrabCallback() {
          @Override
          public void onSeekGrabPrepared(long frameTime) {
            // not implemented
          }

          @Override
          public void onSeekGrabRequestRender() {
            if (callback != null) {
              callback.run();
            }
          }
        });
      }
      // 音乐seek
      for (MusicStage stage : timeline.getMusicStages()) {
        // Music stages are seeked with no callback, so they never run the runnable.
        stage.seekTo(mTimestamp, null);
      }

      timeline.processorType = 24;
      return true;
    }
  }
}
