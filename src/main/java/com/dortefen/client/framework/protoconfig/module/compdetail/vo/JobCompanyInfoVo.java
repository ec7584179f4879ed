/*
 * Holds a company profile, covering names, contact, classification ids, brand state and location,
 * as public mutable fields that can be Java-serialized. An instance is built from a company JSON
 * object by the constructor, or from a CompanyBaseInfoResp by the first changtoJobCompanyInfo
 * overload; the second overload turns an instance back into a CompanyInfoVo. Location is kept
 * twice, as flat fields and as a JobAreaVo in area, whose city fields are filled only when a city
 * name is known. The JSON constructor also writes the company type to shared preferences and
 * companyper into JobUserInfo, so building one changes global state.
 */
package com.dortefen.client.framework.protoconfig.module.compdetail.vo;

import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.jobb.information.vo.protoconfig.CompAddressInfoVo;
import com.dortefen.jobb.information.vo.protoconfig.CompBrandVo;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.JobAreaVo;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.sp.SpManager;

import java.io.Serializable;

import org.json.JSONObject;

public class JobCompanyInfoVo implements Serializable {
    public String name = "";
    /**
     * Unlike the empty-string defaults around it, contact, phone, entalias, icon, type, latitude,
     * longitude, brand, brandHint, identity and urls start as null until a builder sets them.
     */
    public String contact;
    public String phone;
    /**
     * 企业简称
     */
    public String entalias;
    /**
     * 企业logo
     */
    public String icon;
    public String type;
    public int typeid;
    public String industry = "";
    public String industryid = "";
    public String property = "";
    public String propertyid = "";
    public String companyScale;
    public String companyScaleid;
    public String size = "";
    public String sizeid = "";
    public String welfare = "";
    public String welfareid = "";

    public static final int BRAND_CLEAR_STATUS = 2;
    public static final int BRAND_TOAST_STATUS = 3;

    public String address = "";
    public int cityid;
    public String cityname = "";
    public String latitude;
    public String localname = "";
    public int plocalid;
    public String longitude;
    public String sqname = "";
    public int sqid;

    public String summary = "";
    public int companyNameEdit;
    /**
     * 是否是集团关联分子单位  0-非分子单位， 1- 分子单位
     */
    public int identical;
    public String syncWelfare = "0";

    public boolean mWelfareChanged = false;
    /**
     * 品牌
     */
    public String brand;

    /**
     * A non-static inner class holding only int constants from 0 to 10; they are read through the
     * class name and need no instance.
     */
    public class ShopType {
        public static final int OTHER = 0;        //其他
        public static final int cg = 1;    //餐饮
        public static final int cs = 2; //便利店、超市
        public static final int mr = 3;     //美容美发
        public static final int jd = 4;      //酒店、民宿
        public static final int jb = 5;        //酒吧
        public static final int ktv = 6;        //KTV
        public static final int jsf = 7;  //硬装/整装/定制
        public static final int jz = 8;  //建材/家具/家纺
        public static final int wd = 9;      //网店/微商
        public static final int kd = 10;      //快递驿站

    }

    /**
     * 品牌类型
     */
    public int brandType;
    /**
     * 品牌提示
     */
    public String brandHint;
    public String identity;

    /**
     * Null on a default-constructed instance and after the response conversion when there is no
     * address info; the JSON constructor always creates it.
     */
    public JobAreaVo area;

    public String urls;

    public JobCompanyInfoVo() {

    }

