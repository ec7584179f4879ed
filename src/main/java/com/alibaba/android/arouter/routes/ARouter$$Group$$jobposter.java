/*
 * Registers the poster edit and poster template activity routes under the jobposter group, each
 * with a map of declared extras that is keyed by extra name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dortefen.bangjob.job.poster.JobPosterEditActivity;
import com.dortefen.bangjob.job.poster.JobPosterTemplateActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$jobposter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The edit route declares list_key and info_id with type code 8 and template_id with type code
    // 3; the double-brace HashMap is an anonymous subclass filled by its initializer.
    atlas.put("/jobposter/edit", RouteMeta.build(RouteType.ACTIVITY, JobPosterEditActivity.class, "/jobposter/edit", "jobposter", new HashMap<String, Integer>() {{put("list_key", 8); put("info_id", 8); put("template_id", 3); }}, -1, -2147483648));
    // The template route declares only info_id, using the same code 8 as the edit route.
    atlas.put("/jobposter/template", RouteMeta.build(RouteType.ACTIVITY, JobPosterTemplateActivity.class, "/jobposter/template", "jobposter", new HashMap<String, Integer>() {{put("info_id", 8); }}, -1, -2147483648));
  }
}
