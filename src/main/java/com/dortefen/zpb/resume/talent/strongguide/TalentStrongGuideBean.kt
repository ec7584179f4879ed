/*
 * Carries the server data for the talent strong-guide page and splits it into the smaller info
 * objects that the status card and the history-position section each render.
 */
package com.dortefen.zpb.resume.talent.strongguide

import com.dortefen.zpb.resume.talent.strongguide.view.TalentStrongGuideHistoryPositionInfo
import com.dortefen.zpb.resume.talent.strongguide.view.TalentStrongGuideStateInfo

import java.util.HashMap

data class TalentStrongGuideBean(
    val status: Int,// 状态 0：业务信息未填写 1：业务信息审核中 2：业务信息已拒绝
    val switchRolesBtnTitle: String?, // 文案
    val switchRolesBtnIcon: String?, // icon
    val switchRolesRouteUrl: String?,// 路由跳转
    val bgimage: String?,
    val statusIcon: String?,
    val title: String?,
    val content: String?,
    val buttonText: String?,
    val routeUrl: String?,
    val expText: String?,
    val certificationList: List<BenefitItem>?,
    val publishRecommendList: List<PublishRecommendItem>?,//历史有权益，历史模块
    val logParam: java.util.HashMap<String, Any>?
) {
    /**
     * Builds the status card from only the fields it needs, passing along the same logParam map so
     * that the card's traces carry the page's parameters.
     */
    fun toEnterpriseCertifyStateInfo() = TalentStrongGuideStateInfo(
        status,
        statusIcon,
        title,
        content,
        buttonText,
        routeUrl,
        logParam
    )

    /**
     * expText goes both here and, in the entry view, to the benefits title, so one server string
     * labels both sections.
     */
    fun toStrongGuideHistoryPositionInfo() = TalentStrongGuideHistoryPositionInfo(
        expText,
        status,
        publishRecommendList,
        logParam
    )

    //仅 status 为 0 时给推荐候选人
    fun showFindTalentList() = 0 == status
}
