/*
 * Holds one user's profile, filled from a server JSON object. Each constructor calls init() to set
 * defaults for the company and job fields (the JSON one only for non-null input), then the JSON
 * constructor copies each key that is present, so absent keys keep those defaults. Parsing also
 * writes the invitenum value into the shared GanjiCache rather than into this object.
 * GanJiUserInfoHelper keeps the current instance and reads its userType, where "-1" means unset.
 */
package com.dortefen.bangjob.ganji.common.model.user;

import org.json.JSONException;
import org.json.JSONObject;

public class GanjiUserInfo {

    private String userName;
    private String nickName;
    private String jobType;
    private String imageUrl;
    private String companyname;
    //isvip
    private String userType = "-1";
    private String phone;
    private String contact;
    //hasPost:是否发布岗位， "1"为发布过岗位
    private String createdJob;
    //createqy :企业性质
    private String createqy;
    //selectindustry:行业
    private String selectedhy;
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
     * Field initializers run before either constructor body, but init() then sets this to "100",
     * so "0" survives only when the JSON constructor gets null and returns before init().
     */
    private String companyper = "0";
    /**
     * -1 marks that the server sent no isneedfill value; init() leaves it alone, as it does the
     * "-1" of userType and the 0 of userfrom.
     */
    private int isneedfill = -1;
    private int userfrom = 0;
    private String userinfostring = "";
    private boolean isBindPhone;
    private boolean hasEffectJob;
    // 坐标
    public double longitude;
    public double latitude;

    private String cid;
    public String catsendmsg = "";

    public GanjiUserInfo() {
        init();
    }

