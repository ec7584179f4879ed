package com.dortefen.loginsdk.model;

import java.io.Serializable;

/**
 * 登录页展示的协议
 */
public class ProtocolBean implements Serializable {
    public String protocolName;
    public String protocolLink;
}
