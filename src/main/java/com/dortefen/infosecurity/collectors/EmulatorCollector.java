/*
 * Records emulator indicators from EmulatorInfoDetector, one flag per check plus the system bin
 * file list, into an EmulatorData, or returns null when SecInfoMgr has no context yet.
 */
package com.dortefen.infosecurity.collectors;

import android.content.Context;

import com.dortefen.infosecurity.SecInfoMgr;
import com.dortefen.infosecurity.data.EmulatorData;
import com.dortefen.infosecurity.detector.EmulatorInfoDetector;

public class EmulatorCollector implements ICollector<EmulatorData>{
    @Override
    public EmulatorData collect() {
        Context context = SecInfoMgr.getInstance().getContext();
        if(context == null) {
            return null;
        }

        EmulatorInfoDetector detector = new EmulatorInfoDetector(context);
        EmulatorData data = new EmulatorData();
        // Every check runs on each call, even after one returns true, so the report carries each
        // result rather than a single verdict.
        data.hasQEmuDrivers = detector.hasQEmuDrivers();
        data.hasQEmuFiles = detector.hasQEmuFiles();
        data.hasQEmuPipes = detector.hasQEmuPipes();
        data.hasGenyFiles = detector.hasGenyFiles();
        data.hasX86Files = detector.hasX86Files();
        data.hasAndyFiles = detector.hasAndyFiles();
        data.hasNoxFiles = detector.hasNoxFiles();
        data.systemBinFileList = detector.getSystemBinFileList();
        return data;
    }

    @Override
    public int code() {
        return GROUP_CONTROL_EMULATOR;
    }
}
