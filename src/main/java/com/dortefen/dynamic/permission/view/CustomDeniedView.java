package com.dortefen.dynamic.permission.view;

import com.dortefen.dynamic.permission.listener.DeniedCallBack;

import java.util.ArrayList;

/**
 * Subclasses show the denied dialog and report the user's choice through deniedCallBack.
 */
public abstract class CustomDeniedView {
    /**
     * Show dialog when permission is denied.
     * @param deniedCallBack dialog callbacks.
     * @param denied some permission are denied.
     */
    public abstract void show(DeniedCallBack deniedCallBack, ArrayList<String> denied);
}
