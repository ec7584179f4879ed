package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dortefen.bangjob.common.im.view.AiHrBasicActivity;
import com.dortefen.bangjob.common.qa.DebugUtilsActivity;
import com.dortefen.bangjob.common.view.activity.GjCateringSetActivity;
import com.dortefen.bangjob.job.activity.JobAIRefreshListActivity;
import com.dortefen.bangjob.job.activity.JobAddProtectPhoneNumActivity;
import com.dortefen.bangjob.job.activity.JobAreaSelectorWithMapActivity;
import com.dortefen.bangjob.job.activity.JobCateringActivity;
import com.dortefen.bangjob.job.activity.JobCompanyAddressMapActivity;
import com.dortefen.bangjob.job.activity.JobCompanySummaryActivity;
import com.dortefen.bangjob.job.activity.JobCompanyWelfareActivity;
import com.dortefen.bangjob.job.activity.JobEffectPositionSelectActivity;
import com.dortefen.bangjob.job.activity.JobIntegralTaskActivity;
import com.dortefen.bangjob.job.activity.JobInterDetailActivity;
import com.dortefen.bangjob.job.activity.JobMsgFlowActivity;
import com.dortefen.bangjob.job.activity.JobMyCatMoneyActivity;
import com.dortefen.bangjob.job.activity.JobPromotionActivity;
import com.dortefen.bangjob.job.activity.JobResumeDetailActivity;
import com.dortefen.bangjob.job.activity.JobResumeSearchActivity;
import com.dortefen.bangjob.job.activity.ListSelectorActivity;
import com.dortefen.bangjob.job.authentication.activity.AuthenticationFailedResultActivity;
import com.dortefen.bangjob.job.authentication.activity.AuthenticationSuccessResultActivity;
import com.dortefen.bangjob.job.authentication.activity.AuthenticationingActivity;
import com.dortefen.bangjob.job.simple.LaunchSimpleActivity;
import com.dortefen.bangjob.job.simple.SimpleLoginActivity;
import com.dortefen.bangjob.job.videointerview.activity.JobCreateMultiInterActivity;
import com.dortefen.bangjob.job.videointerview.activity.JobMultiInterListActivity;
import com.dortefen.bangjob.job.videointerview.activity.JobVideoInterviewListActivity;
import com.dortefen.jobb.information.interview.view.activity.AIInterviewRoomMainActivity;

import java.util.Map;

/**
 * Routes of the bangjob group: the /bangjob/ paths the code navigates to whose page the tree holds,
 * and the paths its activities carry in @Route. Stored paths keep the case of the key.
 */
