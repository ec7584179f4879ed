/*
 * Stores per-user on/off flags and once-a-day markers in shared preferences. A key is a label
 * constant joined to the current user's uid, or to an empty string for the WithOutUid variants.
 * Flags are ints: 1 on and -1 off, and 0 unset is returned when the key is absent; setFlag rejects
 * any other value, so unset can only come from a missing key. The one-day methods store a
 * timestamp under the same label-plus-uid key form and compare calendar days through DateUtil.
 */
package com.dortefen.bangjob.job.utils;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;

public class JobSwitchUtil {

    /**
     * 有新的任务时，头像显示小图标
     */
    public static final String LABLE_WORKBENCH_INTEREST_ME_WRAN = "lable_workbench_interest_me_wran";

    /**
     * 简历列表右上角显示小图标
     */
    public static final String LABLE_WORKBENCH_RESUME_LIST_WRAN = "lable_workbench_resume_list_wran";

    /**
     * 新版IM 是否点击过“索要简历”的红点标记
     */
    public static final String LABLE_IS_CLICK_ASK_FOR_RESUME = "lable_is_click_ask_for_resume";

    /**
     *新版IM 是否保存过“立即答复”时聊天中的message
     */
    public static final String LABLE_IS_SAVA_ASK_FOR_RESUME_MESSAGE = "lable_is_sava_ask_for_message";

    /**
     * 招聘的IM引导是否从本地返回
     */
    public static final String LABLE_IM_GUIDE_BACK_CLICK = "lable_im_guide_back_click";

    /**
     * 是否已经登陆成功过
     */
    public static final String LABLE_HAS_LOGIN_SUCCESS = "lable_has_login_success";

    /**
     * 是否需要清除简历TABEL
     */
    public static final String LABLE_NEED_CLEAR_RESUME_TABLE = "lable_need_clear_resume_table";

    /**
     * 微博 登录数据是否清除
     */
    public static final String LABLE_WEIBO_LOGIN_DATA_CLEAR = "lable_weibo_login_data_clear";

    /**
     * 面试邀请列表-拉取网络数据是否刷新离线未读数
     */
    public static final String LABLE_INTERVIEW_LIST_SHOULD_REFRESH = "interview_list_should_refresh";

    /**
     * 微聊是否兼容明文UserId
     */
    public static final String LABLE_IS_COMPATIBLE_PLAINTEXT_USERID = "lable_is_compatible_plaintext_userid";

    /**
     * 是否开启IM增加的现场入口提示
     */
    public static final String LABLE_IM_MORE_VIEW_QA_WARM = "lable_im_more_view_qa_warm";

    /**
     * 是否有权限去开启浮窗权限
     */
    public static final String LABLE_CAN_OPEN_FLOAT_PERMIT_SET = "lable_can_open_float_permit_set";


    /**
     *  设置页界面 Tip : 面试预约提醒 界面是否可见
     */
    public static final String LABLE_SETTING_INTERVIEW_WARN = "setting_interview_warn";

    /**
     * 设置列表：金钱好基友未读标示
     */
    public static final String SETTING_LIST_ITEM_MONEY_JOB_UNREAD = "MyMoneyJobNewIcon";

    /**
     * 计划列表：直接邀请
     */
    public static final String SHOW_CARD_INVITE_GUIDE = "show_card_invite_guide";

    public static final String GUIDE_PUBLISH_JOB_CARD_IS_APPEAR = "guide_publish_job_card_is_appear";

    /**
     * 信息地理位置是否是第一次显示
     */
    public static final String JOB_INVITE_FRAGMENT_POSITION_SELECT_SHWO = "job_invite_fragment_position_select_shwo";

    /**
     * 注册登录 是否注册推送
     */
    public static final String GUDIE_LOGIN_PUSH_IS_REGISTER = "gudie_login_push_is_register";

    /**
     * 当发布招聘的时候/简历时，判断公司信息完善度-标识变化值
     */
    public static final String WHEN_PUBLISH_NEED_COMPANY_INFO = "when_publish_need_company_info";


    /**
     * 开
     */
    public static final int FLAG_ON =  1;

    /**
     * 未设置
     */
    public static final int FLAG_UNSET = 0;

    /**
     * 关
     */
    public static final int FLAG_OFF = -1;

    /**
     * Obtained once in the private constructor and used by the instance flag methods; the static
     * one-day methods use SharedPreferencesUtil.getInstance() instead.
     */
    private SharedPreferencesUtil sharedPreferencesUtil = null;

    private static JobSwitchUtil instance;

    private JobSwitchUtil() {
        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(App.getApp());
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static JobSwitchUtil getInstance() {
        if (instance == null) {
            instance = new JobSwitchUtil();
        }
        return instance;
    }

    /**
     * The key is the label followed directly by the uid: label "x" with uid 123 gives "x123". A
     * key that was never written yields FLAG_UNSET.
     */
    private int getFlag(final String lable, final String uid) {
        int matchFlag = FLAG_UNSET;

        final String key = lable + uid;
        if (sharedPreferencesUtil.isContainKey(key)) {
            matchFlag = sharedPreferencesUtil.getInt(key, FLAG_UNSET);
        }

        return matchFlag;
    }

    /**
     * 0 未设置过，-1 关，1 开
     *
     * @param lable 标记名，与当前用户uid拼接成存储键
     */
    public int getFlag(final String lable) {
        return getFlag(lable, String.valueOf(User.getInstance().getUid()));
    }

    /**
     * With an empty uid the key is the label alone, so the value is shared by every user on the
     * device.
     */
    public int getFlagWithOutUid(final String lable){
        return getFlag(lable,"");
    }

    private void setFlag(final String lable, final String uid, final int flag) {
        // FLAG_UNSET (0) is rejected too, so this class cannot reset a flag back to unset once it
        // has been written.
        if (flag != FLAG_ON && flag != FLAG_OFF) {
            throw new IllegalArgumentException("[setFlag]flag的值只能为 FLAG_ON 或者 FLAG_OFF");
        }

        sharedPreferencesUtil.setInt(lable + uid, flag);
    }

    public void setFlag(final String lable, final int flag) {
        setFlag(lable, String.valueOf(User.getInstance().getUid()), flag);
    }

    public void setFlagWithOutUid(final String lable, final int flag){
        setFlag(lable,"",flag);
    }

    /**
     * Returns true when the key holds no time (default -1) or when the stored time formats to a
     * different day than now; it returns false once the label is marked today, so true means it
     * has not happened yet today.
     */
    public static boolean getFlagOneDay(final String lable) {
        final long curTime = System.currentTimeMillis();
        final long start = SharedPreferencesUtil.getInstance().getLong(
                lable + User.getInstance().getUid(), (long) -1);

        if (start != -1
                && DateUtil.formatDayDate(curTime).equals(
                DateUtil.formatDayDate(start))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * After this call getFlagOneDay returns false for this label and user until
     * DateUtil.formatDayDate gives a different day.
     */
    public static void setFlagOneDay(final String lable) {
        final long curTime = System.currentTimeMillis();
        SharedPreferencesUtil.getInstance().setLong(
                lable + User.getInstance().getUid(), curTime);
    }

}
