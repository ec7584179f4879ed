/*
 * Loads the industry category list under "job.publishindustry" without parameters and parses the
 * reply into JobGetInduRespVo items.
 */
package com.dortefen.client.module.job.publish.task;

import android.text.TextUtils;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;
import com.dortefen.client.framework.rx.task.MapFunc2;
import com.dortefen.client.module.job.publish.vo.JobGetInduRespVo;

import java.util.ArrayList;
import java.util.List;

// 获取行业类别列表
public class JobGetIndustoryListTask extends BaseEncryptTask<List<JobGetInduRespVo>> {


    public JobGetIndustoryListTask() {
        super("job.publishindustry");
    }

    @Override
    protected void processParams() {

    }

    @Override
    public MapFunc2 getMapFunc() {
        return new MapFunc2<Wrapper02, List<JobGetInduRespVo>>() {
            @Override
            public List<JobGetInduRespVo> transform(Object data) {
                // An empty payload, a null payload (its toString throws inside the try) or a parse
                // failure all yield this empty list and not an error. Exceptions are only printed.
                List<JobGetInduRespVo> list = new ArrayList<>();

                try {
                    if (!TextUtils.isEmpty(data.toString())) {
                        // The payload text is parsed as a JSON array, with one JobGetInduRespVo
                        // per element.
                        list = JsonUtils.getListFromJson(data.toString(), JobGetInduRespVo.class);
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
