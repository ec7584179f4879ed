/*
 * Stores three-state switches and once-a-day markers in the store returned by SpManager.getSP(). A
 * switch reads as FLAG_UNSET (0) when its key was never written, and otherwise as the stored int.
 * Only FLAG_ON (1) or FLAG_OFF (-1) can be written, so this class cannot return a switch to unset.
 * getFlag, setFlag and the one-day methods append the current user id to the key, so each user
 * keeps separate values. The WithOutUid variants and the notification-permission tip use the bare
 * key. Day markers compare calendar dates formatted by DateUtil.formatDayDate, not elapsed hours.
 */
package com.dortefen.client.framework.constant;

import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.sp.SpManager;

/**
 * 开关状态工具类
 */
public class JobSwitchUtil {

    public static final String GUDIE_LOGIN_PUSH_IS_REGISTER = "gudie_login_push_is_register";//首页红包雨引导是否已经注册
    /**
     * Zero is also the default handed to getInt, so it stands for a switch that was never written.
     */
    public static final int FLAG_UNSET = 0;
    public static final int FLAG_OFF = -1;
    public static final int FLAG_ON = 1;

    public static final String LABLE_IS_CLICK_ASK_FOR_RESUME = "lable_is_click_ask_for_resume";
    public static final String LABLE_IS_SAVA_ASK_FOR_RESUME_MESSAGE = "lable_is_sava_ask_for_message";//是否保存了  索简历的消息到DB
    public static final String LABLE_HAS_LOGIN_SUCCESS = "lable_has_login_success";// 是否登录成功过
    public static final String LABLE_CAN_OPEN_FLOAT_PERMIT_SET = "lable_can_open_float_permit_set";// 是否可以打开需要悬浮窗权限的设置界面，可能在设置中就没这个权限了
    public static final String LABLE_IM_MORE_VIEW_QA_WARM = "lable_im_more_view_qa_warm";// IM聊天列表 是否显示 了 QA快捷提醒
    public static final String LABLE_IM_GUIDE_BACK_CLICK = "lable_im_guide_back_click";// 是否从插件返回，切换的聊天页
    public static final String LABLE_NEED_CLEAR_RESUME_TABLE = "lable_need_clear_resume_table";// 是否需要在登录用户成功的时候，ResumeCache表
    public static final String LABLE_SETTING_INTERVIEW_WARN  = "setting_interview_warn"; // 面试前提醒

    public static final String SETTING_LIST_ITEM_MONEY_JOB_UNREAD = "MyMoneyJobNewIcon";//我的钱购招聘
    /**
     * The class has no instance fields, so this object only gives access to the non-static switch
     * methods.
     */
    private static JobSwitchUtil instance;

    public static final String WHEN_PUBLISH_NEED_COMPANY_INFO = "when_publish_need_company_info";
    //微博登陆信息清除标记（等登陆后消失）
    public static final String LABLE_WEIBO_LOGIN_DATA_CLEAR = "lable_weibo_login_data_clear";
    //工作台-沟通列表------------------------------- 水印提示 是否展示。。
    public static final String LABLE_WORKBENCH_INTEREST_ME_WRAN = "lable_workbench_interest_me_wran";
    //工作台-职位列表------------------------------- 水印提示 是否展示。。
    public static final String LABLE_WORKBENCH_RESUME_LIST_WRAN = "lable_workbench_resume_list_wran";
    //面试列表是否需要刷新
    public static final String LABLE_INTERVIEW_LIST_SHOULD_REFRESH = "interview_list_should_refresh";

    /**
     * Private, so it can be reached only through setReqNotifyPermissionDisable and
     * isReqNotifyPermissionEnable.
     */
    private static final String KEY_REQ_NOTIFY_PERMISSION_TIP = "key_req_notify_permission_tip";

    /**
     * 是否兼容明文userid
     */
    public static final String LABLE_IS_COMPATIBLE_PLAINTEXT_USERID = "lable_is_compatible_plaintext_userid";
    /**
     * 零售版，投简历时的弹窗引导
     */
    public static final String SHOW_CARD_INVITE_GUIDE = "show_card_invite_guide";

    private JobSwitchUtil() {
    }