    /**
     * With null input the method returns before init(), so the string fields init() covers stay
     * null instead of their defaults, and companyper stays "0".
     */
    public GanjiUserInfo(JSONObject info) {
        if (info == null) {
            return;
        }
        try {
            // Run first so a key missing from the JSON leaves a default rather than null.
            init();
            // optString, unlike the getString calls below, does not throw, so a bad username or
            // nickname value cannot reach the catch block.
            if (info.has("username")) {
                this.userName = info.optString("username");
            }
            if (info.has("nickname")) {
                this.nickName = info.optString("nickname");
            }
            if (info.has("companyname")) {
                this.companyname = info.getString("companyname");
            }
            if (info.has("jobtype")) {
                this.jobType = info.getString("jobtype");
            }

            // isvip feeds userType, which otherwise keeps "-1"; GanJiUserInfoHelper.getUserType
            // returns this value.
            if (info.has("isvip")) {
                this.userType = info.getString("isvip");
            }

            if (info.has("phone")) {
                this.phone = info.getString("phone");
            }

            if (info.has("contact")) {
                this.contact = info.getString("contact");
            }

            if (info.has("createqy")) {
                this.createqy = info.getString("createqy");
            }

            if (info.has("selectindustry")) {
                this.selectedhy = info.getString("selectindustry");
            }

            if (info.has("hasPost")) {
                this.createdJob = info.getString("hasPost");
            }

            if (info.has("imageUrl")) {
                String logoString = info.getString("imageUrl");
                // 统一使用小尺寸图片
                logoString = logoString.replace("/big/", "/tiny/").replace("/small/", "/tiny/");

                // replace swaps every /big/ or /small/ segment for /tiny/, e.g. a/big/x.jpg turns
                // into a/tiny/x.jpg; URLs without those segments pass through unchanged.
                this.imageUrl = logoString;
            }

            if (info.has("islogo")) {
                this.islogo = info.getString("islogo");
            }

            if (info.has("identity")) {
                this.identity = info.getString("identity");
            }
            if (info.has("cityid")) {
                // getInt throws JSONException when the value can't be read as a number, which
                // jumps to the catch block and skips every later key.
                this.cityid = info.getInt("cityid");
            }
            if (info.has("localid")) {
                this.localid = info.getInt("localid");
            }
            if (info.has("sqid")) {
                this.sqid = info.getInt("sqid");
            }
            if (info.has("cityname")) {
                this.cityname = info.getString("cityname");
            }
            if (info.has("localname")) {
                this.localname = info.getString("localname");
            }
            if (info.has("sqname")) {
                this.sqname = info.getString("sqname");
            }
            if (info.has("address")) {
                this.address = info.getString("address");
            }

            if (info.has("icon")) {
                this.icon = info.getString("icon");
            }
            if (info.has("isneedfill")) {
                this.isneedfill = info.getInt("isneedfill");
            }
            if (info.has("bindphone")) {
                // optBoolean gives false for values it can't read as a boolean, so bindphone and
                // jobpostioneffect never raise an exception.
                this.isBindPhone = info.optBoolean("bindphone", false);
            }
            if (info.has("jobpostioneffect")) {
                this.hasEffectJob = info.optBoolean("jobpostioneffect", false);
            }
            if (info.has("invitenum")) {
                // The invite count goes to the GanjiCache singleton, so building even a throwaway
                // instance from JSON overwrites the shared count.
                GanjiCache.getInstance().mInvitenum = info.optInt("invitenum");
            }
            if (info.has("longitude")) {
                // optDouble yields NaN when the value isn't numeric, so coordinates can end up NaN
                // rather than 0.0.
                this.longitude = info.optDouble("longitude");
            }
            if (info.has("latitude")) {
                this.latitude = info.optDouble("latitude");
            }

            if (info.has("catsendmsg")) {
                this.catsendmsg = info.optString("catsendmsg");
            }
            if (info.has("cid")) {
                this.cid = info.optString("cid");
            }

        } catch (JSONException e) {
            // Resetting here restores the init() defaults for its ten fields only; fields outside
            // init() that were read before the failure keep their parsed values, and those after
            // it keep their initial values. For example, a non-numeric cityid throws at getInt:
            // jobType and imageUrl go back to "0" and "", but userName, userType and identity stay
            // as parsed, while localid stays 0 and cityname stays null.
            init();
            e.printStackTrace();
        }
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

    public String getCreatedJob() {
        return createdJob;
    }

    public void setCreatedJob(String createdJob) {
        this.createdJob = createdJob;
    }

    public String getSelectedhy() {
        return selectedhy;
    }

    public void setSelectedhy(String selectedhy) {
        this.selectedhy = selectedhy;
    }

    public String getCreateqy() {
        return createqy;
    }

    public void setCreateqy(String createqy) {
        this.createqy = createqy;
    }

    /**
     * True only for exactly "1"; null or any other text gives false.
     */
    public boolean getLogo() {
        return "1".equals(islogo);
    }

    public String getIslogo() {
        return islogo;
    }

    public void setIslogo(String islogo) {
        this.islogo = islogo;
    }

    public String getCompanyper() {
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

    public int getIsneedfill() {
        return isneedfill;
    }


    public void setIsneedfill(int isneedfill) {
        this.isneedfill = isneedfill;
    }

    public int getUserfrom() {
        return userfrom;
    }

    public void setUserfrom(int userfrom) {
        this.userfrom = userfrom;
    }

    public String getUserinfostring() {
        return userinfostring;
    }

    public void setUserinfostring(String userinfostring) {
        this.userinfostring = userinfostring;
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

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setCatsendmsg(String catsendmsg) {
        this.catsendmsg = catsendmsg;
    }

    public String getCatsendmsg() {
        return catsendmsg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Sets defaults for ten company and job fields; userName, userType, location ids, coordinates
     * and the other fields are left untouched, so calling it again does not fully reset an
     * instance.
     */
    private void init() {
        //jobtype:0为公司，1为自己
        this.jobType = "0";
        this.imageUrl = "";
        this.companyname = "";
        this.phone = "";
        this.contact = "";
        //hasPost:是否发布岗位， "1"为发布过岗位
        this.createdJob = "0";
        //createqy :企业性质
        this.createqy = "0";
        //selectindustry:行业
        this.selectedhy = "1";
        this.islogo = "0";
        this.companyper = "100";
    }
}
