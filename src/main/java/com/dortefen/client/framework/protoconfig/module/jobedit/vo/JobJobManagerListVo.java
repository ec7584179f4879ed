/*
 * Models one job row of a job management list and fills it from org.json objects. The static parse
 * reads the flat fields, trying each camelCase key first and a lower-case spelling as fallback,
 * while cateringParse reads a smaller lower-case set; neither fills the nested sections. WuBaAttr,
 * GanjiAttr, AllInfoShelfState, CardGuideEntity and OptButton each read their own key from the
 * same JSON object and attach what they build to the row passed in, so a caller runs parse first
 * and then the nested parsers on that input. Most parse failures are caught inside each method,
 * leaving unread fields at their defaults.
 */
package com.dortefen.client.framework.protoconfig.module.jobedit.vo;

import android.text.TextUtils;

import com.dortefen.client.framework.protoconfig.module.jobdetail.vo.CompetitiveListItemTagVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobJobManagerListVo implements Serializable {

    /**
     * Fixed so serialized rows stay readable after the class changes; the nested JobStateInfo
     * keeps its own id.
     */
    private static final long serialVersionUID = -2774791352293353705L;
    /**
     * Stays -1 until setPosition places the row in a list.
     */
    private int position = -1;// 列表中的position位置
    private String title;// 职位名称
    private int unreadNum; // 牛人数
    private int jobClass; // 职位分类 1：普通职位 11：精品职位
    private int infoState; // 职位开通状态 0:封停 1：正常
    private int lookNum;// 浏览次数
    private String sal; // 工资
    private String jobId; // 职位Id
    private String modifyTime;   //最近修改时间
    private int communicate;
    private String bsGraySrouce; //bs灰度返回来源
    private int jobState; // 职位信息状态类型0：封停 1：正在展示 2：正在审核
    // 3：待上架 4：不合格 5：信息未完善
    private String jobArea; // 职位区域
    private int jobResume; // 职位简历数
    private int authstate; // 更多职位认证通道状态
    private int authtype; // -1：全部
    private int shelvesstate; // 更多职位认证通道（列表标识）
    private int currentState;//赶集当前接单状态
    /**
     * These public nested sections are null until their own parse method finds the matching key.
     */
    public CardGuideEntity cardBottomGuide;
    public WuBaAttr wuBaAttr;
    public GanjiAttr ganJiAttr;
    /**
     * 职位可见状态
     */
    public AllInfoShelfState infoShelfState;
    /**
     * Listing section read from the "wuBaAttr" key.
     */
    public static class WuBaAttr implements Serializable {
        //接单状态
        public int wubaShelvesState;
        public List<String> bizLabels;
        public JobStateInfo jobStateInfo;
        public String wuBaIcon;

        /**
         * Returns null, and leaves the row untouched, when either argument is null or the key is
         * absent. If the key holds something other than an object, an empty object is used, so the
         * section is still attached with shelvesState 0 and an empty icon.
         */
        public static WuBaAttr parse(JSONObject jsonObject, JobJobManagerListVo jobManagerListVo) {
            if (jsonObject == null || jobManagerListVo == null || !jsonObject.has("wuBaAttr")) {
                return null;
            }
            WuBaAttr wuBaAttr = new WuBaAttr();
            JSONObject object = jsonObject.optJSONObject("wuBaAttr");
            if (object == null) {
                object = new JSONObject();
            }
            // Read before the try, so it survives any failure below.
            wuBaAttr.wubaShelvesState = object.optInt("shelvesState");
            try {
                // Read as text and parsed again, so bizLabel works whether the server sends a real
                // array or a string holding array text.
                String bsType = object.optString("bizLabel", null);
                if (!TextUtils.isEmpty(bsType)) {
                    JSONArray array = new JSONArray(bsType);
                    // bizLabels stays null, not empty, when the key is missing, blank or an empty
                    // array.
                    if (array.length() > 0) {
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            // getJSONObject throws on a non-object element, which jumps to the
                            // catch and leaves jobStateInfo and wuBaIcon unset.
                            JSONObject jsonObjectItem = array.getJSONObject(i);
                                if (jsonObjectItem != null) {
                                    String showTxt = jsonObjectItem.optString("showTxt", null);
                                    // Only non-empty texts are kept, so
                                    // [{"showTxt":"A"},{"showTxt":""}] yields ["A"].
                                    if (!TextUtils.isEmpty(showTxt)) {
                                        list.add(showTxt);
                                    }
                                }
                            }
                        wuBaAttr.bizLabels = list;
                    }
                }
                // An empty JobStateInfo (null info, style 0) is still attached when the key exists
                // but is not an object.
                if (object.has("jobStateInfo")) {
                    JobStateInfo jobStateInfo = new JobStateInfo();
                    JSONObject jobInfoObject = object.optJSONObject("jobStateInfo");
                    if (jobInfoObject != null) {
                        jobStateInfo.info = jobInfoObject.optString("info");
                        jobStateInfo.style = jobInfoObject.optInt("style");
                    }
                    wuBaAttr.jobStateInfo = jobStateInfo;
                }
                wuBaAttr.wuBaIcon = object.optString("icon");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached even after a caught failure, so a partly filled section is still attached
            // and returned.
            jobManagerListVo.wuBaAttr = wuBaAttr;
            return wuBaAttr;
        }
    }

    /**
     * Listing section read from the "ganJiAttr" key; each value is looked up under a short key
     * first and a ganJi-prefixed key second.
     */
    public static class GanjiAttr implements Serializable{
        public int ganJiShelvesState;
        public String ganJiIcon;
        public List<CompetitiveListItemTagVo> ganJiBizLabel;
        public JobStateInfo ganJiJobStateInfo;

        /**
         * Returns null when the JSON is null or lacks the key. The row is not null-checked, so it
         * must be non-null whenever the key is present.
         */
        public static GanjiAttr parse(JSONObject jsonObject, JobJobManagerListVo jobManagerListVo) {
            if (jsonObject == null || !jsonObject.has("ganJiAttr")) {
                return null;
            }
            GanjiAttr ganjiAttr = new GanjiAttr();
            //赋值给主对象
            jobManagerListVo.ganJiAttr = ganjiAttr;
            JSONObject object = jsonObject.optJSONObject("ganJiAttr");
            if (object == null) {
                object = new JSONObject();
            }
            // When both spellings are present the short key wins; with neither, the state is 0.
            if (object.has("shelvesState")) {
                ganjiAttr.ganJiShelvesState = object.optInt("shelvesState");
            } else {
                ganjiAttr.ganJiShelvesState = object.optInt("ganJiShelvesState");
            }
            if (object.has("icon")) {
                ganjiAttr.ganJiIcon = object.optString("icon");
            }else {
                ganjiAttr.ganJiIcon = object.optString("ganJiIcon");
            }
            // Once either key exists, ganJiBizLabel becomes a list even if its text fails to
            // parse; the list is then empty.
            if (object.has("bizLabel") || object.has("ganJiBizLabel")) {
                String bsType;
                if (object.has("bizLabel")) {
                    bsType = object.optString("bizLabel");
                }else {
                    bsType = object.optString("ganJiBizLabel");
                }
                JSONArray array = null;
                try {
                    // On a parse failure the stack trace is printed and array stays null, which
                    // the length check below guards.
                    array = new JSONArray(bsType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                List<CompetitiveListItemTagVo> ganJiBizLabel = new ArrayList<>();
                ganjiAttr.ganJiBizLabel = ganJiBizLabel;
                if (array!=null&&array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObjectItem = array.optJSONObject(i);
                        // Non-object elements are skipped, not treated as errors.
                        if (jsonObjectItem == null) {
                            continue;
                        }
                        CompetitiveListItemTagVo tagVo = new CompetitiveListItemTagVo();
                        tagVo.showTxt = jsonObjectItem.optString("showTxt");
                        // bsType defaults to 0 when a label has none.
                        tagVo.bsType = jsonObjectItem.optInt("bsType");
                        ganJiBizLabel.add(tagVo);
                    }
                }
            }
            JobStateInfo jobStateInfo = new JobStateInfo();
            String jobInfoObject;
            JSONObject object1;
            // The short key is used whenever it exists, even if its value is not an object; the
            // prefixed key is only a fallback when it is missing.
            if (object.has("jobStateInfo")) {
                object1 = object.optJSONObject("jobStateInfo");
            } else{
                object1 = object.optJSONObject("ganJiJobStateInfo");
            }
            // Unlike WuBaAttr, the state info is attached only when an actual object was found;
            // otherwise ganJiJobStateInfo stays null.
            if (object1!=null){
                jobInfoObject = object1.optString("info");
                jobStateInfo.info = jobInfoObject;
                jobStateInfo.style = object1.optInt("style");
                ganjiAttr.ganJiJobStateInfo = jobStateInfo;
            }
            return ganjiAttr;
        }

        @Override
        public String toString() {
            return "GanjiAttr{" +
                    "ganJiShelvesState=" + ganJiShelvesState +
                    ", ganJiIcon='" + ganJiIcon + '\'' +
                    ", ganJiBizLabel=" + ganJiBizLabel +
                    ", ganJiJobStateInfo=" + ganJiJobStateInfo +
                    '}';
        }
    }

    /**
     * Text plus a style code, filled the same way by all three section parsers.
     */
    public static class JobStateInfo implements Serializable {
        private static final long serialVersionUID = 6872853621833203744L;
        public String info;
        public int style;
    }

    /**
     * Visibility section read from the "infoShelfState" key.
     */
    public static class AllInfoShelfState implements Serializable{
        //为true时需展示后面信息
        public boolean isOpen;
        //服务化判断条件，即宣传片+简历总开关
        public boolean isWhole;
        public JobStateInfo jobStateInfo;
        public boolean wubaShelfup;
        public String wubaIcon;
        public boolean ganjiShelfup;
        public String ganjiIcon;
        public List<String> bizLabel;
        public String qwzIcon;

        /**
         * Returns null for a null JSON, a null row or a missing key; otherwise builds the section
         * and attaches it to the row only after every field is read.
         */
        public static AllInfoShelfState parse(JSONObject json,JobJobManagerListVo vo){
            if (json==null||vo==null||!json.has("infoShelfState")){
                return null;
            }
            AllInfoShelfState infoShelfState = new AllInfoShelfState();
            JSONObject jsonObject = json.optJSONObject("infoShelfState");
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            // Missing string keys give empty strings and missing booleans give false.
            infoShelfState.qwzIcon=jsonObject.optString("qwzIcon","");
            infoShelfState.isWhole = jsonObject.optBoolean("whole",false);
            infoShelfState.isOpen = jsonObject.optBoolean("open",false);
            infoShelfState.wubaShelfup = jsonObject.optBoolean("wubaShelfup",false);
            infoShelfState.wubaIcon = jsonObject.optString("wubaIcon","");
            infoShelfState.ganjiShelfup = jsonObject.optBoolean("ganjiShelfup",false);
            infoShelfState.ganjiIcon = jsonObject.optString("ganjiIcon");
            // Always a list, empty when the array is missing or empty.
            infoShelfState.bizLabel = new ArrayList<>();
            JSONArray array = jsonObject.optJSONArray("bizLabel");
            if (array!=null&&array.length()>0){
                for (int i = 0; i < array.length(); i++) {
                    // Each element is stored as its string form, so non-string elements come out
                    // as their JSON text.
                    String s = array.optString(i,"");
                    infoShelfState.bizLabel.add(s);
                }
            }
            // The JSON key is "jobStateLabel" though the field is jobStateInfo; the object is
            // attached with null info and style 0 when the value is not an object.
            if (jsonObject.has("jobStateLabel")){
                JobStateInfo jobStateInfo = new JobStateInfo();
                JSONObject object = jsonObject.optJSONObject("jobStateLabel");
                if (object!=null){
                    jobStateInfo.info = object.optString("info");
                    jobStateInfo.style = object.optInt("style");
                }
                infoShelfState.jobStateInfo=jobStateInfo;
            }
            vo.infoShelfState = infoShelfState;
            return infoShelfState;
        }
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getCommunicate() {
        return communicate;
    }

    public void setCommunicate(int communicate) {
        this.communicate = communicate;
    }

    public String getBsGraySrouce() {
        return bsGraySrouce;
    }

    public void setBsGraySrouce(String bsGraySrouce) {
        this.bsGraySrouce = bsGraySrouce;
    }

    /**
     * Several codes below repeat (4 and 5 each appear twice across groups), so a bare number alone
     * does not tell which constant was meant.
     */
    public static final int JOB_INFO_STATE_TYPE_DELETE = 4; // 用户手动删除的职位状态
    public static final int JOB_INFO_STATE_TYPE_MODEIFY = 5; // 用户手动暂停的职位状态
    public static final int JOB_STATE_TPYE_UNSHOW = 5; // 职位未发布

    public static final int JOB_STATE_TPYE_UNPASS = 4; // 职位未通过
    public static final int JOB_STATE_TYPE_SYS_DELETE = 7; // 系统过滤
    public static final int JOB_STATE_TYPE_AUTH = 6; // 更多职位认证待审核状态
    public static final int JOB_STATE_TYPE_JIZHAO = 8; // 职位冻结
    public static final int JOB_STATE_TYPE_JINGJI = 9; // 招聘进度降低
    public static final int CERTIFICATION = 1;

    public static final int JOB_SHELVESSTATE_NO_PUTAWAY = 0; // 未上架
    public static final int JOB_SHELVESSTATE_PUTAWAYING = 1; // 上架中
    public static final int JOB_SHELVESSTATE_OTHER = -1;// 其它要显示的情况

    /**
     * -1 serves as an "all" marker here and in JOB_CLASS_TYPE_ALL and JOB_SHELVESSTATE_OTHER.
     */
    public static final int JOB_STATE_TYPE_ALL = -1; // 所有职位的标识
    public static final int JOB_STATE_TYPE_SHOW = 1; // 正在展示的职位
    public static final int JOB_STATE_TYPE_CHECK = 3; // 未展示职位


    public static final int JOB_STATE_TYPE_CLOSE = 0; // 下架职位


    public static final int JOB_CLASS_TYPE_ALL = -1; // 所有分类
    public static final int JOB_CLASS_TYPE_COMMON = 1;


    public static final int JOB_CLASS_TYPE_GOOD = 11;


    // 职位过期情况
    public static final int JOB_NO_EXPIRE = 0; // 职位未过期
    public static final int JOB_EXPIRE = 1; // 职位已过期

    // 展示的反序
    public static final int TYPE_SHOW_UP = 0;
    public static final int TYPE_SHOW_DOWN = 1;
    public static final int TYPE_DONT_SHOW = 2;
    //赶集内部用来标记下架去发布的
    public static int QWZ_SHELF_DOWN = 0;
    public static int QWZ_SHELF_UP = 1;


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public int getJobClass() {
        return jobClass;
    }

    public void setJobClass(int jobClass) {
        this.jobClass = jobClass;
    }

    public int getInfoState() {
        return infoState;
    }

    public void setInfoState(int infoState) {
        this.infoState = infoState;
    }

    public int getLookNum() {
        return lookNum;
    }

    public void setLookNum(int lookNum) {
        this.lookNum = lookNum;
    }

    public String getSal() {
        return sal;
    }

    public void setSal(String sal) {
        this.sal = sal;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public int getJobState() {
        return jobState;
    }

    public void setJobState(int jobState) {
        this.jobState = jobState;
    }

    public void setJobArea(String jobArea) {
        this.jobArea = jobArea;
    }

    public String getJobArea() {
        return jobArea;
    }

    public void setJobResume(int jobResume) {
        this.jobResume = jobResume;
    }

    /**
     * Boxes the int field, so the result is never null.
     */
    public Integer getJobResume() {
        return jobResume;
    }

    public int getAuthstate() {
        return authstate;
    }

    public void setAuthstate(int authstate) {
        this.authstate = authstate;
    }

    public int getAuthtype() {
        return authtype;
    }

    public void setAuthtype(int authtype) {
        this.authtype = authtype;
    }

    public int getShelvesstate() {
        return shelvesstate;
    }

    public void setShelvesstate(int shelvesstate) {
        this.shelvesstate = shelvesstate;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }



    /**
     * Never returns null: the row is created before the first read, so even a null argument yields
     * an all-default row once the exception is caught.
     */
    public static JobJobManagerListVo parse(JSONObject jsonObject) {
        JobJobManagerListVo jobJobManagerListVo = null;
        try {
            jobJobManagerListVo = new JobJobManagerListVo();
            // Each field tries the camelCase key, then the lower-case one. A camelCase value read
            // with getInt or getString throws when it does not convert, for example
            // {"jobState":"x"}, which skips every later field: sal, area, resume count, shelves
            // state and isShelf stay at their defaults.
            if (jsonObject.has("infoState")) {
                jobJobManagerListVo.infoState = jsonObject.getInt("infoState");
            } else {
                jobJobManagerListVo.infoState = jsonObject.optInt("infostate");
            }
            if (jsonObject.has("jobClass")) {
                // jobClass falls back to JOB_CLASS_TYPE_COMMON (1) when the key is missing or not
                // numeric.
                jobJobManagerListVo.setJobClass(jsonObject.optInt("jobClass", JobJobManagerListVo.JOB_CLASS_TYPE_COMMON));
            } else {
                jobJobManagerListVo.setJobClass(jsonObject.optInt("jobclass", JobJobManagerListVo.JOB_CLASS_TYPE_COMMON));
            }
            if (jsonObject.has("jobId")) {
                jobJobManagerListVo.setJobId(jsonObject.getString("jobId"));
            } else {
                jobJobManagerListVo.setJobId(jsonObject.optString("jobid", ""));
            }
            if (jsonObject.has("jobTitle")) {
                jobJobManagerListVo.setTitle(jsonObject.getString("jobTitle"));
            } else {
                jobJobManagerListVo.setTitle(jsonObject.optString("jobtitle", ""));
            }
            if (jsonObject.has("jobState")) {
                jobJobManagerListVo.setJobState(jsonObject.getInt("jobState"));
            } else {
                jobJobManagerListVo.setJobState(jsonObject.optInt("jobstate"));
            }
            if (jsonObject.has("lookNum")) {
                jobJobManagerListVo.setLookNum(jsonObject.getInt("lookNum"));
            } else {
                jobJobManagerListVo.setLookNum(jsonObject.optInt("looknum"));
            }
            // Falls back to the fixed text shown only when "sal" is missing.
            jobJobManagerListVo.setSal(jsonObject.optString("sal", "面议"));
            if (jsonObject.has("unreadNum")) {
                jobJobManagerListVo.setUnreadNum(jsonObject.getInt("unreadNum"));
            } else {
                jobJobManagerListVo.setUnreadNum(jsonObject.optInt("unreadnum"));
            }
            if (jsonObject.has("workPlace")) {
                jobJobManagerListVo.setJobArea(jsonObject.optString("workPlace", ""));
            } else {
                jobJobManagerListVo.setJobArea(jsonObject.optString("workplace", ""));
            }
            if (jsonObject.has("totalResume")) {
                jobJobManagerListVo.setJobResume(jsonObject.optInt("totalResume", 0));
            } else {
                jobJobManagerListVo.setJobResume(jsonObject.optInt("totalresume", 0));
            }
            if (jsonObject.has("shelvesState")) {
                jobJobManagerListVo.setShelvesstate(jsonObject.optInt("shelvesState"));
            }else {
                jobJobManagerListVo.setShelvesstate(jsonObject.optInt("shelvesstate"));
            }

            // The nested sections and button list are not read here; their own parse methods must
            // be called with the same JSON and this row.
            jobJobManagerListVo.setModifyTime(jsonObject.optString("modifyTime"));
            jobJobManagerListVo.setCommunicate(jsonObject.optInt("totalCommunicate"));
            jobJobManagerListVo.isShelf = jsonObject.optInt("isShelf");


        } catch (Exception e) {
            e.printStackTrace();
        }
        return jobJobManagerListVo;
    }
    /**
     * isShelf is filled only by parse and deliverRank only by cateringParse.
     */
    public int isShelf;
    public int deliverRank;
    /**
     * Reads lower-case keys only and never returns null. getString("jobtitle") throws when the
     * title is missing, so look count and deliverRank are then skipped, while jobId, communicate
     * count and modify time, already set, are kept.
     */
    public static JobJobManagerListVo cateringParse(JSONObject jsonObject) {
        JobJobManagerListVo jobJobManagerListVo = null;
        try {
            jobJobManagerListVo = new JobJobManagerListVo();
            jobJobManagerListVo.setJobId(jsonObject.optString("jobid"));
            jobJobManagerListVo.setCommunicate(jsonObject.optInt("totalCommunicate"));
            jobJobManagerListVo.setModifyTime(jsonObject.optString("modifyTime"));
            jobJobManagerListVo.setTitle(jsonObject.getString("jobtitle"));
            jobJobManagerListVo.setLookNum(jsonObject.optInt("looknum"));
            jobJobManagerListVo.deliverRank = jsonObject.optInt("deliverRank");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jobJobManagerListVo;
    }

    @Override
    public String toString() {
        return "JobJobManagerListVo{" +
                ", title='" + title + '\'' +
                ", unreadNum=" + unreadNum +
                ", jobClass=" + jobClass +
                ", infoState=" + infoState +
                ", lookNum=" + lookNum +
                ", sal='" + sal + '\'' +
                ", jobId='" + jobId + '\'' +
                ", jobState=" + jobState +
                ", jobArea='" + jobArea + '\'' +
                ", jobResume=" + jobResume +
                ", authstate=" + authstate +
                ", authtype=" + authtype +
                ", shelvesstate=" + shelvesstate +
                ", position=" + position +
                ", currentState=" + currentState +
                '}';
    }


    /**
     * 底部职位亮点卡片
     */
    public static class CardGuideEntity implements Serializable{
        //跳转类型 h5
        public static final int GUIDE_TYPE_H5 = 0;
        //跳转类型 弹窗
        public static final int GUIDE_TYPE_DIALOG = 1;
        public static final int GUIDE_TYPE_SHELF = 2;
        public static final int GUIDE_TYPE_MODIFY = 3;
        //信息优化
        public static final int GUIDE_TYPE_OPTIMIZATION = 4;
        public long infoId;
        public String leftGuideContent;
        public String buttonContent;
        public String jumpRoute;
        public int pointType;
        public int guideType;
        public String moduleKeyName;

        /**
         * Does nothing when the JSON is null or lacks the key. Otherwise the card is attached
         * first, so a non-object value, which makes getJSONObject throw, leaves an attached card
         * with default fields and no error printed; the row must then be non-null.
         */
        public static void parse(JSONObject jsonObject,JobJobManagerListVo jobListVo){
            if (jsonObject!=null&&jsonObject.has("cardBottomGuide")) {
                jobListVo.cardBottomGuide = new CardGuideEntity();
                try {
                    JSONObject jsonGuideine = jsonObject.getJSONObject("cardBottomGuide");
                    jobListVo.cardBottomGuide.infoId = jsonGuideine.optLong("infoId");
                    jobListVo.cardBottomGuide.leftGuideContent = jsonGuideine.optString("leftGuideContent");
                    jobListVo.cardBottomGuide.buttonContent = jsonGuideine.optString("buttonContent");
                    jobListVo.cardBottomGuide.jumpRoute = jsonGuideine.optString("jumpRoute");
                    jobListVo.cardBottomGuide.pointType = jsonGuideine.optInt("pointType");
                    jobListVo.cardBottomGuide.guideType = jsonGuideine.optInt("guideType");
                    jobListVo.cardBottomGuide.moduleKeyName = jsonGuideine.optString("moduleKeyName");
                } catch (JSONException e) {
                }
            }
        }

        @Override
        public String toString() {
            return "CardGuideEntity{" +
                    "infoId=" + infoId +
                    ", leftGuideContent='" + leftGuideContent + '\'' +
                    ", buttonContent='" + buttonContent + '\'' +
                    ", jumpRoute='" + jumpRoute + '\'' +
                    ", pointType=" + pointType +
                    ", guideType=" + guideType +
                    ", moduleKeyName='" + moduleKeyName + '\'' +
                    '}';
        }
    }

    public static class OptButton implements Serializable{
        //0-原生页面 1-h5页面 2 - 埋点功能
        public int type;
        public String name;
        public String url;
        public String title;
        //按钮显示类型 1，亮色；2，暗色
        public int showType;

        /**
         * Replaces any earlier button list with a new one when the key exists. Buttons are added
         * in array order, and a missing or empty array leaves an empty list. Every element is read
         * as an object, so the array is expected to hold only objects.
         */
        public static void parse(JSONObject jsonObject, JobJobManagerListVo jobListVo){
            if (jsonObject!=null&&jsonObject.has("button")) {
                jobListVo.button = new ArrayList<>();
                JSONArray jsonArray = jsonObject.optJSONArray("button");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.optJSONObject(i);
                        OptButton optButton = new OptButton();
                        optButton.type = obj.optInt("type");
                        optButton.name = obj.optString("name");
                        optButton.url = obj.optString("url");
                        optButton.title = obj.optString("title");
                        optButton.showType = obj.optInt("showType");
                        jobListVo.button.add(optButton);
                    }
                }
            }
        }

        @Override
        public String toString() {
            return "OptButton{" +
                    "type=" + type +
                    ", name='" + name + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
    /**
     * Null until OptButton.parse sees a "button" key.
     */
    public List<OptButton> button;

    /**
     * 职位状态
     */
    public  enum JobStateType{
        //0-审核通过
        PASS(0),
        //1-审核/关闭中
        CHECKING_CLOESED(1),
        //2-停用/驳回
        STOP_AUTH(2),
        //3-修改
        MODIFY(3),
        //4-删除
        DELETE(4);


        //职位状态码
        private int value;

        JobStateType(int value){
            this.value = value;
        }

        /**
         * Gives the code from 0 to 4; no reverse lookup from a code to a constant is defined.
         */
        public int value(){
            return this.value;
        }

    }
}
