/*
 * Holds three public string fields, each initialised to an empty string.
 */
package com.dortefen.bangjob.common.router.vo;

public class MProtocolVO {

    public String sourcePath = "";
    public String targetPath = "";
    public String intereptClass = "";

}
