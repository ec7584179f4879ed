/*
 * Router handler that builds a talent search filter from the packet's category, city, video resume
 * and info id fields, opens the talent search screen with it, and then posts the analysis refresh
 * event. Missing string fields become empty strings, and a missing videoResume becomes -1.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.zpb.resume.search.ZpbTalentSearchActivity;
import com.dortefen.zpb.resume.search.bean.ZpbResumeTalentSearchFilterVo;

import org.json.JSONObject;

public class JobResumeSearchHandler extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        try {
            JSONObject dataJSONNoNull = packet.getDataJSONNoNull();
            String cateName = dataJSONNoNull.optString("cateName", "");
            String cateId = dataJSONNoNull.optString("cateId", "");
            String cityId = dataJSONNoNull.optString("cityId", "");
            String cityName = dataJSONNoNull.optString("cityName", "");
            dataJSONNoNull.optBoolean("toSearchList", false);
            int videoResume = dataJSONNoNull.optInt("videoResume", -1);
            String infoId = dataJSONNoNull.optString("infoId", "");
            // The constructor takes these values by position as category name and id, city id and
            // name, video flag and info id. Swapping two of the string arguments would still
            // compile but would fill the wrong filter fields.
            ZpbResumeTalentSearchFilterVo zpbResumeTalentSearchFilterVo = new ZpbResumeTalentSearchFilterVo(
                    cateName,
                    cateId,
                    cityId,
                    cityName,
                    videoResume,
                    infoId);
            ZpbTalentSearchActivity.startSearchActivity(context, zpbResumeTalentSearchFilterVo);

            // Posted only after the search screen has been started; any exception before it skips
            // the event.
            sendRefreshAnalysisEvent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the same payload-free "job_analysis_refresh" event that the refresh and recovery
     * handlers post.
     */
    private void sendRefreshAnalysisEvent() {
        EmptyEvent event = new EmptyEvent("job_analysis_refresh");
        RxBus.getInstance().postEvent(event);
    }
}
