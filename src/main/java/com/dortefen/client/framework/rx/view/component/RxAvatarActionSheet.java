package com.dortefen.client.framework.rx.view.component;

import com.dortefen.client.framework.R;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.utils.JobImageSourse;

import rx.Observable;

/**
 * 头像选取面板：拍照或从相册选择，发出选中图片的路径
 */
public class RxAvatarActionSheet {

    private final RxActivity context;
    private final JobImageSourse imageSourse;

    public RxAvatarActionSheet(RxActivity context, int maxPictureCount) {
        this.context = context;
        this.imageSourse = new JobImageSourse(context, maxPictureCount);
    }

    /**
     * The sheet opens when this is called; the stream emits the picked picture's path, and
     * nothing when the sheet is closed another way.
     */
    public Observable<String> show() {
        BottomMenuActionSheet actionSheet = new BottomMenuActionSheet.Builder(context)
                .setLayoutID(R.layout.client_framework_actionsheet_user_avatar)
                .setCancelOutside(true)
                .build();
        actionSheet.show();
        return Observable.create(new AvatarSheetClickOnSubscribe(actionSheet))
                .flatMap(id -> {
                    if (id == R.id.layout_action_sheet_pos_top_btn) {
                        return imageSourse.getFromTakePicture();
                    } else if (id == R.id.layout_action_sheet_pos_bottom_btn) {
                        return imageSourse.getFromSelectPicture(null);
                    }
                    return Observable.empty();
                });
    }
}
