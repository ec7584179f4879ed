/*
 * Carries the trace page, the show and click action types, and optional extra parameters for
 * InsuranceLayoutView's tracing.
 */
package com.dortefen.zpb.resume.talent.view

import com.dortefen.api.zp.trace.ITracePage

data class InsuranceEventInfo(
    var pageType: ITracePage?,
    var showActionType: String,
    var clickActionType: String,
    var p1:Map<String,Any>? = null,
    var logParamsStr:String? = null)
