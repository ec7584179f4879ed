/*
 * Registers four activity routes for the jobdetail group: a separate position detail page, a job
 * position detail page, an overview page and a work address list. ARouter calls loadInto with its
 * route map the first time a /jobdetail/ path is needed, and each put makes that path resolvable
 * to its class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dortefen.client.module.job.detail.view.activity.GanjiPositionDetailActivity;
import com.dortefen.client.module.job.detail.view.activity.JobOverviewActivity;
import com.dortefen.client.module.job.detail.view.activity.JobPositionDetailActivity;
import com.dortefen.client.module.job.detail.view.activity.JobWorkAddressListActivity;

import java.util.Map;

public class ARouter$$Group$$jobdetail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // gj_detail_activity and job_detail_activity are separate paths for two separate detail
    // classes, so callers choose the page by path.
    atlas.put("/jobdetail/gj_detail_activity", RouteMeta.build(RouteType.ACTIVITY, GanjiPositionDetailActivity.class, "/jobdetail/gj_detail_activity", "jobdetail", null, -1, -2147483648));
    // None of these four routes declares extras, and all pass priority -1 and Integer.MIN_VALUE as
    // the extra int.
    atlas.put("/jobdetail/job_detail_activity", RouteMeta.build(RouteType.ACTIVITY, JobPositionDetailActivity.class, "/jobdetail/job_detail_activity", "jobdetail", null, -1, -2147483648));
    atlas.put("/jobdetail/overview_activity", RouteMeta.build(RouteType.ACTIVITY, JobOverviewActivity.class, "/jobdetail/overview_activity", "jobdetail", null, -1, -2147483648));
    atlas.put("/jobdetail/work_address_list_activity", RouteMeta.build(RouteType.ACTIVITY, JobWorkAddressListActivity.class, "/jobdetail/work_address_list_activity", "jobdetail", null, -1, -2147483648));
  }
}
