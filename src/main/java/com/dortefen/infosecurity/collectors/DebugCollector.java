/*
 * Fills a DebugData with ADB, root, debugger, monkey and hook checks from DebugInfoDetector, after
 * returning null if SecInfoMgr has no context yet; the checks run in order on the calling thread,
 * which under SecInfoWorker is a pool thread.
 */
package com.dortefen.infosecurity.collectors;

import android.content.Context;

import com.dortefen.infosecurity.SecInfoMgr;
import com.dortefen.infosecurity.data.DebugData;
import com.dortefen.infosecurity.detector.DebugInfoDetector;

public class DebugCollector implements ICollector<DebugData>{
    @Override
    public DebugData collect() {
        Context context = SecInfoMgr.getInstance().getContext();
        if(context == null) {
            return null;
        }

        DebugInfoDetector detector = new DebugInfoDetector(context);

        DebugData data = new DebugData();

        data.adbStatus = detector.checkAdbStatus();
        data.rooted = detector.isDeviceRooted();
        data.isDebuggerConnected = detector.isDebuggerConnected();
        data.isUserAMonkey = detector.isUserAMonkey();
        data.isHooked = detector.isHooked();
        return data;
    }

    @Override
    public int code() {
        return GROUP_CONTROL_DEBUG;
    }
}
