package com.dortefen.bangjob.job.helper;

import android.content.Context;

import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import rx.Subscription;

/**
 * 人才推荐开关：打开时意向页标题显示“人才推荐”，关闭时显示“优质人才”
 */
public class GetRecommendHelper {
    public static final int SWITCH_CLOSE = 0;
    public static final int SWITCH_OPEN = 1;

    public static boolean sRecommendSwitch = false;

    private final Context mContext;

    public GetRecommendHelper(Context context) {
        mContext = context;
    }

    /**
     * 通知页面开关已变化
     */
    public static void sendBroad() {
        RxBus.getInstance().postEmptyEvent("recommend_switch");
    }

    /**
     * 向服务端查询开关，状态变化时通知页面
     */
    public void getRecommendSwitch() {
        Subscription subscription = new GetRecommendSwitchTask().exeForObservable()
                .subscribe(new SimpleSubscriber<RecommendSwitchVo>() {
                    @Override
                    public void onNext(RecommendSwitchVo vo) {
                        if (vo == null) {
                            return;
                        }
                        boolean open = vo.status == SWITCH_OPEN;
                        if (open != sRecommendSwitch) {
                            sRecommendSwitch = open;
                            sendBroad();
                        }
                    }
                });
        if (mContext instanceof RxActivity) {
            ((RxActivity) mContext).addSubscription(subscription);
        }
    }

    public static class RecommendSwitchVo {
        public int status;
    }

    static class GetRecommendSwitchTask extends AbsEncryptTask<RecommendSwitchVo> {
        GetRecommendSwitchTask() {
            super("https://resume.example", "/zcm/resume/recommend/switch");
        }

        @Override
        protected void processParams() {
        }
    }
}
