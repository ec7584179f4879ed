package com.dortefen.client.framework.rx.utils;

import android.text.TextUtils;

import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;

import java.util.HashSet;
import java.util.Set;

/**
 * 请求默认不带uid，只有服务端配置的地址或命令才在外层带上uid
 */
public class UIDDeleteHelper {

    private static final UIDDeleteHelper INSTANCE = new UIDDeleteHelper();

    private volatile Set<String> urls = new HashSet<>();
    private volatile Set<String> cmds = new HashSet<>();

    public static UIDDeleteHelper getInstance() {
        return INSTANCE;
    }

    public void getRemoteConfig() {
        new GetAddUidUrlsTask().exeForObservable().subscribe(new SimpleSubscriber<WhiteListVO>() {
            @Override
            public void onNext(WhiteListVO vo) {
                setWhiteList(vo);
            }
        });
    }

    void setWhiteList(WhiteListVO vo) {
        Set<String> newUrls = new HashSet<>();
        Set<String> newCmds = new HashSet<>();
        if (vo != null) {
            if (vo.urls != null) newUrls.addAll(vo.urls);
            if (vo.cmds != null) newCmds.addAll(vo.cmds);
        }
        urls = newUrls;
        cmds = newCmds;
    }

    public boolean needAddUid(String url, String cmd) {
        return (!TextUtils.isEmpty(url) && urls.contains(url))
                || (!TextUtils.isEmpty(cmd) && cmds.contains(cmd));
    }
}
