package com.dortefen.hrg.zpb.zrequest.interfaces;

import java.util.Map;

/**
 * Encrypts request parameters and decodes responses for ZpBaseTask.
 */
public interface IZpEncrypt {

    /**
     * @return the parameters to send in place of the plain ones
     */
    Map<String, Object> encrypt(Map<String, Object> params, String cmd);

    /**
     * @param needDecode whether the request was sent encrypted
     * @return the response text to parse
     */
    String decryptOrSafecode(String json, String url, boolean needDecode);
}
