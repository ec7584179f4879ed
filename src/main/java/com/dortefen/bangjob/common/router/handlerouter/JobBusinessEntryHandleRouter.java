/*
 * Builds a JobPromotionVo from the packet's url, title, from and infoid fields and opens it with
 * BusinessProductHelper.openPage. Subclasses fill in the business type and source through
 * changeBsType and changeBsSource. hand calls changeBsType right after the job id is set. It calls
 * changeBsSource after every common setter, so a subclass gets the last word on the source.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangjob.business.BusinessProductHelper;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPromotionVo;

import org.json.JSONObject;

public abstract class JobBusinessEntryHandleRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        try {
            JSONObject jsonObject = zpRouterPacket.getDataJSONNoNull();
            String url = jsonObject.optString("url", "");
            String title = jsonObject.optString("title", "");
            String from = jsonObject.optString("from", "");
            String infoid = jsonObject.optString("infoid", "");

            // An empty or missing url stops the jump silently, with no page and no message. The
            // other fields may be empty.
            if (!TextUtils.isEmpty(url)) {
                JobPromotionVo mJobPromotionVo = new JobPromotionVo();
                mJobPromotionVo.setBsJobId(infoid);
                changeBsType(mJobPromotionVo, jsonObject);
                mJobPromotionVo.setBsUrl(url);
                mJobPromotionVo.setTitle(title);
                if (!StringUtils.isEmpty(from)) {
                    mJobPromotionVo.setBsSource(from);
                }
                // This runs after the packet's from value is applied, so a source set by the
                // subclass replaces it.
                changeBsSource(mJobPromotionVo, jsonObject);
                BusinessProductHelper.openPage(context, mJobPromotionVo);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Package-private and abstract, so only subclasses in this package can implement it. It gets
     * the packet JSON together with the value object, which so far holds only the job id.
     */
    abstract void changeBsType(JobPromotionVo mJobPromotionVo, JSONObject jsonObject);

    /**
     * Called last, before the page opens, so anything it sets on the value object stays.
     */
    abstract void changeBsSource(JobPromotionVo mJobPromotionVo, JSONObject jsonObject);
}
