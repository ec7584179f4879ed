/*
 * Opens the resume detail screen from a list click. It first drops closed, guide and URL-less
 * items, then finds the clicked item's index in what remains. The filtered list is handed over
 * through the JobDataUtil singleton rather than the intent, and the index goes in as "position".
 */
package com.dortefen.bangjob.job.helper;

import android.app.Activity;
import android.content.Intent;

import com.dortefen.bangjob.job.activity.JobResumeDetailActivity;
import com.dortefen.bangjob.job.utils.JobDataUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;

import java.util.ArrayList;
import java.util.List;

public class OpenResumeDetailByListHelper {


    public static void openDetailByList(Activity activity, List<JobResumeListItemVo> list, JobResumeListItemVo listItemVo, String fromReport, int ext, int fromExt, String title) {
        List<JobResumeListItemVo> newList = filterList(list);

        // A null activity or item, or a list left empty by filtering, starts nothing.
        if (activity != null && newList != null && newList.size() != 0 && listItemVo != null) {
            // The position is -1 when the clicked item was filtered out, and it is passed on
            // unchanged.
            int newPosition = getNewPosition(newList, listItemVo);

            Intent intent = new Intent(activity, JobResumeDetailActivity.class);
            intent.putExtra("fromReport", fromReport);
            intent.putExtra("from", ext);
            intent.putExtra("position", newPosition);
            intent.putExtra("fromExt", fromExt);
            intent.putExtra("pageType", title);

            // The list is set before startActivity, and each call overwrites the singleton's data.
            JobDataUtil.getInstance().data = newList;
            activity.startActivity(intent);
        }
    }


    //过滤掉已关闭、引导项及没有详情链接的条目
    private static List<JobResumeListItemVo> filterList(List<JobResumeListItemVo> list) {
        // A null input returns null, which makes the caller skip the launch; null elements are
        // skipped.
        List<JobResumeListItemVo> newList = null;
        if (list != null) {
            newList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                JobResumeListItemVo listItemVo = list.get(i);
                if (listItemVo != null) {
                    if (!listItemVo.isClose && !listItemVo.jlssguide && !listItemVo.videoGuide && !StringUtils.isNullOrEmpty(listItemVo.url)) {
                        newList.add(listItemVo);
                    }
                }
            }
        }
        return newList;
    }

    // 点击的item在过滤后列表里的位置
    private static int getNewPosition(List<JobResumeListItemVo> newList, JobResumeListItemVo listItemVo) {
        int newPosition = -1;
        if (newList != null && listItemVo != null) {
            // indexOf compares with equals. For example, with the list [A closed, B, C] and C
            // clicked, the filtered list is [B, C] and the position is 1.
            newPosition = newList.indexOf(listItemVo);
        }
        return newPosition;
    }

}
