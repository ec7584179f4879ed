/*
 * Holds a list of QR code entries, each with icon, infoId and url.
 */
package com.dortefen.bangjob.job.poster.vo;

import java.util.List;

public class QRVo {
    public List<QRData> qrcodeResult;

    public static class QRData {
        public String icon;
        public String infoId;
        public String url;
    }
}
