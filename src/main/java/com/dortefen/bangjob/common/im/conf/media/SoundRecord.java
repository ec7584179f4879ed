package com.dortefen.bangjob.common.im.conf.media;

import android.content.Context;
import android.widget.Toast;

import java.io.File;

/**
 * 按住说话的一次录音：最长 60 秒，不足 1 秒或被用户取消的录音删除并回调失败，成功时回调文件路径和秒数
 */
public class SoundRecord {
    private static final long MAX_TIME = 60 * 1000;
    private static final int MIN_TIME = 1000;

    public interface RecordListener {
        void onFailedRecord();

        void onSucessRecord(String filePath, int duration);
    }

    private RecordAudio mRecordAudio;
    private boolean mUserCancel;
    private boolean mRecording;

    public synchronized void startRecord(final Context context, final boolean showShortTip, final RecordListener listener) {
        if (mRecording) {
            return;
        }
        mUserCancel = false;
        mRecording = true;
        final RecordAudio recordAudio = new RecordAudio(MAX_TIME);
        mRecordAudio = recordAudio;
        recordAudio.init();
        final String[] path = new String[1];
        recordAudio.startRecord(PathUtils.getAudioDir(), System.currentTimeMillis() + ".amr", new RecordAudio.IRecordAudioListener() {
            @Override
            public void recordStart(String tempPath) {
                path[0] = tempPath;
            }

            @Override
            public void recordVolume(int vol) {
            }

            @Override
            public void recordStop(int audioTime) {
                boolean cancelled;
                synchronized (SoundRecord.this) {
                    mRecording = false;
                    cancelled = mUserCancel;
                }
                if (cancelled || audioTime < MIN_TIME || path[0] == null) {
                    if (path[0] != null) {
                        new File(path[0]).delete();
                    }
                    if (!cancelled && showShortTip && context != null) {
                        android.os.Handler main = new android.os.Handler(context.getMainLooper());
                        main.post(() -> Toast.makeText(context, "说话时间太短", Toast.LENGTH_SHORT).show());
                    }
                    if (listener != null) {
                        listener.onFailedRecord();
                    }
                    return;
                }
                if (listener != null) {
                    listener.onSucessRecord(path[0], Math.round(audioTime / 1000f));
                }
            }
        });
        if (path[0] == null) {
            // 录音器没能启动
            mRecording = false;
            recordAudio.stopRecord();
        }
    }

    public void stopRecord() {
        RecordAudio recordAudio = mRecordAudio;
        if (recordAudio != null) {
            recordAudio.stopRecord();
        }
    }

    /**
     * 用户取消（手指移出按钮后松开）：停止录音并丢弃文件
     */
    public void cancelRecord() {
        synchronized (this) {
            if (!mRecording) {
                return;
            }
            mUserCancel = true;
        }
        stopRecord();
    }

    public synchronized boolean isUserCancelRecord() {
        return mUserCancel;
    }

    public synchronized boolean isRecording() {
        return mRecording;
    }
}
