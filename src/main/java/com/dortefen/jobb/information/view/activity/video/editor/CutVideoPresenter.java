package com.dortefen.jobb.information.view.activity.video.editor;

import com.zenvelor.editor.wrapper.EditorPresenter;

import org.json.JSONObject;

/**
 * 视频裁剪页的presenter
 */
public class CutVideoPresenter extends EditorPresenter {

    public CutVideoPresenter(JSONObject json) {
        super(json);
    }
}
