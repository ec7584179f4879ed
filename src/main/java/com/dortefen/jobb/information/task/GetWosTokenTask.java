/*
 * Requests a token by POST from the multimedia token endpoint and expects a PhotoTokenVo. It sends
 * the media kind and the caller's source tag.
 */
package com.dortefen.jobb.information.task;

import com.dortefen.hrg.surveycamera.vo.PhotoTokenVo;
import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;

public class GetWosTokenTask extends ZpBaseTask<PhotoTokenVo> {

    /**
     * Values to pass as mediaType: "1" for an image and "2" for a video.
     */
    public interface MultiMediaType {
        String IMAGE = "1";
        String VIDEO = "2";
    }

    public GetWosTokenTask(String mediaType, String sourceFrom) {
        addParam("multiMediaType", mediaType);
        addParam("sourceFrom", sourceFrom);
        method("POST");
    }

    @Override
    public String getUrl() {
        return "https://multimedia.example/multimedia/app/getTokenInfo";
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_INFO";
    }
}
