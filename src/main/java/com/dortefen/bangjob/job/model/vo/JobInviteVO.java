/*
 * Parses an invite list response into this object: scalar flags and messages, font and exposure
 * data, then four lists (invite orders, jobs, experiences, guides). parse writes the scalar fields
 * first and then fills the lists inside one try block. It returns this on success and null if any
 * list element fails to parse; in that case the scalars and any items already added stay on the
 * instance. Lists are only appended to, so each parse call on the same instance adds to earlier
 * results.
 */
package com.dortefen.bangjob.job.model.vo;

import android.text.TextUtils;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.module.font.vo.FontBean;
import com.dortefen.client.framework.protoconfig.module.jobinvite.JobInviteEmptyVo;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteGuideVo;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.protoconfig.module.tracelog.vo.ExposureLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobInviteVO implements Serializable {
    private static final long serialVersionUID = -5378473961212285945L;

    /**
     * -1：初始化
     */
    private int recswitch = -1;
    /**
     * 总数
     */
    private int total = 0;
    private FontBean fontBean;
    private ExposureLog exposureLog;
    /**
     * Filled only from the "data" array; setmJobInviteOrderVos replaces the reference, and later
     * parse calls append to the new list.
     */
    private ArrayList<JobInviteOrderVo> mJobInviteOrderVos = new ArrayList<JobInviteOrderVo>();
    private List<JobInviteJobListVO> mJobInviteJobListVOs = new ArrayList<JobInviteJobListVO>();
    private ArrayList<JobInviteJobExperienceVO> mJobInviteJobExperienceVOs = new ArrayList<JobInviteJobExperienceVO>();
    public List<JobInviteGuideVo> mGuideList = new ArrayList<>();

    private String forbidtip;
    public JobInviteEmptyVo jobInviteEmptyVo;
    // 0:成功 0其他都是失败，
    private int refreshcode = 0;
    private String extdatamsg = "";
    private String refreshmsg = "";
    public String refreshurl;

    public boolean isGanjiB;
    public boolean haveInviteRights;
    public String btnText; //icon按钮文案
    public String logParam;

    /**
     * Returns the live list, not a copy, so changes the caller makes show up in this object.
     */
    public List<JobInviteJobExperienceVO> getmJobInviteJobExperienceVOs() {
        return mJobInviteJobExperienceVOs;
    }

    public List<JobInviteJobListVO> getmJobInviteJobListVOs() {
        return mJobInviteJobListVOs;
    }

    public ArrayList<JobInviteOrderVo> getmJobInviteOrderVos() {
        return mJobInviteOrderVos;
    }

    public void setmJobInviteOrderVos(ArrayList<JobInviteOrderVo> mJobInviteOrderVos) {
        this.mJobInviteOrderVos = mJobInviteOrderVos;
    }

    public String getRefreshmsg() {
        return refreshmsg;
    }

    public String getExtdatamsg() {
        return extdatamsg;
    }

    public String getForbidtip() {
        return forbidtip;
    }

    public int getRefreshcode() {
        return refreshcode;
    }

    public int getRecswitch() {
        return recswitch;
    }

    public FontBean getFontBean() {
        return fontBean;
    }

    public void setFontBean(FontBean fontBean) {
        this.fontBean = fontBean;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ExposureLog getExposureLog() {
        return exposureLog;
    }

    public void setExposureLog(ExposureLog exposureLog) {
        this.exposureLog = exposureLog;
    }

    public int zcmTouristGray;

    public JobInviteVO() {
        this.total = 0;
    }

    /**
     * page matters only for the operation-slot rule in the data loop, where 1 marks the first
     * page; any other value skips that rule.
     */
    public JobInviteVO parse(JSONObject obj, int page) {
        JSONArray ds = obj.optJSONArray("data");
        JSONArray dsExp = obj.optJSONArray("explist");
        JSONArray joblist = obj.optJSONArray("joblist");
        JSONArray guideList = obj.optJSONArray("guideList");
        refreshcode = obj.optInt("refreshcode", 0);
        extdatamsg = obj.optString("extdatamsg", "");
        refreshmsg = obj.optString("refreshmsg", "");
        refreshurl = obj.optString("refreshurl", "");
        btnText = obj.optString("btnText", "");
        logParam = obj.optString("logParam", "");
        String operationId = obj.optString("operationId", "");
        int recswitch = obj.optInt("recswitch", -1);
        isGanjiB = obj.optBoolean("isGanjiB", false);
        haveInviteRights = obj.optBoolean("haveInviteRights", false);
        this.recswitch = recswitch;
        JobInviteVO inviteVO = new JobInviteVO();
        zcmTouristGray = obj.optInt("zcmTouristGray", 0);
        // fontBean is parsed only while it is null, so later responses cannot change it, whereas
        // exposureLog on the next line is replaced on every call.
        if (null == fontBean) {
            fontBean = FontBean.parse(obj);
        }
        this.exposureLog = ExposureLog.parse(obj);
        try {
            // A missing or empty "data" array takes the else branch, which fills jobInviteEmptyVo
            // from the "emptyMsg" value read as a string and sets forbidtip; when items are
            // present, those two fields are left untouched.
            if (null != ds && !"".equals(ds) && ds.length() > 0) {
                for (int i = 0; i < ds.length(); ++i) {
                    JobInviteOrderVo item = JobInviteOrderVo.parse(ds
                            .getJSONObject(i));
                    if (null != item) {
                        // Items lacking a user name or an applied job are dropped, but i still
                        // counts them, so the slot rule below works on raw array positions.
                        if (!TextUtils.isEmpty(item.getUserName())
                                && !TextUtils.isEmpty(item.getApplyJob())) {
                            // 第一页前20条中，每隔一条设置运营位
                             if ((1 == page) && ((i + 1) % 2 == 1) && (i < 20)) {
                                 // The condition holds for even indexes below 20 on page 1: i = 0,
                                 // 2, ..., 18, so at most ten kept items get operationId; for
                                 // example, i = 3 gives (3+1)%2 = 0 and is skipped.
                                 item.setOperationId(operationId);
                            }
                            // The font key is copied onto each kept item only when a font key was
                            // parsed.
                            if (null != fontBean && null != fontBean.getFontKey())
                                item.setFontKey(fontBean.getFontKey());
                            mJobInviteOrderVos.add(item);
                        }
                    }
                }
            } else {
                //获取后端文案空职位弹框
                jobInviteEmptyVo = JsonUtils.getDataFromJson(obj.optString("emptyMsg", ""), JobInviteEmptyVo.class);
                forbidtip = obj.optString("forbidtip", "");
            }
            if (null != joblist && !"".equals(joblist) && joblist.length() > 0) {
                for (int i = 0; i < joblist.length(); ++i) {
                    // getJSONObject throws for a non-object element; the catch handles it, and the
                    // whole parse returns null.
                    JobInviteJobListVO jobItem = JobInviteJobListVO.parse(joblist
                            .getJSONObject(i));
                    if (null != jobItem) {
                        mJobInviteJobListVOs.add(jobItem);
                    }
                }
            }
            if (null != dsExp && !"".equals(dsExp) && dsExp.length() > 0) {
                for (int i = 0; i < dsExp.length(); ++i) {
                    JobInviteJobExperienceVO expItem = JobInviteJobExperienceVO
                            .parse(dsExp.getJSONObject(i));
                    if (null != expItem) {
                        mJobInviteJobExperienceVOs.add(expItem);
                    }
                }
            }
            if (null != guideList && !"".equals(guideList) && guideList.length() > 0) {
                for (int i = 0; i < guideList.length(); ++i) {
                    JobInviteGuideVo guideItem = JobInviteGuideVo.parse(guideList.getJSONObject(i));
                    if (null != guideItem) {
                        mGuideList.add(guideItem);
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return this;
    }


}
