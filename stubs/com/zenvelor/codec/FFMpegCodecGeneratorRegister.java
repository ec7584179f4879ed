// Stand-in for the native FFmpeg codec module of the video engine: its register() adds no
// generators (no native codecs here).
package com.zenvelor.codec;

public class FFMpegCodecGeneratorRegister {

    public static void register() {
    }
}
