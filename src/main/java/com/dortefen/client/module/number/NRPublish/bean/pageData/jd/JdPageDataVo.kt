/*
 * Holds the job title and description text, their AI-generated variants, length limits, AI retry
 * counters and risk-control hint data for a job page. Only the text fields and rewrite flags reach
 * the requests: getPublishParams writes six keys, while getAIParams writes title and content. The
 * retry-limit checks compare the current counters with the maxima, and nothing in this class
 * changes the counters, so callers must increment and reset them.
 */
package com.dortefen.client.module.number.NRPublish.bean.pageData.jd

import com.dortefen.client.module.number.NRPublish.bean.pageData.PageDataVo
import com.dortefen.client.module.number.common.bean.jd.JdPageVo
import com.dortefen.client.module.number.publish.bean.jobDetail.JobPublishTemplateRespVo

class JdPageDataVo : PageDataVo() {
    var pageVo: JdPageVo? = null
    var templateVo: JobPublishTemplateRespVo? = null
    var themisToken: String? = null

    //岗位名称
    var titleTxt: String? = null

    //岗位内容
    var jdTxt: String? = null

    //ai生成的标题
    var aigcTitle: String? = null

    //ai生成的岗位描述
    var aigcJd: String? = null

    //标题ai生成
    var titleIsAi = false

    //岗位描述ai生成
    var jdIsAi: Boolean = false

    //标题是否点击了AI编辑生成
    var isAiTitleRewrite = IS_NOT_AI_REWRITE

    //岗位描述是否点击了AI编辑生成
    var isAiContentRewrite = IS_NOT_AI_REWRITE

    //标题最小字数
    var titleMinCount: Int = 2

    //标题最大字数
    var titleMaxCount: Int = 20

    //岗位描述最小字数
    var jdMinCount: Int = 20

    //岗位描述最大字数
    var jdMaxCount: Int = 2000

    //AI生成的JD最小长度限制
    var AIJDMinSize: Int = 40

    //AI生成重试最大次数
    var aiMaxRetryCnt: Int = 5

    //AI编辑重试最大次数
    var aiReWriteMaxRetryCnt: Int = 5

    //AI生成岗位描述当前重试次数
    var currentAiRetryCnt: Int = 0

    //AI编辑当前重试次数
    var currentAiReWriteRetryCnt: Int = 0

    /**
     * ai生成重试次数是否达到上限
     */
    val isAiRetryUpperLimit: Boolean
        get() = currentAiRetryCnt >= aiMaxRetryCnt

    /**
     * ai编辑重试次数是否达到上限
     */
    val isAiRewriteRetryUpperLimit: Boolean
        get() = currentAiReWriteRetryCnt >= aiReWriteMaxRetryCnt

    // 标题高亮警告片段
    var titleHighlightSegments: List<String>? = null

    // 内容高亮警告片段
    var contentHighlightSegments: List<String>? = null

    // 标题风控应提示语
    var titleStrategyDesc: String? = null

    // 内容风控应提示语
    var contentStrategyDesc: String? = null

    var contentGrayRiskControl: Boolean = false

    var titleGrayRiskControl: Boolean = false

    var isSinglePageCheckGray: Boolean = false

    var sameStylePrefillApplied: Boolean = false

    /**
     * Null text values are stored as null entries rather than left out, because the map accepts
     * Any?. The rewrite flags are sent as their Int values, which are 0 by default.
     */
    override fun getPublishParams(requestMap: HashMap<String, Any?>) {
        requestMap["title"] = titleTxt
        requestMap["content"] = jdTxt
        requestMap["aigctitle"] = aigcTitle
        requestMap["aigcjd"] = aigcJd
        requestMap["isAiTitleRewrite"] = isAiTitleRewrite
        requestMap["isAiContentRewrite"] = isAiContentRewrite
    }

    /**
     * The AI request gets only the current title and content, without the AI-generated text or the
     * rewrite flags.
     */
    override fun getAIParams(requestAIMap: HashMap<String, Any?>) {
        requestAIMap["title"] = titleTxt
        requestAIMap["content"] = jdTxt
    }

    companion object {
        /**
         * These are the values held by isAiTitleRewrite and isAiContentRewrite, and both start as
         * IS_NOT_AI_REWRITE.
         */
        const val IS_AI_REWRITE: Int = 1
        const val IS_NOT_AI_REWRITE: Int = 0
    }
}
