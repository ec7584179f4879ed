/*
 * Records microphone audio to an AMR narrow-band file and reports progress to a listener. Calls
 * must run init, then startRecord, then stopRecord. stopRecord releases the MediaRecorder, cancels
 * the Timer and nulls both, so another recording needs init again. While recording, a timer task
 * polls the amplitude every 100 ms, reports a volume level and calls stopRecord once mMaxTime
 * milliseconds have passed. stopRecord and the polling block lock the same monitor, so the
 * recorder is not released while its amplitude is being read.
 */
package com.dortefen.bangjob.common.im.conf.media;

import android.media.MediaRecorder;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.client.hotfix.Hack;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class RecordAudio {
    /**
     * Maximum recording length in milliseconds, compared against differences of
     * System.currentTimeMillis.
     */
    private final long mMaxTime;
    private IRecordAudioListener mListener;
    private MediaRecorder mMediaRecorder;
    private Timer mTimer;
    private boolean isRunning = false;
    private long startTime;

    public interface IRecordAudioListener {
        void recordStart(String tempPath);

        void recordVolume(int vol);

        void recordStop(int audioTime);
    }

    public RecordAudio(long maxTime) {
        mMaxTime = maxTime;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public void init() {
        ReportHelper.report("00434fb4ffdad0c87ea84361f686ece3");
        // 创建录音对象
        mMediaRecorder = new MediaRecorder();
        // 设置音频来源为麦克风
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // 设置输出文件格式
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        // 设置音频文件编码
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        // 创建定时器用于检测音量值更新和到达最大时长时自动结束录音
        mTimer = new Timer();
        isRunning = false;
    }

    public void startRecord(String filePath, String fileName, IRecordAudioListener listener) {
        ReportHelper.report("5384c518e7e4e179b1580c41744ef834");
        // A second start while recording, or a null or empty path or name, is ignored without any
        // callback. Without a prior init the recorder is null, so the NullPointerException below
        // lands in the RuntimeException catch and nothing starts.
        if (isRunning || StringUtils.isNullOrEmpty(filePath) || StringUtils.isNullOrEmpty(fileName)) {
            return;
        }

        try {
            startTime = System.currentTimeMillis();
            mListener = listener;
            // 临时文件路径
            File fileDir = new File(filePath);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            // Any earlier file of the same name is deleted and recreated, so each recording starts
            // from an empty file.
            File resultFile = new File(fileDir.getCanonicalPath() + File.separator + fileName);
            if (fileDir.exists()) {
                resultFile.delete();
            }
            resultFile.createNewFile();
            // 设置输出文件
            mMediaRecorder.setOutputFile(resultFile.getCanonicalPath());
            // 准备录音
            mMediaRecorder.prepare();
            // 开始录音
            mMediaRecorder.start();

            // 开始回调
            mListener.recordStart(resultFile.getCanonicalPath());
            // 循环定时获取录音的音量大小并向前端返回
            mTimer.schedule(new TimerTask() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void run() {
                    ReportHelper.report("2de84d15ac51a474caada0171c219252");
                    // 判断录音用的音频对象是否为null和录音状态是否是录音状态
                    synchronized (RecordAudio.this) {
                    if (null != mMediaRecorder && isRunning) {
                        // 振幅除以500换算为音量等级
                        int vol = mMediaRecorder.getMaxAmplitude() / 500;
                        // 音量等级限制在1到10之间
                        if (vol > 10) {
                            vol = 10;
                        } else if (vol <= 0) {
                            vol = 1;
                        }
                        // 向用户界面回调音量大小均衡后的整数值
                        mListener.recordVolume(vol);
                    }
                    }
                    // 判断当前录音是否超过最大时长，若是则自动结束录音
                    if (System.currentTimeMillis() - startTime > mMaxTime) {
                        // With a 60000 ms limit, the first tick after 60 s stops the recording.
                        // stopRecord cancels this timer, so no later tick is run.
                        stopRecord();
                    }
                }
            }, 0, 100);

            // This is set only after the timer has been scheduled with no initial delay, so the
            // first tick may still see false and skip its volume report.
            isRunning = true;
        } catch (IOException e) {
            e.printStackTrace();
            isRunning = false;
        } catch (RuntimeException e) {
            e.printStackTrace();
            isRunning = false;
        }
    }

    public synchronized void stopRecord() {
        ReportHelper.report("6a9a470190f4edb51087c60856727a9d");
        if (null != mMediaRecorder) {
            isRunning = false;
            // 停止录音并释放录音对象
            int audioTime = (int) (System.currentTimeMillis() - startTime);
            // 录音时长小于1秒时移除OnErrorListener
            if (audioTime < 1000) {
                mMediaRecorder.setOnErrorListener(null);
            }

            try {
                mMediaRecorder.stop();
            } catch (Exception e) {
                Logger.e("RecordAudio", "MediaRecorder stop error! ", e);
            }

            mMediaRecorder.release();
            mMediaRecorder = null;

            // 移除定时器
            if (null != mTimer) {
                mTimer.cancel();
                mTimer = null;
            }
            if (null != mListener) {
                mListener.recordStop(audioTime);
            }
        }
    }
}
