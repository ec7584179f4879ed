/*
 * Keeps a table of full request URLs that may be degraded, plus one global switch that decides
 * whether the table is used at all. The static block fills the table once, at class load, and
 * builds each key from `DomainConfig.getDomain(n)` plus a path, so those domains must already
 * resolve at that point. `parse` can only turn the switch on, from a remote "rollback" flag.
 * `getDemotionPortVo` returns a URL's entry only while the switch is on. Until `parse` has seen
 * rollback equal to 1, every lookup gives null.
 */
package com.dortefen.client.framework.protoconfig.constant.config;

import android.util.Log;

import com.dortefen.client.framework.protoconfig.constant.vo.DemotionPortVo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 *  接口降级配置清单
 */
public class DemotionInterfaceConfig {

    /**
     * 是否降级虚拟面试模块接口，true-降级，false-不降级
     */
    public static boolean DEMOTION_PORT = false;

    /**
     * 虚拟面试投递列表
     */
    public static final String VIDEO_AI_INTER_DELIVER_LIST = "aiinter.deliverlistv2";

    /**
     * Method name for the advise request; it is registered below under the "/aiinter/advise" path.
     */
    public static final String AI_INTER_ADVISE = "aiinter.advise";

    /**
     *  虚拟面试信息设置  status
     */
    public static final String AI_INTER_SET_AI_INTER_INFO = "aiinter.setaiinterinfo";

    /**
     *  虚拟面试信息查询
     */
    public static final String AI_INTER_GET_AI_INTER_INFO = "aiinter.getaiinterinfo";

    /*获取虚拟面试问题*/
    public static final String AI_INTER_GET_QUESTIONS = "aiinter.getquestions";

    /*跳过认证*/
    public static final String AI_VIDEO_SKIP_QUESTION_BEFORE_INFO = "aiinter.getinfostate";

    /*图文：投递前通过虚拟面试邀请入口*/
    public static final String AI_INTER_SEND_INVITE = "aiinter.sendimchatcard";

    /*图文：投递后，报名面试*/
    public static final String AI_INTER_GET_JOB_LIST = "aiinter.getjoblist";

    /*图文：查询问题*/
    public static final String AI_INTER_GET_QUELIST  = "aiinter.imchatcontent";

    /*图文：保存问题*/
    public static final String AI_INTER_SAVE_QUESTIONS  = "aiinter.savequestions";

    /*检测问题*/
    public static final String AI_INTER_QUESTIONS_CHECK  = "aiinter.questioncheck";

    /*虚拟面试-核实视频-投诉问题*/
    public static final String VIDEO_AIINTER_COMPLAINT = "aiinter.complaint";

    /*PC获取本人简历详情*/
    public static final String AI_VIDEO_GET_USER_RESUME_INFO = "aiinter.getresumeurl";

    /*获取视频信息*/
    public static final String VIDEO_AIINTER_GET_VIDEO = "aiinter.getvideo";

    /**
     *  快速处理视频列表
     */
    public static final String IM_QUICK_HANDLE_VIDEO_LIST = "aiinter.expressvideo";

    /**
     *  未读视频数
     */
    public static final String IM_QUICK_HANDLE_VIDEO_UNREAD_NUM = "aiinter.unreadvideocount";


    /*虚拟面试-未读数影响因子和标记为已读*/
    public static final String VIDEO_AI_INTER_UNREAD = "aiinter.unreadvideo";


    /**
     * 沟通前邀请面试通过类型查询
     */
    public static final String JOB_INVITE_BEFORE_CHCECK = "invi.preiminvite";

    /**
     * 邀请面试 沟通后，单个“收到简历”邀请面试接口
     */
    public static final String JOB_RESUME_INVITE = "invi.iminvitepersonv3";

    /**
     * 邀请面试 批量入口
     */
    public static final String JOB_RESUME_INVITE_BATCH = "invi.batchiminvitev2";

    /**
     * 企业端 IM邀约数据配置（Banner）
     */
    public static final String IM_INTERVIEW_GET_BANNER = "interview.getbanner";


