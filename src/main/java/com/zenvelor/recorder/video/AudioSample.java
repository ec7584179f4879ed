/*
 * Carries one audio chunk as shorts or bytes, plus its count.
 */
package com.zenvelor.recorder.video;

public class AudioSample {
    public short[] samples;

    public byte[] bytes;
    /**
     * sampleCount = samples读取出buffer的数据大小 或者bytes读取出buffer的数据大小
     */
    public int sampleCount;
}
