package com.dortefen.jobb.information.view.widgets.dialog;

import com.dortefen.jobb.information.view.widgets.IMAlert;

import rx.Observable;

public class RxBangjob {

    /**
     * Nothing is shown until subscription; the subscriber gets true for the positive button and
     * false for the negative one, followed by completion.
     */
    public static Observable<Boolean> imAlert(IMAlert.Builder builder, String posText,
                                              String negText, boolean cancelable) {
        return Observable.create(new IMAlertOnSubscribe(builder, posText, negText, cancelable));
    }
}
