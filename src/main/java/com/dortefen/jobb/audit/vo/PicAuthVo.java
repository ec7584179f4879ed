/*
 * Pairs a picture URL with its file name.
 */
package com.dortefen.jobb.audit.vo;

public class PicAuthVo {

    public String url;
    public String fileName;

}
