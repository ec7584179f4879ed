/*
 * Registers one activity route in the jobup group, pointing the competitive analysis path at its
 * activity class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dortefen.bangjob.job.compatetiveanalysis.JobCompetitiveAnalysisActivity;

import java.util.Map;

public class ARouter$$Group$$jobup implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path keeps the spelling job_compatitive_analysis_activity, so callers must navigate with
    // exactly that string; null extras, priority -1 and Integer.MIN_VALUE as the extra int.
    atlas.put("/jobup/job_compatitive_analysis_activity", RouteMeta.build(RouteType.ACTIVITY, JobCompetitiveAnalysisActivity.class, "/jobup/job_compatitive_analysis_activity", "jobup", null, -1, -2147483648));
  }
}
