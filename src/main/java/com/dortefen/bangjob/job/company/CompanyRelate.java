package com.dortefen.bangjob.job.company;

import android.app.Activity;

import com.dortefen.bangjob.job.activity.CompanyBindActivity;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobComNameContactVo;

/**
 * 公司名称关联：接口返回需要绑定账号名称时打开绑定页
 */
public class CompanyRelate {

    /**
     * @return 不需要绑定，或绑定页可以关闭时为true，调用方继续成功流程
     */
    public static boolean handleCompanyRelateResult(Activity activity, JobComNameContactVo vo, int requestCode) {
        if (vo == null || vo.getShowBind() != 1) {
            return true;
        }
        CompanyBindActivity.checkStartCompanyBindActivity(activity, vo, requestCode);
        return vo.getCanClose() != 1;
    }
}
