package com.dortefen.bangjob.common.router.handlerouter;

import android.app.Activity;
import android.content.Context;

import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.protoconfig.module.jobdetail.service.JobDetailService;

import org.json.JSONObject;

/**
 * 国标城市上架：按 data 里的 jobid 上架，成功后通知职位列表与分析页刷新
 */
public class QualityShelvesHandleRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        JSONObject data = packet.getDataJSONNoNull();
        String jobId = data.optString("jobid", "");
        JobDetailService detailService = Docker.getModuleGlobalManager().getModuleApi(JobDetailService.class);
        if (detailService == null || !(context instanceof Activity)) {
            return;
        }
        detailService.upShelf((Activity) context, jobId, 0, data.optString("assistPublishPoint", null))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        super.onNext(success);
                        if (success != null && success) {
                            RxBus.getInstance().postEvent(new SimpleEvent<String>("job_list_refresh", null));
                            RxBus.getInstance().postEvent(new EmptyEvent("job_analysis_refresh"));
                            RxBus.getInstance().postEmptyEvent("job_put_qulity_shelve_on");
                        }
                    }
                });
    }
}
