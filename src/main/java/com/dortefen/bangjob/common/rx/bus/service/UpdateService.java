/*
 * On creation it logs the event, then creates and initialises one IMUpdateHelper and one
 * HttpUpdateHelper in that order. Neither helper is kept in a field, and destruction only defers
 * to the base service.
 */
package com.dortefen.bangjob.common.rx.bus.service;

import com.dortefen.bangjob.common.update.HttpUpdateHelper;
import com.dortefen.bangjob.common.update.IMUpdateHelper;
import com.dortefen.client.core.logger.core.Logger;

public class UpdateService extends BaseRxNativeService {
    private static final String mTag = "UpdateService";

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.td(mTag, "onCreate");
        IMUpdateHelper imUpdateHelper = new IMUpdateHelper();
        imUpdateHelper.init();
        HttpUpdateHelper httpUpdateHelper = new HttpUpdateHelper();
        httpUpdateHelper.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
