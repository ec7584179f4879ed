package com.rentafen.crashreport.network

/**
 * Where a payload goes and the headers sent with it.
 */
class DeliveryParams(
  val endpoint: String,
  val headers: Map<String, String?>
)
