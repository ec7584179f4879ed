/*
 * Registers a single activity route in the ganjipublish group, mapping its company-creation path
 * to the class that ARouter starts for it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dortefen.bangjob.ganji.company.view.GanjiCompanyCreateForPublishActivity;

import java.util.Map;

public class ARouter$$Group$$ganjipublish implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key and path argument are the same string, and the group matches the path prefix; null means
    // no declared extras, with priority -1.
    atlas.put("/ganjipublish/company_create_for_publish", RouteMeta.build(RouteType.ACTIVITY, GanjiCompanyCreateForPublishActivity.class, "/ganjipublish/company_create_for_publish", "ganjipublish", null, -1, -2147483648));
  }
}
