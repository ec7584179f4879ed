package com.dortefen.client.module.share.service;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.protoconfig.module.share.callback.OnPrefromClickListener;
import com.dortefen.client.framework.protoconfig.module.share.callback.OnShareListener;
import com.dortefen.client.framework.protoconfig.module.share.callback.ShareWithJobIDListener;
import com.dortefen.client.framework.protoconfig.module.share.service.ModuleShareService;
import com.dortefen.client.framework.protoconfig.module.share.vo.JobRequestWxShareResultVo;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareInfo;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareOption;
import com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.module.share.view.SharePanelFragment;
import com.dortefen.client.share.core.OnHandleResponse;
import com.dortefen.client.share.core.ShareDevice;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 分享模块的服务：分享面板，按职位取分享内容（/zcm/api/v2/share/wxshare）并分享到所选平台。
 * 平台编号即 ShareDevice 的：0微信好友，1朋友圈，2QQ，3QQ空间，6短信，7复制链接
 */
public class ModuleShareServiceImpl implements ModuleShareService {
    private static final int[] PLATFORMS = {0, 1, 2, 3, 6, 7};
    private static final String[] NAMES = {"微信好友", "微信朋友圈", "QQ好友", "QQ空间", "短信", "复制链接"};
    private static final int[] ICONS = {R.drawable.share_weixin_bg, R.drawable.share_weixin_zone_bg,
            R.drawable.share_qq_friends_bg, R.drawable.share_q_zone_bg, 0, 0};

    @Override
    public List<ShareOption> getDefaultOptions() {
        return getOptionsByStr("0|1|2|3");
    }

    @Override
    public List<ShareOption> getOptionsByStr(String platforms) {
        List<ShareOption> options = new ArrayList<>();
        for (String part : String.valueOf(platforms).split("\\|")) {
            for (int i = 0; i < PLATFORMS.length; i++) {
                if (part.trim().equals(String.valueOf(PLATFORMS[i]))) {
                    options.add(new ShareOption(NAMES[i], ICONS[i], PLATFORMS[i]));
                }
            }
        }
        return options;
    }

    @Override
    public void openShare(FragmentManager fragmentManager, ShareInfo shareInfo, List<ShareOption> options,
                          OnShareListener listener, OnPrefromClickListener preformClickListener) {
        SharePanelFragment.show(fragmentManager, shareInfo, options, listener, byPlatform(preformClickListener));
    }

    @Override
    public void openShareWithJobID(FragmentManager fragmentManager, String jobId, boolean showPoster,
                                   ShareWithJobIDListener listener, OnPrefromClickListener preformClickListener) {
        requestWXShareData(jobId, "").subscribe(new Subscriber<JobRequestWxShareResultVo>() {
            @Override
            public void onNext(JobRequestWxShareResultVo vo) {
                if (fragmentManager.isDestroyed() || fragmentManager.isStateSaved()) {
                    return;
                }
                openShare(fragmentManager, toShareInfo(vo), getDefaultOptions(), new OnShareListener() {
                    @Override
                    public void onSharing(int platform) {
                        listener.onSharing(platform);
                    }

                    @Override
                    public void onCompleted(int platform) {
                        listener.onCompleted(platform, vo);
                    }

                    @Override
                    public void onCanceled(int platform) {
                        listener.onCanceled(platform);
                    }

                    @Override
                    public void onFailed(int platform, String message) {
                        listener.onFailed(platform, message);
                    }
                }, preformClickListener);
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailed(-1, e.getMessage());
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    public Observable<JobRequestWxShareResultVo> requestWXShareData(String jobId, String shareFrom) {
        return RetrofitApiFactory.createApi(ZpbbApi.class)
                .getWXShareInfoObserver("zhaocaimao-android", jobId, "", User.getInstance().getUid(), shareFrom)
                .map(text -> {
                    try {
                        JSONObject resp = new JSONObject(text);
                        JSONObject result = resp.optJSONObject("result");
                        if (resp.optInt("resultcode", -1) != 0 || result == null) {
                            throw new IllegalStateException(resp.optString("resultmsg", "获取分享信息失败"));
                        }
                        JobRequestWxShareResultVo vo = new JobRequestWxShareResultVo();
                        vo.setTitle(result.optString("title", ""));
                        vo.setShareUrl(result.optString("shareUrl", ""));
                        vo.setPicUrl(result.optString("picUrl", ""));
                        vo.setDesc(result.optString("desc", ""));
                        vo.setCoincode(result.optInt("coincode", -2));
                        vo.setMissiontitle(result.optString("missiontitle", ""));
                        vo.setMissionmsg(result.optString("missionmsg", ""));
                        return vo;
                    } catch (org.json.JSONException e) {
                        throw new IllegalStateException(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 分享面板上各平台的埋点值：微信好友1，朋友圈2，QQ空间3，QQ好友4
     */
    @Override
    public String getTracePlatform(int platform) {
        switch (platform) {
            case 0:
                return "1";
            case 1:
                return "2";
            case 3:
                return "3";
            case 2:
                return "4";
            default:
                return String.valueOf(platform);
        }
    }

    @Override
    public void sendShareInfo2Platform(Activity activity, String jobId, String shareFrom, ShareOption option,
                                       OnHandleResponse response) {
        requestWXShareData(jobId, shareFrom).subscribe(new Subscriber<JobRequestWxShareResultVo>() {
            @Override
            public void onNext(JobRequestWxShareResultVo vo) {
                ShareDevice device = new ShareDevice();
                device.setOnHandleResponse(response);
                device.share(activity, option.getPlatform(), ShareInfo.getShareInfo(toShareInfo(vo)));
            }

            @Override
            public void onError(Throwable e) {
                response.onFailed(option.getPlatform(), e.getMessage());
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    private static ShareInfo toShareInfo(JobRequestWxShareResultVo vo) {
        ShareInfo info = new ShareInfo();
        info.setTitle(vo.getTitle());
        info.setText(vo.getDesc());
        info.setUrl(vo.getShareUrl());
        info.setImageUrl(vo.getPicUrl());
        return info;
    }

    /**
     * 面板只报平台编号：在它之前按平台调用调用方的各个回调
     */
    private static OnPrefromClickListener byPlatform(OnPrefromClickListener listener) {
        if (listener == null) {
            return null;
        }
        return new OnPrefromClickListener() {
            @Override
            public void onPlatformClick(int platform) {
                if (platform == 0) {
                    listener.onClickPrefromToWeixin();
                } else if (platform == 1) {
                    listener.onClickPrefromToWeixinGroup();
                } else if (platform == 2) {
                    listener.onClickPrefromToQQ();
                } else if (platform == 3) {
                    listener.onClickPrefromToQQZone();
                } else if (platform == 7) {
                    listener.onClickPreformUrl();
                }
                listener.onPlatformClick(platform);
            }
        };
    }
}
