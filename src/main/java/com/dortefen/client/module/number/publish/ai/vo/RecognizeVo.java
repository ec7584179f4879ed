/*
 * Recognition response carrying the fields to fill back plus a business code and message.
 */
package com.dortefen.client.module.number.publish.ai.vo;

import java.util.List;

public class RecognizeVo {

    public List<BackFillVo> templateFillInfo;
    public int bizCode;
    public String bizMsg;
}
