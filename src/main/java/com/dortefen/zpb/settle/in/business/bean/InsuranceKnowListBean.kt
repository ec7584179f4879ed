package com.dortefen.zpb.settle.`in`.business.bean

class InsuranceKnowListBean {
    var icon: String? = null
    var content: String? = null
}
