package com.rentafen.crashreport.handlernetwork

import com.rentafen.crashreport.Connectivity
import com.rentafen.crashreport.Logger
import com.rentafen.crashreport.network.DeliveryParams
import com.rentafen.crashreport.network.DeliveryStatus
import com.rentafen.crashreport.store.JsonStream
import org.json.JSONObject
import com.rentafen.crashreport.network.DefaultDelivery as EventDelivery

/**
 * Sends a collected JSON report to the endpoint of the given params, over the same encrypted
 * channel as the crash events.
 */
internal class DefaultDelivery(connectivity: Connectivity?, logger: Logger) {
    private val delivery = EventDelivery(connectivity, logger)

    fun deliver(params: DeliveryParams, data: JSONObject): DeliveryStatus {
        val streamable = JsonStream.Streamable { writer -> writer.jsonValue(data.toString()) }
        return delivery.deliver(params.endpoint, streamable, params.headers)
    }
}

internal typealias DeviceReportDefaultDelivery = DefaultDelivery
