package com.dortefen.loginsdk.qr;

import com.dortefen.loginsdk.model.PassportCommonBean;

/**
 * 扫码登录的授权信息
 */
public class QRAuthBean extends PassportCommonBean {
}
