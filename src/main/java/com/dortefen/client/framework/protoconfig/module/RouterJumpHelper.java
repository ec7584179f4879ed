/*
 * Opens the job promotion screen through ARouter, passing the promotion kind as the int extra
 * "type"; the source-retained IntDef lets lint restrict callers to 2, 3 or 4.
 */
package com.dortefen.client.framework.protoconfig.module;

import android.support.annotation.IntDef;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RouterJumpHelper {

    public static void gotoJobPromotionAct(@JobPromotionType int type) {
        ARouter.getInstance().build("/bangjob/job_promotion")
                .withInt("type", type)
                .navigation();
    }

    @IntDef({JobPromotionType.setTop, JobPromotionType.jingZhun, JobPromotionType.youXuan})
    @Retention(RetentionPolicy.SOURCE)
    public @interface JobPromotionType {
        int setTop = 2;
        int jingZhun = 3;
        int youXuan = 4;
    }
}
