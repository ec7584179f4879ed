/*
 * Writes one clip. Producers push QueuedFrame video and AudioSample audio into two lock-free
 * queues. A pool thread started by startWriter polls one item from each queue per pass and feeds
 * them to the shared BaseRecorder. It runs until release sets stopped, or until finish has been
 * called and both queues are empty. At that point composeClip stops the recorder, reads duration,
 * rotation and bitrate back from the output file into clip, and hands the clip to the
 * ClipReadyCallback. release ends the loop, wakes any thread blocked in waitForFrame, and
 * schedules a cleanup task that waits up to 5 seconds for writing to end before deleting the file
 * and freeing frames and bitmaps.
 */
package com.zenvelor.recorder.video;

import android.media.MediaMetadataRetriever;

import com.zenvelor.core.other.ThreadPoolHelper;
import com.zenvelor.core.recorder.BaseRecorder;
import com.zenvelor.core.util.LogUtils;
import com.zenvelor.core.util.VideoFileUtil;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

public class ClipWriter {
    public interface ClipReadyCallback {
        void onClipReady(Clip clip);
    }

    /**
     * 待写入的视频帧
     */
    public final ConcurrentLinkedQueue<QueuedFrame> videoQueue = new ConcurrentLinkedQueue<>();
    /**
     * 待写入的音频样本
     */
    public final ConcurrentLinkedQueue<AudioSample> audioQueue = new ConcurrentLinkedQueue<>();

    public byte[] frameBufferA;
    public byte[] frameBufferB;

    /**
     * Set under lock by waitForFrame and cleared by whoever notifies, so a notify is sent only
     * when a thread is actually waiting.
     */
    private volatile boolean waiting;
    private final Object lock = new Object();
    /**
     * Set by finish. The loop composes only once this is true and both queues are empty, so frames
     * queued before finish are still written.
     */
    private volatile boolean endRequested = false;
    /**
     * When false, finish stops the recorder itself and composeClip does nothing: no metadata is
     * read and no callback fires.
     */
    private volatile boolean composeOnFinish = true;
    /**
     * Set only by release. It ends the writer loop at its next check and suppresses the clip-ready
     * callback.
     */
    private volatile boolean stopped = false;
    /**
     * True while FrameWriterTask runs. The cleanup task polls it so the output file is not deleted
     * while frames are still being written.
     */
    private boolean writing = false;

    private boolean videoPending = false;
    private boolean audioPending = false;

    private ClipReadyCallback listener;

    public BaseRecorder recorder;
    public String outputFilePath;
    public String outputPath;

    public ClipWriter(ClipReadyCallback listener) {
        this.listener = listener;
    }

