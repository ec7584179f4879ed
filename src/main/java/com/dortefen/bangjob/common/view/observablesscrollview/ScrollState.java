package com.dortefen.bangjob.common.view.observablesscrollview;

/**
 * 手指抬起时列表的滚动方向。
 */
public enum ScrollState {
    STOP, UP, DOWN
}
