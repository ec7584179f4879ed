/*
 * Gathers a company's profile data: three strings plus one value object for each section, each
 * reached through a getter and setter pair. Most fields start as an empty string or a new object,
 * so their getters return non-null until a setter passes null. otherManage, brandResponse and
 * shopType start as null. shopType and isShowStoreEntrance are public fields with no accessors.
 * toString lists every field, and the static isCommon helper sorts a shop-type string into common
 * or not.
 */
package com.dortefen.jobb.information.vo.protoconfig;

import com.dortefen.jobb.information.vo.IndustryItem;

import java.util.ArrayList;
import java.util.List;

public class CompanyMainInfoVo {

    /**
     * The three strings default to empty rather than null.
     */
    private String website = "";
    private String previewUrl = "";
    private String authDesc = "";
    private CompanyGuideInfoVo guideInfo = new CompanyGuideInfoVo();//引导公司完善信息所需数据
    private CompanyBaseInfoVo companyInfo = new CompanyBaseInfoVo();
    private CompanyLogoVo companyLogo = new CompanyLogoVo();
    private CompanyAuthInfoVo authInfo = new CompanyAuthInfoVo();
    private ScaleVo companyScale = new ScaleVo();
    private ScaleVo staffScale = new ScaleVo();
    private CompanyWelfareVo companyWelfare = new CompanyWelfareVo();
    private CompanySummaryInfoVo companySummary = new CompanySummaryInfoVo();
    private CompanyIndustryVo industryInfo = new CompanyIndustryVo();
    /**
     * Left null by default; JobCompanyOtherView hides its whole section when handed null.
     */
    private CompanyOtherManage otherManage;//管理品牌和门店入口
    private List<IndustryItem> userIndustryList = new ArrayList<>();
    private CompAddressInfoVo addressInfo = new CompAddressInfoVo();
    private CompanyImageVo companyImage = new CompanyImageVo();
    private CompanyVideoNewVo companyVideo = new CompanyVideoNewVo();
    private CompanyBrandInfoVo companyBrand = new CompanyBrandInfoVo();
    /**
     * No default, so getBrandResponse returns null until set.
     */
    private CompanyBrandResponse brandResponse;

    //门店类型信息
    public ScaleVo shopScale = new ScaleVo();
    public TypeVo restaurantType = new TypeVo();
    /**
     * Public with no accessor and no default, so it stays null until assigned directly.
     */
    public CompanyStoreNameVo shopType;
    /**
     * Defaults to false.
     */
    public boolean isShowStoreEntrance;

    /**
     * May return null, so callers must check before reading its routes.
     */
    public CompanyOtherManage getCompanyOtherManage() {
        return otherManage;
    }

    public void setCompanyOtherManage(CompanyOtherManage otherManage) {
        this.otherManage = otherManage;
    }

    public List<IndustryItem> getUserIndustryList() {
        return userIndustryList;
    }

    public void setUserIndustryList(List<IndustryItem> userIndustryList) {
        this.userIndustryList = userIndustryList;
    }

    public String getWebsite() {
        return website;
    }

