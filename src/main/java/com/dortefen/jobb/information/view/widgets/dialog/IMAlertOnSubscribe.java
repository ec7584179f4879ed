/*
 * Turns an alert built from a caller's builder into an Rx 1 stream that emits true for the
 * positive button or false for the negative, then completes. Each subscription sets both buttons
 * on the same builder, creates and shows a new alert, so the builder is state shared by all
 * subscriptions. When subscribed through subscribe(), completion leads to unsubscription, which
 * dismisses the alert after a button click.
 */
package com.dortefen.jobb.information.view.widgets.dialog;

import android.view.View;

import com.dortefen.jobb.information.view.widgets.IMAlert;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public class IMAlertOnSubscribe implements Observable.OnSubscribe<Boolean> {

    private IMAlert.Builder builder;
    private String posText;
    private String negText;
    /**
     * Whether the alert can be cancelled; the three-argument constructor sets it to true.
     */
    private boolean cancelable;

    public IMAlertOnSubscribe(IMAlert.Builder builder, String posText, String negText) {
        this.builder = builder;
        this.posText = posText;
        this.negText = negText;
        cancelable = true;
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
            public void onClick(View v, int position) {
                // The isUnsubscribed check keeps a click that comes after unsubscription from
                // emitting anything.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                }
            }
        };

        IMAlert.IOnClickListener negListener = new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int position) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                }
            }
        };

        builder.setPositiveButton(posText, posListener);
        builder.setNegativeButton(negText, negListener);
        final IMAlert alert = builder.create();
        alert.setCancelable(cancelable);

        alert.show();

        // On unsubscribe, run on the main thread, the alert is dismissed and the builder's
        // listeners are replaced with null.
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                alert.dismiss();
                // Replacing the listeners on the shared builder stops it from holding this
                // subscriber after the subscription ends.
                builder.setPositiveButton(posText, null);
                builder.setNegativeButton(negText, null);
            }
        });
    }
}
