/*
 * Serializable fill-back entry with key names, a value and two integer statuses, listed by several
 * responses.
 */
package com.dortefen.client.module.number.publish.ai.vo;

import java.io.Serializable;
import java.util.List;

public class BackFillVo implements Serializable {

    private static final long serialVersionUID = -4971445980995403002L;

    public List<String> keyNames;

    public String value;

    public int requestStatus;

    public int valueStatus;
}
