/*
 * Extends ITracePage with a page type, which may be null, that trace builders pass to
 * ZpTrace.build.
 */
package com.dortefen.client.module.number.publish.trace

import com.dortefen.api.zp.trace.ITracePage

interface ITraceActionPage : ITracePage {

    fun getTracePageType(): String?
}
