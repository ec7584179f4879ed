/*
 * Key names matching literal strings PayUtils reads from JSON payloads.
 */
package com.dortefen.bangjob.common.pay;

public interface Pay58SDKOrderParamKeys {
    String isEdit = "isEdit";
    String type = "type";
    String newBalance = "newBalance";
}
