package com.dortefen.certify.logic.national.bean

/**
 * 网证认证参数：机构号、应用号、业务流水号与认证方式
 */
data class WParams(val orgId: String?, val appId: String?, val bizSeq: String?, val type: Int)
