package com.dortefen.client.module.job.publish.common;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangjob.job.publish.callback.CheckPublishListener;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.protoconfig.module.compdetail.service.CompDetailService;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoCheckResultVo;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.PublishAuthorityVO;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.job.publish.task.JobCheckPublishTask;

import org.json.JSONObject;

import rx.Subscription;

/**
 * 发布职位前的校验：可发布时进入发布，超限时弹认证提示，其余给出错误信息
 */
public class JobCheckPublishHelper {

    public static final int PUBLISH_VERIFY_CODE = -100;

    public static final int PUBLISH_COMPANY_DENIED_CODE = -105;

    private final Context context;

    private final PageInfo pageInfo;

    /** 发布来源，随校验请求上报，并记在 PublishAuthorityVO.tjfrom */
    private final String source;

    private CheckPublishListener checkPublishListener;

    /** 为 true 时，公司资料校验未通过（-51）先弹公司资料提示，不通知回调 */
    private boolean blocking = true;

    /** 同时控制忙碌框和错误提示 */
    private boolean isShowBusy = true;

    public JobCheckPublishHelper(Context context) {
        this(context, null, "");
    }

    public JobCheckPublishHelper(Context context, PageInfo pageInfo, String source) {
        this.context = context;
        this.pageInfo = pageInfo;
        this.source = source;
    }

    public void setBlocking(boolean blocking) {
        this.blocking = blocking;
    }

    public void setShowBusy(boolean showBusy) {
        this.isShowBusy = showBusy;
    }

    public void setCheckPublishListener(CheckPublishListener checkPublishListener) {
        this.checkPublishListener = checkPublishListener;
    }

    public void jobPublishLoadData() {
        if (context == null) {
            return;
        }
        JobUserInfo userInfo = JobUserInfo.getInstance();
        String isVip = userInfo != null ? userInfo.getUserTypeVip() : "-1";
        setOnBusy(true);
        Subscription subscription = new JobCheckPublishTask(isVip, source).exeForObservable().subscribe(new SimpleSubscriber<Wrapper02>() {
            @Override
            public void onNext(Wrapper02 wrapper02) {
                setOnBusy(false);
                if (wrapper02.resultcode == 0) {
                    PublishAuthorityVO vo = parse(wrapper02);
                    if (vo == null) {
                        onCheckError(ResultCode.getError(800002));
                        return;
                    }
                    if (userInfo != null) {
                        userInfo.setCreateqy(vo.createfirm ? "0" : "1");
                    }
                    CompDetailService compDetailService = Docker.getModuleGlobalManager().getModuleApi(CompDetailService.class);
                    if (vo.errorcode == JobCompanyInfoCheckResultVo.RESULT_CODE && vo.jobCompanyInfoCheckResultVo != null && blocking && compDetailService != null) {
                        compDetailService.openCompanyDetailTipsDialog(context, vo.jobCompanyInfoCheckResultVo, false);
                    } else if (checkPublishListener != null) {
                        checkPublishListener.checkPublishOnSuccess(vo);
                    } else if (context instanceof BaseActivity) {
                        JobPublishPopWinUtils.popPublishWin(vo, (BaseActivity) context);
                    }
                } else {
                    onCheckFailed(wrapper02.resultcode, wrapper02.resultmsg);
                }
            }

            @Override
            public void onError(Throwable e) {
                setOnBusy(false);
                // 校验任务把非 0 的 resultcode 作为 ErrorResult 抛出
                if (e instanceof ErrorResult) {
                    onCheckFailed(((ErrorResult) e).getCode(), ((ErrorResult) e).getMsg());
                } else {
                    onCheckError(ResultCode.getError(800002));
                }
                super.onError(e);
            }
        });
        if (context instanceof RxActivity) {
            ((RxActivity) context).addSubscription(subscription);
        }
    }

    /** 解析失败返回 null */
    private PublishAuthorityVO parse(Wrapper02 wrapper02) {
        try {
            JSONObject data = (JSONObject) wrapper02.result;
            PublishAuthorityVO vo = new PublishAuthorityVO();
            vo.errorcode = data.optInt("errorcode");
            vo.orderNumber = data.optInt("ordernumber", 0);
            vo.canPublishJob = data.optString("canpublish");
            vo.canpublishquick = data.optString("canpublishquick");
            vo.canPulishJz = data.optString("canpublishjz");
            vo.jzurl = data.optString("jzurl");
            vo.ptcode = data.optInt("ptcode", 0);
            vo.ptresultmsg = data.optString("ptresultmsg");
            vo.hasKZOrder = data.optBoolean("hadkzorder");
            vo.publishMsg = data.optString("publishMsg", "");
            vo.createfirm = data.optBoolean("createfirm", true);
            vo.showLive = data.optInt("showLive");
            vo.showLiveGift = data.optInt("showLiveGift");
            vo.giftStrategy = data.optString("giftStrategy");
            vo.isShowJZNew = data.optInt("isShowJZNew");
            if (data.has("comerrors")) {
                vo.jobCompanyInfoCheckResultVo = JobCompanyInfoCheckResultVo.parse(data.optJSONObject("comerrors"));
            }
            vo.tjfrom = source;
            return vo;
        } catch (Exception e) {
            return null;
        }
    }

    private void onCheckFailed(int resultcode, String resultmsg) {
        ZCMTrace.trace(pageInfo, "bjob_fa_failed");
        if (resultcode == PUBLISH_VERIFY_CODE && !TextUtils.isEmpty(resultmsg)) {
            JobPublishPopWinUtils.recommendVerify(pageInfo, resultmsg, true, context);
        } else if (resultcode == PUBLISH_COMPANY_DENIED_CODE && !TextUtils.isEmpty(resultmsg)) {
            JobPublishPopWinUtils.recommendVerify(pageInfo, resultmsg, false, context);
        } else {
            onCheckError(resultmsg);
        }
    }

    private void onCheckError(String msg) {
        if (checkPublishListener != null && !TextUtils.isEmpty(msg)) {
            checkPublishListener.checkPublishOnError(msg);
        }
        showMsg(msg);
    }

    private void setOnBusy(boolean busy) {
        if (context instanceof RxActivity && isShowBusy) {
            ((RxActivity) context).setOnBusy(busy);
        }
    }

    private void showMsg(String msg) {
        if (context instanceof RxActivity && isShowBusy && !TextUtils.isEmpty(msg)) {
            ((RxActivity) context).showMsg(msg);
        }
    }
}
