/*
 * Declares native buffer-conversion and CPU-query methods, bound to the library that the static
 * block loads when the class first initializes.
 */
package com.dortefen.bangjob.common.utils.audio;

import java.nio.ByteBuffer;

public final class NativeUtils {
	
    public static native void convert422SPTo420P(ByteBuffer src, int width, int stride, ByteBuffer dest);
    public static native void convert422SPTo420SP(ByteBuffer src, int width, int stride, ByteBuffer dest);
    public static native boolean hasArmv7();
    public static native boolean hasNeon();
	
    static {
        System.loadLibrary("bambuser");        
    }
}
