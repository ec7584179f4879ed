/*
 * Wraps one nullable infoId, and is nested inside CallResumeRouteParams.
 */
package com.dortefen.zpb.resume.call.bean

data class CallResumeRouteBean(val infoId: String?)
