/*
 * Copies route parameters from the launching Intent into a JobPosterEditActivity's package-visible
 * fields when ARouter injection runs. Each field keeps its current value when the extra is absent.
 */
package com.dortefen.bangjob.job.poster;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JobPosterEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JobPosterEditActivity substitute = (JobPosterEditActivity)target;
    // The extras bundle can be null, so the two string fields are guarded. getIntExtra returns the
    // given default on its own when there are no extras.
    substitute.infoId = substitute.getIntent().getExtras() == null ? substitute.infoId : substitute.getIntent().getExtras().getString("info_id", substitute.infoId);
    substitute.templateId = substitute.getIntent().getIntExtra("template_id", substitute.templateId);
    substitute.listKey = substitute.getIntent().getExtras() == null ? substitute.listKey : substitute.getIntent().getExtras().getString("list_key", substitute.listKey);
  }
}
