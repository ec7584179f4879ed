/*
 * Publishes several jobs in one request under "job.batchpublish". The constructor fixes the post
 * source id, the device MAC address and a source flag taken from VIP status. setJobParams supplies
 * the job detail text, which processParams adds, and the reply payload is parsed into a
 * JobBatchPublishVo.
 */
package com.dortefen.client.module.job.publish.task;

import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;
import com.dortefen.client.framework.rx.task.MapFunc2;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.module.job.publish.vo.JobBatchPublishVo;

// 批量发布职位
public class JobBatchPublishTask extends BaseEncryptTask<JobBatchPublishVo> {

    private String appmac;

    private int postsourceid;

    private String jobParams;

    private int source;


    public JobBatchPublishTask() {
        super("job.batchpublish");
        postsourceid = 29000013;
        this.appmac = AndroidUtil.getLocalMacAddress(Docker.getGlobalContext());

        JobUserInfo jobUserInfo = JobUserInfo.getInstance();

        // VIP users send source 6; everyone else, including the case with no user info, sends 0.
        if(jobUserInfo != null && jobUserInfo.isVip()) {
            source = 6;
        }else{
            source = 0;
        }

        addParams("postsourceid", postsourceid);
        addParams("appmac", appmac);
        addParams("source", source);
    }

    @Override
    protected void processParams() {
        // setJobParams has to be called before parameters are processed, or jobParams is still
        // null here.
        addParams("jobdetail", jobParams);
    }

    public void setJobParams(String jobParams) {
        this.jobParams = jobParams;
    }

    @Override
    public MapFunc2 getMapFunc() {
        return new MapFunc2<Wrapper02, JobBatchPublishVo>() {
            @Override
            public JobBatchPublishVo transform(Object data) {
                // The payload's text form is parsed directly. A parse failure is not caught here,
                // so it propagates out of the map.
                return JsonUtils.getDataFromJson(data.toString(),JobBatchPublishVo.class);
            }
        };
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
