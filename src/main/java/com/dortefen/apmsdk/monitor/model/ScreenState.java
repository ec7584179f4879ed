/*
 * Screen on/off flag with the time it was recorded.
 */
package com.dortefen.apmsdk.monitor.model;

/**
 * ScreenState: 屏幕亮灭状态
 *
 */

public class ScreenState {
    public boolean isOn;
    public long time;

    public long getTime() {
        return time;
    }
}
