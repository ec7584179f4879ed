package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dortefen.bangjob.job.activity.JobJiJianPublishJobInfoActivity;
import com.dortefen.bangjob.job.activity.JobPublishAuthSuccessActivity;
import com.dortefen.client.module.job.publish.view.activity.JobPublishSelectActivity;
import com.dortefen.client.module.job.publish.view.activity.JobPublishSuccessActivity;
import com.dortefen.bangjob.common.view.activity.PartTimePublishActivity;

import java.util.Map;

/**
 * Activity routes under /jobpublish/, all with no declared extras, priority -1 and
 * Integer.MIN_VALUE extra flags. The group argument must match the path prefix. The add-company,
 * add-tag, auth-guide, edit-tag and job-tag pages exist nowhere; the industry page waits on the
 * publish strategy classes.
 */
public class ARouter$$Group$$jobpublish implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Paths ending in _act and in _activity both occur here. Callers must use the exact string,
    // because the map key is compared as is.
    atlas.put("/jobpublish/authen_success_act", RouteMeta.build(RouteType.ACTIVITY, JobPublishAuthSuccessActivity.class, "/jobpublish/authen_success_act", "jobpublish", null, -1, -2147483648));
    atlas.put("/jobpublish/jijian_info_act", RouteMeta.build(RouteType.ACTIVITY, JobJiJianPublishJobInfoActivity.class, "/jobpublish/jijian_info_act", "jobpublish", null, -1, -2147483648));
    atlas.put("/jobpublish/pt_publish_activity", RouteMeta.build(RouteType.ACTIVITY, PartTimePublishActivity.class, "/jobpublish/pt_publish_activity", "jobpublish", null, -1, -2147483648));
    atlas.put("/jobpublish/publish_select", RouteMeta.build(RouteType.ACTIVITY, JobPublishSelectActivity.class, "/jobpublish/publish_select", "jobpublish", null, -1, -2147483648));
    atlas.put("/jobpublish/publish_success_act", RouteMeta.build(RouteType.ACTIVITY, JobPublishSuccessActivity.class, "/jobpublish/publish_success_act", "jobpublish", null, -1, -2147483648));
  }
}
