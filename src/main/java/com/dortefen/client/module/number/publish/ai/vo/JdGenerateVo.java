/*
 * Generation response carrying a business code, a message and the fields to fill back.
 */
package com.dortefen.client.module.number.publish.ai.vo;

import java.util.List;

public class JdGenerateVo {

    public int bizCode;
    public String bizMsg;
    public List<BackFillVo> templateFillInfo;

}
