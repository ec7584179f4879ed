package com.dortefen.loginsdk.external;

public interface OnBackListener {
    /**
     * @return true 表示已处理返回
     */
    boolean onBack();
}
