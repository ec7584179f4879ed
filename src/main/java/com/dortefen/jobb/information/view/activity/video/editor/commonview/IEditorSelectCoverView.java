package com.dortefen.jobb.information.view.activity.video.editor.commonview;

import android.graphics.Bitmap;

public interface IEditorSelectCoverView {
    void onCoverClickView(Bitmap bitmap);
}
