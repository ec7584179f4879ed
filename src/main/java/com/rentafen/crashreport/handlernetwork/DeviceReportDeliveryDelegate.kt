/*
 * Sends a device report JSON payload to the URL given at construction, handing the work to Async
 * and logging the DeliveryStatus that comes back.
 */
package com.rentafen.crashreport.handlernetwork

import com.rentafen.crashreport.Async
import com.rentafen.crashreport.Connectivity
import com.rentafen.crashreport.ImmutableConfig
import com.rentafen.crashreport.Logger
import com.rentafen.crashreport.network.DeliveryStatus
import org.json.JSONObject

internal class DeviceReportDeliveryDelegate(
    private val logger: Logger,
    private val immutableConfig: ImmutableConfig,
    private val connectivity: Connectivity,
    private val url: String
) {


    fun deliver(data: JSONObject) {
        try {
            // The DeliveryStatus returned by deliverPayloadInternal is dropped here; only its log
            // lines remain.
            Async.run(Runnable { deliverPayloadInternal(data) })
        } catch (exc: Exception) {
            // Any exception from Async.run is caught and logged as a warning, so deliver does not
            // throw it to the caller.
            logger.w("Exceeded max queue count, saving to disk to send later")
        }

    }

    private fun deliverPayloadInternal(data: JSONObject): DeliveryStatus {
        val deviceReportApiDeliveryParams = immutableConfig.getDeviceReportApiDeliveryParams(url)
        // A new DeviceReportDefaultDelivery is built for each payload from the shared connectivity
        // and logger.
        val delivery = DeviceReportDefaultDelivery(connectivity, logger)
        val deliveryStatus = delivery.deliver(deviceReportApiDeliveryParams, data)

        // Statuses other than these three are returned without logging.
        when (deliveryStatus) {
            DeliveryStatus.DELIVERED -> logger.i("Sent 1 new event to CrashReport")
            DeliveryStatus.UNDELIVERED -> logger.w("Could not send event(s) to CrashReport, saving to disk to send later")
            DeliveryStatus.FAILURE -> logger.w("Problem sending event to CrashReport")
            else -> {}
        }

        return deliveryStatus
    }
}
