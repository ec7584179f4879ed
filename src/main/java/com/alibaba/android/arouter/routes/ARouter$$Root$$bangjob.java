/*
 * Root index for bangjob that maps fourteen group names to their group loader classes. ARouter
 * uses this index to find which IRouteGroup class to instantiate when a path in that group is
 * first requested; that group's loadInto then fills the route map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$bangjob implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group string that the matching group class passes to
    // RouteMeta.build, for example jobposter to ARouter$$Group$$jobposter. A group name missing
    // here leaves its paths unresolvable through this root.
    routes.put("bangjob", ARouter$$Group$$bangjob.class);
    routes.put("bganjiactivity", ARouter$$Group$$bganjiactivity.class);
    routes.put("bjob", ARouter$$Group$$bjob.class);
    routes.put("community", ARouter$$Group$$community.class);
    routes.put("compdtl", ARouter$$Group$$compdtl.class);
    routes.put("compdtlselect", ARouter$$Group$$compdtlselect.class);
    routes.put("ganjiarea", ARouter$$Group$$ganjiarea.class);
    routes.put("image_pager", ARouter$$Group$$image_pager.class);
    routes.put("jobauth", ARouter$$Group$$jobauth.class);
    routes.put("jobbgsurvey", ARouter$$Group$$jobbgsurvey.class);
    routes.put("jobposter", ARouter$$Group$$jobposter.class);
    routes.put("jobpublish", ARouter$$Group$$jobpublish.class);
    routes.put("jobranking", ARouter$$Group$$jobranking.class);
    routes.put("jobup", ARouter$$Group$$jobup.class);
  }
}
