package com.dortefen.hrg.zrequest.okhttp;

import okhttp3.OkHttpClient;

/**
 * Supplies the client Rx2RequestTask sends with; registered through ServiceProvider.
 */
public interface OkHttpFactory {
    OkHttpClient getOkHttpClient();
}
