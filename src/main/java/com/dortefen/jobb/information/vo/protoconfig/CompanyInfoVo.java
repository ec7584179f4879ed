/*
 * Carries a company's basic profile: names, scale and industry labels with their ids, location
 * ids, a nested CompAddressInfoVo, a CompBrandVo, a list of CompanyAuthVo entries, and a review
 * status with its description. It is Parcelable and writes 22 values in one fixed order, which the
 * Parcel constructor reads back, and the nested objects are parcelled through their own CREATORs.
 * Two methods derive their results instead of returning a field: isCompAuthPassed maps the status
 * code to a pass flag, and getVerifydesc falls back to a built-in message when no description is
 * set.
 */
package com.dortefen.jobb.information.vo.protoconfig;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 企业信息基本信息
 **/
public class CompanyInfoVo implements Parcelable {
    /**
     * These are codes for the status field and follow its documented meaning of 0 for not passed,
     * 1 for under review and 2 for passed.
     */
    private final int TYPE_STATUS_COMPLETE = 2;
    private final int TYPE_STATUS_CHECKETING = 1;
    private final int TYPE_STATUS_UNPASS = 0;

    /**
     * Sent through the Parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean entauth;
    private String property;
    private String companyName;
    private String staffScale;//员工人数
    private String companyScale;//注册资金
    private String propertyid;
    private int plocalid;
    private String anotherName;
    private int cityid;
    /**
     * 企业-企业名称编辑状态（0-可编辑；1-不可编辑)
     */
    private int companyNameEdit;
    /**
     * 营业执照标题
     */
    private String title;
    private String companyScaleId;
    private CompAddressInfoVo addressInfo;
    private String staffScaleId;
    /**
     * 品牌入口
     */
    private CompBrandVo brand;
    private String industryid;
    private String industry;
    private int sqid;
    /**
     * Starts as an empty list on a new object; after a Parcel round trip it holds whatever
     * createTypedArrayList returns, which is null if a null list was written.
     */
    private List<CompanyAuthVo> authlist = new ArrayList<>();

    /**
     * 0-审核不通过，1-审核中，2-审核通过
     */
    private int status;

    /**
     * 在线状态展示的信息，包括审核的错误信息
     */
    private String verifydesc;
    private String website;

    /**
     * These are fixed Chinese texts for the review states; UNPASS_DEF_STR is what getVerifydesc
     * returns when verifydesc is empty.
     */
    private final String CHECKING_DEF_STR = "审核中：您提交的内容预计在24小时内完成审核，审核通过后信息将会更新给求职者";
    private final String UNPASS_DEF_STR = "审核不通过：您的企业资料因信息不规范未通过审核，请及时修改；如有异议请联系客服处理";
    private final String UNPASS_DEF_TITLE = "审核不通过：";

    public CompanyInfoVo() {
    }

    /**
     * Reads the 22 values in exactly the order that writeToParcel writes them. A new field must go
     * at the same position in both methods, or every later value lands in the wrong field.
     */
    protected CompanyInfoVo(Parcel in) {
        entauth = in.readByte() != 0;
        property = in.readString();
        companyName = in.readString();
        staffScale = in.readString();
        companyScale = in.readString();
        propertyid = in.readString();
        plocalid = in.readInt();
        anotherName = in.readString();
        cityid = in.readInt();
        companyNameEdit = in.readInt();
        title = in.readString();
        companyScaleId = in.readString();
        // readParcelable returns null when a null object was written, so addressInfo, and brand
        // below, may be null after unparcelling.
        addressInfo = in.readParcelable(CompAddressInfoVo.class.getClassLoader());
        staffScaleId = in.readString();
        brand = in.readParcelable(CompBrandVo.class.getClassLoader());
        industryid = in.readString();
        industry = in.readString();
        sqid = in.readInt();
        // Rebuilds each entry through CompanyAuthVo.CREATOR and pairs with writeTypedList in
        // writeToParcel, which writes the element count followed by the entries.
        authlist = in.createTypedArrayList(CompanyAuthVo.CREATOR);
        status = in.readInt();
        verifydesc = in.readString();
        website = in.readString();
    }

