// Stand-in for the video editing engine's audio module (mixers, audio stages), which is not in the
// tree: its register() adds no generators.
package com.zenvelor.audio;

public class AudioGeneratorRegister {

    public static void register() {
    }
}
