package com.dortefen.client.framework.protoconfig.module.compdetail.vo;

import java.io.Serializable;

/**
 * 已绑定的企业名称：绑定号、是否展示企业id、企业id与名称（由Gson按字段名填充）
 */
public class BindComNameListItemVo implements Serializable {
    private String code;
    private boolean showEntId;
    private String entId;
    private String entName;

    public String getCode() {
        return code;
    }

    public boolean isShowEntId() {
        return showEntId;
    }

    public void setShowEntId(boolean showEntId) {
        this.showEntId = showEntId;
    }

    public String getEntId() {
        return entId;
    }

    public String getEntName() {
        return entName;
    }
}
