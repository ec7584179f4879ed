// Stand-in for the 58 pay SDK's result callback (com.telnetor.sdk.base.api).
package com.telnetor.sdk.base.api;

import com.telnetor.sdk.base.common.PayResult;

public interface Pay58ResultCallback {
    void pay58ResultCallback(PayResult result);
}
