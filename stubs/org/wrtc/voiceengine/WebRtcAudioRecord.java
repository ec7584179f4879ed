// Stand-in for the RTC engine's microphone recorder (org.wrtc.voiceengine.WebRtcAudioRecord), an
// outside audio library: there is no recorder here; it only keeps the interceptor it is given.
package org.wrtc.voiceengine;

import android.content.Context;

public class WebRtcAudioRecord {

    /** Takes recorded audio from the engine's caller. */
    public interface IAudioDataCallback {
        void onDataIsRecorded(byte[] data, int size);
    }

    /** Replaces the engine's own recording. */
    public interface AudioInterceptor {
        void onConstruct(Context context, long nativeAudioRecord);

        void onInitRecord(int sampleRate, int channels);

        boolean onStartRecord(IAudioDataCallback callback);

        boolean onStopRecord();
    }

    private static volatile AudioInterceptor audioInterceptor;

    public static void addAudioInterceptor(AudioInterceptor interceptor) {
        audioInterceptor = interceptor;
    }

    public static void removeAudioInterceptor() {
        audioInterceptor = null;
    }
}
