package com.dortefen.loginsdk.internal;

import android.content.Intent;

import com.dortefen.loginsdk.external.Request;

public final class InternalRequestHelper {
    public static final String EXTRA_REQUEST = "com.dortefen:loginsdk:request";

    private InternalRequestHelper() {
    }

    public static void putRequest(Intent intent, Request request) {
        if (intent != null && request != null) {
            intent.putExtra(EXTRA_REQUEST, request.toBundle());
        }
    }

    public static Request getRequest(Intent intent) {
        if (intent == null) {
            return null;
        }
        return Request.fromBundle(intent.getBundleExtra(EXTRA_REQUEST));
    }
}
