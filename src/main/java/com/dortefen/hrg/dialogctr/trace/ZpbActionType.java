/*
 * Action-name constants for tracking events of the zp_b_chat_list popup: exposure, two button
 * clicks and close.
 */
package com.dortefen.hrg.dialogctr.trace;

public interface ZpbActionType {

    //zp_b_chat_list
    String b_chat_list_popup_expo = "b_chat_list_popup_expo";
    String b_chat_list_popup_buttonB_click = "b_chat_list_popup_buttonB_click";
    String b_chat_list_popup_buttonA_click = "b_chat_list_popup_buttonA_click";
    String b_chat_list_popup_close_click = "b_chat_list_popup_close_click";
}
