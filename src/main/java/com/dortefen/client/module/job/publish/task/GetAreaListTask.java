package com.dortefen.client.module.job.publish.task;

import android.text.TextUtils;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobDistrictVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;
import com.dortefen.client.framework.rx.task.MapFunc2;

import java.util.ArrayList;
import java.util.List;

// 获取城市下的区域（商圈）列表
public class GetAreaListTask extends BaseEncryptTask<List<JobDistrictVo>> {

    private final String cityId;

    public GetAreaListTask(String cityId) {
        super("job.getarealist");
        this.cityId = cityId;
    }

    @Override
    protected void processParams() {
        addParams("cityid", cityId);
    }

    @Override
    public MapFunc2 getMapFunc() {
        return new MapFunc2<Wrapper02, List<JobDistrictVo>>() {
            @Override
            public List<JobDistrictVo> transform(Object data) {
                List<JobDistrictVo> list = new ArrayList<>();
                if (data != null && !TextUtils.isEmpty(data.toString())) {
                    list = JsonUtils.getListFromJson(data.toString(), JobDistrictVo.class);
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