public class ARouter$$Group$$bangjob implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bangjob/JOB_AUTHENTICATE_FAILED_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, AuthenticationFailedResultActivity.class, "/bangjob/JOB_AUTHENTICATE_FAILED_ACTIVITY", "bangjob", null, -1, -2147483648));
    atlas.put("/bangjob/ai_hr_basic_activity", RouteMeta.build(RouteType.ACTIVITY, AiHrBasicActivity.class, "/bangjob/ai_hr_basic_activity", "bangjob", null, -1, -2147483648));
    atlas.put("/bangjob/ai_inter_main_activity", RouteMeta.build(RouteType.ACTIVITY, AIInterviewRoomMainActivity.class, "/bangjob/ai_inter_main_activity", "bangjob", null, -1, -2147483648));
    atlas.put("/bangjob/ai_refresh_list_activity", RouteMeta.build(RouteType.ACTIVITY, JobAIRefreshListActivity.class, "/bangjob/ai_refresh_list_activity", "bangjob", null, -1, -2147483648));
    atlas.put("/bangjob/area_select_with_map_act", RouteMeta.build(RouteType.ACTIVITY, JobAreaSelectorWithMapActivity.class, "/bangjob/area_select_with_map_act", "bangjob", null, -1, -2147483648));
    atlas.put("/bangjob/catering_set", RouteMeta.build(RouteType.ACTIVITY, GjCateringSetActivity.class, "/bangjob/catering_set", "bangjob", null, -1, -2147483648));
    atlas.put("/bangjob/job_authenticate_success_activity", RouteMeta.build(RouteType.ACTIVITY, AuthenticationSuccessResultActivity.class, "/bangjob/job_authenticate_success_activity", "bangjob", null, -1, -2147483648));
    atlas.put("/bangjob/job_authenticating_activity", RouteMeta.build(RouteType.ACTIVITY, AuthenticationingActivity.class, "/bangjob/job_authenticating_activity", "bangjob", null, -1, -2147483648));
    atlas.put("/bangjob/job_catering_activity", RouteMeta.build(RouteType.ACTIVITY, JobCateringActivity.class, "/bangjob/job_catering_activity", "bangjob", null, -1, -2147483648));
    atlas.put("/bangjob/job_integral_task_main", RouteMeta.build(RouteType.ACTIVITY, JobIntegralTaskActivity.class, "/bangjob/job_integral_task_main", "bangjob", null, -1, -2147483648));
    atlas.put("/bangjob/job_comp_address_map_act", RouteMeta.build(RouteType.ACTIVITY, JobCompanyAddressMapActivity.class, "/bangjob/job_comp_address_map_act", "bangjob", null, -1, -2147483648));
    atlas.put("/bangjob/job_inter_detail_activity", RouteMeta.build(RouteType.ACTIVITY, JobInterDetailActivity.class, "/bangjob/job_inter_detail_activity", "bangjob", null, -1, -2147483648));
    atlas.put("/bangjob/job_launch_simple", RouteMeta.build(RouteType.ACTIVITY, LaunchSimpleActivity.class, "/bangjob/job_launch_simple", "bangjob", null, -1, -2147483648));
    atlas.put("/bangjob/job_login_simple", RouteMeta.build(RouteType.ACTIVITY, SimpleLoginActivity.class, "/bangjob/job_login_simple", "bangjob", null, -1, -2147483648));
    atlas.put("/bangjob/job_msg_flow_activity", RouteMeta.build(RouteType.ACTIVITY, JobMsgFlowActivity.class, "/bangjob/job_msg_flow_activity", "bangjob", null, -1, -2147483648));
    atlas.put("/bangjob/job_my_money_page", RouteMeta.build(RouteType.ACTIVITY, JobMyCatMoneyActivity.class, "/bangjob/job_my_money_page", "bangjob", null, -1, -2147483648));
    atlas.put("/bangjob/job_promotion", RouteMeta.build(RouteType.ACTIVITY, JobPromotionActivity.class, "/bangjob/job_promotion", "bangjob", null, -1, -2147483648));
    atlas.put("/bangjob/job_resume_search_activity", RouteMeta.build(RouteType.ACTIVITY, JobResumeSearchActivity.class, "/bangjob/job_resume_search_activity", "bangjob", null, -1, -2147483648));
    atlas.put("/bangjob/list_selector", RouteMeta.build(RouteType.ACTIVITY, ListSelectorActivity.class, "/bangjob/list_selector", "bangjob", null, -1, -2147483648));
    atlas.put("/bangjob/protect_phone_num_activity", RouteMeta.build(RouteType.ACTIVITY, JobAddProtectPhoneNumActivity.class, "/bangjob/protect_phone_num_activity", "bangjob", null, -1, -2147483648));
    atlas.put("/bangjob/resume_detail_act", RouteMeta.build(RouteType.ACTIVITY, JobResumeDetailActivity.class, "/bangjob/resume_detail_act", "bangjob", null, -1, -2147483648));
    atlas.put("/bangjob/select_effect_position_select", RouteMeta.build(RouteType.ACTIVITY, JobEffectPositionSelectActivity.class, "/bangjob/select_effect_position_select", "bangjob", null, -1, -2147483648));
    atlas.put("/bangjob/summary_act", RouteMeta.build(RouteType.ACTIVITY, JobCompanySummaryActivity.class, "/bangjob/summary_act", "bangjob", null, -1, -2147483648));
    atlas.put("/bangjob/test_utils_page", RouteMeta.build(RouteType.ACTIVITY, DebugUtilsActivity.class, "/bangjob/test_utils_page", "bangjob", null, -1, -2147483648));
    atlas.put("/bangjob/welfare_act", RouteMeta.build(RouteType.ACTIVITY, JobCompanyWelfareActivity.class, "/bangjob/welfare_act", "bangjob", null, -1, -2147483648));
    atlas.put("/bangjob/job_video_interview_list_activity", RouteMeta.build(RouteType.ACTIVITY, JobVideoInterviewListActivity.class, "/bangjob/job_video_interview_list_activity", "bangjob", null, -1, -2147483648));
    atlas.put("/bangjob/job_multi_inter_list_activity", RouteMeta.build(RouteType.ACTIVITY, JobMultiInterListActivity.class, "/bangjob/job_multi_inter_list_activity", "bangjob", null, -1, -2147483648));
    atlas.put("/bangjob/job_multi_inter_create_activity", RouteMeta.build(RouteType.ACTIVITY, JobCreateMultiInterActivity.class, "/bangjob/job_multi_inter_create_activity", "bangjob", null, -1, -2147483648));
  }
}
