package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dortefen.client.module.video.view.activity.JobCompanyVideoListsActivity;
import com.dortefen.client.module.video.view.activity.RecorderActivity;
import com.dortefen.jobb.information.view.activity.video.activity.VideoPickerActivity;

import java.util.Map;

/**
 * Three activity routes under /video/, none with declared extras.
 */
public class ARouter$$Group$$video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // company_video_home maps to JobCompanyVideoListsActivity. The path does not follow the class
    // name, so look routes up by path.
    atlas.put("/video/company_video_home", RouteMeta.build(RouteType.ACTIVITY, JobCompanyVideoListsActivity.class, "/video/company_video_home", "video", null, -1, -2147483648));
    // recorder is a short path without the _activity suffix that the picker route uses. The
    // photo picker and publish pages exist nowhere and nothing navigates to their paths.
    atlas.put("/video/recorder", RouteMeta.build(RouteType.ACTIVITY, RecorderActivity.class, "/video/recorder", "video", null, -1, -2147483648));
    atlas.put("/video/video_picker_activity", RouteMeta.build(RouteType.ACTIVITY, VideoPickerActivity.class, "/video/video_picker_activity", "video", null, -1, -2147483648));
  }
}
