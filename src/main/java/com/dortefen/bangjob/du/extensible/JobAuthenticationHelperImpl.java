/*
 * Routes script requests to certification screens. call needs an Activity context and acts only on
 * the "skip" operation, whose second argument is a string code. "1" opens the certification list,
 * "22" opens the list with openAuthList(1), and "2" to "5" start a flow through
 * JobAuthenticationHelper. Unknown codes fall back to the list, and any exception, such as a
 * missing argument, is caught and printed.
 */
package com.dortefen.bangjob.du.extensible;

import android.app.Activity;
import android.content.Context;

import com.dortefen.bangjob.job.authentication.JobAuthenticationHelper;
import com.dortefen.certify.CertifyItem;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.job.dynamicupdate.extensible.ICallback;
import com.dortefen.job.dynamicupdate.extensible.IGeneralContext;

public class JobAuthenticationHelperImpl extends IGeneralContext {
    public static final String OP_SKIP_PAGE = "skip";
    public static final String LIST = "1"; //用户信息认证列表
    public static final String ZHIMA = "2";//芝麻认证
    public static final String FACE = "3"; //人脸
    public static final String LEGAL_AUTH = "4";//法人
    public static final String LICENSE = "5";//营业执照
    public static final String H5 = "22";//h5

    @Override
    public void call(ICallback callBack, Context context, Object... args) throws Exception {
        // A non-activity context returns at once, because every branch below starts a screen from
        // an Activity.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity)context;
        try {
            String op = (String) args[0];
            if (OP_SKIP_PAGE.equals(op)) {
                String certify_host = (String) args[1];
                // A null code throws inside the switch and is caught by the handler below.
                switch (certify_host) {
                    case LIST:
                        // openAuthList takes 0 for the list and the default case, and 1 for the H5
                        // code; the resulting packet is jumped to from the activity.
                        RouterPacketHelper.openAuthList(0).jump(activity);
                        break;
                    case ZHIMA:
                        JobAuthenticationHelper.startCertify(activity, CertifyItem.REALNAME, null);
                        break;
                    case FACE:
                        JobAuthenticationHelper.startCertify(activity, CertifyItem.ZHIMA, null);
                        break;
                    case LEGAL_AUTH:
                        JobAuthenticationHelper.startCertify(activity, CertifyItem.LegalAuth, null);
                        break;
                    case LICENSE:
                        JobAuthenticationHelper.startCertify(activity, CertifyItem.LICENSE, null);
                        break;
                    case H5:
                        RouterPacketHelper.openAuthList(1).jump(activity);
                        break;
                    default:
                        //默认走列表
                        RouterPacketHelper.openAuthList(0).jump(activity);
                        break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
