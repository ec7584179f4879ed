/*
 * Holds the job-side profile of the logged-in user, built from the login JSON and later enriched
 * by the config tasks. Both constructors run init so the main strings and counters start at
 * defaults. The JSON constructor then copies each key that is present, keeps defaults for absent
 * ones, and re-runs init on a JSONException. The live instance sits on the User's group, and
 * helpers such as isVip, isZpUser, IsValidKzOrder and getInstance read that stored instance rather
 * than the fields of the object they are called on.
 */
package com.dortefen.client.framework.user.login.wuba.user;

import android.text.TextUtils;

import com.dortefen.client.framework.user.Group;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.login.wuba.vo.ChatFunctionMark;
import com.dortefen.client.framework.user.login.wuba.vo.GjCateingConfigVo;
import com.dortefen.client.framework.user.login.wuba.vo.LoginGiftVo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JobUserInfo {
    /**
     * 当前的岗位
     */
    private String jobType;
    /**
     * head  图片Url
     */
    private String imageUrl;
    /**
     * 用户公司名
     */
    private String companyname;
    /**
     * 是否是vip
     */
    private String userType = "-1";
    /**
     * 联系电话/公司电话
     */
    private String phone;
    /**
     * 联系人
     */
    private String contact;
    /**
     * 创建岗位信息状态码
     */
    private String createdJob;
    /**
     * 行业id
     */
    private String selectedhy;
    /**
     * Starts as "0" from init. Only a "createqy" key in the login JSON or setCreateqy changes it.
     */
    private String createqy;
    /**
     * 名片主页中Logo是否完善
     */
    private String islogo;
    /**
     * 名片主页中后面的百分比
     */
    private String companyper = "0";
    /**
     * 0：普通用户；1：销售用户
     */
    private String identity;

    /**
     * The location ids and names are not touched by init. When their keys are absent, the ids stay
     * 0 and the names stay null.
     */
    private int cityid;
    private int localid;
    private int sqid;
    private String cityname;
    private String localname;
    private String sqname;
    private String address;
    private String icon;
    /**
     * 是否需要在注册页面选择身份  0：不需要  1：需要
     */
    private int isneedfill = -1;
    /**
     * 登陆途径   1:商家注册
     */
    private int userfrom = 0;
    /**
     * 商家注册 后端传过来的信息
     */
    private String userinfostring = "";
    /**
     * 登录完成红包
     */
    private LoginGiftVo loginGiftVo = null;
    /**
     * 用户是否有在线岗位
     */
    private boolean hasEffectJob;


    /**
     * 再次登陆时是否绑定了手机
     */
    private boolean isBindPhone;

    /**
     * 名片夹是否展示功能名片 0-不展示 1-展示
     */
    private int showCard;
    /**
     * The static IsValidKzOrder reads this flag from the group's stored instance, not from the
     * receiver.
     */
    private boolean isValidKzOrder;
    /**
     * Stays 0 unless the login JSON carries "inittab" or setInitTab is called.
     */
    private int initTab = 0;
    /**
     * Written by GetUserConfigTask, and null until that response arrives or when it has no
     * "marklist" key.
     */
    private List<ChatFunctionMark> marklist;
    /**
     * Written by GetCateingConfigTask. It can be set to null when the result object is missing.
     */
    private GjCateingConfigVo cateingConfigVo;
    private boolean comEnter = false;
    /**
     * Set only from a non-empty authid in the GetUserConfigTask response.
     */
    private String authSdkID;

    /**
     * 新注册用户是否是"小蓝模式"
     */
    private boolean newUserPublishState;


    //CRM客户分级0-无 1-分级1 2-分级2 3-分级3
    private String iconScore;
    /**
     * Stays 0 unless "crmClose" is present in the login JSON.
     */
    private int crmClose;

    //IM页娃娃机弹窗开关，1：开，0：关
    public int imDialogDailyLimit;

    //新用户标志
    public int isNewUser;

    //蓝领流程bs控制
    private boolean isBsGray;

    //重新注册功能，0-关闭 1-打开
    public RegistAgain registAgain;

    /**
     * Running init here guarantees a non-null RegistAgain and non-null default strings for the
     * fields init covers.
     */
    public JobUserInfo() {
        init();
    }

    public int getCrmClose() {
        return crmClose;
    }

    public void setCrmClose(int crmClose) {
        this.crmClose = crmClose;
    }

    /**
     * json转JobUserInfo对象
     *
     * @param jsonObject
     */
    public JobUserInfo(JSONObject jsonObject) {
        // A null object returns before init runs, so fields such as jobType and registAgain stay
        // null. isRegistAgain and lastRegistTime guard against that null registAgain.
        if (jsonObject == null)
            return;

        // getString and getInt throw JSONException when a present key has an unusable value, for
        // example "abc" under "cityid". The catch then re-runs init, but fields that init does not
        // reset, such as userType or cityid, keep whatever was parsed before the failure.
        try {
            init();
            if (jsonObject.has("companyname")) {
                companyname = jsonObject.getString("companyname");
            }
            if (jsonObject.has("jobtype")) {
                jobType = jsonObject.getString("jobtype");
            }
            if (jsonObject.has("isvip")) {
                userType = jsonObject.getString("isvip");
            }

            if (jsonObject.has("phone")) {
                phone = jsonObject.getString("phone");
            }

            if (jsonObject.has("contact")) {
                contact = jsonObject.getString("contact");
            }
            if (jsonObject.has("createqy")) {
                createqy = jsonObject.getString("createqy");
            }

            if (jsonObject.has("selectindustry")) {
                selectedhy = jsonObject.getString("selectindustry");
            }
            if (jsonObject.has("hasPost")) {
                createdJob = jsonObject.getString("hasPost");
            }

            if (jsonObject.has("imageUrl")) {
                String headUrl = jsonObject.getString("imageUrl");
                // Points the URL at the tiny image size, so ".../big/a.jpg" becomes
                // ".../tiny/a.jpg". A URL with neither "/big/" nor "/small/" is kept as is.
                imageUrl = headUrl.replace("/big/", "/tiny/").replace("/small/", "/tiny/");
            }
            if (jsonObject.has("islogo")) {
                islogo = jsonObject.getString("islogo");
            }
            if (jsonObject.has("identity")) {
                identity = jsonObject.getString("identity");
            }
            if (jsonObject.has("cityid")) {
                cityid = jsonObject.getInt("cityid");
            }
            if (jsonObject.has("localid")) {
                localid = jsonObject.getInt("localid");
            }
            if (jsonObject.has("sqid")) {
                sqid = jsonObject.getInt("sqid");
            }
            if (jsonObject.has("cityname")) {
                cityname = jsonObject.getString("cityname");
            }
            if (jsonObject.has("localname")) {
                localname = jsonObject.getString("localname");
            }
            if (jsonObject.has("sqname")) {
                sqname = jsonObject.getString("sqname");
            }
            if (jsonObject.has("address")) {
                address = jsonObject.getString("address");
            }
            if (jsonObject.has("icon")) {
                icon = jsonObject.getString("icon");
            }
            if (jsonObject.has("isneedfill")) {
                isneedfill = jsonObject.getInt("isneedfill");
            }
            if (jsonObject.has("bindphone")) {
                // These optBoolean defaults apply only when the key is present but its value
                // cannot be read as a boolean. An absent key leaves the field false.
                isBindPhone = jsonObject.optBoolean("bindphone", false);
            }

            if (jsonObject.has("jobpostioneffect")) {
                hasEffectJob = jsonObject.optBoolean("jobpostioneffect", false);
            }

            if (jsonObject.has("showcard")) {
                // The fallback of 1 applies when "showcard" is present but not numeric. When the
                // key is absent, the 1 set by init remains.
                showCard = jsonObject.optInt("showcard", 1);
            }
            if (jsonObject.has("isValidKzOrder")) {
                isValidKzOrder = jsonObject.optBoolean("isValidKzOrder", false);
            }

            if (jsonObject.has("inittab")) {
                initTab = jsonObject.optInt("inittab", 0);
            }

            if (jsonObject.has("iconScore")) {
                iconScore = jsonObject.optString("iconScore", "");
            }
            if (jsonObject.has("crmClose")) {
                crmClose = jsonObject.optInt("crmClose", 0);
            }
            // These four are read whether or not their keys exist. Absent keys give 1 for
            // imDialogDailyLimit, 0 for isNewUser and false for both booleans. isBsGray is true
            // only when "isgray" equals 1.
            imDialogDailyLimit = jsonObject.optInt("imDialogDailyLimit", 1);
            isNewUser = jsonObject.optInt("isnewuser", 0);
            isBsGray = jsonObject.optInt("isgray", 0) == 1;
            newUserPublishState = jsonObject.optBoolean("newUserPublishState");

            // registAgain already exists from init, so only its two fields are filled here, and
            // missing inner keys read as 0.
            if (jsonObject.has("registAgain")) {
                JSONObject registAgainObject = jsonObject.optJSONObject("registAgain");
                if (registAgainObject != null) {
                    registAgain.registDate = registAgainObject.optLong("registDate");
                    registAgain.functionOpen = registAgainObject.optInt("functionOpen");
                }
            }

        } catch (JSONException e) {
            init();
            e.printStackTrace();
        }
    }

    /**
     * 将字段初始化为默认值，防止空信息引起的问题
     */
    private void init() {
        // Only the fields listed here are reset, and a fresh RegistAgain is created. userType, the
        // location fields, the flags and the lists keep their current values, which is why the
        // catch block's second call does not clear them.
        jobType = "0";
        imageUrl = "";
        companyname = "";
        phone = "";
        contact = "";
        createdJob = "0";
        createqy = "0";
        selectedhy = "1";
        islogo = "0";
        // This overrides the field's "0" initializer, so every instance built by either
        // constructor reports "100" until setCompanyper is called.
        companyper = "100";  // 用于名片主页展示
        showCard = 1;
        imDialogDailyLimit = 1;
        isNewUser = 0;
        registAgain = new RegistAgain();
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getUserType() {
        return userType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String ph) {
        this.phone = ph;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }


    public void setCreatedJob(String createdJob) {
        this.createdJob = createdJob;
    }

    public String getCreateqy() {
        return createqy;
    }

    public void setCreateqy(String createqy) {
        this.createqy = createqy;
    }

    public void setCompanyper(String companyper) {
        this.companyper = companyper;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public int getCityid() {
        return cityid;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public int getLocalid() {
        return localid;
    }

    public void setLocalid(int localid) {
        this.localid = localid;
    }

    public int getSqid() {
        return sqid;
    }

    public void setSqid(int sqid) {
        this.sqid = sqid;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getLocalname() {
        return localname;
    }

    public void setLocalname(String localname) {
        this.localname = localname;
    }

    public String getSqname() {
        return sqname;
    }

    public void setSqname(String sqname) {
        this.sqname = sqname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public LoginGiftVo getLoginGiftVo() {
        return loginGiftVo;
    }

    public void setLoginGiftVo(LoginGiftVo loginGiftVo) {
        this.loginGiftVo = loginGiftVo;
    }



    public boolean isHasEffectJob() {
        return hasEffectJob;
    }

    public void setHasEffectJob(boolean hasEffectJob) {
        this.hasEffectJob = hasEffectJob;
    }

    public boolean isBindPhone() {
        return isBindPhone;
    }

    public void setBindPhone(boolean bindPhone) {
        isBindPhone = bindPhone;
    }

    public int getShowCard() {
        return showCard;
    }

    public void setShowCard(int showCard) {
        this.showCard = showCard;
    }

    public boolean isValidKzOrder() {
        return isValidKzOrder;
    }

    public void setValidKzOrder(boolean validKzOrder) {
        isValidKzOrder = validKzOrder;
    }

    public int getInitTab() {
        return initTab;
    }

    public void setInitTab(int initTab) {
        this.initTab = initTab;
    }

    public boolean isBsGray() {
        return isBsGray;
    }

    public String getIconScore() {
        return iconScore;
    }

    public void setIconScore(String iconScore) {
        this.iconScore = iconScore;
    }

    /**
     * Only the exact string "1" counts as a complete logo. The "0" set by init, null, or any other
     * value returns false.
     */
    public boolean getLogo() {
        return "1".equals(islogo);
    }

    public List<ChatFunctionMark> getMarklist() {
        return marklist;
    }

    public void setMarklist(List<ChatFunctionMark> marklist) {
        this.marklist = marklist;
    }

    public GjCateingConfigVo getCateingConfigVo() {
        return cateingConfigVo;
    }

    public void setCateingConfigVo(GjCateingConfigVo cateingConfigVo) {
        this.cateingConfigVo = cateingConfigVo;
    }

    public boolean isComEnter() {
        return comEnter;
    }

    public void setComEnter(boolean comEnter) {
        this.comEnter = comEnter;
    }

    /**
     * Checks the info stored on the current user's group, not this instance. A userType that
     * parses to a positive integer means VIP: "2" gives true, while "0", the "-1" default, an
     * empty value or non-numeric text give false.
     */
    public boolean isVip() {
        JobUserInfo info = (JobUserInfo) User.getInstance().getGroup().getZcmInfo();
        if (info == null) {
            return false;
        }
        if (TextUtils.isEmpty(info.getUserType())) {
            return false;
        }
        try {
            return (Integer.parseInt(info.getUserType()) > 0);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean IsValidKzOrder() {
        // Returns false when the group holds no info, otherwise the stored instance's flag.
        JobUserInfo info = (JobUserInfo) User.getInstance().getGroup().getZcmInfo();
        if (info == null) {
            return false;
        }
        return info.isValidKzOrder();
    }

    /**
     * 当前用户类型是否为招聘用户（userType >= 0）
     *
     * @return
     */
    public boolean isZpUser() {
        // Unlike isVip, "0" passes here. "-1", empty values and non-numeric text do not.
        JobUserInfo info = (JobUserInfo) User.getInstance().getGroup().getZcmInfo();
        if (info == null) {
            return false;
        }
        if (TextUtils.isEmpty(info.getUserType())) {
            return false;
        }
        try {
            return (Integer.parseInt(info.getUserType()) >= 0);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Falls back to "-1", the same value as the field's initializer, when the group holds no info.
     */
    public String getUserTypeVip() {
        JobUserInfo info = (JobUserInfo) User.getInstance().getGroup().getZcmInfo();
        if (info == null) {
            return "-1";
        }
        return info.getUserType();
    }


    public String getAuthSdkID() {
        return authSdkID;
    }

    public void setAuthSdkID(String authSdkID) {
        this.authSdkID = authSdkID;
    }

    public boolean isNewUserPublishState() {
        return newUserPublishState;
    }

    public void setNewUserPublishState(boolean newUserPublishState) {
        this.newUserPublishState = newUserPublishState;
    }

    /**
     * Only a functionOpen of exactly 1 enables the feature. The 0 that results from a missing key
     * disables it.
     */
    public boolean isRegistAgain() {
        if(registAgain == null) {
            return false;
        }
        return registAgain.functionOpen == 1;
    }

    /**
     * Returns 0 when there is no RegistAgain, which happens only if the JSON constructor received
     * null.
     */
    public long lastRegistTime() {
        if(registAgain != null) {
            return registAgain.registDate;
        }
        return 0;
    }

    /**
     * Because of the instanceof check, this returns null rather than failing when there is no
     * group or the group holds some other type.
     */
    public static JobUserInfo getInstance() {
        Group group = User.getInstance().getGroup();
        if(group != null) {
            Object zcmInfo = group.getZcmInfo();
            if (zcmInfo != null && zcmInfo instanceof JobUserInfo) {
                return (JobUserInfo)zcmInfo;
            }
        }
        return null;
    }

    /**
     * Lists most fields, beginning with registAgain. marklist, cateingConfigVo, comEnter,
     * authSdkID, crmClose and the public counters are not included.
     */
    @Override
    public String toString() {
        return "JobUserInfo{" +
                "registAgain='" + registAgain + "'" +
                "jobType='" + jobType + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", companyname='" + companyname + '\'' +
                ", userType='" + userType + '\'' +
                ", phone='" + phone + '\'' +
                ", contact='" + contact + '\'' +
                ", createdJob='" + createdJob + '\'' +
                ", selectedhy='" + selectedhy + '\'' +
                ", createqy='" + createqy + '\'' +
                ", islogo='" + islogo + '\'' +
                ", companyper='" + companyper + '\'' +
                ", identity='" + identity + '\'' +
                ", cityid=" + cityid +
                ", localid=" + localid +
                ", sqid=" + sqid +
                ", cityname='" + cityname + '\'' +
                ", localname='" + localname + '\'' +
                ", sqname='" + sqname + '\'' +
                ", address='" + address + '\'' +
                ", icon='" + icon + '\'' +
                ", iconScore='" + iconScore + '\'' +
                ", isneedfill=" + isneedfill +
                ", userfrom=" + userfrom +
                ", userinfostring='" + userinfostring + '\'' +
                ", loginGiftVo=" + loginGiftVo +
                ", hasEffectJob=" + hasEffectJob +
                ", isBindPhone=" + isBindPhone +
                ", showCard=" + showCard +
                ", isValidKzOrder=" + isValidKzOrder +
                ", initTab=" + initTab +
                ", newUserPublishState='" + newUserPublishState + '\'' +
                '}';
    }
}
