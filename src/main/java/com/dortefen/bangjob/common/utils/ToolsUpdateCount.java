/*
 * Animates a number counting up in a TextView for four separate counters on one Activity, each
 * counter driven by its own background thread. Each public method stops that counter's worker if
 * it is still counting, then starts a new UpdateWork that steps through at most eleven values.
 * Each value is posted to the UI thread through the shared Activity, with a 200 ms pause between
 * steps. Stopping is cooperative: a volatile flag is checked before every step.
 */
package com.dortefen.bangjob.common.utils;

import android.app.Activity;
import android.widget.TextView;

/**
 * 我的详情内各种数值更新效果
 */
public class ToolsUpdateCount {
    /**
     * One worker per counter, so a new call for one counter stops only that counter's earlier
     * animation; replaced threads are never joined.
     */
    private UpdateWork yesterdayWork;
    private UpdateWork newInformationWork;
    private UpdateWork remindWork;
    private UpdateWork recommendyWork;
    /**
     * Used from worker threads to post text changes to the UI thread; if null, workers return
     * without updating anything.
     */
    private Activity mActivity;

    public ToolsUpdateCount(Activity activity) {
        mActivity = activity;
    }

    /**
     * 昨日开聊进度
     */
    public void yesterdayExcute(TextView textView, int num) {

        if (yesterdayWork == null) {
            yesterdayWork = new UpdateWork();
        }

        // A worker still counting reports false here; cancel makes its loop return at its next
        // check, so the old thread stops instead of interleaving values with the new one.
        if (!yesterdayWork.isFinished()) {
            yesterdayWork.cancel();
            yesterdayWork = null;
        }

        // A Thread can be started only once, so each call builds a fresh worker.
        yesterdayWork = new UpdateWork();
        yesterdayWork.setCount(textView, num);
        yesterdayWork.start();
    }

    /**
     * 新增信息
     */
    public void newInformationExcute(TextView textView, int num) {
        if (newInformationWork == null) {
            newInformationWork = new UpdateWork();
        }

        if (!newInformationWork.isFinished()) {
            newInformationWork.cancel();
            newInformationWork = null;
        }

        newInformationWork = new UpdateWork();
        newInformationWork.setCount(textView, num);
        newInformationWork.start();

    }

    /**
     * 若好友10分钟内无回应
     */
    public void remindExcute(TextView textView, int num) {
        if (remindWork == null) {
            remindWork = new UpdateWork();
        }

        if (!remindWork.isFinished()) {
            remindWork.cancel();
            remindWork = null;
        }

        remindWork = new UpdateWork();
        remindWork.setCount(textView, num);
        remindWork.start();
    }

    /**
     * 好友到职推荐
     */
    public void recommendyExcute(TextView textView, int num) {
        if (recommendyWork == null) {
            recommendyWork = new UpdateWork();
        }

        if (!recommendyWork.isFinished()) {
            recommendyWork.cancel();
            recommendyWork = null;
        }

        recommendyWork = new UpdateWork();
        recommendyWork.setCount(textView, num);
        recommendyWork.start();
    }

    private class UpdateWork extends Thread {

        /**
         * volatile so a cancel from the caller's thread is seen by the loop; it also becomes true
         * when the loop ends normally.
         */
        private volatile boolean isFinish = false;
        private int num;
        private TextView textView;

        public void setCount(TextView textView, int num) {
            this.num = num;
            this.textView = textView;
        }

        @Override
        public void run() {
            if (textView == null) {
                return;
            }

            // Zero shows nothing; a negative num gives startNum 0 and an end below it, so the loop
            // sets no text either.
            if (num == 0) {
                return;
            }

            if (mActivity == null) {
                return;
            }

            // Example: num 25 starts at 16 and shows 16 to 25; num 7 shows 0 to 7. The loop includes
            // num, so the last text set is num.
            int startNum = getStartNum(num);
            int endNum = num;
            isFinish = false;
            for (int i = startNum; i <= endNum; i++) {
                if (isFinish) {
                    return;
                } else {
                    final String text = String.valueOf(i);
                    // TextView may only be changed on the UI thread; the value is copied into a
                    // final local so the posted Runnable shows this step's number even after i
                    // moves on.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            textView.setText(text);
                        }
                    });

                    try {
                        // 200 ms per step, so ten steps, as for num 25, take about two seconds; an
                        // interrupt is only printed and counting continues.
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            isFinish = true;
        }

        /**
         * Only sets the flag; a thread in the middle of its sleep finishes it before noticing and
         * returning.
         */
        public void cancel() {
            isFinish = true;
        }

        public boolean isFinished() {
            return isFinish;
        }

        private int getStartNum(int num) {
            // Caps the animation at ten values above 10: num 11 gives 2, so 2 to 11; num 10 gives
            // 0, so eleven values 0 to 10.
            return num > 10 ? num - 9 : 0;
        }
    }
}
