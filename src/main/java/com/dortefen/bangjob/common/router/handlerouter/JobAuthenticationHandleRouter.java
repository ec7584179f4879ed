/*
 * Starts a certification flow chosen by the route path. The legal-person, business-licence and
 * real-name paths start certification with the redirect URI and app id from the data, while the
 * mail path opens company mail authentication.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.app.Activity;
import android.content.Context;

import com.dortefen.bangjob.job.authentication.JobAuthGuide;
import com.dortefen.bangjob.job.authentication.JobAuthenticationHelper;
import com.dortefen.certify.CertifyItem;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

import org.json.JSONObject;

public class JobAuthenticationHandleRouter extends AbsUIRouterPathHandler {


    @Override
    public void hand(final Context context, ZPRouterPacket packet) {

        String url = packet.getPath();
        String redirectUri = "";
        String appid = "";
        // Both values stay empty strings when absent or when reading the data fails.
        try {
            JSONObject jsonObject = packet.getDataJSONNoNull();
            redirectUri = jsonObject.optString("redirect_uri", "");
            appid = jsonObject.optString("appid", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A non-Activity context or an unknown path does nothing. For example,
        // "bjob:kzbusinesslicense" and "bjob:authbusinesslicense" both start the LICENSE flow, and
        // mail authentication ignores the redirect URI and app id.
        if (context instanceof Activity) {
            if ("bjob:authlegalperson".equals(url)) {
                JobAuthenticationHelper.startCertify((Activity) context, CertifyItem.LegalAuth, redirectUri, appid, null);
            } else if ("bjob:authbusinesslicense".equals(url) || "bjob:kzbusinesslicense".equals(url)) {
                JobAuthenticationHelper.startCertify((Activity) context, CertifyItem.LICENSE, redirectUri, appid, null);
            } else if ("bjob:MailAuth".equals(url)) {
                JobAuthGuide.startCompanyMailAuth((Activity) context);
            } else if ("bjob:authZMRealName".equals(url)) {
                JobAuthenticationHelper.startCertify((Activity) context, CertifyItem.ZHIMA, redirectUri, appid, null);
            }
        }
    }
}
