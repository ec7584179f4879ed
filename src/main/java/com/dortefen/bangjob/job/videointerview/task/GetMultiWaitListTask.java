/*
 * Loads a page of interview rooms from "multiinter.roomlist", filtered by list type, using the
 * same paging as the resume list. The reply's string form is parsed into a JobMultiWaitListVo.
 */
package com.dortefen.bangjob.job.videointerview.task;

import com.dortefen.bangjob.job.videointerview.vo.JobMultiWaitListVo;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;
import com.dortefen.client.framework.rx.task.MapFunc2;

public class GetMultiWaitListTask extends BaseEncryptTask<JobMultiWaitListVo> {

    /**
     * listType values sent to the server; callers should pass one of these two constants.
     */
    public static final int WAIT_LIST = 0;//待面试
    public static final int INTERVIEWED_LIST = 1;//已面试

    public GetMultiWaitListTask(int listType) {
        super("multiinter.roomlist");
        // The first request asks for page 1, 10 rooms.
        pageIndex = 1;
        pageSize = 10;
        addParams("listType", listType);
    }

    @Override
    public MapFunc2 getMapFunc() {
        return new MapFunc2<Wrapper02, JobMultiWaitListVo>() {
            @Override
            public JobMultiWaitListVo transform(Object o) {
                return JsonUtils.getDataFromJson(o.toString(), JobMultiWaitListVo.class);
            }
        };
    }

    @Override
    protected void processParams() {
        // Reads the current page through getPageIndex(), so changes made to the index after
        // construction are reflected here.
        addParams("pageNum", getPageIndex());
        addParams("pageSize", pageSize);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }


}
