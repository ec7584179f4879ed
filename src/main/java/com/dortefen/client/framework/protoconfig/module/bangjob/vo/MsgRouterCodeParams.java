/*
 * Holds a router parameter string and an optional sub-tab number, which stays null unless set,
 * alongside a key name and the "?data=" separator.
 */
package com.dortefen.client.framework.protoconfig.module.bangjob.vo;

public class MsgRouterCodeParams {
    public static final String ROUTER_PARAMS = "router_params";
    public static final String PARAMS_SPLICING = "?data=";
    public String params;
    public Integer subTab;
}
