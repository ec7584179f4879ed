package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dortefen.bangjob.job.activity.BGCheckServiceActivity;
import com.dortefen.bangjob.job.activity.JobBgSurveyRecordListActivity;
import com.dortefen.bangjob.job.activity.JobStaffBgSurveyActivity;
import com.dortefen.bangjob.job.activity.JobSurveyDisclaimerActivity;

import java.util.Map;

/**
 * The background check's pages: the check form, its disclaimer, the record list and the check's result.
 */
public class ARouter$$Group$$jobbgsurvey implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/jobbgsurvey/check_service_activity", RouteMeta.build(RouteType.ACTIVITY, BGCheckServiceActivity.class, "/jobbgsurvey/check_service_activity", "jobbgsurvey", null, -1, -2147483648));
    atlas.put("/jobbgsurvey/disclaimer_activity", RouteMeta.build(RouteType.ACTIVITY, JobSurveyDisclaimerActivity.class, "/jobbgsurvey/disclaimer_activity", "jobbgsurvey", null, -1, -2147483648));
    atlas.put("/jobbgsurvey/main_activity", RouteMeta.build(RouteType.ACTIVITY, JobStaffBgSurveyActivity.class, "/jobbgsurvey/main_activity", "jobbgsurvey", null, -1, -2147483648));
    atlas.put("/jobbgsurvey/record_list_activity", RouteMeta.build(RouteType.ACTIVITY, JobBgSurveyRecordListActivity.class, "/jobbgsurvey/record_list_activity", "jobbgsurvey", null, -1, -2147483648));
  }
}
