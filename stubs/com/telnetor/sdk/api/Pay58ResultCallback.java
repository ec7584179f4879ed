// Stand-in for the 58 pay SDK's result callback (com.telnetor.sdk.api).
package com.telnetor.sdk.api;

import com.telnetor.sdk.common.PayResult;

public interface Pay58ResultCallback {
    void pay58ResultCallback(PayResult result);
}
