/*
 * Fills ARouter's route map for the ganjijob group with ten activity routes keyed by path, so a
 * navigation to a /ganjijob/ path can find its target class. Each key equals the path passed to
 * RouteMeta.build, and each group argument equals the path prefix. Map.put replaces any earlier
 * entry that has the same key, so a repeated path would keep only the last class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dortefen.bangjob.ganji.job.view.GanjiChatPostListActivity;
import com.dortefen.bangjob.ganji.common.view.activity.GanjiCommWebActivity;
import com.dortefen.bangjob.ganji.publish.view.GanjiJobModifyActivity;
import com.dortefen.bangjob.ganji.job.view.GanjiJobinfoDetailActivity;
import com.dortefen.bangjob.ganji.publish.view.GanjiPublishActivity;
import com.dortefen.bangjob.ganji.publish.view.GanjiPublishAuthSuccessActivity;
import com.dortefen.bangjob.ganji.publish.view.GanjiPublishJobInfoActivity;
import com.dortefen.bangjob.ganji.publish.view.GanjiPublishPositionSelectActivity;
import com.dortefen.bangjob.ganji.publish.view.GanjiPublishSuccessActivity;
import com.dortefen.bangjob.ganji.job.view.GanjiSendInvitationActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$ganjijob implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only this route declares extras. The double-brace HashMap is an anonymous subclass whose
    // instance initializer puts rightText and title, each with type code 8, keyed by extra name
    // for the router's typed handling of those values.
    atlas.put("/ganjijob/chat_post_list_activity", RouteMeta.build(RouteType.ACTIVITY, GanjiChatPostListActivity.class, "/ganjijob/chat_post_list_activity", "ganjijob", new HashMap<String, Integer>() {{put("rightText", 8); put("title", 8); }}, -1, -2147483648));
    // The remaining nine routes pass null for extras, priority -1 and Integer.MIN_VALUE as the
    // extra int, which are the same trailing values as the chat list route.
    atlas.put("/ganjijob/common_web_activity", RouteMeta.build(RouteType.ACTIVITY, GanjiCommWebActivity.class, "/ganjijob/common_web_activity", "ganjijob", null, -1, -2147483648));
    atlas.put("/ganjijob/job_info_detail_activity", RouteMeta.build(RouteType.ACTIVITY, GanjiJobinfoDetailActivity.class, "/ganjijob/job_info_detail_activity", "ganjijob", null, -1, -2147483648));
    // Modify, show, publish, position select, success and auth success routes all target classes
    // in the publish package, while detail, chat list and invitation target the job package.
    atlas.put("/ganjijob/job_info_modify_activity", RouteMeta.build(RouteType.ACTIVITY, GanjiJobModifyActivity.class, "/ganjijob/job_info_modify_activity", "ganjijob", null, -1, -2147483648));
    atlas.put("/ganjijob/job_info_show_activity", RouteMeta.build(RouteType.ACTIVITY, GanjiPublishJobInfoActivity.class, "/ganjijob/job_info_show_activity", "ganjijob", null, -1, -2147483648));
    atlas.put("/ganjijob/job_publish_activity", RouteMeta.build(RouteType.ACTIVITY, GanjiPublishActivity.class, "/ganjijob/job_publish_activity", "ganjijob", null, -1, -2147483648));
    atlas.put("/ganjijob/job_publish_position_select_activity", RouteMeta.build(RouteType.ACTIVITY, GanjiPublishPositionSelectActivity.class, "/ganjijob/job_publish_position_select_activity", "ganjijob", null, -1, -2147483648));
    atlas.put("/ganjijob/job_publish_success_show_activity", RouteMeta.build(RouteType.ACTIVITY, GanjiPublishSuccessActivity.class, "/ganjijob/job_publish_success_show_activity", "ganjijob", null, -1, -2147483648));
    atlas.put("/ganjijob/publish_authsuccess_activity", RouteMeta.build(RouteType.ACTIVITY, GanjiPublishAuthSuccessActivity.class, "/ganjijob/publish_authsuccess_activity", "ganjijob", null, -1, -2147483648));
    atlas.put("/ganjijob/send_invitation_activity", RouteMeta.build(RouteType.ACTIVITY, GanjiSendInvitationActivity.class, "/ganjijob/send_invitation_activity", "ganjijob", null, -1, -2147483648));
  }
}
