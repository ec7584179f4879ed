/*
 * Maps /jobauth/do_auth to the job authentication activity within the jobauth group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dortefen.bangjob.job.activity.JobAuthenticationActivity;

import java.util.Map;

public class ARouter$$Group$$jobauth implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Arguments: activity type, target class, path equal to the key, group jobauth, null extras,
    // priority -1, Integer.MIN_VALUE.
    atlas.put("/jobauth/do_auth", RouteMeta.build(RouteType.ACTIVITY, JobAuthenticationActivity.class, "/jobauth/do_auth", "jobauth", null, -1, -2147483648));
  }
}
