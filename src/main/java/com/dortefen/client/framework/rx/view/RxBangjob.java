package com.dortefen.client.framework.rx.view;

import com.dortefen.bangbang.uicomponents.IMAlert;

import rx.Observable;

public class RxBangjob {

    /**
     * Nothing is shown until subscription. Each subscriber gets its own alert and receives true or
     * false, followed by completion.
     */
    public static Observable<Boolean> imAlert(IMAlert.Builder builder, String posText,
                                              String negText) {
        return Observable.create(new IMAlertOnSubscribe(builder, posText, negText));
    }

    /**
     * Same as above, but the caller decides whether back or an outside tap may cancel the alert.
     */
    public static Observable<Boolean> imAlert(IMAlert.Builder builder, String posText,
                                              String negText, boolean cancelable) {
        return Observable.create(new IMAlertOnSubscribe(builder, posText, negText, cancelable));
    }

}
