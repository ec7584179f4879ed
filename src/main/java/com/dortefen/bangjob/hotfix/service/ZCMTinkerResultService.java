package com.dortefen.bangjob.hotfix.service;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;
import com.dortefen.bangjob.hotfix.util.Utils;

import java.io.File;

/**
 * 补丁合成结果：交给 HotfixMgr 设置的 IPatchInstallResultReport（标识为补丁文件路径），
 * 成功后删掉下载的补丁文件，只在后台时重启进程
 */
public class ZCMTinkerResultService extends DefaultTinkerResultService {

    private static final String TAG = "Tinker.ZCMTinkerResultService";

    private static IPatchInstallResultReport patchInstallResultReport;

    public static void setPatchInstallResultReport(IPatchInstallResultReport report) {
        patchInstallResultReport = report;
    }

    @Override
    public void onPatchResult(final PatchResult result) {
        if (result == null) {
            TinkerLog.e(TAG, "ZCMTinkerResultService received null result!!!!");
            return;
        }
        TinkerLog.i(TAG, "ZCMTinkerResultService receive result: %s", result.toString());

        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());

        IPatchInstallResultReport report = patchInstallResultReport;
        if (report != null) {
            if (result.isSuccess) {
                report.onInstallSucceed(result.rawPatchFilePath);
            } else {
                report.onInstallFailure(result.rawPatchFilePath);
            }
        }

        if (result.isSuccess) {
            deleteRawPatchFile(new File(result.rawPatchFilePath));
            if (checkIfNeedKill(result) && Utils.isBackground()) {
                TinkerLog.i(TAG, "it is in background, just restart process");
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
    }

    public interface IPatchInstallResultReport {
        void onInstallSucceed(String dependantInstallIdentification);

        void onInstallFailure(String installIdentification);
    }
}
