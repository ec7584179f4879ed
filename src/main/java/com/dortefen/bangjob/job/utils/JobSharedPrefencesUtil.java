/*
 * Reads and writes per-user flags and cached strings in the app's preference store through
 * SpManager. These cover the circle feature, the letter settings, invitation tips, first-run
 * animations, talent search history, a click timestamp and a cached message list. Every key except
 * the talent search list appends the current user id, taken from User or UserHelper, so each
 * account keeps its own values. The check methods create their key as true on first read: the
 * first call returns true, and later calls return whatever the matching setter stored.
 */
package com.dortefen.bangjob.job.utils;

import android.text.TextUtils;

import com.dortefen.bangjob.job.model.vo.JobMsgflowVo;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.sp.SpManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class JobSharedPrefencesUtil {

    private JobSharedPrefencesUtil() {
    }

    private static JobSharedPrefencesUtil sInstance;
    /**
     * The instance is created lazily on first call. The class has no other fields, so every method
     * works only through the preference store.
     */
    public static JobSharedPrefencesUtil getInstance() {
        if (sInstance == null) {
            sInstance = new JobSharedPrefencesUtil();
        }
        return sInstance;
    }

    /**
     * 圈子开关是否打开,默认开
     */
    public boolean checkCircleOpen() {
        // A missing key is written as true before returning, which persists the default. From then
        // on, the stored value decides, until configCircleSwitch changes it.
        User sUser = User.getInstance();
        String key = "circle_switch_" + sUser.getUid();
        if(!SpManager.getSP().isContainKey(key)) {
            SpManager.getSP().setBoolean(key, true);
            return true;
        }
        return SpManager.getSP().getBoolean(key, true);
    }

    /**
     * 圈子开关
     */
    public void configCircleSwitch(boolean isOpen) {
        User sUser = User.getInstance();
        String key = "circle_switch_" + sUser.getUid();
        SpManager.getSP().setBoolean(key, isOpen);
    }

    /**
     * 第一次进入招聘圈子主页
     */
    public boolean checkCircleIsFirst() {
        // Same first-read pattern as checkCircleOpen: true for a new user until
        // setCircleIsNotFirst writes false.
        User sUser = User.getInstance();
        String key = "circle_isFirst_" + sUser.getUid();
        if(!SpManager.getSP().isContainKey(key)) {
            SpManager.getSP().setBoolean(key, true);
            return true;
        }
        return SpManager.getSP().getBoolean(key, true);
    }

    /**
     * 标记已进入过招聘圈子主页
     */
    public void setCircleIsNotFirst() {
        User sUser = User.getInstance();
        String key = "circle_isFirst_" + sUser.getUid();
        SpManager.getSP().setBoolean(key, false);
    }

    /**
     * 是否需要圈子介绍引导页
     */
    public boolean checkCircleNeedGuide() {
        // Same pattern again: true until setCircleNotNeedGuide writes false.
        User sUser = User.getInstance();
        String key = "circle_guide_need_" + sUser.getUid();
        if(!SpManager.getSP().isContainKey(key)) {
            SpManager.getSP().setBoolean(key, true);
            return true;
        }
        return SpManager.getSP().getBoolean(key, true);
    }

    /**
     * 设置圈子介绍不再展示
     */
    public void setCircleNotNeedGuide() {
        User sUser = User.getInstance();
        String key = "circle_guide_need_" + sUser.getUid();
        SpManager.getSP().setBoolean(key, false);
    }

    /**
     * 获取个人招聘设置设置
     */
    public String getPersionalLetterData() {
        String key = JobSharedKey.JOB_PERSIONAL_LETTER + UserHelper.getUid();
        return SpManager.getSP().getString(key);
    }

    /**
     * 设置个人招聘设置设置
     */
    public void setPersionalLetterData(String json) {
        String key = JobSharedKey.JOB_PERSIONAL_LETTER + UserHelper.getUid();
        // Null or empty input is stored as "" instead of removing the key, so a later read returns
        // "" rather than a missing value.
        if (StringUtils.isNullOrEmpty(json)) {
            SpManager.getSP().setString(key, "");
        } else {
            SpManager.getSP().setString(key, json);
        }
    }

    /**
     * 获取招聘圈子数据请求时间
     */
    public String getCricleLastTime() {
        String key = JobSharedKey.LOCAL_CRICLE_LAST_TIME + UserHelper.getUid();
        return SpManager.getSP().getString(key);
    }

    /**
     * 记录招聘圈子数据请求时间
     *
     */
    public void setCricleLastTime(String time) {
        String key = JobSharedKey.LOCAL_CRICLE_LAST_TIME + UserHelper.getUid();
        if (StringUtils.isNullOrEmpty(time)) {
            SpManager.getSP().setString(key, "");
        } else {
            SpManager.getSP().setString(key, time);
        }
    }

    /**
     * 我要招tip
     *
     * @param id
     */
    public void setInvitationTip(String id) {
        // Null or empty ids are ignored here, and isInvitationTipExist reports them as existing. A
        // caller that checks before showing therefore never shows a tip for an empty id. Keys
        // combine the user id and the tip id, so each pair is tracked separately.
        if (StringUtils.isNullOrEmpty(id)) {
            return;
        }
        String key = JobSharedKey.INVITATION_TIP + UserHelper.getUid() + "_" + id;
        SpManager.getSP().setString(key, "1");
    }

    public boolean isInvitationTipExist(String id) {
        if (StringUtils.isNullOrEmpty(id)) {
            return true;
        }
        String key = JobSharedKey.INVITATION_TIP + UserHelper.getUid() + "_" + id;
        // Only the presence of a non-empty value matters; setInvitationTip writes "1".
        if (StringUtils.isNullOrEmpty(SpManager.getSP().getString(key))) {
            return false;
        }
        return true;
    }

    /**
     * 人才招聘主动抢首次进入动画
     */
    public boolean talentGrabShouldAnimation(){
        // True only on the first call for a user. The call writes the key, and from then on its
        // presence alone makes every call return false.
        String key = "talent_grab_should_animation" + UserHelper.getUid();
        if(!SpManager.getSP().isContainKey(key)) {
            SpManager.getSP().setBoolean(key, true);
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * 人才招聘在线聊首次进入动画
     */
    public boolean talentChatShouldAnimation(){
        String key = "talent_chat_should_animation" + UserHelper.getUid();
        if(!SpManager.getSP().isContainKey(key)) {
            SpManager.getSP().setBoolean(key, true);
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * 获取人才招聘最近搜索列表
     */
    public String getTalentSearchRecentList(){
        // This key has no user id, so the list is shared by all accounts on the device.
        if(!SpManager.getSP().isContainKey("talent_search_recent_list")){
            return "";
        }
        return SpManager.getSP().getString("talent_search_recent_list");
    }

    /**
     * 记录人才招聘最近搜索记录
     * @param record
     */
    public void setTalentSearchRecent(String record){
        // Blank or whitespace-only records are ignored; other records are stored exactly as given,
        // without trimming.
        if(TextUtils.isEmpty(record) || TextUtils.isEmpty(record.trim())){
            return;
        }

        // The new list puts the record first, followed by up to three earlier entries that differ
        // from it, so at most four items are kept, newest first, with no duplicate of the record.
        // For example, stored "b,a,c,d" plus the record "a" gives "a,b,c,d". A record containing a
        // comma will split into separate entries on the next read.
        String recentList = getTalentSearchRecentList();
        StringBuffer stringBuffer = new StringBuffer(record);

        if(!TextUtils.isEmpty(recentList)){
            String[] list = recentList.split(",");
            List<String> buffer = new ArrayList<>();
            for (int i = 0; i < list.length; i ++){
                if(!record.equals(list[i])){
                    buffer.add(list[i]);
                }
            }
            if(buffer.size() > 0){
                stringBuffer.append(",");
                stringBuffer.append(buffer.get(0));
                if(buffer.size() >= 2){
                    stringBuffer.append(",");
                    stringBuffer.append(buffer.get(1));
                    if(buffer.size() >= 3){
                        stringBuffer.append(",");
                        stringBuffer.append(buffer.get(2));
                    }
                }
            }
        }

        SpManager.getSP().setString("talent_search_recent_list", stringBuffer.toString());
    }


    /**
     * Stores the current time in epoch milliseconds under a per-user key; getInterestMeClickTime
     * returns 0 if it was never set.
     */
    public void markInterestMeClickTime() {
        SpManager.getSP().setLong(JobSharedKey.JOB_INTEREST_ME_LAST_CLIICK_TIME+"_"
                +UserHelper.getUid(),System.currentTimeMillis());
    }


    public long getInterestMeClickTime(){
       return SpManager.getSP().getLong(JobSharedKey.JOB_INTEREST_ME_LAST_CLIICK_TIME+"_"
               +UserHelper.getUid(),0);
    }

    /**
     * 缓存唯一性的消息列表数据
     */
    public List<JobMsgflowVo> getUniquelyMsgListData() {
        // Returns null when nothing is cached. Malformed stored JSON returns an empty list, or the
        // entries converted so far, because the list is created before parsing starts. Each
        // element is re-serialized and mapped to JobMsgflowVo by JsonUtils. An element that is not
        // an object makes optJSONObject return null, and the NullPointerException from toString is
        // not caught here.
        List<JobMsgflowVo> msglist = null;
        String jsonStr = SpManager.getSP().getString("uniquely_msg_list_data_" + UserHelper.getUid());
        if (TextUtils.isEmpty(jsonStr)) {
            return msglist;
        }

        try {
            msglist = new ArrayList<>();
            JSONArray jsArr = new JSONArray(jsonStr);
            for (int i = 0; i < jsArr.length(); i++) {
                JobMsgflowVo vo = JsonUtils.getDataFromJson(jsArr.optJSONObject(i).toString(), JobMsgflowVo.class);
                msglist.add(vo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return msglist;
    }

    public void setUniquelyMsgListData(String jsonStr) {
        // The string is stored as given; getUniquelyMsgListData expects it to be a JSON array of
        // objects.
        SpManager.getSP().setString("uniquely_msg_list_data_" + UserHelper.getUid(), jsonStr);
    }
}
