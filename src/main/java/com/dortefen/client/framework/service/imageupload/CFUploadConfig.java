package com.dortefen.client.framework.service.imageupload;

/**
 * 图片上传的客户端类型与服务端路径
 */
public class CFUploadConfig {

    public enum UploadClientType {
        WUBA(0),
        GANJI(1);

        private final int key;

        UploadClientType(int k) {
            key = k;
        }

        public int getValue() {
            return key;
        }
    }

    public enum UploadServerPath {
        P1BIG("/p1/big/"),
        BIDDINGBIG("/bidding/big/"),
        NO_WATERMARK("/userauth/pp/"),
        /**
         * 上传营业执照
         */
        ENTERPRISE_AUTH("/enterprise/license/");

        private final String value;

        UploadServerPath(String p) {
            value = p;
        }

        public String getPath() {
            return value;
        }
    }
}
