package com.rentafen.crashreport.network

/**
 * getDeliveryStatus picks this from the code: 200, other 4xx, or anything else.
 */
internal enum class DeliveryStatus {
  /**
   * The payload has been delivered to the server successfully
   */
  DELIVERED,

  /**
   * The delivery of the payload failed, but the payload may succeed later
   */
  UNDELIVERED,

  /**
   * The delivery of the payload failed
   */
  FAILURE
}
