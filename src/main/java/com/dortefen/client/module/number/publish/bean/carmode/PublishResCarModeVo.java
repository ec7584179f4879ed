/*
 * Vehicle model list response, with a selection limit that defaults to 20 and its tip text.
 */
package com.dortefen.client.module.number.publish.bean.carmode;

import java.util.List;

public class PublishResCarModeVo {
    public int maxNumLimit = 20;
    public String maxTipDesc;
    public List<PublishCarModeVo> vehicleModeInfoList;
}
