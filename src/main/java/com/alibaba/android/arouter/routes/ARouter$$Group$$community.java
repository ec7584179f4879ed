package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dortefen.client.module.boss.community.view.activity.CommunityBusinessCardActivity;
import com.dortefen.client.module.boss.community.view.activity.CommunityDiscoveryActivity;
import com.dortefen.client.module.boss.community.view.activity.CommunityDynamicPublishActivity;
import com.dortefen.client.module.boss.community.view.activity.CommunityInteractionActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The boss circle's pages that the tree holds: the circle, publishing, a user's card (its targetUid
 * extra) and the recent comments. The paths detail, topic, friend_apply and all_service have no page.
 */
public class ARouter$$Group$$community implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/community/business_card", RouteMeta.build(RouteType.ACTIVITY, CommunityBusinessCardActivity.class, "/community/business_card", "community", new HashMap<String, Integer>() {{put("targetUid", 8); }}, -1, -2147483648));
    atlas.put("/community/main", RouteMeta.build(RouteType.ACTIVITY, CommunityDiscoveryActivity.class, "/community/main", "community", null, -1, -2147483648));
    atlas.put("/community/publish", RouteMeta.build(RouteType.ACTIVITY, CommunityDynamicPublishActivity.class, "/community/publish", "community", null, -1, -2147483648));
    atlas.put("/community/recent_comment", RouteMeta.build(RouteType.ACTIVITY, CommunityInteractionActivity.class, "/community/recent_comment", "community", null, -1, -2147483648));
  }
}
