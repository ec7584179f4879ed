/*
 * Single callback with no arguments and no result, invoked through close.
 */
package com.dortefen.hrg.surveycamera.listener;

public interface OnCloseFrameListener {
    void close();
}
