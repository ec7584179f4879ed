/*
 * Keeps one image upload configuration per upload client in a SparseArray keyed by the client's
 * integer value, and lists the server path strings a configuration can target. A config must be
 * registered with addUploadConfig before getUploadConfig can return it.
 */
package com.dortefen.jobb.audit.upload;

import android.util.SparseArray;

import com.dortefen.jobb.audit.upload.config.CFImageUploadConfig;

public class CFUploadConfig {

    /**
     * Map的Key代表上传客户端，使用{@link UploadClientType} 的value值作为map的key值。
     * Map的value值代表对应的上传配置类 {@link CFImageUploadConfig}
     */
    private SparseArray<CFImageUploadConfig> allConfigs = new SparseArray<>();

    public enum UploadClientType {
        WUBA(0),
        GANJI(1);

        private int key;

        UploadClientType(int k) {
            key = k;
        }

        public int getValue() {
            return key;
        }

        /**
         * Changing the key changes the lookup for this constant everywhere, so a config added
         * under the earlier number is no longer reached through this type.
         */
        public void setValue(int value) {
            key = value;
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

        private String value;

        UploadServerPath(String p) {
            value = p;
        }

        public String getPath() {
            return value;
        }

        public void setPath(String value) {
            this.value = value;
        }
    }


    public CFImageUploadConfig getUploadConfig(UploadClientType type) {
        // Returns null when no config was added for this type's key.
        return allConfigs.get(type.getValue());
    }

    public void addUploadConfig(UploadClientType type, CFImageUploadConfig config) {
        // append stores the pair (replacing an existing entry with the same key) and is cheapest
        // when keys arrive in increasing order, e.g. WUBA (0) before GANJI (1).
        allConfigs.append(type.getValue(), config);
    }

}
