/*
 * Demo image URL, title and description, each defaulting to an empty string.
 */
package com.dortefen.jobb.audit.vo;

/**
 * 审核demo示例图片VO
 */

public class AuditDemoVO {

    public String demoUrl = "";
    public String demoTitle = "";
    public String demoDesc = "";

}
