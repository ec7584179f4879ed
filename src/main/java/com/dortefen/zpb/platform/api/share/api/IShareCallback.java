package com.dortefen.zpb.platform.api.share.api;

public interface IShareCallback {
    void onShareSuccess();

    void onShareFail();
}