    /**
     * A null object leaves every field at its default. Any exception inside the try is printed and
     * swallowed, so fields assigned before it keep their new values and later ones keep defaults.
     */
    public JobCompanyInfoVo(JSONObject object) {
        if (object != null) {
            try {

                // optString returns an empty string for a missing key, so after this constructor
                // fields like contact and phone are empty, not null. Some keys differ from field
                // names: companyName fills name, brandmsg fills brand, brandstatus fills brandType
                // and brandtoastmsg fills brandHint.
                address = object.optString("address");
                cityid = object.optInt("cityid");
                cityname = object.optString("cityname");
                industry = object.optString("industry");
                industryid = object.optString("industryid");
                latitude = object.optString("latitude");
                localname = object.optString("localname");
                longitude = object.optString("longitude");
                name = object.optString("companyName");
                plocalid = object.optInt("plocalid");
                property = object.optString("property");
                propertyid = object.optString("propertyid");
                size = object.optString("size");
                sizeid = object.optString("sizeid");
                sqid = object.optInt("sqid");
                sqname = object.optString("sqname");
                contact = object.optString("contact");
                phone = object.optString("phone");
                // When the key is absent this fallback becomes the type and is also what gets
                // written to preferences below.
                type = object.optString("type", "其他行业");
                brand = object.optString("brandmsg");
                brandType = object.optInt("brandstatus");
                brandHint = object.optString("brandtoastmsg");
                SpManager.getSP().setString("KEY_DIMENSION_INDUSTRY", type);
                identity = object.optString("identity");
                entalias = object.optString("entalias");
                icon = object.optString("icon");
                // Assigned only when the key exists, so the empty default stays otherwise.
                if (object.has("summary")) {
                    summary = object.optString("summary");
                }

                area = new JobAreaVo();
                // When cityname is empty, the area's city and district fields stay at JobAreaVo
                // defaults.
                if (!"".equals(cityname)) {
                    area.cityId = cityid;
                    area.cityName = cityname;
                    area.dispLocalName = localname;
                    area.dispLocalId = plocalid;
                    area.bussName = sqname;
                    area.bussId = sqid;
                    // Both parses share one try: a latitude of "abc" throws before longitude is
                    // parsed, so area.longitude is left unset too, while the flat latitude and
                    // longitude strings keep their raw text.
                    try {
                        if (StringUtils.isNotBlank(latitude) && StringUtils.isNotEmpty(latitude)) {
                            area.latitude = Double.valueOf(latitude);
                        }
                        if (StringUtils.isNotBlank(longitude) && StringUtils.isNotEmpty(longitude)) {
                            area.longitude = Double.valueOf(longitude);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Set whether or not a city was known.
                area.address = address;
                // A missing, empty or non-numeric typeid gives 0, and the fields below are
                // still filled.
                // Example: "12" yields 12.
                typeid = object.optInt("typeid");
                welfare = object.optString("welfare");
                welfareid = object.optString("welfareid");
                urls = object.optString("urls", "");
                companyNameEdit = object.optInt("companyNameEdit");
                JobUserInfo jobUserInfo = JobUserInfo.getInstance();
                if(jobUserInfo != null) {
                    // A missing companyper is stored as 0, and nothing is stored when there is no
                    // JobUserInfo instance.
                    jobUserInfo.setCompanyper(object.optString("companyper", "0"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Never returns null: a null response or one without company info yields a default instance.
     * Brand and address fields are copied only when their sub-objects exist, and contact, phone,
     * type, welfare, summary, icon and identity are not taken from the response.
     */
    public static JobCompanyInfoVo changtoJobCompanyInfo(CompanyBaseInfoResp companyBaseInfoResp) {
        JobCompanyInfoVo jobCompanyInfoVo = new JobCompanyInfoVo();
        if (companyBaseInfoResp != null && companyBaseInfoResp.getCompanyInfo() != null) {
            CompanyInfoVo companyInfoVo = companyBaseInfoResp.getCompanyInfo();
            jobCompanyInfoVo.companyNameEdit = companyInfoVo.getCompanyNameEdit();
            jobCompanyInfoVo.name = companyInfoVo.getCompanyName();
            jobCompanyInfoVo.entalias = companyInfoVo.getAnotherName();
            if (companyInfoVo.getBrand() != null) {
                CompBrandVo brand = companyInfoVo.getBrand();
                jobCompanyInfoVo.brand = brand.getBrandMsg();
                jobCompanyInfoVo.brandType = brand.getBrandstatus();
                jobCompanyInfoVo.brandHint = brand.getBrandtoastmsg();
            }
            if (companyInfoVo.getAddressInfo() != null) {
                CompAddressInfoVo addressInfoVo = companyInfoVo.getAddressInfo();
                jobCompanyInfoVo.address = addressInfoVo.getAddress();
                jobCompanyInfoVo.cityid = addressInfoVo.getCityid();
                jobCompanyInfoVo.cityname = addressInfoVo.getCityname();
                jobCompanyInfoVo.localname = addressInfoVo.getLocalname();
                jobCompanyInfoVo.plocalid = addressInfoVo.getPlocalid();
                jobCompanyInfoVo.sqname = addressInfoVo.getSqname();
                jobCompanyInfoVo.sqid = addressInfoVo.getSqid();
                jobCompanyInfoVo.latitude = addressInfoVo.getLat();
                jobCompanyInfoVo.longitude = addressInfoVo.getLon();
                jobCompanyInfoVo.area = new JobAreaVo();
                // Unlike the JSON constructor, area.address is set only inside this check, and a
                // null city name also passes it because equality with the empty string fails for
                // null.
                if (!"".equals(addressInfoVo.getCityname())) {
                    jobCompanyInfoVo.area.cityId = addressInfoVo.getCityid();
                    jobCompanyInfoVo.area.cityName = addressInfoVo.getCityname();
                    jobCompanyInfoVo.area.dispLocalName = addressInfoVo.getLocalname();
                    jobCompanyInfoVo.area.dispLocalId = addressInfoVo.getPlocalid();
                    jobCompanyInfoVo.area.bussName = addressInfoVo.getSqname();
                    jobCompanyInfoVo.area.bussId = addressInfoVo.getSqid();
                    jobCompanyInfoVo.area.address = addressInfoVo.getAddress();
                    try {
                        if (StringUtils.isNotBlank(addressInfoVo.getLat()) && StringUtils.isNotEmpty(addressInfoVo.getLat())) {
                            // Parses the flat string just copied from getLat, so both hold the
                            // same text; a bad latitude again skips the longitude parse.
                            jobCompanyInfoVo.area.latitude = Double.valueOf(jobCompanyInfoVo.latitude);
                        }
                        if (StringUtils.isNotBlank(addressInfoVo.getLon()) && StringUtils.isNotEmpty(addressInfoVo.getLon())) {
                            jobCompanyInfoVo.area.longitude = Double.valueOf(jobCompanyInfoVo.longitude);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            jobCompanyInfoVo.industry = companyInfoVo.getIndustry();
            jobCompanyInfoVo.industryid = companyInfoVo.getIndustryid();
            jobCompanyInfoVo.companyScale = companyInfoVo.getCompanyScale();
            jobCompanyInfoVo.companyScaleid = companyInfoVo.getCompanyScaleId();
            jobCompanyInfoVo.size = companyInfoVo.getStaffScale();
            jobCompanyInfoVo.sizeid = companyInfoVo.getStaffScaleId();
            jobCompanyInfoVo.property = companyInfoVo.getProperty();
            jobCompanyInfoVo.propertyid = companyInfoVo.getPropertyid();
        }
        return jobCompanyInfoVo;
    }

    /**
     * Same method name, selected by parameter type, converting the other way. A null argument
     * yields an empty CompanyInfoVo; otherwise a brand and an address object are always attached,
     * even when their fields are null, and companyNameEdit, contact, phone, welfare and area are
     * not carried over.
     */
    public static CompanyInfoVo changtoJobCompanyInfo(JobCompanyInfoVo jobCompanyInfoVo) {
        CompanyInfoVo companyInfoVo = new CompanyInfoVo();
        if (jobCompanyInfoVo != null) {
            companyInfoVo.setCompanyName(jobCompanyInfoVo.name);
            companyInfoVo.setAnotherName(jobCompanyInfoVo.entalias);
            CompBrandVo brandVo = new CompBrandVo();
            brandVo.setBrandMsg(jobCompanyInfoVo.brand);
            brandVo.setBrandstatus(jobCompanyInfoVo.brandType);
            brandVo.setBrandtoastmsg(jobCompanyInfoVo.brandHint);
            companyInfoVo.setBrand(brandVo);
            CompAddressInfoVo addressInfoVo = new CompAddressInfoVo();
            addressInfoVo.setAddress(jobCompanyInfoVo.address);
            addressInfoVo.setLat(jobCompanyInfoVo.latitude);
            addressInfoVo.setLon(jobCompanyInfoVo.longitude);
            addressInfoVo.setCityname(jobCompanyInfoVo.cityname);
            addressInfoVo.setCityid(jobCompanyInfoVo.cityid);
            addressInfoVo.setSqid(jobCompanyInfoVo.sqid);
            addressInfoVo.setSqname(jobCompanyInfoVo.sqname);
            addressInfoVo.setPlocalid(jobCompanyInfoVo.plocalid);
            addressInfoVo.setLocalname(jobCompanyInfoVo.localname);
            companyInfoVo.setAddressInfo(addressInfoVo);
            companyInfoVo.setIndustry(jobCompanyInfoVo.industry);
            companyInfoVo.setIndustryid(jobCompanyInfoVo.industryid);
            companyInfoVo.setCompanyScale(jobCompanyInfoVo.companyScale);
            companyInfoVo.setCompanyScaleId(jobCompanyInfoVo.companyScaleid);
            companyInfoVo.setStaffScale(jobCompanyInfoVo.size);
            companyInfoVo.setStaffScaleId(jobCompanyInfoVo.sizeid);
            companyInfoVo.setProperty(jobCompanyInfoVo.property);
            companyInfoVo.setPropertyid(jobCompanyInfoVo.propertyid);

        }
        return companyInfoVo;
    }
}