    /**
     * Setters here store the given reference as is, so passing null replaces a non-null default
     * and the matching getter then returns null.
     */
    public void setWebsite(String website) {
        this.website = website;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getAuthDesc() {
        return authDesc;
    }

    public void setAuthDesc(String authDesc) {
        this.authDesc = authDesc;
    }

    public CompanyGuideInfoVo getGuideInfo() {
        return guideInfo;
    }

    public void setGuideInfo(CompanyGuideInfoVo guideInfo) {
        this.guideInfo = guideInfo;
    }

    public CompanyBaseInfoVo getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(CompanyBaseInfoVo companyInfo) {
        this.companyInfo = companyInfo;
    }

    public CompanyLogoVo getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(CompanyLogoVo companyLogo) {
        this.companyLogo = companyLogo;
    }

    public CompanyAuthInfoVo getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(CompanyAuthInfoVo authInfo) {
        this.authInfo = authInfo;
    }

    public ScaleVo getCompanyScale() {
        return companyScale;
    }

    public void setCompanyScale(ScaleVo companyScale) {
        this.companyScale = companyScale;
    }

    public ScaleVo getStaffScale() {
        return staffScale;
    }

    public void setStaffScale(ScaleVo staffScale) {
        this.staffScale = staffScale;
    }

    public CompanyWelfareVo getCompanyWelfare() {
        return companyWelfare;
    }

    public void setCompanyWelfare(CompanyWelfareVo companyWelfare) {
        this.companyWelfare = companyWelfare;
    }

    public CompanySummaryInfoVo getCompanySummary() {
        return companySummary;
    }

    public void setCompanySummary(CompanySummaryInfoVo companySummary) {
        this.companySummary = companySummary;
    }

    public CompanyIndustryVo getIndustryInfo() {
        return industryInfo;
    }

    public void setIndustryInfo(CompanyIndustryVo industryInfo) {
        this.industryInfo = industryInfo;
    }

    public CompAddressInfoVo getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(CompAddressInfoVo addressInfo) {
        this.addressInfo = addressInfo;
    }

    public CompanyImageVo getCompanyImage() {
        return companyImage;
    }

    public void setCompanyImage(CompanyImageVo companyImage) {
        this.companyImage = companyImage;
    }

    public CompanyVideoNewVo getCompanyVideo() {
        return companyVideo;
    }

    public void setCompanyVideo(CompanyVideoNewVo companyVideo) {
        this.companyVideo = companyVideo;
    }

    public CompanyBrandInfoVo getCompanyBrand() {
        return companyBrand;
    }

    public void setCompanyBrand(CompanyBrandInfoVo companyBrand) {
        this.companyBrand = companyBrand;
    }

    public CompanyBrandResponse getBrandResponse() {
        return brandResponse;
    }

    public void setBrandResponse(CompanyBrandResponse brandResponse) {
        this.brandResponse = brandResponse;
    }

    /**
     * shopScale is public yet also has a getter and setter; both reach the same field.
     */
    public ScaleVo getShopScale() {
        return shopScale;
    }

    public void setShopScale(ScaleVo shopScale) {
        this.shopScale = shopScale;
    }

    public TypeVo getRestaurantType() {
        return restaurantType;
    }

    public void setRestaurantType(TypeVo restaurantType) {
        this.restaurantType = restaurantType;
    }

    @Override
    public String toString() {
        // Calls toString on each nested object, printing "null" for unset ones, and also includes
        // shopType and isShowStoreEntrance, which have no accessors.
        return "CompanyMainInfoVo{" +
                "website='" + website + '\'' +
                ", previewUrl='" + previewUrl + '\'' +
                ", authDesc='" + authDesc + '\'' +
                ", guideInfo=" + guideInfo +
                ", companyInfo=" + companyInfo +
                ", companyLogo=" + companyLogo +
                ", authInfo=" + authInfo +
                ", companyScale=" + companyScale +
                ", staffScale=" + staffScale +
                ", companyWelfare=" + companyWelfare +
                ", companySummary=" + companySummary +
                ", industryInfo=" + industryInfo +
                ", otherManage=" + otherManage +
                ", userIndustryList=" + userIndustryList +
                ", addressInfo=" + addressInfo +
                ", companyImage=" + companyImage +
                ", companyVideo=" + companyVideo +
                ", companyBrand=" + companyBrand +
                ", brandResponse=" + brandResponse +
                ", shopScale=" + shopScale +
                ", restaurantType=" + restaurantType +
                ", shopType=" + shopType +
                ", isShowStoreEntrance=" + isShowStoreEntrance +
                '}';
    }

    /**
     * Only the exact, case-sensitive string "common" gives true. "custom", null, "Common" and any
     * other value give false.
     */
    public static boolean isCommon(String shopType) {
        if (shopType == null) {
            return false;
        }
        if (shopType.equals("common")) {
            return true;
        }
        if (shopType.equals("custom")) {
            return false;
        }
        return false;
    }
}
