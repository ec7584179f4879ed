/*
 * Builds one encrypted bundle of device details per instance and caches it. generateEncryptData
 * collects the device id, OS version, ROM, brand, OAID and a persisted startup id. getEncryptData
 * serializes that data with Gson and passes it to PrivacyEncryptUtil.encode, together with the AES
 * key and the RSA-encrypted key text from getCachedOrGenerateAesKey. Each field has its own lock
 * and a volatile, double-checked value. When locks nest, encryptLock is always taken before
 * keyLock.
 */
package com.dortefen.client.framework.rx.retrofit.encryption;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.UUIDUtils;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.MiitManager;
import com.dortefen.client.framework.utils.AndroidUtil;
import com.dortefen.client.framework.utils.MMKVHelper;

import java.security.NoSuchAlgorithmException;

import javax.crypto.SecretKey;

/**
 * 隐私合规数据封装，单例
 */
public class PrivacyEncryptApi {

    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApzjKxl7dJ5I2A4UOk5AeDW2qKEeOhXhKmRzcnOYn0b8+9EqXrhypo0Dpt1uwTpiU8rcHaLR6KRQQmOgFvnKSj0j2S91AoXZNymTejUyStGXGagRBmTUdSa/9k0nK9DN2vmlN9+z2FtjImcNdu1ITOgegjHPZLthe+U5GeFxOarlXIAZOxWg6UgXfPk92pZQEUYMphCFxGaQvcqIkBFBv+Tc3GQRQdnYomP39TSLvXUkiHZFg0G+N4L6M0wfvInvQPNl0wFtB0j1YbzCxfg1oIE45WiFJ80ngpTMfW0BhvBiNaCgq+SGfLPG1nAvSjEeH3UZw79c3dJT9yOEO8WyRMwIDAQAB";

    private final Object keyLock = new Object();
    private final Object encryptLock = new Object();

    // AES Key，单例持有，只生成一次
    private volatile AESKey mAesKey;
    // 加密的数据，首次调用时填充
    private volatile EncryptItem mCachedData;


    /**
     * Unlike getEncryptData, this rebuilds the data even when a cached value exists. It reuses the
     * same AES key. If encoding throws, the previous mCachedData stays in place.
     */
    public void reInit() {
        synchronized (encryptLock) {
            try {
                // getCachedOrGenerateAesKey is called twice, but the first call caches the key, so
                // both calls return the same AESKey.
                mCachedData = PrivacyEncryptUtil.encode(new Gson().toJson(generateEncryptData()),
                        getCachedOrGenerateAesKey().getAesKey(), getCachedOrGenerateAesKey().getEncryptedAesKey());
            } catch (Exception e) {
            }
        }
    }

    private PrivacyEncryptApi() {
    }

    /**
     * The holder class is initialized on the first getInstance call. The JVM's class
     * initialization then creates exactly one instance, even with concurrent callers.
     */
    private static final class Holder {
        private static final PrivacyEncryptApi instance = new PrivacyEncryptApi();
    }

    public static PrivacyEncryptApi getInstance() {
        return Holder.instance;
    }

    /**
     * 获取隐私合规数据，每次调用key都一致
     *
     * @return 隐私合规数据
     */
    public EncryptItem getEncryptData() {
        // Lock-free fast path. Because the field is volatile, a value that was published fully is
        // seen fully.
        if (mCachedData != null) {
            // 防止多次加密
            return mCachedData;
        }
        synchronized (encryptLock) {
            // Checked again under the lock, so that concurrent first callers encode only once.
            if (mCachedData == null) {
                try {
                    mCachedData = PrivacyEncryptUtil.encode(new Gson().toJson(generateEncryptData()),
                            getCachedOrGenerateAesKey().getAesKey(), getCachedOrGenerateAesKey().getEncryptedAesKey());
                } catch (Exception e) {
                    // When encoding fails, null is returned and the next call tries again.
                    mCachedData = null;
                }
            }
        }
        return mCachedData;
    }


    /**
     * The key is created at most once per instance, using double-checked locking on keyLock.
     * NoSuchAlgorithmException propagates to the caller. URL_SAFE uses - and _ in place of + and
     * /, and NO_WRAP leaves out line breaks, so the text forms one line.
     */
    public AESKey getCachedOrGenerateAesKey() throws NoSuchAlgorithmException {
        if (mAesKey == null) {
            synchronized (keyLock) {
                if (mAesKey == null) {
                    SecretKey aesKey = PrivacyEncryptUtil.randomAESKey();
                    mAesKey = new AESKey(aesKey,
                            new String(Base64.encode(PrivacyEncryptUtil.encryptByRSA(aesKey.getEncoded(),
                                    PUBLIC_KEY), Base64.URL_SAFE | Base64.NO_WRAP)));
                }
            }
        }
        return mAesKey;
    }


    private EncryptData generateEncryptData() {
        EncryptData encryptData = new EncryptData();

        // Only the OAID and the follow id pass through nvl. The other fields can stay null, and
        // Gson leaves null fields out by default.
        encryptData.zp_uuid = AndroidUtil.getDeviceId(Docker.getGlobalContext());
        encryptData.zp_osversion = com.dortefen.client.core.utils.AndroidUtil.getSystemVersion();
        encryptData.zp_ROM = com.dortefen.client.core.utils.AndroidUtil.getRom();
        encryptData.zp_phone = com.dortefen.client.core.utils.AndroidUtil.getDeviceBrand();
        encryptData.zcm_brand = com.dortefen.client.core.utils.AndroidUtil.getRom();
        encryptData.zp_oaid = nvl(MiitManager.getInstance().getOAID());

        String startupUUID = startUpUUID();

        // The tag is the literal string "TAG".
        Logger.td("TAG", String.format("startupuUuid:%s,zp_oaid:%s",startupUUID,encryptData.zp_oaid));

        encryptData.zcm_followid = nvl(startupUUID);
        return encryptData;
    }

    /**
     * 首次启动时生成并持久化的UUID，之后一直复用
     *
     * @return 启动UUID
     */
    public static String startUpUUID() {
        // The id is stored in MMKV under this key, so it lasts across launches. A new id is
        // generated only when the stored value is null or empty. It is the
        // UUIDUtils.getUUID(10000000) result with the current millisecond time appended.
        String startupUid = MMKVHelper.getKV().decodeString("bjob_first_started_uuid");

        if (TextUtils.isEmpty(startupUid)) {
            startupUid = UUIDUtils.getUUID(10000000) + System.currentTimeMillis();
            MMKVHelper.getKV().encode("bjob_first_started_uuid", startupUid);
        }
        return startupUid;
    }

    /**
     * Maps both null and "" to "", so the field is always serialized.
     */
    private static String nvl(String origin) {
        if (TextUtils.isEmpty(origin)) {
            return "";
        } else {
            return origin;
        }
    }

    /**
     * The SerializedName values give hyphenated JSON keys. For example, zp_uuid is written as
     * "zp-uuid".
     */
    public static final class EncryptData {
        @SerializedName("zp-uuid")
        public String zp_uuid;
        @SerializedName("zp-osversion")
        public String zp_osversion;
        @SerializedName("zp-ROM")
        public String zp_ROM;
        @SerializedName("zp-phone")
        public String zp_phone;
        @SerializedName("zcm-brand")
        public String zcm_brand;
        @SerializedName("zp-oaid")
        public String zp_oaid;        //Android设备广告标识符
        @SerializedName("zcm-followid")
        public String zcm_followid;
    }
}
