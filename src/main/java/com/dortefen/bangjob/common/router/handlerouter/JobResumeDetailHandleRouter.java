/*
 * Opens either a resume detail or an invite card detail from a router packet, parsing it one of
 * two ways depending on where it came from. Push and scheme packets are parsed into
 * JobSkipResumeDetailVO, which drives the validity check, the target-user check and the page code,
 * and converts itself into the list item or invite object. Packets from other sources carry a
 * "from" flag and a nested "data" JSON string, which is parsed directly into those objects. When
 * the packet has no "pageSource", each path swaps the -1 default for its own value before
 * launching.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.activity.JobResumeDetailActivity;
import com.dortefen.bangjob.job.model.vo.JobSkipResumeDetailVO;
import com.dortefen.bangjob.job.utils.JobResumeListItemHelper;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.zlog.page.PageInfo;

import org.json.JSONObject;

/**
 * 简历详情|邀请卡详情
 */
public class JobResumeDetailHandleRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        String data = packet.getDataJSONNoNull().toString();
        if(TextUtils.isEmpty(data))return;

        // -1 marks an absent pageSource; the branches below replace it.
        int pageSource = packet.dataOptInt("pageSource",-1);
        //简历/邀请卡详情 跳转参数解析
        if (packet.getSourceType() == RouterSourceType.PUSH || packet.getSourceType() == RouterSourceType.SCHEME) {
            JobSkipResumeDetailVO jobSkipResumeDetailVO = JobSkipResumeDetailVO.parse(data);
            // An invalid parse opens the main interface with "tanlent" and traces the parsed type,
            // without opening any detail.
            if (jobSkipResumeDetailVO.invalid) {
                JobMainInterfaceActivity.startActivity(context, "tanlent");
                ZCMTrace.trace(PageInfo.get(context),"bjob_skip_resume_detail_invalid",String.valueOf(jobSkipResumeDetailVO.getType()));
            } else if(jobSkipResumeDetailVO.sourceuid == 0 || UserHelper.getUidLong() == jobSkipResumeDetailVO.sourceuid){
                // Reached only when sourceuid is 0 or equals the logged-in uid, so a packet with a
                // different non-zero sourceuid opens nothing. For example, type 12 yields page
                // code "138", and any type other than 11 or 12 yields "134".
                String pageCode;
                if (jobSkipResumeDetailVO.getType() == 11) {
                    pageCode = "137";
                } else if (jobSkipResumeDetailVO.getType() == 12) {
                    pageCode = "138";
                } else {
                    pageCode = "134";
                }

                // Push or scheme launches without a pageSource are recorded as 1023.
                if(pageSource == -1){
                    pageSource = 1023;
                }
                //简历详情
                if (jobSkipResumeDetailVO.from == 1) {
                    // Only from == 1 opens the resume detail with the converted list item; any
                    // other from value is handled as an invite card.
                    JobResumeDetailActivity.startActivity(context, pageCode, pageSource, jobSkipResumeDetailVO.changeResumeVO(), jobSkipResumeDetailVO.source, jobSkipResumeDetailVO.isShowDownload);
                } else {
                    //邀请卡详情
                    if(context instanceof Activity){
                        // The invite detail opens only with an Activity context; with any other
                        // context nothing is shown.
                        JobResumeDetailActivity.startActivityFromInvite((Activity) context, pageCode, pageSource, jobSkipResumeDetailVO.changeInviteVo(), true, jobSkipResumeDetailVO.isShowDownload);
                    }
                }
            }
        }else {
            // Packets from other sources have their whole data string traced before parsing, so
            // payloads that fail to parse are still recorded.
            ZCMTrace.trace(PageInfo.get(context),"dev_resume_detail_router",data);

            try {
                // The data is parsed again from its string form; a missing "data" field makes
                // getString throw, and the catch below logs it.
                JSONObject json = new JSONObject(data);
                int from = json.optInt("from");
                String click_data = json.getString("data");

                // Launches from other sources without a pageSource use 1022 instead.
                if(pageSource == -1){
                    pageSource = 1022;
                }
                if (from == 1) {
                    // optInt gives 0 for a missing "from", so only an explicit 1 reaches this
                    // branch. The parsed list item also supplies the source and download flag, and
                    // the page code is fixed at "110".
                    JobResumeListItemVo jobResumeListItemVo = JobResumeListItemHelper.parse(new JSONObject(click_data));

                    JobResumeDetailActivity.startActivity(context, "110", pageSource, jobResumeListItemVo,
                            jobResumeListItemVo.source, jobResumeListItemVo.isShowDownload);
                } else {
                    //邀请卡详情
                    if(context instanceof Activity){
                        // Invite card data is parsed only for an Activity context and opens with
                        // page code "133".
                        JobInviteOrderVo jobInviteOrderVo = JobInviteOrderVo.parse(new JSONObject(click_data));
                        JobResumeDetailActivity.startActivityFromInvite((Activity) context, "133", pageSource, jobInviteOrderVo, true, jobInviteOrderVo.isShowDownload);
                    }
                }
            } catch (Exception e) {
                // Parse and launch failures are logged and swallowed, so the user sees no screen
                // change.
                Logger.td("JobResumeDetailHandleRouter handle error", e.toString());
            }
        }
    }
}
