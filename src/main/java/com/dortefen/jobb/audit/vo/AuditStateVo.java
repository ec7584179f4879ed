/*
 * Audit outcome flag with a prompt title, a description and two button labels.
 */
package com.dortefen.jobb.audit.vo;

public class AuditStateVo {

    public boolean isAuditSuccess;
    public String promptTitle;
    public String promptDesc;
    public String leftButtonDesc;
    public String rightButtonDesc;
}
