/*
 * Registers one activity route under the ganjiauth group, so that ARouter can resolve its path to
 * the authentication activity once it loads the group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dortefen.bangjob.ganji.authentication.activity.GanjiAuthenticationActivity;

import java.util.Map;

public class ARouter$$Group$$ganjiauth implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its own spelling apart from the path argument; RouteMeta.build takes route
    // type, target class, path, group, null extras, priority -1 and Integer.MIN_VALUE as the extra
    // int.
    atlas.put("/ganjiauth/authenticationActivity", RouteMeta.build(RouteType.ACTIVITY, GanjiAuthenticationActivity.class, "/ganjiauth/authenticationactivity", "ganjiauth", null, -1, -2147483648));
  }
}
