package com.dortefen.bangjob.hotfix.reporter;

import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;

/**
 * 补丁合成过程转给 ZCMTinkerReport
 */
public class SamplePatchReporter extends DefaultPatchReporter {

    public SamplePatchReporter(Context context) {
        super(context);
    }

    private static String path(File file) {
        return file == null ? "" : file.getAbsolutePath();
    }

    @Override
    public void onPatchServiceStart(Intent intent) {
        super.onPatchServiceStart(intent);
        ZCMTinkerReport.report(ZCMTinkerReport.KEY_APPLY_START, null);
    }

    @Override
    public void onPatchResult(File patchFile, boolean success, long cost) {
        super.onPatchResult(patchFile, success, cost);
        ZCMTinkerReport.report(success ? ZCMTinkerReport.KEY_APPLY_SUCCESS : ZCMTinkerReport.KEY_APPLY_FAIL, path(patchFile));
    }

    @Override
    public void onPatchException(File patchFile, Throwable e) {
        super.onPatchException(patchFile, e);
        ZCMTinkerReport.report(ZCMTinkerReport.KEY_APPLY_EXCEPTION, path(patchFile));
    }

    @Override
    public void onPatchPackageCheckFail(File patchFile, int errorCode) {
        super.onPatchPackageCheckFail(patchFile, errorCode);
        ZCMTinkerReport.report(ZCMTinkerReport.KEY_APPLY_PACKAGE_CHECK_FAIL, path(patchFile));
    }

    @Override
    public void onPatchVersionCheckFail(File patchFile, SharePatchInfo oldPatchInfo, String patchFileVersion) {
        super.onPatchVersionCheckFail(patchFile, oldPatchInfo, patchFileVersion);
        ZCMTinkerReport.report(ZCMTinkerReport.KEY_APPLY_VERSION_CHECK_FAIL, path(patchFile));
    }

    @Override
    public void onPatchTypeExtractFail(File patchFile, File extractTo, String filename, int fileType) {
        super.onPatchTypeExtractFail(patchFile, extractTo, filename, fileType);
        ZCMTinkerReport.report(ZCMTinkerReport.KEY_APPLY_EXTRACT_FAIL, path(patchFile));
    }

    @Override
    public void onPatchDexOptFail(File patchFile, List<File> dexFiles, Throwable t) {
        super.onPatchDexOptFail(patchFile, dexFiles, t);
        ZCMTinkerReport.report(ZCMTinkerReport.KEY_APPLY_DEXOPT_FAIL, path(patchFile));
    }

    @Override
    public void onPatchInfoCorrupted(File patchFile, String oldVersion, String newVersion) {
        super.onPatchInfoCorrupted(patchFile, oldVersion, newVersion);
        ZCMTinkerReport.report(ZCMTinkerReport.KEY_APPLY_INFO_CORRUPTED, path(patchFile));
    }
}
