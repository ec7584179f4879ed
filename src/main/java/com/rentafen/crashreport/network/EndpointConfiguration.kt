/*
 * Holds the three endpoint URLs for crash reports, launch sessions and error reports, each of
 * which can be overridden through the constructor.
 */
package com.rentafen.crashreport.network

internal class EndpointConfiguration(
  val notify: String = "https://crashreport.example/report/crashInfo",
  val session: String = "https://crashreport.example/report/launch",
  val error: String = "https://crashreport.example/apm/report/android",
)
