package com.dortefen.hrg.zpb.zrequest.interfaces;

/**
 * Registered through ServiceProvider; each ZpBaseTask asks it for its IZpEncrypt, null for none.
 */
public interface IZpEncryptGenerator {
    IZpEncrypt generation();
}
