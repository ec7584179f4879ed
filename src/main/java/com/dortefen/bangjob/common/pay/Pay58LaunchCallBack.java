/*
 * Single hook the payment callback fires when a page-load event reports code "0".
 */
package com.dortefen.bangjob.common.pay;

public interface Pay58LaunchCallBack {
    void loadPage();
}
