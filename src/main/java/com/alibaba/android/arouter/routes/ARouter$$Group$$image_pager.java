/*
 * Registers the image viewer activity under the image_pager group so that /image_pager/viewer
 * resolves to it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dortefen.bangjob.common.view.activity.ImagePagerActivity;

import java.util.Map;

public class ARouter$$Group$$image_pager implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string must equal the path prefix image_pager; null extras, priority -1 and
    // Integer.MIN_VALUE follow as for the other routes.
    atlas.put("/image_pager/viewer", RouteMeta.build(RouteType.ACTIVITY, ImagePagerActivity.class, "/image_pager/viewer", "image_pager", null, -1, -2147483648));
  }
}
