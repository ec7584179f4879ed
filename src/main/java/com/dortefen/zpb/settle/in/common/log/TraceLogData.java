/*
 * String keys used for trace logging; two constants share the same value.
 */
package com.dortefen.zpb.settle.in.common.log;

public interface TraceLogData {
    String ZP_B_OPEN_APP = "zp_b_open_app";
    String PAGE_TYPE_OPEN_APP = "zp_b_open_app";
    String ZP_B_OPEN_MARKET = "zp_b_open_market";
}
