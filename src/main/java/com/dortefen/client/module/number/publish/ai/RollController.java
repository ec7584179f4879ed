/*
 * Runs a two-stage polling job: a pre-request through IPreGenerate, then repeated IGenerate rolls
 * until success, failure or a time limit. start() clears the flags, starts a 100 ms watchdog and
 * launches the pre-request. When the pre-request succeeds, it clamps the polling settings, wires
 * the generator callback and fires the first roll, and each continueGenerate schedules the next
 * roll after the interval. mIsEnd halts rolling and the watchdog, while rollEnd lets only the
 * first success or failure reach the roll listener. Set the collaborators before start(); every
 * Handler here binds to the Looper of the thread that creates it.
 */
package com.dortefen.client.module.number.publish.ai;

import android.os.Handler;

import com.dortefen.client.module.number.publish.ai.vo.IPreSuccessBean;
import com.dortefen.hrg.utils.log.Logger;

public class RollController {

    private static final String TAG = "RollController";
    /**
     * Floor for the poll interval and also the watchdog period, in milliseconds.
     */
    private static final int DEF_MIN_INTERVAL = 100;
    /**
     * Upper cap on the allowed run time: 60 seconds.
     */
    private static final int DEF_MAX_DURATION = 60 * 1000;

    private IGenerate mGenerate;
    private IProListener mProListener;
    private IRollListener mRollListener;
    private IPreGenerate mPreGenerate;
    private IPreGenerateCallback preGenerateCallback;

    /**
     * Defaults until a pre-success bean replaces them; later runs keep the last bean's values.
     */
    private int interval = 500;
    private int maxDuration = 1000 * 10;

    private long startTime;

    /**
     * mIsEnd stops rolls and the watchdog; rollEnd blocks repeated terminal callbacks.
     */
    private boolean mIsEnd;
    private boolean rollEnd;

    public RollController setIPreGenerate(IPreGenerate preGenerate) {
        this.mPreGenerate = preGenerate;
        return this;
    }

    public RollController setIGenerate(IGenerate generate) {
        this.mGenerate = generate;
        return this;
    }

    public RollController setIProListener(IProListener proListener) {
        this.mProListener = proListener;
        return this;
    }

    public RollController setIRollListener(IRollListener rollListener) {
        this.mRollListener = rollListener;
        return this;
    }

    public void start() {
        mIsEnd = false;
        rollEnd = false;
        // Both flags were just cleared, so this failure does reach the roll listener.
        if (mPreGenerate == null || mGenerate == null) {
            fail();
            return;
        }
        startTime = System.currentTimeMillis();
        // The watchdog starts before the pre-request, so the pre-request's time counts toward
        // maxDuration.
        checkDuration();

        mPreGenerate.setPreGenerateCallback(new IPreGenerateCallback() {
            @Override
            public void preSuccess(IPreSuccessBean bean) {
                // Settings are applied and the first roll is issued before the progress listener
                // sees the bean.
                preRoll(bean);
                if (mProListener != null) {
                    mProListener.success(bean);
                }
            }

            @Override
            public void preFail(Throwable throwable) {
                RollController.this.fail(throwable);
            }

        });
        mPreGenerate.start();
    }

    private void preRoll(IPreSuccessBean bean) {
        if (mGenerate == null) {
            fail();
        } else {
            handlerPreSuccessBean(bean);
            mGenerate.setGenerateCallBack(new IGenerateCallback() {
                @Override
                public void generateFail(Throwable throwable) {
                    RollController.this.fail(throwable);
                }

                @Override
                public void generateSuccess(Object s) {
                    RollController.this.success(s);
                }

                @Override
                public void continueGenerate(Object s) {
                    // Each delayed roll rechecks isEnd, so a roll that fires after the run ended
                    // calls fail, which rollEnd silences.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            roll();
                        }
                    }, getInterval());
                    process(s);
                }
            });
            roll();
        }
    }

    private void handlerPreSuccessBean(IPreSuccessBean bean) {
        if (bean == null) {
            return;
        }
        // For example, interval 50 becomes 100, and maxDuration 90000 becomes 60000.
        interval = Math.max(DEF_MIN_INTERVAL, bean.getInterval());
        maxDuration = Math.min(DEF_MAX_DURATION, bean.getMaxDuration());
        mGenerate.setPreData(bean.getData());
    }

    private void roll() {
        if (isEnd()) {
            fail();
            Logger.d(TAG, "轮询结束，触发了isEnd，返回失败");
            return;
        }
        if (mGenerate == null) {
            fail();
        } else {
            Logger.d(TAG, String.format("继续轮询，当前轮询%s毫秒， 时间间隔%s， 总轮询时长：%s", System.currentTimeMillis() - startTime, interval, maxDuration));
            mGenerate.roll();
        }
    }

    private int getInterval() {
        return interval;
    }

    public void stop() {
        mIsEnd = true;
        rollEnd = true;
        startTime = 0;
    }

    private boolean isEnd() {
        return mIsEnd;
    }

    private Handler durationHandler = new Handler();
    private Runnable durationRunnable = new Runnable() {
        @Override
        public void run() {
            if (System.currentTimeMillis() - startTime >= maxDuration) {
                if (!mIsEnd) {
                    Logger.d(TAG, "达到最大时间，检测接口抛出错误");
                    fail();
                }
                mIsEnd = true;
                Logger.d(TAG, String.format("达到最大时间 %s, mIsEnd 设置为true;", maxDuration));
            } else {
                Logger.d(TAG, String.format("未达到最大时间 %s, mIsEnd 为false", maxDuration));
            }
            // After stop() sets startTime to 0, the next tick sees a huge elapsed time, skips fail
            // because mIsEnd is set, and stops rescheduling.
            checkDuration();
        }
    };

    private void checkDuration() {
        if (!isEnd()) {
            durationHandler.postDelayed(durationRunnable, DEF_MIN_INTERVAL);
        } else {
            Logger.d(TAG, "检测已结束");
        }
    }


    private void fail() {
        fail(new Exception(""));
    }

    /**
     * stop() runs before the listener is called, so any later or re-entrant outcome is ignored.
     */
    private void fail(Throwable throwable) {
        if (rollEnd) {
            return;
        }
        stop();
        if (mRollListener != null) {
            mRollListener.fail(throwable);
        }
        Logger.e(TAG, throwable);
    }


    private void success(Object s) {
        if (rollEnd) {
            return;
        }
        stop();
        Logger.d(TAG, "获取jd成功");
        if (mRollListener != null) {
            mRollListener.success(s);
        }
    }

    private void process(Object s) {
        Logger.d(TAG, "轮训jd过程中");
        if (mRollListener != null) {
            mRollListener.process(s);
        }
    }


}
