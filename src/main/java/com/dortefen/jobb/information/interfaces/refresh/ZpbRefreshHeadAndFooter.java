/*
 * Defines a contract for a component that builds a refresh header from a Context.
 */
package com.dortefen.jobb.information.interfaces.refresh;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

public interface ZpbRefreshHeadAndFooter {
    RefreshHeader getRefreshHeader(Context context);

}
