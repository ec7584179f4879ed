/*
 * Contract shared by the dialog and layout bases. It combines the hooks OperationManager-facing
 * code uses (type, reload, launch start, data and show strategies) with show, click and close
 * callbacks and visibility control. Dialog and View already supply getContext.
 */
package com.dortefen.bangjob.operations.view;

import android.content.Context;
import android.view.View;

import com.dortefen.bangjob.operations.core.strategy.ViewDataStrategy;
import com.dortefen.bangjob.operations.core.strategy.ViewShowStrategy;

public interface IOperationsView {

    static final String TAG = "IOperationsView";

    String getType();

    Context getContext();

    void onOpClick(String opID);

    void onOpCloseClick(String opID);

    void onOpShow(String opID);

    void opClose();

    void opShow();

    void reload();

    void startForLaunch();

    ViewDataStrategy getDataStrategy();

    ViewShowStrategy getShowStrategy();

    void setOnClickListener(View.OnClickListener listener);
}
