/*
 * Abstract synchronous POST request that collects form parameters in postNamePair and turns them
 * into a URL-encoded body on first use. getContentLength and writeTo both go through getBody,
 * which encodes once and caches the bytes in postData. Parameters must therefore be set before
 * either method is called.
 */
package com.zenvelor.pushrequest.http;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public abstract class HttpPostReq extends NetRequestSync {
    private static final String TAG = HttpPostReq.class.getSimpleName();
    private byte[] postData;
    public HashMap<String, String> postNamePair;

    /**
     * The encoded bytes are cached, so setParams calls made after the body is built do not change
     * it. The body stays null when no parameters were set.
     */
    private byte[] getBody() {
        if (postData == null && postNamePair != null && postNamePair.size() > 0) {
            postData = HttpUtils.encodeParameters(postNamePair);
        }
        return postData;
    }

    /**
     * Returns 0 when there is no body, for example when no parameters were set; otherwise it
     * returns the byte count of the UTF-8 encoded form.
     */
    public int getContentLength() {
        int len = 0;
        if (postData == null) {
            getBody();
            if (postData != null) {
                len = postData.length;
            }
        } else {
            len = postData.length;
        }
        return len;
    }

    @Override
    public String getContentType() {
        return null;
    }

    /**
     * Merges into the existing map: a repeated key overwrites the earlier value, and a null map is
     * ignored.
     */
    public void setParams(Map<String, String> params) {
        if (params != null) {
            if (this.postNamePair == null) {
                postNamePair = new HashMap<String, String>();
            }
            this.postNamePair.putAll(params);
        }
    }

    public void setParams(String key, String value) {
        if (this.postNamePair == null) {
            postNamePair = new HashMap<String, String>();
        }
        this.postNamePair.put(key, value);
    }

    @Override
    public String toString() {
        return "HttpPostReq{" +
                "postData=" + Arrays.toString(postData) +
                ", postNamePair=" + postNamePair +
                ", tag=" + tag +
                ", url='" + url + '\'' +
                ", isGzip=" + isGzip +
                ", timeoutConnection=" + timeoutConnection +
                ", timeoutSocket=" + timeoutSocket +
                ", isCancelled=" + isCancelled +
                ", header=" + header +
                ", respHeaders=" + respHeaders +
                ", onHttpReqListener=" + onHttpReqListener +
                ", canDirectIp=" + canDirectIp +
                ", isNeedCookie=" + isNeedCookie +
                ", isHasSystemInfo=" + isHasSystemInfo +
                ", extraInfo='" + extraInfo + '\'' +
                '}';
    }

    /**
     * Writes nothing for a null stream or an empty body, and never flushes or closes os.
     */
    public void writeTo(OutputStream os) throws IOException {
        if (os != null) {
            byte[] data = getBody();
            if (data != null && data.length > 0) {
                os.write(data);
            }
        }
    }
}
