/*
 * Pairs an integer code with picture URLs for an image request; the list reference is kept, not
 * copied.
 */
package com.dortefen.jobb.audit.vo;

import java.util.List;

public class AuditImageReqVo {

    /**
     * code : 38
     * picUrl : []
     */

    private int code;
    private List<String> picUrl;

    public AuditImageReqVo(int code, List<String> picUrls) {
        this.code = code;
        this.picUrl = picUrls;
    }
}
