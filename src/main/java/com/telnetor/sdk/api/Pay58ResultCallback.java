package com.telnetor.sdk.api;

import com.telnetor.sdk.common.PayResult;

public interface Pay58ResultCallback {
    void pay58ResultCallback(PayResult result);
}