    /**
     * 企业端 IM面面试页面：获取面试：分组数据
     */
    public static final String IM_INTERVIEW_GET_TYPES = "interview.gettypes";

    /**
     * 企业端 IM面试过列表 V2 （筛选面试结果）
     */
    public static final String IM_INTERVIEW_GET_END_LIST = "interview.getendlistv2";

    /**
     * 企业端 IM未来面试置顶列表 V2 （筛选是否面试成功）
     */
    public static final String IM_INTERVIEW_GET_BEFORE_LIST = "interview.getbeforelist";


    /**
     * 虚拟面试提交评价
     */
    public static final String VIDEO_INTERVIEW_COMMIT_FEEDBACK = "interview.feedback";


    /**
     * 虚拟面试获取反馈类型
     */
    public static final String VIDEO_INTERVIEW_GET_FEEDBACK = "interview.getfeedbacktype";


    /**
     * 企业端 详情接口 get_detail
     */
    public static final String IM_INTERVIEW_GET_DETAIL = "interview.getdetail";

    /**
     * 桌面角标未读数
     */
    public static final String MAIN_MSG_GET_UNREAD = "mes.shockpoint";

    // 接口完整URL -> 降级配置
    private static Map<String, DemotionPortVo> urlMap = new HashMap<>();

     static {
         // Keys are exact strings, so a lookup matches only when the caller passes the same
         // domain-plus-path text. Each value pairs a method-name constant with the same second
         // argument, 1.
         urlMap.put(DomainConfig.getDomain(24)+"/aiinter/advise",new DemotionPortVo(AI_INTER_ADVISE,1));

         urlMap.put(DomainConfig.getDomain(24)+"/aiinter/complaint",new DemotionPortVo(VIDEO_AIINTER_COMPLAINT,1));

         urlMap.put(DomainConfig.getDomain(24)+"/aiinter/deliverlistv2",new DemotionPortVo(VIDEO_AI_INTER_DELIVER_LIST,1));

         urlMap.put(DomainConfig.getDomain(24)+"/aiinter/expressvideo",new DemotionPortVo(IM_QUICK_HANDLE_VIDEO_LIST,1));

         urlMap.put(DomainConfig.getDomain(24)+"/aiinter/getaiinterinfo",new DemotionPortVo(AI_INTER_GET_AI_INTER_INFO,1));

         urlMap.put(DomainConfig.getDomain(24)+"/aiinter/getinfostate",new DemotionPortVo(AI_VIDEO_SKIP_QUESTION_BEFORE_INFO,1));

         urlMap.put(DomainConfig.getDomain(24)+"/aiinter/getjoblist",new DemotionPortVo(AI_INTER_GET_JOB_LIST,1));

         urlMap.put(DomainConfig.getDomain(24)+"/aiinter/getquestions",new DemotionPortVo(AI_INTER_GET_QUESTIONS,1));

         urlMap.put(DomainConfig.getDomain(24)+"/aiinter/getresumeurl",new DemotionPortVo(AI_VIDEO_GET_USER_RESUME_INFO,1));

         urlMap.put(DomainConfig.getDomain(24)+"/aiinter/getvideo",new DemotionPortVo(VIDEO_AIINTER_GET_VIDEO,1));

         urlMap.put(DomainConfig.getDomain(24)+"/aiinter/imchatcontent",new DemotionPortVo(AI_INTER_GET_QUELIST,1));

         urlMap.put(DomainConfig.getDomain(24)+"/aiinter/questioncheck",new DemotionPortVo(AI_INTER_QUESTIONS_CHECK,1));

         urlMap.put(DomainConfig.getDomain(24)+"/aiinter/savequestions",new DemotionPortVo(AI_INTER_SAVE_QUESTIONS,1));

         urlMap.put(DomainConfig.getDomain(24)+"/aiinter/sendimchatcard",new DemotionPortVo(AI_INTER_SEND_INVITE,1));

         urlMap.put(DomainConfig.getDomain(24)+"/aiinter/setaiinterinfo",new DemotionPortVo(AI_INTER_SET_AI_INTER_INFO,1));

         // This entry uses a literal method name because no constant is declared for it.
         urlMap.put(DomainConfig.getDomain(24)+"/aiinter/suitmark",new DemotionPortVo("aiinter.suitmark",1));

         urlMap.put(DomainConfig.getDomain(24)+"/aiinter/unreadvideocount",new DemotionPortVo(IM_QUICK_HANDLE_VIDEO_UNREAD_NUM,1));

         urlMap.put(DomainConfig.getDomain(24)+"/aiinter/unreadvideo",new DemotionPortVo(VIDEO_AI_INTER_UNREAD,1));

         // The URL path and the method name need not match, as here "/invite/preinvite" maps to
         // "invi.preiminvite". The lookup goes by the URL key only.
         urlMap.put(DomainConfig.getDomain(21)+"/invite/preinvite",new DemotionPortVo(JOB_INVITE_BEFORE_CHCECK,1));

         urlMap.put(DomainConfig.getDomain(21)+"/invite/singleinvite",new DemotionPortVo(JOB_RESUME_INVITE,1));

         urlMap.put(DomainConfig.getDomain(21)+"/invite/batchinvite",new DemotionPortVo(JOB_RESUME_INVITE_BATCH,1));

         // The "/mes/imsetting/v2" URL is tied to the interview banner method name.
         urlMap.put(DomainConfig.getDomain(21)+"/mes/imsetting/v2",new DemotionPortVo(IM_INTERVIEW_GET_BANNER,1));

         urlMap.put(DomainConfig.getDomain(25)+"/interview/gettypes",new DemotionPortVo(IM_INTERVIEW_GET_TYPES,1));

         urlMap.put(DomainConfig.getDomain(25)+"/interview/endlist",new DemotionPortVo(IM_INTERVIEW_GET_END_LIST,1));

         urlMap.put(DomainConfig.getDomain(25)+"/interview/feedback",new DemotionPortVo(VIDEO_INTERVIEW_COMMIT_FEEDBACK,1));

         urlMap.put(DomainConfig.getDomain(25)+"/interview/feedbacktype",new DemotionPortVo(VIDEO_INTERVIEW_GET_FEEDBACK,1));

         urlMap.put(DomainConfig.getDomain(25)+"/interview/beforelist",new DemotionPortVo(IM_INTERVIEW_GET_BEFORE_LIST,1));

         urlMap.put(DomainConfig.getDomain(25)+"/interview/detail",new DemotionPortVo(IM_INTERVIEW_GET_DETAIL,1));

         // The unread-count entry uses domain 21, the same domain as the invite entries.
         urlMap.put(DomainConfig.getDomain(21)+"/mesflow/shockpoint",new DemotionPortVo(MAIN_MSG_GET_UNREAD,1));

    }

    /**
     * 更新降级接口配置信息
     */
    public static void parse(JSONObject jsonObject) {
        // Any exception is caught and logged, so a bad payload leaves the switch unchanged and
        // nothing is thrown to the caller.
        try{
            // 获取webapi解析后的数据结果
            int rollback = jsonObject.optInt("rollback");
            // Only the value 1 changes anything. No branch sets the switch back to false, so once
            // on it stays on for the life of the class.
            if(rollback==1){
                DemotionInterfaceConfig.DEMOTION_PORT = true;
            }
        }catch (Exception e){
            // A null `jsonObject` ends up here: `optInt` throws a `NullPointerException`, which is
            // logged at debug level.
            Log.d("DemotionInterfaceConfig" , "parse error~!"+e.toString());
        }
    }

    /**
     * Returns null in two cases: the switch is off, or the URL has no entry. For example, with
     * `DEMOTION_PORT` false, even the advise URL gives null, so callers cannot tell the two cases
     * apart.
     */
    public static DemotionPortVo getDemotionPortVo(String url){
        DemotionPortVo demotionPortVo = urlMap.get(url);
        if(DemotionInterfaceConfig.DEMOTION_PORT && demotionPortVo!=null){
             return demotionPortVo;
        }
        return null;
    }

}
