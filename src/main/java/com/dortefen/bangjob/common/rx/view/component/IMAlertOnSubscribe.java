/*
 * Turns a confirm dialog into an RxJava 1 source. Each subscription builds a dialog from the held
 * builder, shows it, then emits one Boolean and completes. The positive button gives true, and the
 * negative button or a cancel gives false. Unsubscribing clears the button listeners on the
 * builder and dismisses the dialog.
 */
package com.dortefen.bangjob.common.rx.view.component;

import android.content.DialogInterface;
import android.view.View;

import com.jakewharton.rxbinding.internal.MainThreadSubscription;
import com.dortefen.bangbang.uicomponents.IMAlert;

import rx.Observable;
import rx.Subscriber;

public class IMAlertOnSubscribe implements Observable.OnSubscribe<Boolean> {

    private IMAlert.Builder builder;
    private String posText;
    private String negText;

    /**
     * Whether the dialog may be cancelled without pressing a button. The three-argument
     * constructor sets it to true, and a cancel emits false.
     */
    private boolean cancelable;

    public IMAlertOnSubscribe(IMAlert.Builder builder, String posText, String negText) {
        this.builder = builder;
        this.posText = posText;
        this.negText = negText;
        cancelable = true;
    }

    public IMAlertOnSubscribe(IMAlert.Builder builder, String posText, String negText,
                              boolean cancelable) {
        this.builder = builder;
        this.posText = posText;
        this.negText = negText;
        this.cancelable = cancelable;
    }

    @Override
    public void call(final Subscriber<? super Boolean> subscriber) {
        // Each emitting listener checks isUnsubscribed first, so a click after disposal neither
        // emits nor completes. onCompleted follows onNext, so the stream carries one answer and
        // then ends.
        IMAlert.IOnClickListener positiveOnClickListener = new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int which) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                }
            }
        };

        IMAlert.IOnClickListener negativeOnClickListener = new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int which) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                }
            }
        };
        // The builder is kept across subscriptions, so its listeners are replaced on every call
        // and point at the newest subscriber.
        builder.setPositiveButton(posText, positiveOnClickListener);
        builder.setNegativeButton(negText, negativeOnClickListener);

        final IMAlert alert = builder.create();
        alert.setCancelable(cancelable);
        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                }
            }
        });
        // show() runs on the subscribing thread, so subscription needs to happen on the Android
        // main thread.
        alert.show();
        // MainThreadSubscription runs onUnsubscribe on the main thread. Nulling the listeners
        // drops the builder's references to this subscriber before the dialog is dismissed.
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                builder.setPositiveButton(posText, null);
                builder.setNegativeButton(negText, null);
                alert.dismiss();
            }
        });
    }
}
