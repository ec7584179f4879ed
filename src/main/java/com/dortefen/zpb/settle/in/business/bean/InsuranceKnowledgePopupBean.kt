/*
 * Response of InsuranceKnowledgePopupTask: a title, a subtitle and a list of entries.
 */
package com.dortefen.zpb.settle.`in`.business.bean

class InsuranceKnowledgePopupBean {

    var title: String? = null
    var subTitle: String? = null
    var contentList: List<InsuranceKnowListBean>? = null
}
