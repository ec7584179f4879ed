/*
 * Holds one entry of a posting's competitiveness ranking, built from a server JSON object by
 * from(), plus static helpers that turn its numeric codes into display text. from() reads the flat
 * fields, builds a BusinessProductDelegateVo from the isCap/isShowCap flags and an optional nested
 * "bizState" object, parses the search condition from the same object, and then sets the fields
 * the constructor does not take. copy() moves a subset of fields from another instance. The nested
 * HeaderInfo type parses a separate summary block, which is attached through setHeaderInfo.
 */
package com.dortefen.bangjob.job.model.vo;

import com.dortefen.bangjob.business.model.vo.BusinessProductDelegateVo;

import java.io.Serializable;

import org.json.JSONObject;

public class JobCompetitiveVo implements Serializable {

    private static final long serialVersionUID = -170252382601968961L;
    //普通信息ID,招聘信息ID
    public long jobCompetitiveInfoid;
    //普通信息标题,招聘信息标题
    public String jobCompetitiveTitle;
    //普通信息内容,类型判断
    public String jobCompetitiveDetail;
    //普通信息最近曝光量,招聘信息最近曝光量
    public String jobComPetitivePageView;
    //普通信息近期0排名,招聘信息近期0排名
    public String jobCompetitiveShare;
    //普通信息类型0-9,招聘信息类型 1 -4， 10，11
    public String jobCompetitiveType;
    //普通信息按钮状态,招聘信息按钮状态
    public int jobCompetitiveBtnState;
    //普通信息按钮状态,招聘信息的状态 state
    public int jobCompetitiveInfoState;
    //普通信息页面跳转展位ID,招聘信息页面跳转URL
    public String jobCompetitiveUrl;
    /**
     * Filled from "jobClass"; getJobCompetitiveJobState treats class 11 as shown no matter what
     * the state is.
     */
    public int jobCompetitiveClass;
    public int jobCompetitiveState;
    public int jobCompetitiveTypeState;
    public int stateType;
    public int salaryType; //薪资显示类型

    /**
     * Created fresh in from() for each entry; copy() shares this reference, so both instances see
     * later changes to it.
     */
    public BusinessProductDelegateVo mBusinessProductDelegateVo;

    public JobSearchResumeConditionVo mConditionVo;

    /**
     * These four are read in from() after the constructor runs; the three strings default to ""
     * when their keys are missing.
     */
    public int bsType;
    public String bsUrl;
    public String bsPageTitle;
    public String btnMsg;

    /**
     * Leaves every field at its Java default (0 or null) until something such as copy() assigns
     * it.
     */
    public JobCompetitiveVo() {
    }

    /**
     * Takes thirteen values; stateType, salaryType, mConditionVo, the bs* fields and headerInfo
     * are not set here.
     */
    public JobCompetitiveVo(long jobCompetitiveInfoid, String jobCompetitiveTitle,
                            String jobCompetitiveDetail, String jobComPetitivePageView,
                            String jobCompetitiveShare, String jobCompetitiveType,
                            int jobCompetitiveBtnState, int jobCompetitiveInfoState,
                            String jobCompetitiveUrl, int jobCompetitiveClass, int jobCompetitiveState,
                            int jobCompetitiveTypeState,
                            BusinessProductDelegateVo mBusinessProductDelegateVo) {
        this.jobCompetitiveInfoid = jobCompetitiveInfoid;
        this.jobCompetitiveTitle = jobCompetitiveTitle;
        this.jobCompetitiveDetail = jobCompetitiveDetail;
        this.jobComPetitivePageView = jobComPetitivePageView;
        this.jobCompetitiveShare = jobCompetitiveShare;
        this.jobCompetitiveType = jobCompetitiveType;
        this.jobCompetitiveBtnState = jobCompetitiveBtnState;
        this.jobCompetitiveInfoState = jobCompetitiveInfoState;
        this.jobCompetitiveUrl = jobCompetitiveUrl;
        this.jobCompetitiveClass = jobCompetitiveClass;
        this.jobCompetitiveState = jobCompetitiveState;
        this.jobCompetitiveTypeState = jobCompetitiveTypeState;
        this.mBusinessProductDelegateVo = mBusinessProductDelegateVo;
    }

