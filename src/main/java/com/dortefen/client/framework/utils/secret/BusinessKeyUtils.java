package com.dortefen.client.framework.utils.secret;

import android.content.Context;

import com.dortefen.client.framework.R;
import com.dortefen.client.framework.docker.Docker;

/**
 * 业务密钥：IM/日志 AES 密钥与通行证 RSA 公钥，由发布配置写入资源
 * fwb_im_aes_key、fwb_passport_rsa_public_key；未配置时为空串
 */
public final class BusinessKeyUtils {

    private BusinessKeyUtils() {
    }

    public static String getIMAESKeyFromJava() {
        return read(R.string.fwb_im_aes_key);
    }

    public static String getPassPortRPublicKey() {
        return read(R.string.fwb_passport_rsa_public_key);
    }

    private static String read(int resId) {
        Context context = Docker.getGlobalContext();
        return context == null ? "" : context.getString(resId);
    }
}
