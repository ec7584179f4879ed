// Stand-in for the video kit's recorder muxer type (the native/MediaCodec writers implement it).
package com.zenvelor.core.recorder;

public interface IRecorderMuxerApi {
}
