// Stand-in for the video engine's native audio tempo processor (time-stretch of PCM samples):
// returns the samples unchanged.
package com.zenvelor.core.codec;

public class TempoProcessor {

    public void setTempo(float tempo) {
    }

    public short[] processChunk(short[] samples, int length) {
        return samples;
    }
}
