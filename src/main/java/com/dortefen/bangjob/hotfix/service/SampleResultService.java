/*
 * Handles the result of a Tinker patch install and reports it with ZCMTrace events. A null result
 * is only logged. Otherwise the patch service process is killed first. A successful result then
 * deletes the raw patch file and records an install event. The app process is restarted only when
 * checkIfNeedKill says a restart is needed and Utils reports the app is in the background. Repeat
 * installs and failures each get their own trace event.
 */
package com.dortefen.bangjob.hotfix.service;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;
import com.dortefen.bangjob.hotfix.util.Utils;
import com.dortefen.client.framework.component.trace.ZCMTrace;

import java.io.File;

/**
 * 注意是拿ZCM的Track打的log.
 */
public class SampleResultService extends DefaultTinkerResultService {

    private static final String TAG = "Tinker.SampleResultService";

    @Override
    public void onPatchResult(final PatchResult result) {
        // A null result cannot be inspected, so it is logged as an error and nothing else runs,
        // not even the process kill below.
        if (result == null) {
            TinkerLog.e(TAG, "SampleResultService received null result!!!!");
            return;
        }
        TinkerLog.i(TAG, "SampleResultService receive result: %s", result.toString());

        //first, we want to kill the recover process
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());

        // is success, it is nice to delete the raw file
        if (result.isSuccess) {
            deleteRawPatchFile(new File(result.rawPatchFilePath));

            ZCMTrace.trace("dev_tinker_install_succeed");

            //not like TinkerResultService, I want to restart just when I am at background!
            if (checkIfNeedKill(result)) {
                // In the foreground nothing more is done here, so the new patch stays unused until
                // the process ends some other way.
                if (Utils.isBackground()) {
                    TinkerLog.i(TAG, "it is in background, just restart process");
                    restartProcess();
                } else {
                    TinkerLog.i(TAG, "tinker wait screen to restart process");
                }
            } else {
                TinkerLog.i(TAG, "I have already install the newly patch version!");

                ZCMTrace.trace("dev_tinker_install_repeat");
            }
        } else {
            ZCMTrace.trace("dev_tinker_install_failed");

            TinkerLog.i(TAG, "Tinker patch install failed!");
        }
    }

    private void restartProcess() {
        TinkerLog.i(TAG, "app is background now, i can kill quietly");
        // Killing this process's own pid ends it at once, so nothing after this call runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
