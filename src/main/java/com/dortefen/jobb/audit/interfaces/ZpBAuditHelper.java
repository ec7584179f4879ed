package com.dortefen.jobb.audit.interfaces;

import android.content.Context;

import com.dortefen.jobb.audit.view.activity.ZPBAuditActivity;

/**
 * Eagerly created single instance; getInstance always returns this same object.
 */
public class ZpBAuditHelper {
    private static final ZpBAuditHelper mZpBAuditHelper = new ZpBAuditHelper();

    public static ZpBAuditHelper getInstance() {
        return mZpBAuditHelper;
    }

    public void initialize() {

    }

    /**
     * 扫码加急跳转
     *
     * @param context
     * @param auditId    审核id
     * @param type       类型
     * @param phone      电话
     * @param entriScene 来源场景
     */
    public static void enterZpBAudit(Context context, String auditId, String type, String phone, int entriScene) {
        ZPBAuditActivity.startAuditActivity(context, auditId, type, phone, entriScene);
    }
}
