// Stand-in for the video kit's clip encoder base (FFmpeg/MediaCodec writers extend it). No
// encoder exists here: no concrete recorder is registered, so none is ever built.
package com.zenvelor.core.recorder;

public abstract class BaseRecorder implements IRecorderMuxerApi {

    public interface InfoEvents {
    }

    public interface ErrorEvents {
    }

    public interface EncoderPtsCallback {
    }

    public abstract void setEncoderPtsCallback(EncoderPtsCallback callback);

    public abstract long getTimeStamp();

    public abstract void setTimeStamp(long timeStamp);

    public abstract long getTimeStampAudio();

    public abstract void recordVideoFrame(BaseFrame frame);

    public abstract void recordAudioSample(short[] samples, int channels, int sampleCount);

    public abstract void recordAudioSample(byte[] samples, int channels, int sampleCount);

    public abstract void stopRecording();

    public abstract void release() throws Exception;
}
