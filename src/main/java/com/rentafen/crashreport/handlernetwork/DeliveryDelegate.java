/*
 * Sends a JSON crash payload over the network away from the calling thread. deliver hands the
 * payload to Async.run, and the background task reads the custom error-API delivery parameters
 * from the configuration, posts through a new DefaultDelivery and logs the resulting status.
 */
package com.rentafen.crashreport.handlernetwork;

import com.rentafen.crashreport.Async;
import com.rentafen.crashreport.Connectivity;
import com.rentafen.crashreport.ImmutableConfig;
import com.rentafen.crashreport.Logger;
import com.rentafen.crashreport.network.DeliveryParams;
import com.rentafen.crashreport.network.DeliveryStatus;

import org.json.JSONObject;

public class DeliveryDelegate {

    private final Logger logger;

    private final ImmutableConfig immutableConfig;

    private final Connectivity connectivity;

    public DeliveryDelegate(Logger logger, ImmutableConfig immutableConfig, Connectivity connectivity) {
        this.logger = logger;
        this.immutableConfig = immutableConfig;
        this.connectivity = connectivity;
    }

    /**
     * Returns at once. Any exception thrown while scheduling the task is caught and only logged as
     * a warning, and nothing else is done with the payload here.
     */
    public void deliver(final JSONObject data){
        try {
            Async.run(new Runnable() {
                @Override
                public void run() {
                    deliverPayloadInternal(data);
                }
            });
        } catch (Exception e) {
            logger.w("Exceeded max queue count, saving to disk to send later");
        }
    }

    /**
     * Builds a fresh DefaultDelivery for every payload. The status is used here only to choose a
     * log message, and deliver ignores the returned value.
     */
    private DeliveryStatus deliverPayloadInternal(JSONObject object) {
        DeliveryStatus status;
        DeliveryParams params;

        params = immutableConfig.getCustomErrorApiDeliveryParams();
        DefaultDelivery delivery = new DefaultDelivery(connectivity, logger);
        status = delivery.deliver(params, object);


        switch (status) {
            case DELIVERED:
                logger.i("Sent 1 new event to CrashReport");
                break;
            case UNDELIVERED:
                logger.w("Could not send event(s) to CrashReport, saving to disk to send later");
                break;
            case FAILURE:
                logger.w("Problem sending event to CrashReport");
                break;
        }

        return status;
    }
}
