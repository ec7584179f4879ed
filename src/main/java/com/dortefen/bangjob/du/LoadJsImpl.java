/*
 * Receives script-loading events from the dynamic-update protocol and ignores all three; start,
 * finish and error trigger no action.
 */
package com.dortefen.bangjob.du;

import com.dortefen.job.dynamicupdate.protocol.LoadJsListener;

public class LoadJsImpl implements LoadJsListener {
    @Override
    public void onError(String apiUrl, String error) {

    }

    @Override
    public void onFinish(String apiUrl) {

    }

    @Override
    public void onStart(String apiUrl) {

    }
}
