/*
 * A lazily created singleton ties the IM service lifecycle to RxNotificationService: startService
 * starts it and closeService stops it.
 */
package com.dortefen.bangjob.common.model.imservice;

import com.dortefen.bangjob.common.rx.bus.service.RxNotificationService;
import com.dortefen.client.framework.base.IIMService;
import com.dortefen.client.framework.base.IMBaseService;

public final class IMServiceManager extends IMBaseService implements IIMService {

    private static IMServiceManager instance;

    private IMServiceManager() {
    }

    public static IMServiceManager getInstance() {
        // Built on the first getInstance call and reused on every later call.
        if (instance == null) {
            instance = new IMServiceManager();
        }
        return instance;
    }

    @Override
    public void startService() {
        RxNotificationService.INSTANCE.start();
    }

    @Override
    public void closeService() {
        RxNotificationService.INSTANCE.stop();
    }
}
