package com.dortefen.bangjob.hotfix.reporter;

import android.content.Context;

import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.util.TinkerLog;
import com.dortefen.bangjob.hotfix.util.Utils;

/**
 * 只接受应用自己下载到补丁目录的补丁
 */
public class SamplePatchListener extends DefaultPatchListener {

    private static final String TAG = "Tinker.SamplePatchListener";

    /**
     * 补丁不是应用下载的
     */
    public static final int ERROR_PATCH_NOT_FETCHED = -20;

    public SamplePatchListener(Context context) {
        super(context);
    }

    @Override
    protected int patchCheck(String path, String patchMd5) {
        if (!Utils.isFetchedPatch(context, path)) {
            TinkerLog.e(TAG, "patch is not fetched by app, ignore: %s", path);
            return ERROR_PATCH_NOT_FETCHED;
        }
        return super.patchCheck(path, patchMd5);
    }
}
