/*
 * Gives a Single that succeeds with a null value when the given view is clicked.
 */
package com.dortefen.bangjob.common.rx.view.component;

import android.view.View;

import rx.Single;

public class RxExtendView {
    public static Single<Void> clicksForSingle(View view) {
        return Single.create(new ViewClickForSingleOnSubscribe(view));
    }
}
