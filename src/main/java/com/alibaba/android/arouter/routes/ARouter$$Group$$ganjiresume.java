/*
 * Adds the resume list activity route to the ganjiresume group's entry in ARouter's
 * path-to-metadata map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dortefen.bangjob.ganji.resume.view.GanjiResumeListActivity;

import java.util.Map;

public class ARouter$$Group$$ganjiresume implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras are declared (null), priority is -1 and the extra int is Integer.MIN_VALUE; the
    // key equals the path argument.
    atlas.put("/ganjiresume/resume_list", RouteMeta.build(RouteType.ACTIVITY, GanjiResumeListActivity.class, "/ganjiresume/resume_list", "ganjiresume", null, -1, -2147483648));
  }
}
