/*
 * Sets a rotation angle on one clip stage of the timeline and writes it back into that stage's
 * clip info. rotateStage acts only on category 275; it loads the angle and stage index into one
 * reused RotateTask and passes it to the shared ActionExecutor. The task keeps the stage's current
 * start point, length and speed and changes only the angle.
 */
package com.zenvelor.timeline;

import com.zenvelor.core.util.LogUtils;

public class RotateEditHandler extends TransitionAdjuster {

    private RotateTask rotateTask = new RotateTask();

    public RotateEditHandler(Timeline timeline) {
        super(timeline);
    }


    class RotateTask extends EditorTask {

        private int degree;
        private int index;

        public void setDegree(int degree) {
            this.degree = degree;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        private RotateTask() {
            super(RotateTask.class.getName());
        }


        @Override
        public Object execute() {
            LogUtils.d(RotateEditHandler.this.NAME, "VideoEditorRotateRunnable; threadId = " + Thread.currentThread().getId());

            // The degree is stored on the stage before the try, so it stays set even when writing
            // the clip info fails. Any stage that is not a VideoStage is cast to AudioStage; a
            // failing cast lands in the catch and is only logged. The task returns true in every
            // case.
            if (timeline.getClipStages().size() > 0) {
                Stage stage = timeline.getClipStages().get(index);
                int curDegree = degree;
                stage.setCurrentDegree(curDegree);
                try {
                    if (stage instanceof VideoStage) {
                        VideoStage videoStage = (VideoStage) stage;
                        videoStage.setStageClipInfo(videoStage.getAbsoluteVideoStartPoint(),
                                videoStage.getAbsoluteVideoLength(),
                                videoStage.getCurSpeed(),
                                videoStage.getCurrentDegree());
                    } else {
                        AudioStage audioStage = (AudioStage) stage;
                        audioStage.setStageClipInfo(audioStage.getAbsoluteStartPoint(),
                                audioStage.getAbsoluteLength(),
                                audioStage.getCurSpeed(),
                                audioStage.getCurrentDegree());
                    }
                } catch (Exception e) {
                    LogUtils.e(RotateEditHandler.this.NAME, "updateDegreeState  is Exception");
                }
            }
            return true;
        }
    }


    public void rotateStage(int category, int degree, int index) {
        if (category == 275) {
            rotateTask.setDegree(degree);
            rotateTask.setIndex(index);
            ActionExecutor.getInstance().execute(rotateTask);
        }
    }


}
