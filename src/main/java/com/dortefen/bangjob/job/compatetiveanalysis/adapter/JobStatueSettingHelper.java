package com.dortefen.bangjob.job.compatetiveanalysis.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;

/**
 * 职位卡片上的招聘状态与业务图标
 */
public class JobStatueSettingHelper {

    public static void setJobStateAndBusiness(JobJobManagerListVo.JobStateInfo stateInfo, LinearLayout iconContainer, IMTextView status, View statusLayout) {
        if (stateInfo == null || TextUtils.isEmpty(stateInfo.info)) {
            status.setText("");
            statusLayout.setVisibility(View.GONE);
        } else {
            status.setText(stateInfo.info);
            if (stateInfo.style == JobJobManagerListVo.JobStateType.PASS.value()) {
                statusLayout.setBackgroundResource(R.drawable.job_manager_job_item_stat_0_bg);
                status.setTextColor(Color.parseColor("#3D7EFF"));
            } else {
                statusLayout.setBackgroundResource(R.drawable.job_manager_job_item_stat_2_bg);
                status.setTextColor(Color.parseColor("#09D57E"));
            }
            statusLayout.setVisibility(View.VISIBLE);
        }
        if (iconContainer != null) {
            iconContainer.setVisibility(iconContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
