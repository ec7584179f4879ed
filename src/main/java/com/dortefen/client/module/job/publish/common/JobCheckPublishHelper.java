package com.dortefen.client.module.job.publish.common;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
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

    public JobCheckPublishHelper(Context context, PageInfo pageInfo, String source) {
        this.context = context;
        this.pageInfo = pageInfo;
        this.source = source;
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
                if (wrapper02.resultcode != 0) {
                    ZCMTrace.trace(pageInfo, "bjob_fa_failed");
                }
                if (wrapper02.resultcode == 0) {
                    PublishAuthorityVO vo = parse(wrapper02);
                    if (vo == null) {
                        showMsg(ResultCode.getError(800002));
                        return;
                    }
                    if (userInfo != null) {
                        userInfo.setCreateqy(vo.createfirm ? "0" : "1");
                    }
                    if (context instanceof BaseActivity) {
                        JobPublishPopWinUtils.popPublishWin(vo, (BaseActivity) context);
                    }
                } else if (wrapper02.resultcode == PUBLISH_VERIFY_CODE && !TextUtils.isEmpty(wrapper02.resultmsg)) {
                    JobPublishPopWinUtils.recommendVerify(pageInfo, wrapper02.resultmsg, true, context);
                } else if (wrapper02.resultcode == PUBLISH_COMPANY_DENIED_CODE && !TextUtils.isEmpty(wrapper02.resultmsg)) {
                    JobPublishPopWinUtils.recommendVerify(pageInfo, wrapper02.resultmsg, false, context);
                } else {
                    showMsg(wrapper02.resultmsg);
                }
            }

            @Override
            public void onError(Throwable e) {
                setOnBusy(false);
                showMsg(ResultCode.getError(800002));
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
            vo.tjfrom = source;
            return vo;
        } catch (Exception e) {
            return null;
        }
    }

    private void setOnBusy(boolean busy) {
        if (context instanceof RxActivity) {
            ((RxActivity) context).setOnBusy(busy);
        }
    }

    private void showMsg(String msg) {
        if (context instanceof RxActivity && !TextUtils.isEmpty(msg)) {
            ((RxActivity) context).showMsg(msg);
        }
    }
}
