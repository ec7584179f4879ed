/*
 * Holds a company's recruiting profile as a Parcelable so it can move between Android components:
 * basic details, address, brand, an authentication list and a review status. Fields are set
 * through plain setters and written by writeToParcel. The Parcel constructor rebuilds them by
 * reading back in exactly the same sequence, so the two must always change together. The review
 * status drives isCompAuthPassed, and getVerifydesc supplies a fallback message when no failure
 * reason is stored.
 */
package com.dortefen.client.framework.protoconfig.module.compdetail.vo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dortefen.jobb.information.vo.protoconfig.CompAddressInfoVo;
import com.dortefen.jobb.information.vo.protoconfig.CompBrandVo;
import com.dortefen.jobb.information.vo.protoconfig.CompanyAuthVo;

import java.util.ArrayList;
import java.util.List;

/**
 * B端招聘资料(新增)实体
 *
 */
public class CompanyInfoVo implements Parcelable {

	private boolean entauth;

	// 企业基本信息是否提交过的标识,用于区分招聘资料的完整标志
	private boolean companyInfoFinished;

	private String property; // 企业性质
	private String companyName;// 企业名称
	private String staffScale;// 规模
	private String companyScale;// 企业规模字段
	private String propertyid; // 企业性质id
	private int plocalid;// 街道或写字楼或商圈ID
	private String anotherName;
	private int cityid;// 城市id
	private int companyNameEdit;
	private String title;// 称谓
	private String companyScaleId;// 企业规模id
	private CompAddressInfoVo addressInfo; // 获取地址直接取该对象
	private String staffScaleId;// 从业人数id
	private CompBrandVo brand;
	private String industryid;
	private String industry;// 行业名称
	//老板ID
	private int sqid;
	/**
	 * Starts as an empty list, so a newly built instance returns a non-null list until setAuthlist
	 * or unparcelling replaces it.
	 */
	private List<CompanyAuthVo> authlist = new ArrayList<>();
	private int status;
	/**
	 * Read through getVerifydesc, which substitutes a default text when this is null or empty; the
	 * raw value, not the substitute, is what gets parcelled.
	 */
	private String verifydesc; // 失败原因
	private String website;

	/**
	 * Rebuilds an instance from a Parcel. Parcel values carry no names, so each read must match
	 * writeToParcel in order and type; swapping two readString calls would silently swap those
	 * fields.
	 */
	protected CompanyInfoVo(Parcel in) {
		// Booleans travel as a single byte, 1 for true and 0 for false; any nonzero byte reads
		// back as true.
		entauth = in.readByte() != 0;
		companyInfoFinished = in.readByte() != 0;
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
		// Nested Parcelables need their class's loader so the framework can find their CREATOR; a
		// null written value reads back as null.
		addressInfo = in.readParcelable(CompAddressInfoVo.class.getClassLoader());
		staffScaleId = in.readString();
		brand = in.readParcelable(CompBrandVo.class.getClassLoader());
		industryid = in.readString();
		industry = in.readString();
		sqid = in.readInt();
		// Paired with writeTypedList below; each element is rebuilt through the CompanyAuthVo
		// CREATOR.
		authlist = in.createTypedArrayList(CompanyAuthVo.CREATOR);
		status = in.readInt();
		verifydesc = in.readString();
		website = in.readString();
	}

	/**
	 * Builds a profile field by field; every field keeps its Java default except authlist.
	 */
	public CompanyInfoVo() {

	}

	public boolean isEntauth() {
		return entauth;
	}

	public void setEntauth(boolean entauth) {
		this.entauth = entauth;
	}

	public boolean isCompanyInfoFinished() {
		return companyInfoFinished;
	}

	public void setCompanyInfoFinished(boolean companyInfoFinished) {
		this.companyInfoFinished = companyInfoFinished;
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
	private final int TYPE_STATUS_COMPLETE = 2;//已完成
	private final int TYPE_STATUS_CHECKETING = 1;//审核中
	private final int TYPE_STATUS_UNPASS = 0;//审核不通过

	/**
	 * 认证通过的状态为2
	 */
	public boolean isCompAuthPassed() {
		// Status 2 gives true; 1 (under review), 0 (not passed) or any other number gives false.
		return status == TYPE_STATUS_COMPLETE;
	}

	private final String CHECKING_DEF_STR = "审核中：您提交的内容预计在24小时内完成审核，审核通过后信息将会更新给求职者";
	private final String UNPASS_DEF_STR = "审核不通过：您的企业资料因信息不规范未通过审核，请及时修改；如有异议请联系客服处理";
	private final String UNPASS_DEF_TITLE = "审核不通过：";

	public String getVerifydesc() {
		// TextUtils.isEmpty treats both null and the empty string as empty, so a record with no
		// stored reason returns the default not-passed message rather than null or "".
		if (TextUtils.isEmpty(verifydesc)) {
			return UNPASS_DEF_STR;
		}
		return verifydesc;
	}

	public void setVerifydesc(String verifydesc) {
		this.verifydesc = verifydesc;
	}

	/**
	 * Required by the Parcelable contract: the framework calls createFromParcel to rebuild one
	 * instance and newArray to allocate typed arrays.
	 */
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

	@Override
	public int describeContents() {
		// Zero declares that no special objects such as file descriptors are contained.
		return 0;
	}

	/**
	 * Writes the fields in the fixed order the Parcel constructor reads them, and passes flags on
	 * to the nested Parcelables.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte((byte) (entauth ? 1 : 0));
		dest.writeByte((byte) (companyInfoFinished ? 1 : 0));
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
		dest.writeParcelable(addressInfo, flags);
		dest.writeString(staffScaleId);
		dest.writeParcelable(brand, flags);
		dest.writeString(industryid);
		dest.writeString(industry);
		dest.writeInt(sqid);
		// writeTypedList stores a length followed by each element, which createTypedArrayList in
		// the constructor reads back.
		dest.writeTypedList(authlist);
		dest.writeInt(status);
		// The raw reason is written, so an empty value stays empty and getVerifydesc re-applies
		// the default after unparcelling.
		dest.writeString(verifydesc);
		dest.writeString(website);
	}
}
