/*
 * Callback for HttpClient results. Both methods run on the looper of the client's handler.
 */
package com.dortefen.client.share.http;

import org.apache.http.Header;

public interface HttpResponse {

    void onSuccess(int statusCode, Header[] headers, byte[] responseBody);

    void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                          Throwable error);
}
