package com.dortefen.bangjob.hotfix.core;

import android.text.TextUtils;
import android.util.Pair;
import android.webkit.URLUtil;

import com.dortefen.bangjob.hotfix.request.HotfixInfo;
import com.dortefen.bangjob.hotfix.util.DownloadUtils;
import com.dortefen.bangjob.hotfix.util.Utils;
import com.dortefen.client.core.utils.MD5Utils;

import java.io.File;

import rx.Observable;
import rx.functions.Func1;

/**
 * 把补丁包下载到补丁目录，文件名为 targetToken + ".patch"；md5 对得上的已有文件直接使用。
 * 给出 (本地路径, 补丁信息)。错误码：300 地址不是 https，310 下载失败，320 md5 不符，330 保存失败
 */
public class FetchPatchPackageTask extends HotfixBaseTask<Pair<String, HotfixInfo>> {

    private final HotfixInfo hotfixInfo;

    public FetchPatchPackageTask(HotfixInfo hotfixInfo) {
        this.hotfixInfo = hotfixInfo;
    }

    @Override
    public Observable<Pair<String, HotfixInfo>> exeForObservable() {
        return Observable.just(hotfixInfo)
                .map(new Func1<HotfixInfo, Pair<String, HotfixInfo>>() {
                    @Override
                    public Pair<String, HotfixInfo> call(HotfixInfo info) {
                        String url = info.getUrl();
                        if (!URLUtil.isHttpsUrl(url)) {
                            throw new HotfixException("patch url Invalid, not https!!!", 300);
                        }
                        File dir = HotfixMgr.getPatchRootDir();
                        File patchFile = new File(dir, info.getTargetToken() + Utils.PATCH_SUFFIX);
                        if (patchFile.exists() && TextUtils.equals(MD5Utils.getMD5(patchFile), info.getMd5())) {
                            HotfixMgr.log("patch file exists: " + patchFile.getAbsolutePath());
                            return new Pair<>(patchFile.getAbsolutePath(), info);
                        }
                        File tmpFile = new File(dir, info.getTargetToken() + ".tmp");
                        boolean downloaded;
                        try {
                            downloaded = DownloadUtils.downloadFile(url, tmpFile);
                        } catch (Exception e) {
                            tmpFile.delete();
                            throw new HotfixException(e, 310);
                        }
                        if (!downloaded) {
                            tmpFile.delete();
                            throw new HotfixException("download patch failed", 310);
                        }
                        if (!TextUtils.equals(MD5Utils.getMD5(tmpFile), info.getMd5())) {
                            tmpFile.delete();
                            throw new HotfixException("patch md5 mismatch", 320);
                        }
                        if (patchFile.exists()) {
                            patchFile.delete();
                        }
                        if (!tmpFile.renameTo(patchFile)) {
                            tmpFile.delete();
                            throw new HotfixException("save patch file failed", 330);
                        }
                        return new Pair<>(patchFile.getAbsolutePath(), info);
                    }
                });
    }
}
