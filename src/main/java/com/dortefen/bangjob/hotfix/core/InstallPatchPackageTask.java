package com.dortefen.bangjob.hotfix.core;

import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.dortefen.bangjob.hotfix.request.HotfixInfo;
import com.dortefen.client.framework.docker.Docker;

import java.io.File;

import rx.Observable;
import rx.functions.Func1;

/**
 * 把下载好的补丁交给 Tinker 合成，结果由 ZCMTinkerResultService 回报。错误码：400 补丁文件不存在
 */
public class InstallPatchPackageTask extends HotfixBaseTask<HotfixInfo> {

    private final HotfixInfo hotfixInfo;
    private final String localPath;

    public InstallPatchPackageTask(HotfixInfo hotfixInfo, String localPath) {
        this.hotfixInfo = hotfixInfo;
        this.localPath = localPath;
    }

    @Override
    public Observable<HotfixInfo> exeForObservable() {
        return Observable.just(hotfixInfo)
                .map(new Func1<HotfixInfo, HotfixInfo>() {
                    @Override
                    public HotfixInfo call(HotfixInfo info) {
                        if (localPath == null || !new File(localPath).isFile()) {
                            throw new HotfixException("patch file not exists: " + localPath, 400);
                        }
                        TinkerInstaller.onReceiveUpgradePatch(Docker.getGlobalContext(), localPath);
                        return info;
                    }
                });
    }
}
