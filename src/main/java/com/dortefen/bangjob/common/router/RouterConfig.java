/*
 * URI pieces for native routing: scheme, hosts and the parameter keys.
 */
package com.dortefen.bangjob.common.router;

public class RouterConfig {
    public static final String ROUTER_SCHEME = "zcmnative";
    public static final String ROUTER_JUMP = "jump";
    public static final String ROUTER_OPERATION = "operation";

    public static final String ROUTER_WEB_PARAMS_KEY = "params";
    public static final String ROUTER_PARAMS_KEY = "routerParams";


}
