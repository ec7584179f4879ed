/*
 * Holds an enterprise's address as an audit form bean that reports the address form type through
 * IAuditFormBaseBean. Its companion converts to and from JobAreaVo, pairing the local and circle
 * fields with the display-local and buss fields. An unset isCanEdit means editable, and the
 * transient flags mark placeholder and no-permission states.
 */
package com.dortefen.jobb.audit.vo.formbean

import com.dortefen.jobb.audit.publishmap.bean.JobAreaVo

/**
 * 企业资料的地址信息
 */
data class EnterpriseAddress(
    // 纬度
    @JvmField
    var latitude: Double = 0.0,
    // 经度
    @JvmField
    var longitude: Double = 0.0,
    // 城市id
    @JvmField
    var cityId: Int = 0,
    // 地区id
    @JvmField
    var localId: Int = 0,
    // 城市圈id
    @JvmField
    var circleId: Int = 0,
    //城市name
    @JvmField
    var cityName: String? = null,
    // 地区name
    @JvmField
    var localName: String? = null,
    // 城市圈name
    @JvmField
    var circleName: String? = null,
    // 详细地址
    @JvmField
    var detailAddress: String? = null,
    // 工作地址
    @JvmField
    var workAddress: String? = null,
    //地址描述
    @JvmField
    var addressDesc: String? = null,
    //楼层
    @JvmField
    var floorNumber: String? = null,
    // 是否可编辑
    var isCanEdit: Boolean? = true,
    // 无地点信息时的占位
    @Transient
    var isEmpty: Boolean = false
) : IAuditFormBaseBean {

    // 地址vo
    @JvmField
    var addressVO: JobAreaVo? = null

    /**
     * 是否需要显示无权限提示
     */
    @Transient
    var showNoPermissionTips = false

    override fun beanType(): AuditFormType {
        return AuditFormType.TypeAddress
    }

    fun addressCanEdit(): Boolean {
        // A null isCanEdit counts as editable, so only an explicit false locks the address.
        return isCanEdit ?: true
    }

    companion object {
        /**
         * A null vo yields a default bean with zero ids and coordinates and null names; isCanEdit,
         * isEmpty, showNoPermissionTips and addressVO are never copied.
         */
        fun jobAreaVoToEnterpriseAddress(vo: JobAreaVo?): EnterpriseAddress {
            val addressBean = EnterpriseAddress()
            vo?.let {
                addressBean.detailAddress = it.address
                addressBean.workAddress = it.workAddress
                addressBean.addressDesc = it.addressDesc
                addressBean.floorNumber = it.floorNumber
                addressBean.cityId = it.cityId
                addressBean.cityName = it.cityName
                addressBean.localId = it.dispLocalId
                addressBean.localName = it.dispLocalName
                addressBean.circleId = it.bussId
                addressBean.circleName = it.bussName
                addressBean.latitude = it.latitude
                addressBean.longitude = it.longitude
            }
            return addressBean
        }

        /**
         * Returns null for a null address rather than an empty JobAreaVo; otherwise the same
         * twelve fields are copied back, reversing the pairing above.
         */
        fun getJobAreaVO(enterpriseAddress: EnterpriseAddress?): JobAreaVo? {
            var vo: JobAreaVo? = null
            enterpriseAddress?.let { address ->
                vo = JobAreaVo().apply {
                    // Inside apply, the bare name address means the lambda parameter, so this. is
                    // needed to set the JobAreaVo's own field.
                    this.address = address.detailAddress
                    workAddress = address.workAddress
                    addressDesc = address.addressDesc
                    floorNumber = address.floorNumber
                    cityId = address.cityId
                    cityName = address.cityName
                    dispLocalId = address.localId
                    dispLocalName = address.localName
                    bussId = address.circleId
                    bussName = address.circleName
                    latitude = address.latitude
                    longitude = address.longitude
                }
            }
            return vo
        }
    }
}
