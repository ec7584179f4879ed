package com.dortefen.jobb.information.view.activity.video.editor.commonview;

import org.json.JSONObject;

public interface IEditorSelectFilterView {
    void onFilterClickView(String path, JSONObject jsonObject);
}
