package com.dortefen.bangjob.job.jobaction.action;

import android.content.Intent;

import com.dortefen.bangjob.job.model.vo.LocalInfos;
import com.dortefen.bangjob.job.model.vo.TreeMetaData;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.mvp.RxAction;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobDistrictVo;
import com.dortefen.client.module.job.publish.task.GetAreaListTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 取城市下的区域，组成两级区域筛选：第一级为“不限”（整个城市）与各区，每个区下为“不限”（整个区）；
 * 结果以 "get_local_info" 回调，数据在 "district_info_key"
 */
public class GetDistrictAction extends RxAction {
    public static final String TAG = "GetDistrictAction";
    private static final String UNLIMITED = "不限";

    private final String cityId;

    public GetDistrictAction(RxActivity activity, String cityId, String cityName) {
        super(activity);
        this.cityId = cityId;
    }

    @Override
    public void exec() {
        addSubscription(new GetAreaListTask(cityId).exeForObservable().subscribe(new SimpleSubscriber<List<JobDistrictVo>>() {
            @Override
            public void onNext(List<JobDistrictVo> districts) {
                super.onNext(districts);
                Intent intent = new Intent();
                intent.putExtra("district_info_key", toLocalInfos(districts));
                onActionCallBack("get_local_info", intent);
            }
        }));
    }

    private LocalInfos toLocalInfos(List<JobDistrictVo> districts) {
        LocalInfos infos = new LocalInfos();
        infos.mFirstTreeData.add(node(cityId, UNLIMITED, cityId));
        if (districts == null) {
            return infos;
        }
        for (JobDistrictVo district : districts) {
            String id = String.valueOf(district.getDistrictId());
            infos.mFirstTreeData.add(node(id, district.getDistrictName(), cityId));
            List<TreeMetaData> second = new ArrayList<>();
            second.add(node(id, UNLIMITED, id));
            infos.mSecendTreeData.put(id, second);
        }
        return infos;
    }

    private static TreeMetaData node(String id, String name, String pid) {
        TreeMetaData data = new TreeMetaData();
        data.id = id;
        data.name = name;
        data.pid = pid;
        return data;
    }
}
