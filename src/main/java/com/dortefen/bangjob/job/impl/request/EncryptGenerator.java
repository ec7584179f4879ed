package com.dortefen.bangjob.job.impl.request;

import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncrypt;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;

/**
 * 每个请求一个 EncryptSuppport，请求体与解密日志互不干扰
 */
public class EncryptGenerator implements IZpEncryptGenerator {

    @Override
    public IZpEncrypt generation() {
        return new EncryptSuppport();
    }
}
