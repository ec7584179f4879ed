/*
 * Variant of the business entry handler that sets the promotion type to 21 and leaves the source
 * unchanged through an empty source hook.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPromotionVo;

import org.json.JSONObject;

public class JobRefreshQualityHandler extends JobBusinessEntryHandleRouter {

    @Override
    void changeBsType(JobPromotionVo vo, JSONObject json) {
        vo.setType(21);
    }

    @Override
    void changeBsSource(JobPromotionVo vo, JSONObject json) {

    }

}
