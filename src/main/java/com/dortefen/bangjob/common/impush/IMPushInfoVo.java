/*
 * Describes one local push: when it is due, its kind (the sharedPreferencesName value, which is
 * also passed to IMPushUtils along with its time), what it opens and shows, and the request code
 * for its alarm. IMPushService receives it as a Serializable extra and turns it into JSON for the
 * alarm's intent. IMNotificationService parses that JSON back to choose text, ID and title.
 * getGuideLoginPushVo builds the logged-out guide reminders.
 */
package com.dortefen.bangjob.common.impush;

import java.io.Serializable;
import java.util.Calendar;

public class IMPushInfoVo implements Serializable {

    private static final long serialVersionUID = 7306470998071358009L;

    /**
     * Epoch milliseconds. IMPushService uses this as the alarm time only when it is later than
     * now; otherwise it reads the saved time for this kind.
     */
    private long pushTime;
    /**
     * Kind key, compared against literals such as share_key_unlogin_notify and
     * local_push_for_register1 to pick the notification rules.
     */
    private String sharedPreferencesName;
    private String actionKey;

    private String pushTitle;

    private String contentText;

    /**
     * Request code for the alarm PendingIntent in IMPushService.setAlarmTime; infos with different
     * codes get separate alarms, while equal codes replace one another.
     */
    private int requestCode = 0;

    private int pendIntentType = 0;

    public static final String GUIDE_LGOIN_PUSH_URL1 = "https://bangbang.58.com/mobile/html/zcm/kp.html";
    public static final String GUIDE_LGOIN_PUSH_URL2 = "https://static.58.com/crop/m/peipei/html/wx_1471864371.html";
    public static final String GUIDE_LGOIN_PUSH_URL3 = "https://static.58.com/crop/m/peipei/html/wx_1471503020.html";

    public IMPushInfoVo() {

    }

    /**
     * Unlike the no-argument constructor, this one turns null strings into empty strings.
     */
    public IMPushInfoVo(long pushTime, String sharedPreferencesName, String actionKey, String contentText,
                        String pushTitle) {
        this.pushTime = pushTime;
        this.sharedPreferencesName = sharedPreferencesName == null ? "" : sharedPreferencesName;
        this.actionKey = actionKey == null ? "" : actionKey;
        this.contentText = contentText == null ? "" : contentText;
        this.pushTitle = pushTitle == null ? "" : pushTitle;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getActionKey() {
        return actionKey;
    }

    public void setActionKey(String actionKey) {
        this.actionKey = actionKey;
    }

    public long getPushTime() {
        return pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public String getSharedPreferencesName() {
        return sharedPreferencesName;
    }

    public void setSharedPreferencesName(String sharedPreferencesName) {
        this.sharedPreferencesName = sharedPreferencesName;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getPendIntentType() {
        return pendIntentType;
    }

    public void setPendIntentType(int pendIntentType) {
        this.pendIntentType = pendIntentType;
    }

    /**
     * Builds a logged-out guide reminder for type 1, 2 or 3, each with its own text and action
     * key. Any other type leaves the text and action key unset, and the title is never set here.
     */
    public static IMPushInfoVo getGuideLoginPushVo(long pushTime, int requestCode, int type) {
        IMPushInfoVo imPushInfoVo = new IMPushInfoVo();
        imPushInfoVo.setPushTime(pushTime);
        imPushInfoVo.setSharedPreferencesName("share_key_unlogin_notify");
        if (type == 1) {
            imPushInfoVo.setContentText("双11电商招聘节盛大开启，免费参与>>");
            imPushInfoVo.setActionKey(IMPushInfoVo.GUIDE_LGOIN_PUSH_URL1);
        } else if (type == 2) {
            imPushInfoVo.setContentText("招人有讲究，不要再做这些浪费时间的事啦！");
            imPushInfoVo.setActionKey(IMPushInfoVo.GUIDE_LGOIN_PUSH_URL2);
        } else if (type == 3) {
            imPushInfoVo.setContentText("用洪荒之力帮你招人，登录了解招人技能");
            imPushInfoVo.setActionKey(IMPushInfoVo.GUIDE_LGOIN_PUSH_URL3);
        }
        imPushInfoVo.setRequestCode(requestCode);
        return imPushInfoVo;
    }

    /**
     * Appends the year, month and day to label with YY, MM and DD markers. The month comes from
     * Calendar.MONTH, which counts from 0, so on day 5 of the third month the result ends in
     * 2MM5DD.
     */
    public static String getCurrentYearMonthDay(String label) {
        Calendar cal = Calendar.getInstance();
        String day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        String month = String.valueOf(cal.get(Calendar.MONTH));
        String year = String.valueOf(cal.get(Calendar.YEAR));
        return label + year + "YY" + month + "MM" + day + "DD";
    }

    @Override
    public String toString() {
        return "IMPushInfoVo{" +
                "pushTime=" + pushTime +
                ", sharedPreferencesName='" + sharedPreferencesName + '\'' +
                ", actionKey='" + actionKey + '\'' +
                ", pushTitle='" + pushTitle + '\'' +
                ", contentText='" + contentText + '\'' +
                ", requestCode=" + requestCode +
                ", pendIntentType=" + pendIntentType +
                '}';
    }

}
