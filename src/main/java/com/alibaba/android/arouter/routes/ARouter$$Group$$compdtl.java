package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dortefen.jobb.information.view.activity.JobCompanyMainActivity;

import java.util.Map;

/**
 * The company edit page (/compdtl/company_detail) is the company page that company_main_detail and
 * bjob:companyAddress open; no other /compdtl/ page is in the tree.
 */
public class ARouter$$Group$$compdtl implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/compdtl/company_detail", RouteMeta.build(RouteType.ACTIVITY, JobCompanyMainActivity.class, "/compdtl/company_detail", "compdtl", null, -1, -2147483648));
  }
}
