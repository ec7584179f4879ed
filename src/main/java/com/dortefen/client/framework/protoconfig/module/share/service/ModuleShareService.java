package com.dortefen.client.framework.protoconfig.module.share.service;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.dortefen.client.framework.protoconfig.module.share.callback.OnPrefromClickListener;
import com.dortefen.client.framework.protoconfig.module.share.callback.OnShareListener;
import com.dortefen.client.framework.protoconfig.module.share.callback.ShareWithJobIDListener;
import com.dortefen.client.framework.protoconfig.module.share.vo.JobRequestWxShareResultVo;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareInfo;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareOption;
import com.dortefen.client.share.core.OnHandleResponse;

import java.util.List;

import rx.Observable;

/**
 * 分享模块对外的接口，由分享模块实现并注册到 Docker
 */
public interface ModuleShareService {

    /**
     * 默认的分享平台：微信好友、朋友圈、QQ、QQ空间
     */
    List<ShareOption> getDefaultOptions();

    /**
     * 按"0|1|2"形式的平台编号串取分享平台
     */
    List<ShareOption> getOptionsByStr(String platforms);

    void openShare(FragmentManager fragmentManager, ShareInfo shareInfo, List<ShareOption> options,
                   OnShareListener listener, OnPrefromClickListener preformClickListener);

    void openShareWithJobID(FragmentManager fragmentManager, String jobId, boolean showPoster,
                            ShareWithJobIDListener listener, OnPrefromClickListener preformClickListener);

    Observable<JobRequestWxShareResultVo> requestWXShareData(String jobId, String shareFrom);

    /**
     * 分享平台编号对应的埋点名
     */
    String getTracePlatform(int platform);

    void sendShareInfo2Platform(Activity activity, String jobId, String shareFrom, ShareOption option,
                                OnHandleResponse response);
}
