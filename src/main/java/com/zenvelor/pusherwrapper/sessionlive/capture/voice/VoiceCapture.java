/*
 * Wraps an audio recorder so that captured mono 16-bit PCM at 48000 Hz is fanned out to any number
 * of registered listeners, with optional muting. The constructor builds a recorder config from
 * session parameters and hands it, with the nested listener, to the recorder. The lifecycle calls
 * init, open, close and release drive the recorder and report success, or an error code and
 * message, through an optional status callback. The nested listener receives the recorder's output
 * and forwards each buffer to every listener in a concurrent queue, substituting zeros while mute
 * is set.
 */
package com.zenvelor.pusherwrapper.sessionlive.capture.voice;

import android.content.Context;
import android.media.AudioFormat;

import com.zenvelor.capture.Audio;
import com.zenvelor.core.IAudio;
import com.zenvelor.core.IAudioListener;
import com.zenvelor.core.struct.AudioInfo;
import com.zenvelor.core.struct.RecorderConfig;
import com.zenvelor.pusher.rtmp.util.LogUtils;
import com.zenvelor.pusherwrapper.sessionlive.api.param.SessionLiveParam;
import com.zenvelor.pusherwrapper.sessionlive.capture.IAudioCapture;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class VoiceCapture implements IAudioCapture {
    private static final String TAG = "VoiceCapture";

    /**
     * Error codes passed to the status callback's onError, one per lifecycle step that can fail:
     * open, close and init.
     */
    protected static final int AUDIO_ERROR_OPEN = 776;
    protected static final int AUDIO_ERROR_CLOSE = 777;
    protected static final int AUDIO_ERROR_INIT = 784;
    private IAudio mAudio;
    /**
     * Fixed format description returned by getAudioInfo. It reports a buffer size of 960 * 2 =
     * 1920 while the recorder config gets 960, so keep the two in step when changing either. The
     * audioFormat value 2 equals AudioFormat.ENCODING_PCM_16BIT used in the config.
     */
    private final AudioInfo mAudioInfo = new AudioInfo();
    private VoiceCaptureListener voiceCaptureListener;
    private Context mContext;

    public AudioStatusCallback mCallback;

    public VoiceCapture(Context context, final SessionLiveParam mParam) {
        this.mContext = context;
        voiceCaptureListener = new VoiceCaptureListener();

        // The config must exist before the recorder is built, since it is passed to the recorder's
        // constructor.
        RecorderConfig params = initRecorderConfig(mParam);
        this.mAudio = new Audio(mContext, params, voiceCaptureListener, 16, 7, true);
        mAudioInfo.sampleRate = 48000;
        mAudioInfo.audioChannels = 1;
        mAudioInfo.audioBufferSize = 960 * 2;
        mAudioInfo.audioFormat = 2;
        mAudioInfo.audioSampleBytes = 16;
    }

    private RecorderConfig initRecorderConfig(SessionLiveParam mParam) {
        // Starts from the H264 preset, then overrides the audio fields and copies size, frame rate
        // and bitrate from the session parameters.
        RecorderConfig config = RecorderConfig.createH264Config();

        config.audioSampleRateInHz = 48000;
        config.audioChannels = 1;
        config.audioChannelType = AudioFormat.CHANNEL_IN_MONO;
        config.audioSampleFormat = AudioFormat.ENCODING_PCM_16BIT;
        config.audioBufferSize = 960;

        config.targetWidth = mParam.getWidth();
        config.targetHeight = mParam.getHeight();
        config.frameRate = mParam.getFrameRate();
        config.videoBitrate = mParam.getBitRate();

        return config;
    }

    public void addAudioListener(IAudioListener mAudioListener) {

        if (voiceCaptureListener != null) {
            voiceCaptureListener.addAudioListener(mAudioListener);
            LogUtils.d(TAG, "addAudioListener");
        }
    }

    public void removeAudioListener(IAudioListener mAudioListener) {
        if (voiceCaptureListener != null) {
            voiceCaptureListener.removeAudioListener(mAudioListener);
            LogUtils.d(TAG, "removeAudioListener");
        }
    }

    public void setAudioStatusCallback(AudioStatusCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void setAudioMute(boolean mute) {
        if (voiceCaptureListener != null) {
            voiceCaptureListener.setAudioMute(mute);
        }
    }

    /**
     * Set the status callback before calling this, or neither success nor failure is reported.
     * Exceptions are caught and reported as AUDIO_ERROR_INIT, never rethrown.
     */
    public void init() {
        if (mAudio != null) {
            try {
                mAudio.initialize();
                if (mCallback != null) {
                    mCallback.initialize();
                }
                LogUtils.d(TAG, "audio init success");
            } catch (Exception e) {
                e.printStackTrace();
                if (mCallback != null) {

                    mCallback.onError(AUDIO_ERROR_INIT, "audio checkAudioParams false");
                }
            }
        }
    }

    public void open() {
        if (mAudio != null) {
            // A failed parameter check reports AUDIO_ERROR_OPEN but does not return, so stop and
            // start are still attempted below.
            if (!mAudio.checkAudioParams()) {
                if (mCallback != null) {

                    mCallback.onError(AUDIO_ERROR_OPEN, "audio checkAudioParams false");
                }
                LogUtils.d(TAG, "audio checkAudioParams false");
            }

            try {
                // Stopping first means each open runs stop then start, so open can be called again
                // on a running recorder.
                mAudio.stop();
                mAudio.start();
                if (mCallback != null) {
                    mCallback.onStart();
                }
                LogUtils.d(TAG, "audio open success");
            } catch (Exception e) {
                e.printStackTrace();
                if (mCallback != null) {

                    mCallback.onError(AUDIO_ERROR_OPEN, "audio checkAudioParams false");
                }
            }
        }
    }

    public void close() {
        if (mAudio != null) {
            try {
                mAudio.stop();

                if (mCallback != null) {
                    mCallback.onStop();
                }
                LogUtils.d(TAG, "audio stop success");
            } catch (Exception e) {
                e.printStackTrace();
                if (mCallback != null) {

                    mCallback.onError(AUDIO_ERROR_CLOSE, "audio checkAudioParams false");
                }
            }
        }
    }

    /**
     * An exception from the recorder's release is only printed. The listener queue is cleared
     * regardless, so later recorder output reaches no listener.
     */
    public void release() {

        if (mAudio != null) {

            try {
                mAudio.release();
            } catch (Exception e) {

                e.printStackTrace();
            }

        }
        voiceCaptureListener.clear();
        LogUtils.d(TAG, "audio release");

    }

    public AudioInfo getAudioInfo() {
        return mAudioInfo;
    }

    /**
     * The recorder delivers all audio output to this one object, which relays it to the registered
     * listeners.
     */
    static class VoiceCaptureListener implements IAudioListener {
        private Queue<IAudioListener> concurrentLinkedQueue;
        private boolean mute;
        /**
         * Mute buffers are reused across callbacks and reallocated only when count changes. New
         * Java arrays start zero-filled, so they carry silence.
         */
        private short[] muteShortBuff;
        private byte[] muteByteBuff;

        VoiceCaptureListener() {
            concurrentLinkedQueue = new ConcurrentLinkedQueue<>();
        }

        // When muted, listeners receive a zero-filled buffer of the same length instead of the captured data
        @Override
        public void onAudioOutput(byte[] buff, int count) {
            // Holding the lock makes clear wait until a whole delivery pass has finished.
            synchronized (this) {
                for (IAudioListener listener : concurrentLinkedQueue) {
                    if (mute) {
                        // For example, a first call with count 1920 allocates 1920 zeros, later
                        // 1920-sample calls reuse that array, and a call with 960 replaces it.
                        if (muteByteBuff == null || muteByteBuff.length != count) {
                            muteByteBuff = new byte[count];
                        }
                        // This changes only the local reference, so the recorder's own array is
                        // left untouched. Every listener after this point in the loop also
                        // receives the zero buffer.
                        buff = muteByteBuff;

                    }
                    listener.onAudioOutput(buff, count);
                }
            }
        }

        @Override
        public void onAudioOutput(short[] buff, int count) {
            synchronized (this) {

                for (IAudioListener listener : concurrentLinkedQueue) {
                    if (mute) {
                        if (muteShortBuff == null || muteShortBuff.length != count) {
                            muteShortBuff = new short[count];
                        }
                        buff = muteShortBuff;
                    }
                    listener.onAudioOutput(buff, count);
                }
            }
        }

        @Override
        public void onAudioError(int code, String message) {
            // Recorder errors are only logged here and are not forwarded to the status callback.
            LogUtils.d(TAG, "onAudioError code:" + code + "   msg: " + message);
        }

        void setAudioMute(boolean mute) {
            this.mute = mute;
        }

        void addAudioListener(IAudioListener mAudioListener) {
            // Null and already registered listeners are ignored, so each listener receives one
            // copy of every buffer.
            if (mAudioListener != null && !concurrentLinkedQueue.contains(mAudioListener)) {
                concurrentLinkedQueue.add(mAudioListener);
            }
        }

        void removeAudioListener(IAudioListener mAudioListener) {
            if (mAudioListener != null && concurrentLinkedQueue.contains(mAudioListener)) {
                concurrentLinkedQueue.remove(mAudioListener);
            }
        }

        void clear() {
            synchronized (this) {
                concurrentLinkedQueue.clear();
            }
        }
    }

}
