package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dortefen.client.module.video.live.activity.LiveAnchorActivity;
import com.dortefen.client.module.video.live.activity.MyLiveActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The live module's pages: the anchor (create, push, finish) with its live id extra, and my lives.
 */
public class ARouter$$Group$$live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    Map<String, Integer> params = new HashMap<>();
    params.put("key_live_id", 4);
    atlas.put("/live/anchor", RouteMeta.build(RouteType.ACTIVITY, LiveAnchorActivity.class, "/live/anchor", "live", params, -1, -2147483648));
    atlas.put("/live/my_live", RouteMeta.build(RouteType.ACTIVITY, MyLiveActivity.class, "/live/my_live", "live", null, -1, -2147483648));
  }
}
