package com.dortefen.hrg.platform.api.network;

import java.lang.reflect.Type;

/**
 * Turns response text into the task's result type and tells which results are errors;
 * registered through ServiceProvider.
 */
public interface ResponseDeserializationFactory {

    Object deserialization(String response, Type type);

    /**
     * @return the error to deliver for this result, or null when it is not one
     */
    RuntimeException checkResponseException(Object response);
}
