/*
 * Loads the publish-guide configuration under "auth.getnewuserauthv2", optionally scoped to a job
 * id, and parses the reply into a JobNewPublishGuideVo.
 */
package com.dortefen.client.module.job.publish.task;

import android.text.TextUtils;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;
import com.dortefen.client.framework.rx.task.MapFunc2;
import com.dortefen.client.module.job.publish.vo.JobNewPublishGuideVo;

import rx.functions.Func1;

//获取发布引导的配置
public class GetPublishGuideConfigTask extends BaseEncryptTask<JobNewPublishGuideVo> {

    public GetPublishGuideConfigTask(String jobid) {
        super("auth.getnewuserauthv2");
        // When jobid is null or empty, the parameter is left out entirely and not sent blank.
        if (!TextUtils.isEmpty(jobid)) {
            addParams("jobid", jobid);
        }
    }

    @Override
    protected void processParams() {

    }

    @Override
    public Func1<Wrapper02, JobNewPublishGuideVo> getMapFunc() {
        // A MapFunc2 is returned where a Func1 is declared. The parent framework decides which
        // object reaches transform.
        return new MapFunc2<Wrapper02, JobNewPublishGuideVo>() {
            @Override
            public JobNewPublishGuideVo transform(Object data) {
                // This default-constructed vo is returned when the payload text is empty or
                // parsing throws, so those cases give an empty vo and not an error. Exceptions are
                // only printed, and a null payload is covered too, because toString throws inside
                // the try.
                JobNewPublishGuideVo guideVo = new JobNewPublishGuideVo();
                try {
                    String dataStr = data.toString();
                    if (!TextUtils.isEmpty(dataStr)) {
                        guideVo = JsonUtils.getDataFromJson(dataStr, JobNewPublishGuideVo.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return guideVo;
            }
        };
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
