/*
 * Entry points for the guide-auth flow. An instance keeps an operate code and passes it to
 * JobGuideAuthNewDialog when it shows the prompt. The static methods send a JobGuideAuthVo to a
 * certification screen chosen by its confirmauth value. The license route first goes through
 * checkCreateCompany, which may open JobPersonalCreateActivity instead.
 */
package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.content.Intent;

import com.dortefen.bangjob.job.activity.JobPersonalCreateActivity;
import com.dortefen.bangjob.job.authentication.JobAuthGuide;
import com.dortefen.bangjob.job.authentication.JobAuthenticationHelper;
import com.dortefen.certify.CertifyItem;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.PositiveClickListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;

public class JobGuideAuthDialog {

    /**
     * Passed unchanged to JobGuideAuthNewDialog.show, where a value of 1 queues the dialog through
     * RollManager instead of showing it at once.
     */
    private int jobGuideAuthOperate;

    public JobGuideAuthDialog(int jobGuideAuthOperate) {
        this.jobGuideAuthOperate = jobGuideAuthOperate;
    }

    /**
     * 展示引导认证弹窗
     *
     * @param context
     * @param jobGuideAuthVo
     * @param positiveClickListener
     */
    public void showJobGuideAuthDialog(Activity context, JobGuideAuthVo jobGuideAuthVo, PositiveClickListener positiveClickListener) {
        JobGuideAuthNewDialog.show(context, jobGuideAuthVo, this.jobGuideAuthOperate, positiveClickListener);
    }

    /**
     * 跳转到认证页面
     *
     * @param activity
     * @param jobGuideAuthVo
     */
    public static void startAuthenticate(Activity activity, JobGuideAuthVo jobGuideAuthVo) {
        if (null == jobGuideAuthVo) {
            return;
        }
        // confirmauth mapping: 0 starts license certification, only if checkCreateCompany passes.
        // 1 starts LegalAuth, 2 opens the auth list with argument 0, 3 starts company mail auth
        // with mailAuthCheckVo, and 4 starts real-name. Any other value does nothing.
        switch (jobGuideAuthVo.confirmauth) {
            case 0:
                if (checkCreateCompany(activity)) {
                    JobAuthenticationHelper.startCertify(activity, CertifyItem.LICENSE, null);
                }
                break;
            case 1:
                JobAuthenticationHelper.startCertify(activity, CertifyItem.LegalAuth, null);
                break;
            case 2:
                RouterPacketHelper.openAuthList(0).jump(activity);
                break;
            case 3:
                JobAuthGuide.startCompanyMailAuth(activity, jobGuideAuthVo.mailAuthCheckVo);
                break;
            case 4:
                JobAuthenticationHelper.startCertify(activity, CertifyItem.REALNAME, null);
                break;
            default:
                break;
        }
    }

    /**
     * confirmauth 为 2 时直接打开认证列表，否则按 startAuthenticate 跳转
     *
     * @param activity
     * @param jobGuideAuthVo
     */
    @Deprecated
    public static void startAuthenticateH5First(Activity activity, JobGuideAuthVo jobGuideAuthVo) {
        // For confirmauth 2 this opens the same auth list as case 2 of startAuthenticate. A null
        // vo is passed on and stops at the null check in startAuthenticate.
        if (null != jobGuideAuthVo) {
            if (jobGuideAuthVo.confirmauth == 2) {
                RouterPacketHelper.openAuthList(0).jump(activity);
            } else {
                startAuthenticate(activity, jobGuideAuthVo);
            }
        } else {
            startAuthenticate(activity, jobGuideAuthVo);
        }
    }

    /**
     * Returns true when there is no JobUserInfo instance or getCreateqy() equals "1". Otherwise it
     * starts JobPersonalCreateActivity and returns false, so startAuthenticate skips license
     * certification.
     */
    public static boolean checkCreateCompany(Activity activity) {
        JobUserInfo userInfo = JobUserInfo.getInstance();
        if (userInfo != null && !"1".equals(userInfo.getCreateqy())) {
            activity.startActivity(new Intent(activity, JobPersonalCreateActivity.class));
            return false;
        } else {
            return true;
        }
    }

}
