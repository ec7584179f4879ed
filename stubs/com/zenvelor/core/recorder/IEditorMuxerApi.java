// Stand-in for the video kit's editor export muxer type (the native/MediaCodec writers implement it).
package com.zenvelor.core.recorder;

public interface IEditorMuxerApi {
}
