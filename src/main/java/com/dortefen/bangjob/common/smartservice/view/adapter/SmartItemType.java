/*
 * View-type ids for chat rows, numbered 0 to 2 as the adapter expects.
 */
package com.dortefen.bangjob.common.smartservice.view.adapter;

public interface SmartItemType {
    //文本
    int LEFT_TEXT_MESSAGE = 0;
    int RIGHT_TEXT_MESSAGE = 1;
    int LEFT_ACTION_MESSAGE = 2;
}
