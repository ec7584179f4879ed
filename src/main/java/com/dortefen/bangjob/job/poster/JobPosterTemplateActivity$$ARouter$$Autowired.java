/*
 * Generated ARouter injector for JobPosterTemplateActivity: inject copies the "info_id" string
 * extra into infoId, keeping the current value when the intent has no extras or no such key.
 */
package com.dortefen.bangjob.job.poster;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JobPosterTemplateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JobPosterTemplateActivity substitute = (JobPosterTemplateActivity)target;
    substitute.infoId = substitute.getIntent().getExtras() == null ? substitute.infoId : substitute.getIntent().getExtras().getString("info_id", substitute.infoId);
  }
}
