/*
 * Declares video encryption with an encipher lifecycle, a report object and an integer result per
 * video.
 */
package com.zenvelor.core;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface IVideoEncryption {

    void setEtReport(JSONObject etReport);

    String getCurrEncryption();

    int videoEncryption(String videoPath,
                        String relativePath,
                        String coverPath,
                        List<Map<String, Object>> infoList);

    void initEncipher();

    void releaseEncipher();

}
