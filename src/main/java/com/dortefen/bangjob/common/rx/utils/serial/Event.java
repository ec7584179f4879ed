/*
 * Contract for a step run as an Observable, with a finish callback.
 */
package com.dortefen.bangjob.common.rx.utils.serial;

import rx.Observable;

public interface Event {
    Observable<Void> onExe();

    interface Listener {
        void onFinish();
    }
}
