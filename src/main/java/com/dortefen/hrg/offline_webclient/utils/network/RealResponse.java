/*
 * Plain holder for one HTTP result: status code, streams, or exception.
 */
package com.dortefen.hrg.offline_webclient.utils.network;

import java.io.InputStream;

public class RealResponse {
    public InputStream inputStream;
    public InputStream errorStream;
    public int code;
    public Exception exception;
}
