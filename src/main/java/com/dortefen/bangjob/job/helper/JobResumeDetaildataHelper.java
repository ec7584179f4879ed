/*
 * Builds ResumeDetailVo objects, each holding a detail URL and a resume ID, from invite-order and
 * resume-list items. One method reads the two values through reflection by field name, and two
 * copy them from a single typed item. The other two walk a list, keep only items whose URL and ID
 * are both non-empty, and return a new list. The class holds no state, and its methods return null
 * or an empty list instead of throwing on bad input.
 */
package com.dortefen.bangjob.job.helper;

import android.text.TextUtils;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.utils.CollectionUtils;
import com.dortefen.zpb.resume.detail.vo.ResumeDetailVo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * @description：显示职位简历详情数据转换帮助类
 */
public class JobResumeDetaildataHelper {

    /**
     * Log tag for the debug messages written by the list converters.
     */
    private static final String TAG = "JobResumeDetaildataHelper";


    /**
     * 将对象中的字段反射赋值为ResumeDetailVO
     *
     * @param object 需要转换的对象
     * @param urlStr url对应的字段名
     * @param idStr  id对应的字段名
     * @return 转换后的vo
     */
    public static ResumeDetailVo objectToRusumeDetailVo(Object object, String urlStr, String idStr) {
        // A null object or an empty field name gives null before any reflection is tried.
        if (object == null || TextUtils.isEmpty(urlStr) || TextUtils.isEmpty(idStr)) {
            return null;
        }

        ResumeDetailVo vo = new ResumeDetailVo();

        try {
            Class<?> clz = object.getClass();
            // getDeclaredField looks only at fields declared on the runtime class itself, so a
            // field inherited from a superclass is not found and the lookup throws.
            Field urlField = clz.getDeclaredField(urlStr);
            // Needed so private fields can be read.
            urlField.setAccessible(true);
            // A field that is not a String fails the cast, while a null field value is copied as
            // null with no emptiness check.
            vo.url = (String) urlField.get(object);

            Field idField = clz.getDeclaredField(idStr);
            idField.setAccessible(true);
            vo.resumeId = (String) idField.get(object);
        } catch (Exception e) {
            // Any failure, such as a missing field or a wrong type, drops the partly filled vo and
            // returns null.
            return null;
        }

        return vo;
    }

    /**
     * 将JobInviteOrderVo中的url和resumeID转换成ResumeDetailVO
     *
     * @param jobInviteOrderVo JobInviteOrderVo
     * @return ResumeDetailVO
     */
    public static ResumeDetailVo JobInviteOrderVoToResumeDetailVo(JobInviteOrderVo jobInviteOrderVo) {
        if (jobInviteOrderVo == null) {
            return null;
        }
        ResumeDetailVo vo = new ResumeDetailVo();
        // Unlike the list converters, empty URL or ID values are copied as they are.
        vo.url = jobInviteOrderVo.getDetailNewUrl();
        vo.resumeId = jobInviteOrderVo.getResumeId();
        return vo;
    }

    /**
     * 将JobResumeListItemVo中的url和resumeID转换成ResumeDetailVO
     *
     * @param jobResumeListItemVo JobResumeListItemVo
     * @return ResumeDetailVO
     */
    public static ResumeDetailVo JobResumeListItemVoToResumeDetailVo(JobResumeListItemVo jobResumeListItemVo) {
        if (jobResumeListItemVo == null) {
            return null;
        }
        ResumeDetailVo vo = new ResumeDetailVo();
        vo.url = jobResumeListItemVo.getDetailNewUrl();
        vo.resumeId = jobResumeListItemVo.resumeID;
        return vo;
    }

    /**
     * 将简历数据集转换成list的resumevo
     *
     * @param items JobInviteOrderVo集
     * @return list resumeVo
     */
    public static List<ResumeDetailVo> JobInviteOrderVoListToResumeDetailVoList(List<Object> items) {
        // The result is always a new list, never null, so callers can iterate it directly.
        List<ResumeDetailVo> voList = new ArrayList<>();
        if (CollectionUtils.isEmpty(items)) {
            return voList;
        }
        for (Object item : items) {
            // Null elements and elements of any other type fail both instanceof tests and are
            // skipped.
            if (item instanceof JobInviteOrderVo) {
                JobInviteOrderVo inviteOrderVo = (JobInviteOrderVo) item;
                // An item is kept only when both its URL and ID are non-empty, so with three items
                // where one lacks an ID the result holds two, and positions no longer match the
                // input.
                if (!TextUtils.isEmpty(inviteOrderVo.getDetailNewUrl()) && !TextUtils.isEmpty(inviteOrderVo.getResumeId())) {
                    voList.add(new ResumeDetailVo(inviteOrderVo.getDetailNewUrl(), inviteOrderVo.getResumeId()));
                    Logger.d(TAG, "JobInviteOrderVoListToResumeDetailVoList: JobInviteOrderVo to ResumeDetailVo " + inviteOrderVo.getUrl());
                }
            } else if (item instanceof JobResumeListItemVo) {
                JobResumeListItemVo itemVo = (JobResumeListItemVo) item;
                if (!TextUtils.isEmpty(itemVo.getDetailNewUrl()) && !TextUtils.isEmpty(itemVo.resumeID)) {
                    voList.add(new ResumeDetailVo(itemVo.getDetailNewUrl(), itemVo.resumeID));
                    Logger.d(TAG, "JobInviteOrderVoListToResumeDetailVoList: JobResumeListItemVo to ResumeDetailVo " + itemVo.url);
                }
            }
        }
        return voList;
    }

    /**
     * 将简历数据集转换成list的resumevo
     *
     * @param items JobResumeListItemVo集
     * @return list resumeVo
     */
    public static List<ResumeDetailVo> JobResumeListItemVoToResumeDetailVoList(List<JobResumeListItemVo> items) {
        List<ResumeDetailVo> voList = new ArrayList<>();
        if (CollectionUtils.isEmpty(items)) {
            return voList;
        }
        // Iterating as Object with an instanceof test skips null elements in the list.
        for (Object item : items) {
            if (item instanceof JobResumeListItemVo) {
                JobResumeListItemVo itemVo = (JobResumeListItemVo) item;
                if (!TextUtils.isEmpty(itemVo.getDetailNewUrl()) && !TextUtils.isEmpty(itemVo.resumeID)) {
                    voList.add(new ResumeDetailVo(itemVo.getDetailNewUrl(), itemVo.resumeID));
                    Logger.d(TAG, "JobInviteOrderVoListToResumeDetailVoList: JobResumeListItemVo to ResumeDetailVo " + itemVo.url);
                }
            }
        }
        return voList;
    }
}
