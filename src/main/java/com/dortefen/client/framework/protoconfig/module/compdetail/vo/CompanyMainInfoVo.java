/*
 * Groups the pieces of a company's main page into one holder: website, preview link and
 * authentication text, plus sub-objects for guide, base info, logo, scales, welfare, summary,
 * industry, address, images, video and brand. Most fields start as empty strings or freshly built
 * objects, so callers get non-null values unless a setter passes null; brandResponse and shopType
 * start as null. Values come in through setters or public fields, and toString lists part of the
 * state for logging. The static isCommon helper classifies a check-type string.
 */
package com.dortefen.client.framework.protoconfig.module.compdetail.vo;

public class CompanyMainInfoVo {
    /**
     * Empty-string defaults mean a fresh instance returns "" here rather than null.
     */
    private String website = "";

    private String previewUrl = "";

    private String authDesc = "";

    /**
     * Each sub-object is created eagerly, so on a new instance a chain such as getCompanyInfo()
     * followed by a getter on its result needs no null check until a setter replaces the object.
     */
    private CompanyGuideInfoVo guideInfo = new CompanyGuideInfoVo();

    private CompanyBaseInfoVo companyInfo = new CompanyBaseInfoVo();

    private CompanyLogoVo companyLogo = new CompanyLogoVo();

    private CompanyAuthInfoVo authInfo = new CompanyAuthInfoVo();

    private ScaleVo companyScale = new ScaleVo();

    private ScaleVo staffScale = new ScaleVo();

    private CompanyWelfareVo companyWelfare = new CompanyWelfareVo();

    private CompanySummaryInfoVo companySummary = new CompanySummaryInfoVo();

    private CompanyIndustryVo industryInfo = new CompanyIndustryVo();

    private CompAddressInfoVo addressInfo = new CompAddressInfoVo();

    private CompanyImageVo companyImage = new CompanyImageVo();

    private CompanyVideoNewVo companyVideo = new CompanyVideoNewVo();

    private CompanyBrandInfoVo companyBrand = new CompanyBrandInfoVo();

    /**
     * Left null by default, unlike the sibling objects, so callers must check it before use.
     */
    private CompanyBrandResponse brandResponse;

    /**
     * Public and also exposed through getShopScale and setShopScale; both routes reach the same
     * field.
     */
    public ScaleVo shopScale = new ScaleVo();

    public TypeVo restaurantType = new TypeVo();

    /**
     * Public with no accessor and null until assigned, so it can only be reached through the field
     * itself.
     */
    public CompanyStoreNameVo shopType;

    /**
     * Defaults to false and is set and read directly as a public field.
     */
    public boolean isShowStoreEntrance;

    public String getWebsite() {
        return website;
    }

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

    /**
     * Prints the sixteen fields from website to companyBrand, with nested objects shown through
     * their own toString; brandResponse, shopScale, restaurantType, shopType and
     * isShowStoreEntrance are not printed.
     */
    @Override
    public String toString() {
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
                ", addressInfo=" + addressInfo +
                ", companyImage=" + companyImage +
                ", companyVideo=" + companyVideo +
                ", companyBrand=" + companyBrand +
                '}';
    }

    /**
     * Returns true only for the exact, case-sensitive string "common"; null, "custom" and any
     * other value, including "Common", return false.
     */
    public static boolean isCommon(String checkType) {
        if (checkType == null) {
            return false;
        }
        boolean result = false;
        if ("common".equals(checkType)) {
            result = true;
        } else if ("custom".equals(checkType)) {
            result = false;
        }
        return result;

    }
}
