// Stand-in for the ZUI (Lenovo) open device-id library.
package com.zui.opendeviceidlibrary;

public class OpenDeviceId {
    public interface CallBack<T> {
        void serviceConnected(T id, OpenDeviceId deviceId);
    }
}
