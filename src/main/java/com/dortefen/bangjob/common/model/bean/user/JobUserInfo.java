/*
 * Builds a job user's profile from a server JSON object or from a flat string saved earlier, and
 * can turn a profile back into that flat string. Both constructors run init first, so several
 * string fields start at fixed defaults, and the JSON constructor then overwrites only the keys
 * that are present. setUserinfoData joins 23 fields in a fixed order with the separator ",_&", and
 * getUserinfoDataVo splits on the same separator and reads the parts by position, so the two must
 * change together. Auth types, the login gift, the valid-order flag, hasEffectJob and showCard are
 * not part of that string.
 */
package com.dortefen.bangjob.common.model.bean.user;

import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.job.model.vo.JobAuthType;
import com.dortefen.client.framework.user.login.wuba.vo.LoginGiftVo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JobUserInfo {
    /**
     * init does not touch this field, so it keeps "-1" unless "isvip" or the flat string supplies
     * a value.
     */
    private String userType = "-1"; // isvip
    /**
     * init overwrites this "0" with "100" in both constructors when json is non-null, so a new
     * instance built that way reports "100".
     */
    private String companyper = "0";
    private String companyname; // companyname
    private String jobType; // jobtype
    private String phone; // phone
    private String contact;
    private String createdJob; // hasPost
    private String createqy; // createqy
    private String selectedhy; // selectindustry
    private String imageUrl;
    private String islogo;
    private String identity;
    private int cityid;
    private int localid;
    private int sqid;
    private String cityname;
    private String localname;
    private String sqname;
    private String address;
    private String icon;
    /**
     * Stays -1 until it is set from "isneedfill" or from the flat string.
     */
    private int isneedfill = -1;
    private boolean isBindPhone;//是否绑定手机号

    private int userfrom = 0;//用户的称呼
    /**
     * Only setUserinfoData fills this; getUserinfoData turns a null or empty value into "".
     */
    private String userinfostring = "";//用户注册信息
    /**
     * Null until setAuthTypes is called.
     */
    private List<JobAuthType> authTypes = null;
    /**
     * 是否有效职位，决定用户是否显示微聊
     */
    private boolean hasEffectJob;
    /**
     * 是否弹出实名卡
     */
    private int showCard;

    private LoginGiftVo loginGiftVo = null;

    private boolean isValidKzOrder;

    public JobUserInfo() {
        init();
    }

    /**
     * A null json skips init entirely, so every field keeps its declared initializer: jobType is
     * null and companyper is "0".
     */
    public JobUserInfo(JSONObject json) {
        if (json != null) {
            try {
                // Defaults are set first so that keys missing from the JSON keep them.
                init();
                if (json.has("companyname")) {
                    companyname = json.getString("companyname");
                }

                if (json.has("jobtype")) {
                    jobType = json.getString("jobtype");
                }

                if (json.has("isvip")) {
                    userType = json.getString("isvip");
                }

                if (json.has("phone")) {
                    phone = json.getString("phone");
                }

                if (json.has("contact")) {
                    contact = json.getString("contact");
                }

                if (json.has("createqy")) {
                    createqy = json.getString("createqy");
                }

                if (json.has("selectindustry")) {
                    selectedhy = json.getString("selectindustry");
                }

                if (json.has("hasPost")) {
                    createdJob = json.getString("hasPost");
                }

                if (json.has("imageUrl")) {
                    String logoString = json.getString("imageUrl");
                    // Rewrites the size segment of the path to the tiny variant. For example,
                    // ".../big/a.jpg" and ".../small/a.jpg" both become ".../tiny/a.jpg"; other
                    // URLs are kept as they are.
                    imageUrl = logoString.replace("/big/", "/tiny/")
                            .replace("/small/", "/tiny/");
                }

                if (json.has("islogo")) {
                    islogo = json.getString("islogo");
                }

                if (json.has("identity")) {
                    identity = json.getString("identity");
                }

                if (json.has("cityid")) {
                    // getInt throws JSONException for a value it cannot read as an int, which
                    // sends control to the catch below and skips every later key.
                    cityid = json.getInt("cityid");
                }

                if (json.has("localid")) {
                    localid = json.getInt("localid");
                }

                if (json.has("sqid")) {
                    sqid = json.getInt("sqid");
                }

                if (json.has("cityname")) {
                    cityname = json.getString("cityname");
                }

                if (json.has("localname")) {
                    localname = json.getString("localname");
                }

                if (json.has("sqname")) {
                    sqname = json.getString("sqname");
                }

                if (json.has("address")) {
                    address = json.getString("address");
                }
                if (json.has("icon")) {
                    icon = json.getString("icon");
                }

                if (json.has("isneedfill")) {
                    isneedfill = json.getInt("isneedfill");
                }
                if(json.has("bindphone")){
                    // optBoolean falls back to false for a value it cannot read as a boolean, so
                    // unlike getInt these keys never abort the parsing.
                    isBindPhone = json.optBoolean("bindphone",false);
                }
                if(json.has("jobpostioneffect")){
                    hasEffectJob = json.optBoolean("jobpostioneffect",false);
                }
                if(json.has("showcard")){
                    // A value that is not an int falls back to 1, the same default that init sets.
                    showCard = json.optInt("showcard",1);
                }

                if(json.has("isValidKzOrder")) {
                    isValidKzOrder = json.optBoolean("isValidKzOrder", false);
                }

            } catch (JSONException e) {
                // Resets only the fields init covers. Fields parsed before the failing key, such
                // as cityname, keep their parsed values, and userType keeps whatever "isvip" gave
                // it.
                this.init();
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the defaults shared by both constructors and the JSON error path. jobType, createdJob,
     * createqy and islogo become "0", selectedhy becomes "1", companyper becomes "100" and
     * showCard becomes 1. Image, company, phone and contact become empty strings. Location fields,
     * identity, address, icon and userType are left alone.
     */
    private void init() {
        jobType = "0";
        imageUrl = "";
        companyname = "";
        phone = "";
        contact = "";
        createdJob = "0";
        createqy = "0";
        selectedhy = "1";
        islogo = "0";
        companyper = "100";
        showCard = 1;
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

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getCreateqy() {
        return createqy;
    }

    public void setCreateqy(String createqy) {
        this.createqy = createqy;
    }

    public String getCreatedJob() {
        return createdJob;
    }

    public void setCreatedJob(String createdJob) {
        this.createdJob = createdJob;
    }

    public String getSelecthy() {
        return selectedhy;
    }

    public void setSelecthy(String selectedhy) {
        this.selectedhy = selectedhy;
    }

    /**
     * True only for the exact string "1"; null, "0" or any other value gives false.
     */
    public boolean getLogo() {
        return "1".equals(islogo);
    }

    /**
     * Takes the raw string, so the value written into the flat string round-trips unchanged.
     */
    public void setLogo(String islogo) {
        this.islogo = islogo;
    }

    /**
     * Maps null or empty to "0"; setCompanyper can store either one.
     */
    public String getCompanyper() {
        if (StringUtils.isNullOrEmpty(companyper)) {
            return "0";
        }
        return companyper;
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

    public int getIsneedfill() {
        return isneedfill;
    }

    public void setIsneedfill(int isneedfill) {
        this.isneedfill = isneedfill;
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

    public int getUserfrom() {
        return userfrom;
    }

    public void setUserfrom(int userfrom) {
        this.userfrom = userfrom;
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

    public boolean getIsValidKzOrder() {
        return isValidKzOrder;
    }

    /**
     * Parses the flat string made by setUserinfoData into a new instance that starts from the init
     * defaults, replacing each field whose part is non-empty. It returns null for null or empty
     * input and for any failure. That includes text that is not a number in an integer slot, and
     * fewer than 23 parts, since the fixed indexes then run past the array. split drops trailing
     * empty strings, so empty final fields also shorten the array.
     */
    public static JobUserInfo getUserinfoDataVo(String useifostring) {

        JobUserInfo vo = null;
        try {
            if (StringUtils.isNullOrEmpty(useifostring)) {
                return null;
            }
            vo = new JobUserInfo();
            try {
                // split treats the separator as a regular expression, but ",_&" has no special
                // characters, so it matches literally.
                String[] spStr = useifostring.split(",_&");
                if (!StringUtils.isNullOrEmpty(spStr[0])) {
                    vo.setCompanyname(spStr[0]);
                }
                if (!StringUtils.isNullOrEmpty(spStr[1])) {
                    vo.setJobType(spStr[1]);
                }
                if (!StringUtils.isNullOrEmpty(spStr[2])) {
                    vo.setUserType(spStr[2]);
                }
                if (!StringUtils.isNullOrEmpty(spStr[3])) {
                    vo.setPhone(spStr[3]);
                }
                if (!StringUtils.isNullOrEmpty(spStr[4])) {
                    vo.setContact(spStr[4]);
                }
                if (!StringUtils.isNullOrEmpty(spStr[5])) {
                    vo.setCreateqy(spStr[5]);
                }
                if (!StringUtils.isNullOrEmpty(spStr[6])) {
                    vo.setSelecthy(spStr[6]);
                }
                if (!StringUtils.isNullOrEmpty(spStr[7])) {
                    vo.setCreatedJob(spStr[7]);
                }
                if (!StringUtils.isNullOrEmpty(spStr[8])) {
                    vo.setImageUrl(spStr[8]);
                }
                if (!StringUtils.isNullOrEmpty(spStr[9])) {
                    vo.setLogo(spStr[9]);
                }
                if (!StringUtils.isNullOrEmpty(spStr[10])) {
                    vo.setCompanyper(spStr[10]);
                }
                if (!StringUtils.isNullOrEmpty(spStr[11])) {
                    vo.setIdentity(spStr[11]);
                }
                if (!StringUtils.isNullOrEmpty(spStr[12])) {
                    // For a non-numeric part such as "abc", Integer.parseInt throws
                    // NumberFormatException, and the catch below turns that into a null result.
                    vo.setCityid(Integer.parseInt(spStr[12]));
                }
                if (!StringUtils.isNullOrEmpty(spStr[13])) {
                    vo.setLocalid(Integer.parseInt(spStr[13]));
                }
                if (!StringUtils.isNullOrEmpty(spStr[14])) {
                    vo.setSqid(Integer.parseInt(spStr[14]));
                }
                if (!StringUtils.isNullOrEmpty(spStr[15])) {
                    vo.setAddress(spStr[15]);
                }
                if (!StringUtils.isNullOrEmpty(spStr[16])) {
                    vo.setIcon(spStr[16]);
                }
                if (!StringUtils.isNullOrEmpty(spStr[17])) {
                    vo.setIsneedfill(Integer.parseInt(spStr[17]));
                }
                if (!StringUtils.isNullOrEmpty(spStr[18])) {
                    vo.setCityname(spStr[18]);
                }
                if (!StringUtils.isNullOrEmpty(spStr[19])) {
                    vo.setLocalname(spStr[19]);
                }
                if (!StringUtils.isNullOrEmpty(spStr[20])) {
                    vo.setSqname(spStr[20]);
                }
                if (!StringUtils.isNullOrEmpty(spStr[21])) {
                    vo.setUserfrom(Integer.parseInt(spStr[21]));
                }
                if(!StringUtils.isNullOrEmpty(spStr[22])){
                    // Boolean.valueOf gives true only for "true", ignoring case; any other text,
                    // such as "1", gives false.
                    vo.setBindPhone(Boolean.valueOf(spStr[22]));
                }
                return vo;
            } catch (Exception e) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Builds the flat string from vo's fields, not this object's, and stores it on this object, so
     * passing this serializes the current profile. Null strings are appended as the text "null",
     * ints as decimal text, and isBindPhone as "true" or "false". For example, companyname "Shop"
     * and jobType "0" start the string with "Shop,_&0,_&". A value that itself contains ",_&"
     * would shift every later part when parsed.
     */
    public void setUserinfoData(JobUserInfo vo) {
        String infoString = vo.companyname + ",_&" + vo.jobType
                + ",_&" + vo.userType + ",_&" + vo.phone + ",_&"
                + vo.contact + ",_&" + vo.createqy + ",_&"
                + vo.selectedhy + ",_&" + vo.createdJob + ",_&"
                + vo.imageUrl + ",_&" + vo.islogo + ",_&"
                + vo.companyper + ",_&" + vo.identity + ",_&"
                + vo.cityid + ",_&" + vo.localid + ",_&"
                + vo.sqid + ",_&" + vo.address + ",_&"
                + vo.icon + ",_&" + vo.isneedfill + ",_&"
                + vo.cityname + ",_&" + vo.localname + ",_&"
                + vo.sqname + ",_&" + vo.userfrom+",_&"+vo.isBindPhone;

        this.userinfostring = infoString;
    }

    public String getUserinfoData() {
        if (StringUtils.isNullOrEmpty(userinfostring)) {
            return "";
        }
        return userinfostring;
    }

    public List<JobAuthType> getAuthTypes() {
        return authTypes;
    }

    public void setAuthTypes(List<JobAuthType> authTypes) {
        // Stores a copy, so later changes to the caller's list do not reach this object. A null
        // argument makes the ArrayList constructor throw NullPointerException.
        this.authTypes = new ArrayList<>(authTypes);
    }

    public LoginGiftVo getLoginGiftVo(){
        return loginGiftVo;
    }

    public void setLoginGiftVo(LoginGiftVo loginGiftVo){
        this.loginGiftVo = loginGiftVo;
    }
}
