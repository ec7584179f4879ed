/*
 * Header names and the JSON content-type map used for error API requests.
 */
@file:JvmName("DeliveryHeadersKt")

package com.rentafen.crashreport.network

private const val HEADER_CONTENT_TYPE = "Content-Type"
const val HEADER_API_KEY = "CrashReport-Api-Key"

internal fun errorApiHeaders() = mapOf(HEADER_CONTENT_TYPE to "application/json" )