    public static JobSwitchUtil getInstance() {
        // Lazy creation; the private constructor makes this the only way to obtain an instance.
        if (instance == null) {
            instance = new JobSwitchUtil();
        }
        return instance;
    }

    /**
     * @param process 拼接在key后的后缀，如uid
     */
    private int getFlag(String key, String process) {
        // Plain concatenation with no separator: key "lable_has_login_success" with process "42"
        // becomes "lable_has_login_success42".
        String realKey = key+process;
        // An absent key returns FLAG_UNSET before any read, so only keys that were written reach
        // getInt.
        if (!SpManager.getSP().isContainKey(realKey)){
            return FLAG_UNSET;
        }
        return SpManager.getSP().getInt(realKey,FLAG_UNSET);
    }

    /**
     * 获取key对应的开关状态
     * @param key
     */
    public int getFlag(String key) {
        // Appends whatever UserHelper.getUid() returns at the moment of the call, so the same key
        // reads a different switch for another user.
        return getFlag(key,UserHelper.getUid());
    }

    /**
     * 获取key对应的开关状态 无UID区分
     * @param key
     */
    public int getFlagWithOutUid(String key) {
        // An empty suffix leaves the stored key exactly equal to key, so one value is shared by
        // every user.
        return getFlag(key,"");
    }
    /**
     * 设置指定key的开关状态为on或者off
     *
     * @param key
     */
    private void setFlag(String key, String process, int flag) {
        // Rejects FLAG_UNSET and any other int before writing. For example, flag 0 throws
        // IllegalArgumentException and leaves the stored value untouched.
        if (!(flag == FLAG_ON || flag == FLAG_OFF)) {
            throw new IllegalArgumentException("[setFlag]flag的值只能为 FLAG_ON 或者 FLAG_OFF");
        }
        SpManager.getSP().setInt(key+process,flag);
    }


    /**
     * 设置指定key的开关状态为on或者off
     *
     * @param key
     * @param flag value
     */
    public void setFlag(String key, int flag) {
        // Writes under key plus the current uid, which is the same key getFlag(key) reads back for
        // that user.
        setFlag(key,UserHelper.getUid(),flag);
    }
    /**
     * 设置指定key的开关状态为on或者off
     * 无UID区分
     * @param key
     * @param flag value
     */
    public void setFlagWithOutUid(String key, int flag) {
        // Pairs with getFlagWithOutUid; a value written through the uid-suffixed methods is stored
        // under a different key.
        setFlag(key,"",flag);
    }

    /**
     * 判断保存的时间是否未设置或不是今天
     *
     * @param key 持久化Key
     */
    public static boolean getFlagOneDay(String key) {
        //获取当前日期的毫秒值
        long currentTimeMilis = System.currentTimeMillis();
        //获取保存日期的毫秒值
        long lastTimeMilis = SpManager.getSP().getLong(key + UserHelper.getUid(), -1L);

        //未保存过，或保存的日期与今天不同
        return lastTimeMilis == -1L || !DateUtil.formatDayDate(currentTimeMilis)
                .equals(DateUtil.formatDayDate(lastTimeMilis));
    }

    /**
     * 设置指定key的时间为当前时间
     *
     * @param key 持久化Key
     */
    public static void setFlagOneDay(String key) {
        //获取当前日期的毫秒值
        long currentTimeMilis = System.currentTimeMillis();
        //保存当前日期的毫秒值
        SpManager.getSP().setLong(key + UserHelper.getUid(), currentTimeMilis);
    }

    /**
     * 设置通知权限提示弹窗不再提示
     */
    public static void setReqNotifyPermissionDisable() {
        // Stores false under the bare key with no uid appended, so the tip is disabled whatever
        // the current user is.
        SpManager.getSP().setBoolean(KEY_REQ_NOTIFY_PERMISSION_TIP,false);
    }

    /**
     * @return 通知权限提示弹窗是否可以弹出
     */
    public static boolean isReqNotifyPermissionEnable() {
        // Defaults to true, so the tip is allowed until setReqNotifyPermissionDisable has run;
        // nothing in this class sets it back to true.
        return SpManager.getSP().getBoolean(KEY_REQ_NOTIFY_PERMISSION_TIP,true);
    }
}
