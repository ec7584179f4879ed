/*
 * Turns a router packet into a jump to the management_job screen, a resume message page, or a
 * default tab. hand reads the packet once and derives a page number from pageCode or tabIndex, a
 * resume type from tabType, a refresh flag from the path or the refresh field, and an optional
 * positionUrl. gotoManagerPage then switches on the page. For page_job it also sets two JobCache
 * refresh flags and may post an RxBus event.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.model.vo.ResumeRadioItemVo;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.protoconfig.module.bangjob.MsgPageCodeHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONObject;

public class JobMainManagerPageRouter extends AbsUIRouterPathHandler {

    /**
     * Source-retained int constants for page values. page_def (-2) is the fallback when neither
     * pageCode nor tabIndex yields a usable number.
     */
    @Retention(RetentionPolicy.SOURCE)
    public static @interface ManagerPage {
        // 职位
        int page_job = 0;
        // 简历
        int page_resume = 1;
        int page_def = -2;
    }

    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        // The full path is kept because a refresh=1 substring in it forces a refresh whatever the
        // JSON data says.
        final String fullPath = zpRouterPacket.getPath();
        JSONObject jsonObject = zpRouterPacket.getDataJSONNoNull();

        boolean isNeedRefresh = isNeedJobRefresh(jsonObject,fullPath);
        // A non-empty positionUrl is forwarded as router_job_url to the management_job screen, in
        // both the page_job and default cases.
        String positionUrl = zpRouterPacket.dataOptString("positionUrl","");
        @ManagerPage
        int page = getPage(jsonObject);
        ResumeRadioItemVo.JobResumeType type = getResumeType(jsonObject);
        gotoManagerPage(context, page, isNeedRefresh, type,positionUrl);
    }

    /**
     * Tries pageCode first and tabIndex second, and the first that parses to something other than
     * -1 wins. For example, pageCode "abc" with tabIndex "1" returns 1 (page_resume), and both
     * missing returns -2.
     */
    private @ManagerPage
    int getPage(JSONObject jsonObject) {
        if (jsonObject == null) {
            return ManagerPage.page_def;
        }
        try {
            String pageCode = jsonObject.optString("pageCode", "-1");
            int page = Integer.parseInt(pageCode);
            // -1 is the default for a missing key, so it means "not set" and moves on to the next
            // source.
            if (page != -1) {
                return page;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String pathName = jsonObject.optString("tabIndex", "-1");
            int page = Integer.parseInt(pathName);
            if (page != -1) {
                return page;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ManagerPage.page_def;
    }

    /**
     * Reads tabType only when the key exists and maps its int code through JobResumeType.fromCode.
     * A missing key or a non-numeric value falls back to RESUME_APPLY.
     */
    private ResumeRadioItemVo.JobResumeType getResumeType(JSONObject jsonObject) {
        try {
            if (jsonObject != null && jsonObject.has("tabType")) {
                String pageCode = jsonObject.optString("tabType", "0");
                return ResumeRadioItemVo.JobResumeType.fromCode(Integer.parseInt(pageCode));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ResumeRadioItemVo.JobResumeType.RESUME_APPLY;
    }

    /**
     * Returns true if the path contains refresh=1 or the JSON refresh field equals 1. For example,
     * refresh 2 in the JSON with no match in the path returns false.
     */
    private boolean isNeedJobRefresh(JSONObject jsonObject, String fullPath) {
        boolean isNeedRefresh = false;
        try {
            if (fullPath.contains("refresh=1")) {
                isNeedRefresh = true;
            } else if (jsonObject != null && jsonObject.has("refresh")) {
                // optInt gives 0 for a value it cannot read as an int, which counts as no refresh.
                int refreshInt = jsonObject.optInt("refresh");
                if (refreshInt == 1) {
                    isNeedRefresh = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isNeedRefresh;
    }

    /**
     * Each branch starts exactly one screen.
     */
    private void gotoManagerPage(Context context, int page, boolean isNeedRefresh, ResumeRadioItemVo.JobResumeType type,String positionUrl) {
        switch (page) {
            case ManagerPage.page_job:
                // Both JobCache flags are set on every page_job jump, before the screen opens,
                // whether or not isNeedRefresh is true.
                JobCache.getInstance().mJobVideoInterviewRefresh = true;
                JobCache.getInstance().mJobApplyRefresh = true;
                if (!TextUtils.isEmpty(positionUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("router_job_url", positionUrl);
                    JobMainInterfaceActivity.startActivity(context, "management_job", bundle);
                } else {
                    JobMainInterfaceActivity.startActivity(context, "management_job");
                }
                // The update_current_lsit_data event is posted after startActivity, and only when
                // a refresh was requested.
                if (isNeedRefresh) {
                    RxBus.getInstance().postEmptyEvent(
                            "update_current_lsit_data");
                }
                break;
            // AI video resumes open message page code 330 and downloaded resumes page code 250.
            // Any other type, or null, goes to the bjob:main_msg_210 route instead, and the
            // returns keep the fallback from also running.
            case ManagerPage.page_resume:
                // 根据简历类型跳转对应的消息列表页面
                if (type != null) {
                    int pageCode = -1;
                    if (type == ResumeRadioItemVo.JobResumeType.RESUME_AI_VIDEO) {
                        pageCode = 330;
                        JobMainInterfaceActivity.startActivity(context, MsgPageCodeHelper.getPageUri(pageCode));
                        return;
                    } else if (type == ResumeRadioItemVo.JobResumeType.RESUME_DOWNLOAD) {
                        pageCode = 250;
                        JobMainInterfaceActivity.startActivity(context, MsgPageCodeHelper.getPageUri(pageCode));
                        return;
                    }
                }
                ZPRouterPacket.buildByPath("bjob:main_msg_210").navigation();
                break;

            // Any other page, including page_def -2 or an unknown code such as 5, opens
            // management_job as page_job does, but leaves JobCache alone and posts no event.
            default:
                if (!TextUtils.isEmpty(positionUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("router_job_url", positionUrl);
                    JobMainInterfaceActivity.startActivity(context, "management_job", bundle);
                } else {
                    JobMainInterfaceActivity.startActivity(context, "management_job");
                }
                break;
        }
    }

}
