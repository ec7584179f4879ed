/*
 * Holds one guide state's status, icon, title, content, button label, route and log parameters.
 */
package com.dortefen.zpb.resume.talent.strongguide.view

data class TalentStrongGuideStateInfo(
    val status: Int,
    val statusIcon: String?,
    val title: String?,
    val content: String?,
    val buttonText: String?,
    val routeUrl: String?,
    val logParams: HashMap<String, Any>?
)
