/*
 * Turns an action sheet's listener callbacks into an RxJava Observable that emits the tapped
 * button index, or DISMISS_ACTION when the sheet is dismissed, and then completes. Subscribing
 * installs the listener, and unsubscribing removes it.
 */
package com.dortefen.bangjob.common.rx.view.component;

import androidx.fragment.app.Fragment;

import com.dortefen.bangbang.uicomponents.other.ActionSheet;
import com.dortefen.bangbang.uicomponents.other.IActionSheetListener;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

class ActionSheetClickOnSubscribe implements Observable.OnSubscribe<Integer> {

    /**
     * Sentinel for dismissal, kept apart from the 0 and 1 indexes that RxPicturesObtainActionSheet
     * maps to its buttons.
     */
    public static final int DISMISS_ACTION = -999;

    private ActionSheet actionSheet;

    public ActionSheetClickOnSubscribe(ActionSheet actionSheet) {
        this.actionSheet = actionSheet;
    }

    @Override
    public void call(final Subscriber<? super Integer> subscriber) {
        IActionSheetListener listener = new IActionSheetListener() {

            @Override
            public void onDismiss(Fragment fragment, boolean willInstead) {
                // Each callback checks the subscriber first, so an event after unsubscription is
                // dropped.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(DISMISS_ACTION);
                    subscriber.onCompleted();
                }
            }

            @Override
            public void onOtherButtonClick(Fragment fragment, int index) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(index);
                    subscriber.onCompleted();
                }
            }
        };

        actionSheet.setActionSheetListener(listener);
        // MainThreadSubscription runs onUnsubscribe on the main thread, where clearing the
        // listener stops the sheet from reaching this subscriber.
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                actionSheet.setActionSheetListener(null);
            }
        });
    }
}
