package com.dortefen.client.framework.protoconfig.constant.vo;

/**
 * Fallback of one request when the server asks to degrade: the interface name to call instead
 * and the fallback type.
 */
public class DemotionPortVo {

    private final String interfaceName;
    private final int type;

    public DemotionPortVo(String interfaceName, int type) {
        this.interfaceName = interfaceName;
        this.type = type;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public int getType() {
        return type;
    }
}
