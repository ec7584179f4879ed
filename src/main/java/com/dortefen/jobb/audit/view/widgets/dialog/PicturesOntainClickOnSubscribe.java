/*
 * Turns the picture dialog's camera or album tap into a one-shot Observable. On subscribe it
 * replaces the dialog's click listener with one that emits the tapped id and completes, and on
 * unsubscribe it clears that listener on the main thread.
 */
package com.dortefen.jobb.audit.view.widgets.dialog;

import com.dortefen.jobb.audit.listener.IPictureObtainListener;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

class PicturesOntainClickOnSubscribe implements Observable.OnSubscribe<Integer> {

    private AuditPicturesObtainDialog actionSheet;

    public PicturesOntainClickOnSubscribe(AuditPicturesObtainDialog actionSheet) {
        this.actionSheet = actionSheet;
    }

    @Override
    public void call(final Subscriber<? super Integer> subscriber) {
        IPictureObtainListener listener = new IPictureObtainListener() {
            @Override
            public void onclick(int id) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(id);
                    subscriber.onCompleted();
                }
            }
        };
        // Replaces any listener set earlier through setListener, so only the latest subscription
        // gets taps.
        actionSheet.setListener(listener);

        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                actionSheet.setListener(null);
            }
        });
    }
}
