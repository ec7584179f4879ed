/*
 * Holds one breadcrumb's message, type and creation time; the one-argument form makes a MANUAL
 * breadcrumb.
 */
package com.rentafen.crashreport.handlercollector

import com.rentafen.crashreport.collector.BreadcrumbType

import java.util.Date

class BreadcrumbData (
    var message: String,
    var type: BreadcrumbType,
    val timestamp: Date = Date()) {

    constructor(message: String) : this(message, BreadcrumbType.MANUAL)
}
