/*
 * Data holder for one card in a resume list. mCurrentType picks one of the ListType kinds, and
 * mAutoCloseBean and mAiInterListOpePicBean sit alongside the resume fields for the other kinds.
 * Resume data lives in private fields with plain accessors and a few public fields. Nested
 * interfaces name the int values used for delete, suitability, review and read states. isNotMarked
 * combines the read and suitability states, and toString prints most fields.
 */
package com.dortefen.jobb.information.view.activity.video.vo;

import com.dortefen.jobb.information.interview.bean.AiInterListOpePicBean;
import com.dortefen.jobb.information.interview.bean.AutoCloseBean;

import java.util.List;

public class AIVideoResumeItemVo {

    public interface ResumeDeleteType {
        int RESUME_NO_DELETE = 0;
        int RESUME_DELETE = 1;
    }

    /**
     * These are the same 0/1/2 values as AIVideoPlayerVo.SuitableType, and isNotMarked compares
     * suitablestate against the two marked ones.
     */
    public interface SuitableStateType {
        int RESUME_NO_MARK = 0;
        int RESUME_YES_SUITABLE = 1;
        int RESUME_NO_SUITABLE = 2;
    }

    public interface ReportJudgeState {
        int NO_REPORT = 0;
        int PASS_REPORT = 1;
        int UN_PASS_REPORT = 2;
    }

    public interface ListType {
        int TYPE_RESUME = 0; //简历列表类型
        int TYPE_AUTOCLOSE = 1; //资源位自动关闭流程
        int TYPE_PICTURE_OPERATION = 2; //资源位-图片运营位类型
        int TYPE_UNSUIT = 3; //切换到不合适列表的资源位
    }

    /**
     * isNotMarked tests readstate against NO_READ_STATE before it looks at suitability.
     */
    public interface ReadStateType {
        int NO_READ_STATE = 0;
        int READ_STATE = 1;
    }

    // 卡片类型，0：简历卡片
    public int mCurrentType;

    public AutoCloseBean mAutoCloseBean;

    private String name;
    private String age;
    private String experience;
    private String degree;
    private String time;
    private long addtime;
    private String position;
    private String deliverid;
    private String infoid;
    private String videoimg;
    /**
     * The default 0 equals NO_READ_STATE, so a freshly built item counts as not marked until
     * readstate is set.
     */
    private int readstate;
    private String timeinterva;
    private String newtimeinterva;
    private int suitablestate;
    private int isclose;
    private int deletestate;
    private int sex;
    public int reportJudgeState;  //审核状态, 0未审核、1审核通过、2审核不通过
    public String reportAction;
    private String fontKey;
    private int reportScore = -1; //音频质量分，负数标识未有分数
    public int isNewCover; //0：当前进入页面后删除，隐藏删除最新的逻辑，在底部显示删除当前简历按钮；1：隐藏删除最新的逻辑的图标，按原有逻辑走
    public AiInterListOpePicBean mAiInterListOpePicBean;

    private int resumeState;

    public List<String> respTags;// 标签

    /**
     * AI面试： 如果是缺省封面，则缺省封面的View播放动画，其他View隐藏动画效果
     * posiont: 缺省封面的位置，一次只有一个
     */
    public boolean playAnimation;

    // 简历ID
    public String resumeId;

    //AI面试: 简历号码
    public String ruserid;

    // AI面试：当前页面请求的index，妥善存放，用于关闭流程，不同区域，不要修改值，只读
    public int pageIndex = -1;

    // AI面试 : 当前页面请求的pagesize，等于服务器返回的pagesize
    public int pageSize = 60;

    // AI面试 : （面试）品牌化视频互动凭证
    public String seriesId;

    // 面试评价
    public String interviewEvaluation;

    /**
     * 品牌化logo，后面考虑是否用图片工具下载，目前使用imageUrl加载
     */
    public String brandPic;

    /**
     * 原生化简历详情url，有这个字段可以非常方便的使用已经配置好的router跳转，而不用手动配置baseui router
     */
    public String resumeDetailUrl;

