/*
 * Supplies the refresh header for ZpbRefreshHeadAndFooter, building a new ZcmCustomHeader for the
 * given context on every call.
 */
package com.dortefen.bangjob.job.impl.aivideo;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.dortefen.bangbang.uicomponents.refresh.ZcmCustomHeader;
import com.dortefen.jobb.information.interfaces.refresh.ZpbRefreshHeadAndFooter;

public class ZcmRefreshHeadAndFooter implements ZpbRefreshHeadAndFooter {
    @Override
    public RefreshHeader getRefreshHeader(Context context) {
        return new ZcmCustomHeader(context);
    }
}
