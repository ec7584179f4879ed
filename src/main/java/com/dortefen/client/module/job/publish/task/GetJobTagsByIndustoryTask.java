/*
 * Requests the job tags for one industry id under "job.industrycate" and parses the reply into a
 * list of JobTagRespVo. The id is converted to a string and added in the constructor.
 */
package com.dortefen.client.module.job.publish.task;

import android.text.TextUtils;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobTagRespVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;
import com.dortefen.client.framework.rx.task.MapFunc2;

import java.util.ArrayList;
import java.util.List;

// 根据行业id获取企业可招聘内容
public class GetJobTagsByIndustoryTask extends BaseEncryptTask<List<JobTagRespVo>> {


    public GetJobTagsByIndustoryTask(int industryId) {
        super("job.industrycate");
        addParams("industryid", String.valueOf(industryId));
    }

    @Override
    protected void processParams() {

    }

    @Override
    public MapFunc2 getMapFunc() {
        return new MapFunc2<Wrapper02, List<JobTagRespVo>>() {
            @Override
            public List<JobTagRespVo> transform(Object data) {
                // Starting from an empty list means an empty payload or any parse failure yields
                // an empty list instead of an error. Even a null payload ends here, because its
                // toString throws inside the try. Exceptions are only printed.
                List<JobTagRespVo> list = new ArrayList<>();

                try {
                    if (!TextUtils.isEmpty(data.toString())) {
                        // The text form of the payload is parsed as a JSON array, with one
                        // JobTagRespVo per element.
                        list = JsonUtils.getListFromJson(data.toString(), JobTagRespVo.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return list;
            }
        };
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
