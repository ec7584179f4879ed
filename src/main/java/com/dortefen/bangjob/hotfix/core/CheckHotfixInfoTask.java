package com.dortefen.bangjob.hotfix.core;

import android.text.TextUtils;

import com.dortefen.bangjob.hotfix.request.HotfixInfo;
import com.dortefen.bangjob.hotfix.request.HotfixInfoUtils;

import rx.Observable;
import rx.functions.Func1;

/**
 * 校验配置返回的补丁信息：有效、对应当前版本和渠道、且不是已经装好的补丁。
 * 错误码：200 信息无效，210 版本不符，220 渠道被排除，230 已安装
 */
public class CheckHotfixInfoTask extends HotfixBaseTask<HotfixInfo> {

    private final HotfixInfo hotfixInfo;

    public CheckHotfixInfoTask(HotfixInfo hotfixInfo) {
        this.hotfixInfo = hotfixInfo;
    }

    @Override
    public Observable<HotfixInfo> exeForObservable() {
        return Observable.just(hotfixInfo)
                .map(new Func1<HotfixInfo, HotfixInfo>() {
                    @Override
                    public HotfixInfo call(HotfixInfo info) {
                        if (!HotfixInfoUtils.isHotfixInfoValid(info)) {
                            throw new HotfixException("hotfix info invalid: " + info, 200);
                        }
                        if (!HotfixInfoUtils.isCurrentVersionInfo(info)) {
                            throw new HotfixException("patch is not for this app version: " + info.getVersion(), 210);
                        }
                        if (!HotfixInfoUtils.isCurrentChannel(info)) {
                            throw new HotfixException("patch excludes this channel", 220);
                        }
                        if (TextUtils.equals(HotfixMgr.getLastSucceedHotfixToken(), info.getTargetToken())) {
                            throw new HotfixException("patch has installed: " + info.getTargetToken(), 230);
                        }
                        return info;
                    }
                });
    }
}
