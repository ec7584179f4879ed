/*
 * Backs the talent tab. On construction it marks the tab as set up in JobCache and posts "already
 * received" actions for non-zero counters. It then builds the sort and sex filter options.
 * Per-user SharedPreferences strings count today's visits to the invite view and past showings of
 * the comment dialog; checkComment combines both to decide whether the dialog may appear. A pushed
 * talent record in XML is parsed and kept as the latest record with a running count, and each
 * accepted record posts an unread action and may raise a system notification. Every result reaches
 * the handler through setReqResultData.
 */
package com.dortefen.bangjob.job.proxy;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.filterentities.BaseFilterEntity;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.proxy.RxProxy;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.model.vo.JobInviteJobExperienceVO;
import com.dortefen.bangjob.job.model.vo.JobRobTalentVO;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.service.notify.CFTimingPush;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.sp.SpManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class JobTalentProxy extends RxProxy {

    /**
     * Posted with data 1 each time a parsed talent record is accepted.
     */
    public static final String ACTION_SET_TAB_TALENT_UNREAD = "action_set_tab_talent_unread";
    public static final String ACTION_ALERADY_RECEIVE_TALENT = "action_alerady_receive_talent"; //本日已接收的人才推送
    public static final String ACTION_ALERADY_RECEIVE_FIGURE_CHAT = "action_alerady_receive_figure_chat"; //本日已接收的牛人抄招呼详情


    /**
     * Null until the first accepted record; after that, num counts accepted records.
     */
    private JobRobTalentVO robTalentVO;

    /**
     * Filter option lists handed out by getFliterItemListData; the experience list stays empty
     * until setFliterExperiencrArr fills it.
     */
    private ArrayList<BaseFilterEntity> fliterSortArr;
    private ArrayList<BaseFilterEntity> fliterSexArr;
    private ArrayList<BaseFilterEntity> fliterExperiencrArr;

    public JobTalentProxy(Handler handler, Context context) {
        super(handler, context);

        // The flag is set before any result is posted, so the shared cache already shows the tab
        // as set up when listeners react.
        JobCache.getInstance().talentTabInited = true;
        initNotify();
        initData();
        initFliterListData();
    }

    private void initData() {
        if (JobCache.getInstance().receiveTalentNum > 0 ) {
            setReqResultData(ACTION_ALERADY_RECEIVE_TALENT, 1);
        }

        if (JobCache.getInstance().receiveFigureChatNum > 0) {
            setReqResultData(ACTION_ALERADY_RECEIVE_FIGURE_CHAT, 1);
        }
    }

    public void recordInviteTabShowTime() {
        // The stored value has the form "count|date". For example, "2|today" becomes "3|today",
        // while a value for another day is reset to "1|today". The date test is a substring match
        // on the formatted current date.
        String times = SpManager.getSP().getString(JobSharedKey.ENTER_INVITE_VIEW_TODAY_TIMES + UserHelper.getUid(), "");
        String currDate = DateUtil.formatYYMMDD(System.currentTimeMillis());
        if (times.contains(currDate)) {
            // The leading digits before '|' are read as the count.
            int numTimes = parseLeadingCount(times);
            numTimes++;
            String arrTime = numTimes + "|" + currDate;
            SpManager.getSP().setString(JobSharedKey.ENTER_INVITE_VIEW_TODAY_TIMES + UserHelper.getUid(), arrTime);
        } else {
            SpManager.getSP().setString(JobSharedKey.ENTER_INVITE_VIEW_TODAY_TIMES + UserHelper.getUid(), 1 + "|" + currDate);
        }
    }

    /**
     * Reads digits from the start until the first non-digit. For example, "12|x" gives 12, and an
     * empty string or a leading non-digit gives 0.
     */
    private static int parseLeadingCount(String s) {
        int n = 0;
        for (int i = 0; i < s.length() && Character.isDigit(s.charAt(i)); i++) {
            n = n * 10 + (s.charAt(i) - '0');
        }
        return n;
    }

    /**
     * Both limits are 3: at most three comment-dialog showings in total, and at least three
     * invite-view visits today before one is offered.
     */
    public static final int COMMENT_MAX_TIMES = 3;
    public static final int COMMENT_MAX_TIMES_EACHDAY = 3;
    //判断是否达到显示评价框的条件
    public static boolean checkComment() {
        Logger.td("devtag", "checkComment");
        String times = SpManager.getSP().getString(JobSharedKey.COMMENT_DIALOG_SHOW_TIMES + UserHelper.getUid(), "");
        // Each saveCommentShowTimes call appends "+" and a date, so the number of plus signs is
        // the number of showings.
        int num = 0;
        for (int i = 0; i < times.length(); i++) {
            char c = times.charAt(i);
            if (c == '+') {
                num++;
            }
        }
        String currDate = DateUtil.formatYYMMDD(System.currentTimeMillis());
        // For example, with history "+d1+d2" (num 2) and no entry for today, a stored visit value
        // of "3|today" returns true, and "2|today" returns false.
        if (num < COMMENT_MAX_TIMES && !times.contains(currDate)) {
            String timesday = SpManager.getSP().getString(JobSharedKey.ENTER_INVITE_VIEW_TODAY_TIMES + UserHelper.getUid(), "");
            int numTimies = 0;
            if (!TextUtils.isEmpty(timesday)) {
                numTimies = parseLeadingCount(timesday);
            }
            if (timesday.contains(currDate)) {
                if (numTimies >= COMMENT_MAX_TIMES_EACHDAY) {
                    return true;

                }
            }
        }
        return false;
    }

    //判断用户是否是今天第一次使用
    public static boolean checkIsNew() {
        // The first call stores the current time and returns true; later calls return true only
        // while that stored first time falls on today.
        long firstLoginTime = SpManager.getSP().getLong(JobSharedKey.JOB_IS_NEW_LOGIN + UserHelper.getUid());
        if (firstLoginTime == 0) {
            //初次登录
            SpManager.getSP().setLong(JobSharedKey.JOB_IS_NEW_LOGIN + UserHelper.getUid(),
                    System.currentTimeMillis());
            return true;
        } else {
            boolean isToday = DateUtil.isToday(firstLoginTime);
            if (isToday) {
                return true;
            }
        }
        return false;
    }

    public static void saveCommentShowTimes() {
        // Appends "+" and today's date to the history, which raises the plus count checkComment
        // reads by one.
        String times = SpManager.getSP().getString(JobSharedKey.COMMENT_DIALOG_SHOW_TIMES + UserHelper.getUid(), "");
        times += ("+" + DateUtil.formatYYMMDD(System.currentTimeMillis()));
        saveCommentShowTimes(times);
    }

    public static void saveCommentShowTimes(String times) {
        SpManager.getSP().setString(JobSharedKey.COMMENT_DIALOG_SHOW_TIMES + UserHelper.getUid(), times);
    }

    /**
     * Replaces the history with three plus signs, which reaches COMMENT_MAX_TIMES, so checkComment
     * returns false from then on.
     */
    public static void closeCommentDialogShow() {
        saveCommentShowTimes("+++");
    }

    /**
     * Builds one JobRobTalentVO from the XML tags, with a repeated tag overwriting the earlier
     * value. It then merges the record into robTalentVO.
     */
    private void updateRobTalentData(String response) {
        JobRobTalentVO addVO = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = factory.newPullParser();
            // The bytes use the platform default charset, while the parser is told they are UTF-8.
            xmlPullParser.setInput(new ByteArrayInputStream(response.getBytes()), "utf-8");
            int event = xmlPullParser.getEventType();
            JobRobTalentVO vo = new JobRobTalentVO();
            // nextText moves the parser to the tag's end, and next then continues after it.
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String name = xmlPullParser.getName();
                        if ("userid".equals(name)) {
                            vo.userid = xmlPullParser.nextText();
                        }
                        if ("name".equals(name)) {
                            vo.name = xmlPullParser.nextText();
                        }
                        if ("resumeid".equals(name)) {
                            // resumeid, sortid and status must be numeric; a NumberFormatException
                            // is not caught by the handlers below.
                            vo.resumeId = Long.parseLong(xmlPullParser.nextText());
                        }
                        if ("sex".equals(name)) {
                            // "1" maps to male; any other value, including empty, maps to female.
                            if (xmlPullParser.nextText().equals("1")) {
                                vo.sex = "男";
                            } else {
                                vo.sex = "女";
                            }
                        }
                        if ("experience".equals(name)) {
                            // Only experience and educational tolerate a parse error in their own
                            // text, and the loop goes on.
                            try {
                                vo.experience = xmlPullParser.nextText();
                            } catch (XmlPullParserException e) {
                                // optional field, ignored
                            }
                        }
                        if ("applyposition".equals(name)) {
                            vo.applyJob = xmlPullParser.nextText();
                        }
                        if ("educational".equals(name)) {
                            try {
                                vo.educational = xmlPullParser.nextText();
                            } catch (XmlPullParserException e) {
                                // optional field, ignored
                            }
                        }
                        if ("business".equals(name)) {
                            vo.business = xmlPullParser.nextText();
                        }
                        if ("sortid".equals(name)) {
                            vo.sortid = Long.parseLong(xmlPullParser.nextText());
                        }
                        if ("distance".equals(name)) {
                            vo.distance = xmlPullParser.nextText();
                        }
                        if ("status".equals(name)) {
                            vo.status = Integer.parseInt(xmlPullParser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                event = xmlPullParser.next();
            }
            Logger.td(getTag(), "xml解析完毕");
            addVO = vo;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // addVO stays null when the XML could not be read, so a failed parse changes no state and
        // posts nothing.
        if (null != addVO) {
            if (null == robTalentVO) {
                robTalentVO = addVO;
                robTalentVO.num = 1;
                robTalentVO.setTime(robTalentVO.sortid);
                if (JobCache.getInstance().jobRobTalentRemind) {
                    String show = MessageFormat.format(mContext.getString(R.string.job_rob_notify), addVO.applyJob);
                    showMessage(show);
                }
                setReqResultData(ACTION_SET_TAB_TALENT_UNREAD, 1);
            } else {
                User.getInstance();
                // Records arriving out of order are dropped. For example, with a current sortid of
                // 100 and num 2, a new sortid of 120 replaces it with num 3, while 90 is ignored.
                if (robTalentVO.sortid <= addVO.sortid) {
                    int num = robTalentVO.num;
                    robTalentVO = addVO;
                    robTalentVO.num = num + 1;
                    robTalentVO.setTime(robTalentVO.sortid);
                    if (JobCache.getInstance().jobRobTalentRemind) {
                        String show = MessageFormat.format(mContext.getString(R.string.job_rob_notify), addVO.applyJob);
                        showMessage(show);
                    }
                    setReqResultData(ACTION_SET_TAB_TALENT_UNREAD, 1);
                }
            }
        }
    }

    /**
     * Wraps an action and its data with error code 0 and passes it to the proxy's callback.
     */
    private void setReqResultData(String action, Object result) {
        ProxyEntity entity = new ProxyEntity();
        entity.setAction(action);
        entity.setData(result);
        entity.setErrorCode(0);
        callback(entity);
    }

    /**
     * The outer intent carries the text and ticker for CFTimingPush. The nested intent reopens
     * JobMainInterfaceActivity on the "tanlent" tab and clears activities above it.
     */
    private void showMessage(String msg) {
        Intent jobService = new Intent();
        jobService.putExtra("content_text", msg);
        jobService.putExtra("ticker", msg);

        final Intent toJob = new Intent();
        toJob.setClass(App.getApp().getApplicationContext(), JobMainInterfaceActivity.class);
        toJob.putExtra(JobMainInterfaceActivity.ACTION_CHANGE_TAB, "tanlent");
        toJob.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        jobService.putExtra("intent", toJob);
        Docker.getService(CFTimingPush.class).addNotification(jobService);

    }

    private void initNotify() {

    }


    /**
     * Runs from the constructor after super has set mContext, which supplies the labels. The sex
     * ids are "-1" for no limit, "1" for male and "0" for female.
     */
    private void initFliterListData() {
        fliterSortArr = new ArrayList<BaseFilterEntity>();
        fliterSexArr = new ArrayList<BaseFilterEntity>();
        fliterExperiencrArr = new ArrayList<BaseFilterEntity>();
        fliterSortArr.add(new BaseFilterEntity("0", mContext.getString(R.string.recommend_sort)));
        fliterSortArr.add(new BaseFilterEntity("1", mContext.getString(R.string.online_sort)));
        fliterSortArr.add(new BaseFilterEntity("2", mContext.getString(R.string.nearby_sort)));

        fliterSexArr.add(new BaseFilterEntity("-1", mContext.getString(R.string.filter_sex_unlimit)));
        fliterSexArr.add(new BaseFilterEntity("1", mContext.getString(R.string.filter_man)));
        fliterSexArr.add(new BaseFilterEntity("0", mContext.getString(R.string.filter_woman)));
    }

    /**
     * Rebuilds the list in place with a leading "no limit" entry "-1". The argument must not be
     * null.
     */
    public void setFliterExperiencrArr(List<JobInviteJobExperienceVO> fliterExperiencrVos) {
        fliterExperiencrArr.clear();
        fliterExperiencrArr.add(new BaseFilterEntity("-1", mContext.getString(R.string.filter_experience_unlimit)));
        for (int i = 0; i < fliterExperiencrVos.size(); i++) {
            fliterExperiencrArr.add(new BaseFilterEntity(fliterExperiencrVos.get(i).getExperienceId() + "", fliterExperiencrVos.get(i).getExperienceVal()));
        }
    }

    /**
     * The proxy's own lists are returned, not copies, so a caller that changes them changes what
     * later callers get; unknown types fall back to the experience list.
     */
    public ArrayList<BaseFilterEntity> getFliterItemListData(int type) {
        switch (type) {
            case FLITER_SORT:
                return fliterSortArr;
            case FLITER_SEX:
                return fliterSexArr;
            case FLITER_EXPERIENCE:
                return fliterExperiencrArr;
            default:
                return fliterExperiencrArr;
        }
    }

    public static final int FLITER_SORT = 0;
    public static final int FLITER_SEX = 1;
    public static final int FLITER_EXPERIENCE = 2;
}
