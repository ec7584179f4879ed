/*
 * Shows an action sheet with a take-photo button, a choose-from-album button and a cancel button,
 * and turns the choice into an Observable of image strings from JobImageSourse. show() displays
 * the sheet, wraps it in ActionSheetClickOnSubscribe and flatMaps the emitted index through func1.
 * Dismissal completes with nothing, index 0 takes a picture and index 1 selects pictures.
 */
package com.dortefen.bangjob.common.rx.view.component;

import androidx.fragment.app.FragmentManager;

import com.dortefen.bangbang.uicomponents.other.ActionSheet;
import com.dortefen.bangjob.job.utils.JobImageSourse;
import com.dortefen.client.framework.base.RxActivity;

import rx.Observable;
import rx.functions.Func1;

public class RxPicturesObtainActionSheet {

    /**
     * The order matters: func1 maps index 0 to the camera and index 1 to the album, matching this
     * array.
     */
    private static final String[] mActionSheetTitle = {"拍照", "从相册选择"};

    private RxActivity context;
    private FragmentManager fragmentManager;

    /**
     * Any index other than DISMISS_ACTION, 0 or 1 throws IllegalStateException, which inside
     * flatMap reaches the subscriber as onError.
     */
    private Func1<Integer, Observable<String>> func1 = new Func1<Integer, Observable<String>>() {
        @Override
        public Observable<String> call(Integer integer) {
            Observable<String> observable;
            if (ActionSheetClickOnSubscribe.DISMISS_ACTION == integer) {
                observable = Observable.empty();
            } else if (integer == 0) {
                observable = imageSourse.getFromTakePicture();
            } else if (1 == integer) {
                observable = imageSourse.getFromSelectPicture(null);
            } else {
                throw new IllegalStateException("不能产生这个状态");
            }
            return observable;
        }
    };

    private JobImageSourse imageSourse;

    public RxPicturesObtainActionSheet(RxActivity context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.imageSourse = new JobImageSourse(context);
    }

    /**
     * Passes targetPictureCount on to JobImageSourse; the two-argument constructor leaves
     * JobImageSourse at its own default.
     */
    public RxPicturesObtainActionSheet(RxActivity context, FragmentManager fragmentManager, int targetPictureCount) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.imageSourse = new JobImageSourse(context, targetPictureCount);
    }

    /**
     * The sheet is shown at once, when show() is called, but the listener is attached only on
     * subscription, so only taps after subscribing reach this Observable.
     */
    public Observable<String> show() {
        ActionSheet actionSheet = ActionSheet.createBuilder(context, fragmentManager)
                .setCancelButtonTitle(com.dortefen.bangjob.R.string.cancel).setOtherButtonTitles(mActionSheetTitle)
                .setCancelableOnTouchOutside(true).show();
        return Observable.create(new ActionSheetClickOnSubscribe(actionSheet)).flatMap(func1);
    }

}