    public static JobCompetitiveVo from(JSONObject jsonObject) {
        // The org.json opt* getters do not throw on a missing key: optLong and optInt give 0 and
        // optString gives "", so a sparse object still yields an entry.
        long infoId = jsonObject.optLong("infoId");
        String jobCompetitiveTitle = jsonObject.optString("title");
        String jobCompetitiveDetail = jsonObject.optString("msg");
        String jobComPetitivePageView = jsonObject.optString("view");
        String jobCompetitiveShare = jsonObject.optString("share");
        String jobCompetitiveType = jsonObject.optString("type");
        int jobCompetitiveBtnState = jsonObject.optInt("state");
        int jobCompetitiveInfoState = jsonObject.optInt("shelvesState");//招聘
        String jobCompetitiveUrl = jsonObject.optString("jobUrl");
        int jobCompetitiveClass = jsonObject.optInt("jobClass");
        int jobCompetitiveState = jsonObject.optInt("jobState");
        int jobCompetitiveTypeState = jsonObject.optInt("jobType");


        // Reads its values from the same top-level object, not from a nested one.
        JobSearchResumeConditionVo mConditionVo = JobSearchResumeConditionVo.parse(jsonObject);

        BusinessProductDelegateVo businessProductDelegateVo = new BusinessProductDelegateVo();
        // Any positive number counts as true; 0, a negative number or a missing key gives false.
        businessProductDelegateVo.setIsCap(jsonObject.optInt("isCap") > 0);
        businessProductDelegateVo.setIsShowCap(jsonObject.optInt("isShowCap") > 0);
        // The has() check alone is not enough, because a key whose value is not an object makes
        // optJSONObject return null. If either check fails, the ad, cpc, top and mvip values are
        // not set here.
        if (jsonObject.has("bizState")) {
            JSONObject bs = jsonObject.optJSONObject("bizState");
            if (bs != null) {
                businessProductDelegateVo.setAdvt(bs.optInt("isadvt") > 0);
                businessProductDelegateVo.setCanAdvt(bs.optInt("canadvt") > 0);
                businessProductDelegateVo.setCpc(bs.optInt("iscpc") > 0);
                businessProductDelegateVo.setCanCpc(bs.optInt("cancpc") > 0);
                businessProductDelegateVo.setTop(bs.optInt("istop") > 0);
                businessProductDelegateVo.setCanTop(bs.optInt("cantop") > 0);
                businessProductDelegateVo.setMvip(bs.optInt("mvip"));
            }
        }
        // Runs after the bizState block, so it uses whatever mvip ended up as there. For example,
        // mvip 2 gives canEssence true and mvip 0 gives false.
        businessProductDelegateVo.setCanEssence(businessProductDelegateVo.getMvip() > 0);

        // String concatenation turns the id into text, for example 123 into "123"; a missing
        // "infoId" gives "0".
        businessProductDelegateVo.setPostId(infoId + "");

        JobCompetitiveVo jobCompetitiveVo = new JobCompetitiveVo(infoId,
                jobCompetitiveTitle, jobCompetitiveDetail,
                jobComPetitivePageView, jobCompetitiveShare, jobCompetitiveType,
                jobCompetitiveBtnState, jobCompetitiveInfoState, jobCompetitiveUrl,
                jobCompetitiveClass, jobCompetitiveState, jobCompetitiveTypeState,
                businessProductDelegateVo);

        // These fields have no constructor parameter, so they are set after the object is built.
        jobCompetitiveVo.mConditionVo = mConditionVo;
        jobCompetitiveVo.stateType = jsonObject.optInt("stateType");
        jobCompetitiveVo.salaryType = jsonObject.optInt("salaryType");

        jobCompetitiveVo.bsType = jsonObject.optInt("bsType");
        jobCompetitiveVo.bsUrl = jsonObject.optString("bsUrl", "");
        jobCompetitiveVo.bsPageTitle = jsonObject.optString("bsPageTitle", "");
        jobCompetitiveVo.btnMsg = jsonObject.optString("btnMsg", "");

        return jobCompetitiveVo;
    }