    public static final Creator<CompanyInfoVo> CREATOR = new Creator<CompanyInfoVo>() {
        @Override
        public CompanyInfoVo createFromParcel(Parcel in) {
            return new CompanyInfoVo(in);
        }

        @Override
        public CompanyInfoVo[] newArray(int size) {
            return new CompanyInfoVo[size];
        }
    };

    public boolean isEntauth() {
        return entauth;
    }

    public void setEntauth(boolean entauth) {
        this.entauth = entauth;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getStaffScale() {
        return staffScale;
    }

    public void setStaffScale(String staffScale) {
        this.staffScale = staffScale;
    }

    public String getCompanyScale() {
        return companyScale;
    }

    public void setCompanyScale(String companyScale) {
        this.companyScale = companyScale;
    }

    public String getPropertyid() {
        return propertyid;
    }

    public void setPropertyid(String propertyid) {
        this.propertyid = propertyid;
    }

    public int getPlocalid() {
        return plocalid;
    }

    public void setPlocalid(int plocalid) {
        this.plocalid = plocalid;
    }

    public String getAnotherName() {
        return anotherName;
    }

    public void setAnotherName(String anotherName) {
        this.anotherName = anotherName;
    }

    public int getCityid() {
        return cityid;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public int getCompanyNameEdit() {
        return companyNameEdit;
    }

    public void setCompanyNameEdit(int companyNameEdit) {
        this.companyNameEdit = companyNameEdit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCompanyScaleId() {
        return companyScaleId;
    }

    public void setCompanyScaleId(String companyScaleId) {
        this.companyScaleId = companyScaleId;
    }

    public CompAddressInfoVo getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(CompAddressInfoVo addressInfo) {
        this.addressInfo = addressInfo;
    }

    public String getStaffScaleId() {
        return staffScaleId;
    }

    public void setStaffScaleId(String staffScaleId) {
        this.staffScaleId = staffScaleId;
    }

    public CompBrandVo getBrand() {
        return brand;
    }

    public void setBrand(CompBrandVo brand) {
        this.brand = brand;
    }

    public String getIndustryid() {
        return industryid;
    }

    public void setIndustryid(String industryid) {
        this.industryid = industryid;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public int getSqid() {
        return sqid;
    }

    public void setSqid(int sqid) {
        this.sqid = sqid;
    }

    public List<CompanyAuthVo> getAuthlist() {
        return authlist;
    }

    public void setAuthlist(List<CompanyAuthVo> authlist) {
        this.authlist = authlist;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * Returns true only when status equals TYPE_STATUS_COMPLETE (2). For example, status 1 or 0
     * gives false, as does any other value.
     */
    public boolean isCompAuthPassed() {
        return status == TYPE_STATUS_COMPLETE;
    }

    /**
     * Never returns null or an empty string. When verifydesc is null or "", TextUtils.isEmpty is
     * true and the fixed not-passed text is returned, and this choice does not look at status at
     * all.
     */
    public String getVerifydesc() {
        if (TextUtils.isEmpty(verifydesc)) {
            return UNPASS_DEF_STR;
        }
        return verifydesc;
    }

    public void setVerifydesc(String verifydesc) {
        this.verifydesc = verifydesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (entauth ? 1 : 0));
        dest.writeString(property);
        dest.writeString(companyName);
        dest.writeString(staffScale);
        dest.writeString(companyScale);
        dest.writeString(propertyid);
        dest.writeInt(plocalid);
        dest.writeString(anotherName);
        dest.writeInt(cityid);
        dest.writeInt(companyNameEdit);
        dest.writeString(title);
        dest.writeString(companyScaleId);
        // The flags are passed on to the nested CompAddressInfoVo and CompBrandVo. Each nested
        // object is written with its class name, so readParcelable can find its CREATOR using the
        // class loader given in the constructor.
        dest.writeParcelable(addressInfo, flags);
        dest.writeString(staffScaleId);
        dest.writeParcelable(brand, flags);
        dest.writeString(industryid);
        dest.writeString(industry);
        dest.writeInt(sqid);
        // Pairs with createTypedArrayList in the constructor. The elements are written without
        // class names, so every entry is rebuilt as a CompanyAuthVo.
        dest.writeTypedList(authlist);
        dest.writeInt(status);
        dest.writeString(verifydesc);
        dest.writeString(website);
    }
}
