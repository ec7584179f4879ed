/*
 * Adds the ranking list activity to the jobranking group so that its path resolves through
 * ARouter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dortefen.bangjob.job.activity.JobRankingListActivity;

import java.util.Map;

public class ARouter$$Group$$jobranking implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key and path argument are identical; the group jobranking matches the prefix, with null
    // extras, priority -1 and Integer.MIN_VALUE.
    atlas.put("/jobranking/job_ranking_list_activity", RouteMeta.build(RouteType.ACTIVITY, JobRankingListActivity.class, "/jobranking/job_ranking_list_activity", "jobranking", null, -1, -2147483648));
  }
}