    /**
     * 招聘职位竞争力排序职位展示状态
     */
    public static String getJobCompetitiveJobState(int jobCompetitiveState, int jobCompetitiveClass) {
        String jobStatusTxt = "";
        if (11 == jobCompetitiveClass) {
            jobStatusTxt = "展示中";
        } else {
            switch (jobCompetitiveState) {
                case 1:
                    jobStatusTxt = "展示中";
                    break;
                case 0:
                    jobStatusTxt = "未上架不展示";
                    break;
                case -1:
                    jobStatusTxt = "展示中";
                    break;
                default:
                    jobStatusTxt = "展示中";
                    break;
            }
        }
        return jobStatusTxt;
    }

    /**
     * 招聘职位竞争力排序 排序按钮展示状态
     */
    public static String getJobCompetitiveBtnText(int jobCompetitiveBtnState) {

        String jobCompetitiveBtnText = "未知";
        switch (jobCompetitiveBtnState) {
            case 1:
                jobCompetitiveBtnText = "上架";
                break;
            case 2:
                jobCompetitiveBtnText = "去修改";
                break;
            case 3:
                jobCompetitiveBtnText = "置顶";
                break;
            case 4:
                jobCompetitiveBtnText = "刷新";
                break;
            case 5:
                jobCompetitiveBtnText = "在线沟通";
                break;
            case 6:
                jobCompetitiveBtnText = "搜索简历";
                break;
            case 7:
                jobCompetitiveBtnText = "预约刷新";
                break;
            case 8:
                jobCompetitiveBtnText = "优选推广";
                break;
            case 9:
                jobCompetitiveBtnText = "精准推广";
                break;
            case 10:
                jobCompetitiveBtnText = "职位推广";
                break;
        }

        return jobCompetitiveBtnText;
    }

    /**
     * Copies the identity, text, type, button state and URL fields, plus the bs* fields.
     * jobCompetitiveInfoState, jobCompetitiveClass, jobCompetitiveState, jobCompetitiveTypeState,
     * stateType, salaryType and headerInfo keep this instance's own values. mConditionVo and
     * mBusinessProductDelegateVo are shared by reference, not duplicated.
     */
    public void copy(JobCompetitiveVo logo) {
        this.jobCompetitiveInfoid = logo.jobCompetitiveInfoid;
        this.jobCompetitiveTitle = logo.jobCompetitiveTitle;
        this.jobCompetitiveDetail = logo.jobCompetitiveDetail;
        this.jobComPetitivePageView = logo.jobComPetitivePageView;
        this.jobCompetitiveShare = logo.jobCompetitiveShare;
        this.jobCompetitiveType = logo.jobCompetitiveType;
        this.jobCompetitiveBtnState = logo.jobCompetitiveBtnState;
        this.jobCompetitiveUrl = logo.jobCompetitiveUrl;

        this.mConditionVo = logo.mConditionVo;
        this.mBusinessProductDelegateVo = logo.mBusinessProductDelegateVo;

        this.bsType = logo.bsType;
        this.bsUrl = logo.bsUrl;
        this.bsPageTitle = logo.bsPageTitle;
        this.btnMsg = logo.btnMsg;
    }

    /**
     * Summary block shown above the ranking list; from() does not fill it.
     */
    public static class HeaderInfo implements Serializable {
        private static final long serialVersionUID = 8608740577409390118L;
        public int competitive;
        public String competitiveInfo;
        public String competitiveSecondInfo;

        /**
         * The keys are all lower case ("competitiveinfo", "competitivesecondinfo"). Missing keys
         * give 0 and "".
         */
        public static HeaderInfo parse(JSONObject jsonObject) {

            HeaderInfo result = new HeaderInfo();
            result.competitive = jsonObject.optInt("competitive");
            result.competitiveInfo = jsonObject.optString("competitiveinfo");
            result.competitiveSecondInfo = jsonObject.optString("competitivesecondinfo");
            return result;
        }

    }

    /**
     * Stays null until setHeaderInfo is called, because neither from() nor copy() touches it.
     */
    private HeaderInfo headerInfo;

    public HeaderInfo getHeaderInfo() {
        return headerInfo;
    }

    public void setHeaderInfo(HeaderInfo headerInfo) {
        this.headerInfo = headerInfo;
    }
}
