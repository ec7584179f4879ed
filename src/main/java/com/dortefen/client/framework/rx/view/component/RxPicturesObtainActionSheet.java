/*
 * Shows a two-option sheet, camera or album, and turns the choice into a stream of strings from
 * JobImageSourse. show() displays a new ActionSheet at once, wraps its clicks with
 * ActionSheetClickOnSubscribe and flatMaps each clicked index through func1. setMaxPictureCount
 * configures the image source and returns this, so it is chained before show().
 */
package com.dortefen.client.framework.rx.view.component;

import androidx.fragment.app.FragmentManager;

import com.dortefen.bangbang.uicomponents.other.ActionSheet;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.utils.JobImageSourse;

import rx.Observable;
import rx.functions.Func1;

/**
 * 图片选择面板
 */
public class RxPicturesObtainActionSheet {
    private RxActivity context;
    private FragmentManager fragmentManager;


    private JobImageSourse imageSourse;
    /**
     * The order sets the indices func1 relies on: 0 is the camera and 1 the album.
     */
    private static final String[] mActionSheetTitle = new String[]{
            "拍照",
            "从相册选择"
    };

    public RxPicturesObtainActionSheet(RxActivity context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        imageSourse = new JobImageSourse(context);
    }

    public RxPicturesObtainActionSheet(RxActivity context, FragmentManager fragmentManager, int imageTextType) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        imageSourse = new JobImageSourse(context, imageTextType);
    }

    /**
     * 用于限制图片选择数量
     * @param count 允许选择的图片数量
     * @return RxPicturesObtainActionSheet
     */
    public RxPicturesObtainActionSheet setMaxPictureCount(int count){
        if(imageSourse != null){
            imageSourse.setMaxPictureCount(count);
        }
        return this;
    }

    private Func1<Integer, Observable<String>> func1 = new Func1<Integer, Observable<String>>() {
        @Override
        public Observable<String> call(Integer index) {
            // -999 yields an empty stream, so nothing reaches downstream for that index.
            if (-999 == index) {
                return Observable.empty();
            }
            if (index == 0) {
                return imageSourse.getFromTakePicture();
            } else if (1 == index) {
                return imageSourse.getFromSelectPicture(null);
            } else {
                // Any other index throws inside flatMap, so the subscriber receives it through
                // onError.
                throw new IllegalStateException("不能产生这个状态");
            }
        }
    };

    public Observable<String> show() {
        // Each call shows a new sheet and returns a new stream tied to it.
        ActionSheet actionSheet = ActionSheet.createBuilder(context, fragmentManager)
                .setCancelButtonTitle(R.string.cancel)
                .setOtherButtonTitles(mActionSheetTitle)
                .setCancelableOnTouchOutside(true).show();

        return Observable
                .create(new ActionSheetClickOnSubscribe(actionSheet))
                .flatMap(func1);
    }
}
