package com.dortefen.loginsdk.qr;

public interface IQRCallback {
    void onQRProcessUpdate(int status, QRAuthBean info);

    void onQRProcessFinished(int code, String msg);
}
