package com.dortefen.client.framework.base;

/**
 * Start and stop contract implemented by IM services.
 */
public interface IIMService {

    public void startService();

    public void closeService();
}
