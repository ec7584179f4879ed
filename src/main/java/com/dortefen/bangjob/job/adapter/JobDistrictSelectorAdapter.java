package com.dortefen.bangjob.job.adapter;

import android.content.Context;

import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobDistrictVo;
import com.dortefen.jobb.audit.view.widgets.base.DoubleSelectorAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域/商圈选择列表：每行显示区域名称
 */
public class JobDistrictSelectorAdapter extends DoubleSelectorAdapter<JobDistrictVo> {

    public JobDistrictSelectorAdapter(Context context) {
        super(context);
    }

    public void setData(List<JobDistrictVo> data) {
        setData(data == null ? null : new ArrayList<>(data));
    }

    @Override
    public String displayContent(int position) {
        return mData.get(position).getDistrictName();
    }
}
