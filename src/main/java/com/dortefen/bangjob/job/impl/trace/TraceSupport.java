package com.dortefen.bangjob.job.impl.trace;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ITraceSupport;
import com.dortefen.api.zp.trace.ZpTraceData;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.trace.TraceMsg;

/**
 * zp 组件的埋点转成应用的 TraceMsg 上报：tagId 作 pagetype，扩展字段作 json
 */
public class TraceSupport implements ITraceSupport {

    @Override
    public void trace(boolean fire, ITracePage page, ZpTraceData data) {
        TraceMsg.Builder builder = new TraceMsg.Builder(data.getActionId())
                .setEx1(data.getEx1())
                .setEx2(data.getEx2())
                .setEx3(data.getEx3())
                .setEx4(data.getEx4())
                .setEx5(data.getEx5())
                .setEx6(data.getEx6())
                .setEx7(data.getEx7())
                .setPageName(page == null ? data.getEx8() : page.getTracePageName())
                .setPageType(data.getTagId());
        if (data.getExtMap() != null && !data.getExtMap().isEmpty()) {
            builder.setJson(JsonUtils.toJson(data.getExtMap()));
        }
        ZCMTrace.traceMsg(builder.build(fire));
    }

    @Override
    public void startReportService() {
        ZCMTrace.startReportService();
    }
}
