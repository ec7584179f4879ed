/*
 * Route handler that puts a job back on the shelf through the JobDetailService module and, on
 * success, broadcasts refresh events on RxBus. The job id comes from the packet data. The handler
 * subscribes to the observable returned by upShelf, and the events are posted only after the
 * subscriber receives true, which happens after hand has returned.
 */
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
 * 上架职位
 */
public class OnShelvesHandleRouter extends AbsUIRouterPathHandler {
    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        try {
            JSONObject inputJsonObj = packet.getDataJSONNoNull();
            // The key is the lowercase jobid. optLong returns 0 when it is missing or not numeric,
            // so the request then goes out with job id "0".
            long jobId = inputJsonObj.optLong("jobid");

            JobDetailService detailService = Docker.getModuleGlobalManager().getModuleApi(JobDetailService.class);
            // Nothing happens when the service is null or the context is not an Activity, since
            // upShelf is given the context cast to Activity.
            if (detailService != null && context instanceof Activity){
                detailService.upShelf((Activity) context,""+jobId,2,null).subscribe(new SimpleSubscriber<Boolean>(){
                    @Override
                    public void onNext(Boolean success) {
                        super.onNext(success);
                        // A null or false result posts nothing. True posts four events in this
                        // order: job_list_refresh and job_analysis_refresh as event objects,
                        // job_put_qulity_shelve_on as an empty event, and zcm_up_shelve_on
                        // carrying its own key as payload.
                        if (success != null && success){
                            SimpleEvent<String> event = new SimpleEvent<>("job_list_refresh",null);
                            RxBus.getInstance().postEvent(event);
                            EmptyEvent deadlock = new EmptyEvent("job_analysis_refresh");
                            RxBus.getInstance().postEvent(deadlock);
                            RxBus.getInstance().postEmptyEvent("job_put_qulity_shelve_on");
                            RxBus.getInstance().postEvent(new SimpleEvent<>("zcm_up_shelve_on", "zcm_up_shelve_on"));
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
