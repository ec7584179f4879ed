/*
 * Wraps an IMAlert dialog as an RxJava 1 source that emits true for the positive button or false
 * for the negative one, then completes. Each subscription sets both buttons on the shared builder,
 * then creates and shows a new alert and registers cleanup. The builder therefore holds the latest
 * subscription's listeners until that cleanup runs. A dismissal through any other path emits
 * nothing, because no cancel listener is registered.
 */
package com.dortefen.jobb.audit.view.widgets.dialog;

import android.view.View;

import com.dortefen.jobb.audit.view.widgets.IMAlert;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public class IMAlertOnSubscribe implements Observable.OnSubscribe<Boolean> {

    private IMAlert.Builder builder;
    private String posText;
    private String negText;
    private boolean cancelable;

    public IMAlertOnSubscribe(IMAlert.Builder builder, String posText, String negText) {
        this.builder = builder;
        this.posText = posText;
        this.negText = negText;
        // The three-argument form always passes cancelable = true to the alert.
        this.cancelable = true;
    }

    public IMAlertOnSubscribe(IMAlert.Builder builder, String posText, String negText, boolean cancelable) {
        this.builder = builder;
        this.posText = posText;
        this.negText = negText;
        this.cancelable = cancelable;
    }

    @Override
    public void call(final Subscriber<? super Boolean> subscriber) {
        IMAlert.IOnClickListener posListener = new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int id) {
                // Taps after unsubscription are ignored, so a late tap on an alert that is still
                // visible sends nothing.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                }
            }
        };

        IMAlert.IOnClickListener negListener = new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int id) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                }
            }
        };

        this.builder.setPositiveButton(posText, posListener);
        this.builder.setNegativeButton(negText, negListener);
        final IMAlert alert = this.builder.create();
        // Applied to each new alert before it is shown, so the flag holds from its first frame.
        alert.setCancelable(cancelable);
        alert.show();
        // On unsubscribe the alert is dismissed and the builder's listeners are reset.
        // MainThreadSubscription runs that on the main thread.
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                alert.dismiss();
                builder.setPositiveButton(posText, null);
                builder.setNegativeButton(negText, null);
            }
        });
    }
}
