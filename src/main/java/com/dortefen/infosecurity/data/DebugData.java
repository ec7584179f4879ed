/*
 * Carries the boolean results of the ADB, root, debugger, test-monkey and hook checks, next to the
 * inherited timestamp. A new instance reports every flag as false until a caller sets it, and
 * toString prints the flags in declaration order.
 */
package com.dortefen.infosecurity.data;

public class DebugData extends BaseSecInfoData {

    public boolean adbStatus;
    public boolean rooted;
    public boolean isDebuggerConnected;
    public boolean isUserAMonkey;
    public boolean isHooked;


    @Override
    public String toString() {
        return "DebugData{" +
                "t=" + t +
                "adbStatus=" + adbStatus +
                ", rooted=" + rooted +
                ", isDebuggerConnected=" + isDebuggerConnected +
                ", isUserAMonkey=" + isUserAMonkey +
                ", isHooked=" + isHooked +
                '}';
    }
}
