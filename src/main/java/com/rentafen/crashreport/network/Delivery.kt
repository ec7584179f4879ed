/*
 * Contract for sending payloads: an event delivery returns a DeliveryStatus, and a session
 * delivery returns a nullable string result.
 */
package com.rentafen.crashreport.network

import com.rentafen.crashreport.EventPayload
import com.rentafen.crashreport.Session

internal interface Delivery {
  fun deliver(payload: EventPayload, deliveryParams: DeliveryParams): DeliveryStatus
  fun deliver(session: Session, deliveryParams: DeliveryParams): String?
}
