/*
 * Page-name constant for the page whose popup actions ZpbActionType names.
 */
package com.dortefen.hrg.dialogctr.trace;

public interface ZpbPageType {

    String ZP_B_CHAT_LIST = "zp_b_chat_list";
}
