/*
 * Wraps a nullable CallResumeRouteBean in the callParams field.
 */
package com.dortefen.zpb.resume.call.bean

data class CallResumeRouteParams(val callParams: CallResumeRouteBean?)
