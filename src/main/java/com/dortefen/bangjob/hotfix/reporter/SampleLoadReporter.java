package com.dortefen.bangjob.hotfix.reporter;

import android.content.Context;

import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.loader.shareutil.ShareConstants;

import java.io.File;

/**
 * 补丁加载结果转给 ZCMTinkerReport
 */
public class SampleLoadReporter extends DefaultLoadReporter {

    public SampleLoadReporter(Context context) {
        super(context);
    }

    private static String path(File file) {
        return file == null ? "" : file.getAbsolutePath();
    }

    @Override
    public void onLoadPatchListenerReceiveFail(File patchFile, int errorCode) {
        super.onLoadPatchListenerReceiveFail(patchFile, errorCode);
        ZCMTinkerReport.report(ZCMTinkerReport.KEY_RECEIVE_FAIL, path(patchFile));
    }

    @Override
    public void onLoadResult(File patchDirectory, int loadCode, long cost) {
        super.onLoadResult(patchDirectory, loadCode, cost);
        ZCMTinkerReport.report(loadCode == ShareConstants.ERROR_LOAD_OK
                ? ZCMTinkerReport.KEY_LOADED : ZCMTinkerReport.KEY_LOAD_FAIL, path(patchDirectory));
    }

    @Override
    public void onLoadException(Throwable e, int errorCode) {
        super.onLoadException(e, errorCode);
        ZCMTinkerReport.report(ZCMTinkerReport.KEY_LOAD_EXCEPTION, null);
    }

    @Override
    public void onLoadFileNotFound(File file, int fileType, boolean isDirectory) {
        super.onLoadFileNotFound(file, fileType, isDirectory);
        ZCMTinkerReport.report(ZCMTinkerReport.KEY_LOAD_FILE_NOT_FOUND, path(file));
    }

    @Override
    public void onLoadFileMd5Mismatch(File file, int fileType) {
        super.onLoadFileMd5Mismatch(file, fileType);
        ZCMTinkerReport.report(ZCMTinkerReport.KEY_LOAD_MD5_MISMATCH, path(file));
    }

    @Override
    public void onLoadPatchInfoCorrupted(String oldVersion, String newVersion, File patchInfoFile) {
        super.onLoadPatchInfoCorrupted(oldVersion, newVersion, patchInfoFile);
        ZCMTinkerReport.report(ZCMTinkerReport.KEY_LOAD_INFO_CORRUPTED, path(patchInfoFile));
    }

    @Override
    public void onLoadPackageCheckFail(File patchFile, int errorCode) {
        super.onLoadPackageCheckFail(patchFile, errorCode);
        ZCMTinkerReport.report(ZCMTinkerReport.KEY_LOAD_PACKAGE_CHECK_FAIL, path(patchFile));
    }

    @Override
    public void onLoadInterpret(int type, Throwable e) {
        super.onLoadInterpret(type, e);
        ZCMTinkerReport.report(ZCMTinkerReport.KEY_LOAD_INTERPRET, null);
    }
}
