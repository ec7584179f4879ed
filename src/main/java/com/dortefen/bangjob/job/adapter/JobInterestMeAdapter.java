package com.dortefen.bangjob.job.adapter;

import android.content.Context;

import com.dortefen.bangjob.job.model.vo.JobInterestMeVo;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.List;

/**
 * 对我感兴趣列表：即 JobInterestMeAdapterV2，页面信息取自所在页面
 */
public class JobInterestMeAdapter extends JobInterestMeAdapterV2 {

    public JobInterestMeAdapter(Context context, List<JobInterestMeVo> data) {
        super(PageInfo.get(context), context, data);
    }
}
