/*
 * Turns a tap on a JobPicturesActionSheet item into an Observable of one Integer. Subscribing
 * installs a listener that emits CAMERA_CLICK, ALBUM_CLICK or CANCEL_CLICK for the tapped item and
 * then completes. Unsubscribing clears the sheet's listener on the main thread.
 */
package com.dortefen.bangjob.common.rx.view.component;

import com.dortefen.bangbang.uicomponents.v2.custom.JobPicturesActionSheet;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public class JobPicturesActionSheetOnSubscribe implements Observable.OnSubscribe<Integer> {

    /**
     * Emitted values: 0 for a camera tap, 1 for an album tap, 2 for a cancel tap.
     */
    public static final int CAMERA_CLICK = 0;
    public static final int ALBUM_CLICK = 1;
    public static final int CANCEL_CLICK = 2;


    private JobPicturesActionSheet jobPicturesActionSheet;

    public JobPicturesActionSheetOnSubscribe(JobPicturesActionSheet jobPicturesActionSheet) {
        this.jobPicturesActionSheet = jobPicturesActionSheet;
    }

    @Override
    public void call(final Subscriber<? super Integer> subscriber) {

        // Each handler emits exactly one value and then completes, so a subscriber receives at
        // most one tap.
        JobPicturesActionSheet.PicASItemOnClick picASItemOnClick = new JobPicturesActionSheet.PicASItemOnClick() {
            @Override
            public void cameraClick() {
                if (subscriber != null) {
                    subscriber.onNext(CAMERA_CLICK);
                    subscriber.onCompleted();
                }
            }

            @Override
            public void albumClick() {
                if (subscriber != null) {
                    subscriber.onNext(ALBUM_CLICK);
                    subscriber.onCompleted();
                }
            }

            @Override
            public void cancelClick() {
                if(subscriber != null){
                    subscriber.onNext(CANCEL_CLICK);
                    subscriber.onCompleted();
                }
            }
        };

        jobPicturesActionSheet.setListener(picASItemOnClick);
        // MainThreadSubscription runs onUnsubscribe on the main thread, so setListener(null)
        // happens there even if unsubscribe is called from another thread.
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                jobPicturesActionSheet.setListener(null);
            }
        });

    }
}
