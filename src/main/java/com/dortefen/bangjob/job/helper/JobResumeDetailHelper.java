/*
 * Converts job resume-list items and invite-order items into ResumeDetailVo entries, each pairing
 * a detail URL with a resume id. It then opens the resume detail screen through
 * ResumeDetailhelper, with JobResumeDetailWebviewManager as the web view manager. Each open
 * overload converts the tapped item with toDetailVo and the whole list with a list converter. The
 * resume and mixed converters drop entries whose detail URL or id is empty, while the order
 * converter keeps every non-null conversion.
 */
package com.dortefen.bangjob.job.helper;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.utils.CollectionUtils;
import com.dortefen.zpb.resume.detail.ResumeDetailhelper;
import com.dortefen.zpb.resume.detail.vo.ResumeDetailVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JobResumeDetailHelper {
    private final static String TAG = "JobResumeDetaildataHelper";

    /**
     * position is forwarded unchanged; it is not adjusted for entries that
     * toDetailVoListFromResume drops from the list.
     */
    public static void open(Context context, JobResumeListItemVo resumeListItemVo, List<JobResumeListItemVo> resumeListItemVos, int position) {
        ResumeDetailhelper.openResumeDetail(context, toDetailVo(resumeListItemVo), toDetailVoListFromResume(resumeListItemVos),
                position, JobResumeDetailWebviewManager.class,null);
    }

    public static void open(Context context, JobInviteOrderVo resumeListItemVo, List<JobInviteOrderVo> resumeListItemVos, int position) {
        ResumeDetailhelper.openResumeDetail(context, toDetailVo(resumeListItemVo), toDetailVoListFromOrder(resumeListItemVos),
                position, JobResumeDetailWebviewManager.class,null);
    }

    /**
     * Copies only the detail URL and the resume id. Returns null for a null input, which
     * toDetailVoListFromOrder then skips.
     */
    public static ResumeDetailVo toDetailVo(JobInviteOrderVo vo) {
        if (vo == null) {
            return null;
        }
        ResumeDetailVo detailVo = new ResumeDetailVo();
        detailVo.url = vo.getDetailNewUrl();
        detailVo.resumeId = vo.getResumeId();
        return detailVo;
    }

    public static ResumeDetailVo toDetailVo(JobResumeListItemVo vo) {
        if (vo == null) {
            return null;
        }
        ResumeDetailVo detailVo = new ResumeDetailVo();
        detailVo.url = vo.getDetailNewUrl();
        detailVo.resumeId = vo.resumeID;
        return detailVo;
    }

    /**
     * Accepts a mixed list and converts only JobInviteOrderVo and JobResumeListItemVo elements;
     * other types are ignored. An element is kept only when both its detail URL and its resume id
     * are non-empty. Never returns null: an input that CollectionUtils treats as empty gives a new
     * empty list.
     */
    public static List<ResumeDetailVo> JobInviteOrderVoListToResumeDetailVoList(List<Object> tempOrderVoList) {
        List<ResumeDetailVo> resumeDetailVoList = new ArrayList<ResumeDetailVo>();
        if (CollectionUtils.isEmpty(tempOrderVoList)) {
            return resumeDetailVoList;
        }

        for (Object tempOrderVo : tempOrderVoList) {
            if (tempOrderVo instanceof JobInviteOrderVo) {
                JobInviteOrderVo jobInviteOrderVo = (JobInviteOrderVo) tempOrderVo;
                if (!TextUtils.isEmpty(jobInviteOrderVo.getDetailNewUrl()) && !TextUtils.isEmpty(jobInviteOrderVo.getResumeId())) {
                    resumeDetailVoList.add(new ResumeDetailVo(jobInviteOrderVo.getDetailNewUrl(),
                            jobInviteOrderVo.getResumeId()));
                    Logger.d(TAG, "JobInviteOrderVoListToResumeDetailVoList: JobInviteOrderVo to ResumeDetailVo " + jobInviteOrderVo.getUrl());
                }
            } else if (tempOrderVo instanceof JobResumeListItemVo) {

                JobResumeListItemVo resumeListItemVo = (JobResumeListItemVo) tempOrderVo;
                if (!TextUtils.isEmpty(resumeListItemVo.getDetailNewUrl()) && !TextUtils.isEmpty(resumeListItemVo.resumeID)) {

                    resumeDetailVoList.add(new ResumeDetailVo(resumeListItemVo.getDetailNewUrl(),
                            resumeListItemVo.resumeID));

                    Logger.d(TAG, "JobInviteOrderVoListToResumeDetailVoList: JobResumeListItemVo to ResumeDetailVo " + resumeListItemVo.url);
                }
            }
        }

        return resumeDetailVoList;
    }

    /**
     * For a null or empty input this returns Collections.emptyList(), which cannot be added to,
     * unlike the fresh ArrayList the other converters return. Every item is converted even when
     * its URL or id is empty; only null items are left out, since toDetailVo returns null for
     * them.
     */
    public static List<ResumeDetailVo> toDetailVoListFromOrder(List<JobInviteOrderVo> voList) {
        if (voList == null || voList.isEmpty()) {
            return Collections.emptyList();
        }
        List<ResumeDetailVo> detailVoList = new ArrayList<>();
        for (JobInviteOrderVo vo : voList) {
            ResumeDetailVo detailVo = toDetailVo(vo);
            if (detailVo != null) {
                detailVoList.add(detailVo);
            }
        }
        return detailVoList;
    }

    public static List<ResumeDetailVo> toDetailVoListFromResume(List<JobResumeListItemVo> tempOrderVoList) {
        List<ResumeDetailVo> resumeDetailVoList = new ArrayList<ResumeDetailVo>();
        if (CollectionUtils.isEmpty(tempOrderVoList)) {
            return resumeDetailVoList;
        }
        // The instanceof check also skips null elements, because null is never an instance. For
        // example, [a, null, b] with all fields set yields two entries.
        for (Object tempOrderVo : tempOrderVoList) {
            if (tempOrderVo instanceof JobResumeListItemVo) {
                JobResumeListItemVo resumeListItemVo = (JobResumeListItemVo) tempOrderVo;
                if (!TextUtils.isEmpty(resumeListItemVo.getDetailNewUrl()) && !TextUtils.isEmpty(resumeListItemVo.resumeID)) {
                    resumeDetailVoList.add(new ResumeDetailVo(resumeListItemVo.getDetailNewUrl(),
                            resumeListItemVo.resumeID));
                    Logger.d(TAG, "JobInviteOrderVoListToResumeDetailVoList: JobResumeListItemVo to ResumeDetailVo " + resumeListItemVo.url);
                }
            }
        }
        return resumeDetailVoList;
    }
}