    // 仅在release()中调用
    private class ClipCleanupTask implements Runnable {
        @Override
        public void run() {
            // Polls every 50 ms, giving up after 5000 ms (100 checks), then deletes the file
            // regardless.
            int timeout = 0;
            int maxWait = 5000;
            int interval = 50;
            // 等待 FrameWriterTask 和编码线程退出，防止在写入时删除文件
            while ((writing || videoPending || audioPending) && timeout < maxWait) {
                timeout += interval;
                try {
                    Thread.sleep(interval);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            // 删除输出文件
            VideoFileUtil.cleanupFileAsync(outputFilePath);

            try {
                if (recorder != null) {
                    recorder.release();
                    recorder = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each frame still queued is released before it is dropped, matching the writer loop,
            // which releases every frame it polls.
            try {
                QueuedFrame frm;
                do {
                    frm = videoQueue.poll();
                    if (frm != null) frm.frame.release();
                } while (frm != null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                audioQueue.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both thumbnails are recycled here, so anyone holding this clip's bitmaps must stop
            // using them after release.
            try {
                if (clip.firstFrame != null) {
                    clip.firstFrame.recycle();
                }
                if (clip.lastFrame != null) {
                    clip.lastFrame.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With clip null, a late composeClip returns at its first check.
            clip = null;
            listener = null;
            frameBufferA = null;
            frameBufferB = null;
        }
    } // ClipCleanupTask

    /**
     * 停止写入并异步释放资源
     */
    public void release() {
        // Set before the notify so that both a woken waiter and the writer loop see the stop.
        stopped = true;
        synchronized (lock) {
            if (waiting) {
                lock.notify();
                waiting = false;
            }
        }
        // Cleared right away, because the recorder itself is only released later on the pool
        // thread.
        if (recorder != null) recorder.setEncoderPtsCallback(null);

        ThreadPoolHelper.getThreadPool().execute(new ClipCleanupTask());
    }

    // region 帧写入器线程
    private class FrameWriterTask implements Runnable {
        @Override
        public void run() {
            writing = true;
            android.os.Process.setThreadPriority(1);
            long vpts = 0;
            long lastvpts = 0;
            long apts = 0;
            while (!stopped) {
                // Checked before polling, so composing starts only after every frame and sample
                // queued before finish has been consumed.
                if (videoQueue.isEmpty() && audioQueue.isEmpty() && endRequested) {
                    composeClip();
                    break;
                }
                QueuedFrame frm;
                AudioSample smp;

                if ((frm = videoQueue.poll()) != null) {
                    if (recorder != null) {
                        // Frames stamped earlier than the recorder's current timestamp are skipped
                        // but still released, which keeps video timestamps from going backwards.
                        // For example, with the recorder at 1000, a frame at 980 is skipped and a
                        // frame at 1000 is recorded.
                        if (recorder.getTimeStamp() <= frm.timestamp) {
                            if (!stopped && frm.frame.hasVideoFrame()) {
                                vpts = frm.timestamp;
                                curComposeTime = vpts;
                                recorder.setTimeStamp(vpts);
                                recorder.recordVideoFrame(frm.frame);
                                // Re-read after encoding because recordVideoFrame may move the
                                // timestamp. The 1000 gap then limits this log to about once per
                                // second of video.
                                vpts = recorder.getTimeStamp();
                                if (vpts - lastvpts >= 1000) {
                                    LogUtils.i("RecorderClip", "recorder-video codec.pts=" + vpts + ", audio codec.pts=" + apts + ", frame.frame.size = " + (frm.frame == null ? -1 : frm.frame.getYUVData().length));
                                    lastvpts = vpts;
                                }
                            }
                        }
                    }
                    // Released whether or not it was encoded, so each polled frame is returned
                    // exactly once.
                    frm.frame.release();
                }

                if ((smp = audioQueue.poll()) != null) {
                    if (recorder != null) {
                        // Shorts take precedence and bytes are used only when samples is null. A
                        // sample with neither is discarded, and sampleCount is the length in both
                        // cases.
                        if (smp.samples != null) {
                            recorder.recordAudioSample(smp.samples, 1, smp.sampleCount);
                        } else {
                            if (smp.bytes != null) {
                                recorder.recordAudioSample(smp.bytes, 1, smp.sampleCount);
                            }
                        }
                        apts = recorder.getTimeStampAudio();
                        // Logs when the audio timestamp runs more than 200 ahead of the last video
                        // timestamp.
                        if (apts > vpts + 200) // 超过200ms
                            LogUtils.i("RecorderClip", "audio codec.pts=" + apts + " video codec.pts=" + vpts);
                    }
                }
                // Sleeps 10 ms only when both queues were empty on this pass. This avoids a busy
                // spin while still checking stopped and endRequested often.
                if (frm == null && smp == null) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException ignored) {
                        ignored.printStackTrace();
                    }
                }
            }
            // Cleared on exit so the cleanup task's wait loop can end early.
            writing = false;
        }
    } // FrameWriterTask

    /**
     * 唤醒在 waitForFrame() 中等待的线程
     */
    public void wakeWriter() {
        synchronized (lock) {
            if (waiting) {
                lock.notify();
                waiting = false;
            }
        }
    }

    // 阻塞直到 wakeWriter() 或 release() 唤醒
    public void waitForFrame() {
        // There is no loop around wait, so any wakeup returns. waiting is reset by the notifier on
        // a normal wake and here only on interrupt.
        synchronized (lock) {
            try {
                waiting = true;
                lock.wait();
            } catch (InterruptedException ex) {
                ex.printStackTrace();
                waiting = false;
                LogUtils.e("RecorderClip", "clip wait error:" + ex.getMessage());
            }
        }
    }

    // 启动帧写入线程
    public void startWriter() {
        // Resets endRequested so a writer restarted after finish does not compose at once. Each
        // call submits a new loop task.
        endRequested = false;
        ThreadPoolHelper.getThreadPool().execute(new FrameWriterTask());
    }

    // 用于外部自己写出录制完成
    public void finish(boolean compose) {
        // With compose false, the recorder is stopped here on the caller's thread and is
        // dereferenced without a null check. composeClip later returns without touching the clip.
        endRequested = true;
        composeOnFinish = compose;
        if (!composeOnFinish) {
            recorder.stopRecording();
        }
    }

    // endregion

    public Clip clip;
    /**
     * Tracks the last video timestamp written, then is overwritten with the file's metadata
     * duration once the clip is composed.
     */
    public long curComposeTime;
    private JSONObject extraInfo;

    private void composeClip() {
        if (clip == null) return;
        if (composeOnFinish) {
            recorder.stopRecording();
            recorder = null;
            clip.path = outputFilePath;
            File fi = new File(clip.path);
            // A missing or empty file leaves the metadata fields unset and skips the callback.
            if (!fi.exists() || fi.length() == 0) {
                return;
            }
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                mmr.setDataSource(clip.path);
                // duration is taken from metadata only if it is still 0, but curComposeTime is
                // reset from metadata either way, so clipDur follows the file. For example, a 3200
                // ms file gives clipDur 3.2.
                if (clip.duration == 0) {
                    clip.duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    curComposeTime = clip.duration;
                }
                curComposeTime = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                clip.orientation = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                clip.clipDur = curComposeTime / 1000f;
                clip.clipBitrate = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));

            } catch (Exception e){
                LogUtils.i("RecorderClip", "error = " + e.getMessage());
            } finally {
                try {
                    mmr.release();
                } catch (Exception e) {
                    LogUtils.i("RecorderClip", "error = " + e.getMessage());
                }
            }
            LogUtils.i("RecorderClip", "clip fn mmr-dur:" + clip.duration + " curComposeTime:" + curComposeTime + ", file.length = " + fi.length());

            if (this.listener != null && !stopped) {
                listener.onClipReady(clip);
            }
        }
    }
    public JSONObject getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(JSONObject extraInfo) {
        this.extraInfo = extraInfo;
    }

}
