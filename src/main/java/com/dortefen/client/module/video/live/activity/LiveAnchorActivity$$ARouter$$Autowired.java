/*
 * Copies the long extra "key_live_id" from the launching Intent into LiveAnchorActivity.mLiveId
 * when ARouter injects the activity, keeping the field's current value when the extra is absent;
 * it also fetches a SerializationService.
 */
package com.dortefen.client.module.video.live.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressWarnings("ALL")
public class LiveAnchorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveAnchorActivity substitute = (LiveAnchorActivity)target;
    substitute.mLiveId = substitute.getIntent().getLongExtra("key_live_id", substitute.mLiveId);
  }
}