    /**
     * Unlike most resume fields, this list and the next are public fields with no accessors and
     * are not printed by toString.
     */
    public List<String> suitablereasons;

    /**
     * Reuses AIVideoPlayerVo.SuitTagBean, so tag items have the same key, editable, specific and
     * text shape in both classes.
     */
    public List<AIVideoPlayerVo.SuitTagBean> unsuitTagNewList;

    /**
     * The accessors below only read or assign fields, with no validation or conversion, so
     * deserialised values pass through unchanged.
     */
    public int getResumeState() {
        return resumeState;
    }

    public void setResumeState(int resumeState) {
        this.resumeState = resumeState;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDeliverid() {
        return deliverid;
    }

    public void setDeliverid(String deliverid) {
        this.deliverid = deliverid;
    }

    public String getInfoid() {
        return infoid;
    }

    public void setInfoid(String infoid) {
        this.infoid = infoid;
    }

    public String getVideoimg() {
        return videoimg;
    }

    public void setVideoimg(String videoimg) {
        this.videoimg = videoimg;
    }

    public int getReadstate() {
        return readstate;
    }

    public void setReadstate(int readstate) {
        this.readstate = readstate;
    }

    public String getNewtimeinterva() {
        return newtimeinterva;
    }

    public void setNewtimeinterva(String newtimeinterva) {
        this.newtimeinterva = newtimeinterva;
    }

    public int getSuitablestate() {
        return suitablestate;
    }

    public void setSuitablestate(int suitablestate) {
        this.suitablestate = suitablestate;
    }

    public int getIsclose() {
        return isclose;
    }

    public void setIsclose(int isclose) {
        this.isclose = isclose;
    }

    public int getDeletestate() {
        return deletestate;
    }

    public String getFontKey() {
        return fontKey;
    }

    public void setFontKey(String fontKey) {
        this.fontKey = fontKey;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getReportScore() {
        return reportScore;
    }

    public void setReportScore(int reportScore) {
        this.reportScore = reportScore;
    }

    /**
     * 没有被标记则为true
     */
    public boolean isNotMarked() {
        // An unread item (readstate 0) is always not marked, whatever suitablestate holds. A read
        // item is not marked unless suitablestate is 1 or 2. For example, readstate 1 with
        // suitablestate 0 gives true, readstate 1 with 2 gives false, and readstate 0 with 1 gives
        // true.
        if (ReadStateType.NO_READ_STATE == readstate) {
            return true;
        } else {
            return SuitableStateType.RESUME_YES_SUITABLE != suitablestate && SuitableStateType.RESUME_NO_SUITABLE != suitablestate;
        }
    }

    @Override
    public String toString() {
        // Leaves out mCurrentType, both beans, infoid, reportScore, resumeId, ruserid, seriesId,
        // playAnimation, interviewEvaluation and both reason and tag lists, so two items can print
        // the same while they differ in those fields.
        return "AIVideoResumeItemVo{" +
                "name='" + name + '\'' +
                ", videoimg='" + videoimg + '\'' +
                ", readstate=" + readstate +
                ", deliverid='" + deliverid + '\'' +
                ", age='" + age + '\'' +
                ", experience='" + experience + '\'' +
                ", degree='" + degree + '\'' +
                ", time='" + time + '\'' +
                ", addtime=" + addtime +
                ", position='" + position + '\'' +
                ", timeinterva='" + timeinterva + '\'' +
                ", newtimeinterva='" + newtimeinterva + '\'' +
                ", suitablestate=" + suitablestate +
                ", isclose=" + isclose +
                ", deletestate=" + deletestate +
                ", sex=" + sex +
                ", reportJudgeState=" + reportJudgeState +
                ", reportAction='" + reportAction + '\'' +
                ", fontKey='" + fontKey + '\'' +
                ", respTags=" + respTags +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                ", brandPic='" + brandPic + '\'' +
                ", resumeDetailUrl='" + resumeDetailUrl + '\'' +
                ", isNewCover=" + isNewCover +
                ", resumeState=" + resumeState +
                '}';
    }
}
