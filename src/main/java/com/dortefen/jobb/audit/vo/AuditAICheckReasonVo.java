/*
 * Pairs one reason text with the content id it concerns.
 */
package com.dortefen.jobb.audit.vo;

public class AuditAICheckReasonVo {
    public int contentId;
    public String reason;
}
