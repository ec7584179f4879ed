/*
 * Contract for IM services that can be started and shut down.
 */
package com.dortefen.bangjob.common.model.imservice;

public interface IIMService {

    public void startService();

    public void closeService();
}
