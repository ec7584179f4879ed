/*
 * Holds the title, status code, item list and log parameters that TalentHistoryPositionView
 * renders and traces.
 */
package com.dortefen.zpb.resume.talent.strongguide.view

import com.dortefen.zpb.resume.talent.strongguide.PublishRecommendItem

data class TalentStrongGuideHistoryPositionInfo(
    val title: String?,
    val status: Int?,
    val list: List<PublishRecommendItem>?,
    val logParams: HashMap<String, Any>?
)
